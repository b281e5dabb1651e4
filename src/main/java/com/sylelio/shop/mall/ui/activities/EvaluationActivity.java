/*
 * Lets the user write an evaluation for one order, attach up to MAX_IMG_NUM local images and give
 * a star score, then submits it. On commit, the chosen image paths are uploaded first. The upload
 * reply, matched in handleResponseMessage, yields the list that onImgUploaded sends with the
 * evaluation; with no images, commit calls onImgUploaded directly with an empty list. chociedImgs
 * is the single list of paths shared by picking, thumbnail drawing, deletion and state saving, and
 * rebuildImgs redraws the container from it. A successful evaluation returns RESULT_OK with the
 * order number and closes the screen.
 */
package com.sylelio.shop.mall.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.image.picker.ImagePickerListActivity;
import com.alnelin.common.utils.IntentUtils;
import com.alnelin.common.utils.Response;
import com.alnelin.imageloader.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.OrderRequest;
import com.sylelio.shop.mall.ui.activities.base.BaseImagePickerListActivity;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;
import com.sylelio.shop.mall.ui.widgets.StarBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EvaluationActivity extends TitleActivity {

    /**
     * launch this activity
     *
     * @param activity from
     * @param indentNum order num
     */
    public static void launchMe(CommonActivity activity, String indentNum) {
        // The order number travels as EXTRA_ORDER_NUM and is read back in onInitExtras.
        Intent intent = new Intent(activity,EvaluationActivity.class);
        intent.putExtra(EXTRA_ORDER_NUM,indentNum);
        activity.startActivity(intent);
    }

    /**
     * max image num
     */
    public static final int MAX_IMG_NUM = 5;

    /**
     * restore key for images
     */
    private static final String RESTORE_KEY_IMGS = "restore.key.imgs";

    @Bind(R.id.tv_activity_evaluation_commit)
    TextView tvCommit;

    @Bind(R.id.iv_activity_evaluation_add_plus)
    ImageView ivAddPlus;

    @Bind(R.id.et_activity_evaluation_evaluation_content)
    EditText etEvaluationContent;

    @Bind(R.id.sb_activity_logistics_score)
    StarBar sbLogisticsScore;

    @Bind(R.id.iv_activity_evaluation_imgs_container)
    LinearLayout llImgsContainer;

    private static final int HANDLER_WHAT_EVALUATION = 16;

    /**
     * 上传图片
     */
    private static final int HANDLER_WHAT_UPLOAD_IMGS = 17;

    public static final String EXTRA_ORDER_NUM = "extra.order.num";
    public static final String EXTRA_EVALUATION_SUCCEED = "extra.evaluation.succeed";
    private static final int REQUEST_CODE_CHOICE_IMG = 390;

    private OrderRequest mOrderRequest;
    /**
     * Ordered local paths of picked images; each thumbnail's preview and delete handlers use its
     * position in this list.
     */
    private ArrayList<String> chociedImgs = new ArrayList<>();
    private String mOrderNum;

    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        super.onInitExtras(bundle);
        // mOrderNum is sent with the evaluation request in onImgUploaded.
        mOrderNum = bundle.getString(EXTRA_ORDER_NUM);
        assert mOrderNum != null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected void onViewInitialized() {
        // Each request passes a what code; replies are matched by that code in
        // handleResponseMessage.
        mOrderRequest = new OrderRequest(getHandler());
        // Marks are whole stars starting at 5, and onImgUploaded casts the mark to int, so a bar
        // the user never touches submits 5.
        sbLogisticsScore.setIntegerMark(true);
        sbLogisticsScore.setStarMark(5);
        // Draws thumbnails for any paths restored into chociedImgs and sets the plus icon's
        // visibility to match.
        rebuildImgs();
    }

    @Override
    protected void initViews() {
        whiteStatusBar();
        setTitle(R.string.evaluation_short);
        // The bound fields such as sbLogisticsScore stay null until this runs, so it must come
        // before any use of them.
        ButterKnife.bind(this);
        sbLogisticsScore.setClickable(true);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {
        ArrayList<String> imgs = savedInstance.getStringArrayList(RESTORE_KEY_IMGS);
        // Only a non-empty saved list replaces chociedImgs; an absent or empty one leaves it as it
        // is.
        if (imgs != null && !imgs.isEmpty()) {
            chociedImgs.clear();
            chociedImgs.addAll(imgs);
        }
    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @OnClick(R.id.tv_activity_evaluation_commit)
    public void onCommitClicked() {
        String content = etEvaluationContent.getText().toString().trim();
        // Text that is empty or only whitespace stops the submit with a toast.
        if (TextUtils.isEmpty(content)) {
            showToast(R.string.please_input_evalution_content);
        } else {
            // Without images the upload step is skipped. In both branches the progress circle
            // stays up until a reply reaches handleResponseMessage.
            if (chociedImgs.isEmpty()) {
                showProgressCircle();
                onImgUploaded(Collections.<String>emptyList());
            } else {
                showProgressCircle();
                uploadImgs();
            }
        }
    }

    protected void uploadImgs() {
        // The reply arrives with HANDLER_WHAT_UPLOAD_IMGS; on success its obj is the list of
        // strings passed on to onImgUploaded.
        mOrderRequest.uploadMultiFiles(chociedImgs, "evaluateimg", HANDLER_WHAT_UPLOAD_IMGS);
    }

    /**
     * The content is read again here, at reply time, so text edited during an upload is what gets
     * sent; a mark of 4.0 becomes score 4.
     */
    public void onImgUploaded(List<String> imgs) {
        String content = etEvaluationContent.getText().toString().trim();
        int score = (int) sbLogisticsScore.getStarMark();
        mOrderRequest.evaluationGoods(mOrderNum, content, imgs, score, HANDLER_WHAT_EVALUATION);
    }

    @OnClick(R.id.iv_activity_evaluation_add_plus)
    public void onPlusClicked() {
        showChoiceImageDialog(REQUEST_CODE_CHOICE_IMG, false);
    }

    @Override
    protected void onImageSelected(Uri uri, int requestCode) {
        super.onImageSelected(uri, requestCode);
        // A path is added only below the limit: with 4 images, a fifth is added at index 4 and the
        // plus icon then hides; with 5, the selection is ignored.
        if (chociedImgs.size() < MAX_IMG_NUM) {
            String path = uri.getPath();
            chociedImgs.add(uri.getPath());
            displayUri(path, chociedImgs.size() - 1);
        }

        if (chociedImgs.size() >= MAX_IMG_NUM) {
            ivAddPlus.setVisibility(View.GONE);
        } else {
            ivAddPlus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 重建图片
     */
    protected void rebuildImgs() {
        // Removes every thumbnail and re-adds one per path, so each handler captures its current
        // index; deleting index 1 of three images redraws the remaining two at indexes 0 and 1.
        llImgsContainer.removeAllViews();
        for (int i = 0; i < chociedImgs.size(); i++) {
            final String path = chociedImgs.get(i);
            displayUri(path, i);
        }
        if (chociedImgs.size() >= MAX_IMG_NUM) {
            ivAddPlus.setVisibility(View.GONE);
        } else {
            ivAddPlus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * display img in the container and process the delete
     *
     * @param path  file path or url
     * @param index index
     */
    private void displayUri(String path, final int index) {
        View itemView = getLayoutInflater().inflate(R.layout.view_pic, llImgsContainer, false);
        ImageView ivPic = (ImageView) itemView.findViewById(R.id.iv_view_pic_pic);
        View ivDel = itemView.findViewById(R.id.iv_view_pic_del);
        // The path is wrapped as a file-scheme URI before it is passed to the image loader.
        ImageLoader.getInstance().display(ivPic, ImageDownloader.Scheme.FILE.wrap(path));
        llImgsContainer.addView(itemView);

        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a preview of the whole chosen list, positioned at this thumbnail's index.
                showImgOnNewActivity(chociedImgs, 3, index);
            }
        });

        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog(R.string.delete_the_pic, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // index was captured when this thumbnail was drawn. The rebuild right
                        // after removal re-captures the shifted positions, so later deletes hit
                        // the right path.
                        chociedImgs.remove(index);
                        rebuildImgs();
                    }
                });
            }
        });
    }

    @Override
    protected Class<? extends ImagePickerListActivity> getImgChoiceActivity() {
        return BaseImagePickerListActivity.class;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The paths saved here are read back in restoreInstanceOnCreateBefore.
        outState.putStringArrayList(RESTORE_KEY_IMGS, chociedImgs);
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        // On a successful upload, the progress circle stays up because the evaluation request
        // follows; it is dismissed only on upload failure or on the evaluation reply.
        switch (msg.what) {
            case HANDLER_WHAT_EVALUATION: {
                dismissProgressCircle();
                if (response.isSuccessful) {
                    showToast(R.string.evaluation_succeed);
                    // The caller receives EXTRA_EVALUATION_SUCCEED set to true, plus the order
                    // number that identifies which order was evaluated.
                    setResult(RESULT_OK, IntentUtils.makeIntent(EXTRA_EVALUATION_SUCCEED, true, EXTRA_ORDER_NUM, mOrderNum));
                    finish();
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            }

            case HANDLER_WHAT_UPLOAD_IMGS: {
                if (response.isSuccessful) {
                    // response.obj is cast unchecked to a list of strings.
                    List<String> result = (List<String>) response.obj;
                    onImgUploaded(result);
                } else {
                    dismissProgressCircle();
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            }
        }
    }
}

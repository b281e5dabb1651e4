/*
 * Lets a user write a text review, pick a star score and attach up to five local images for one
 * order, then submit it. The order number comes from the launch intent. Chosen image paths live in
 * one list, which is saved across recreation and redrawn as removable thumbnails. Submitting runs
 * in two steps through the shared request handler: the images are uploaded first, then the
 * evaluation is sent with the returned image list. The evaluation is sent directly when no images
 * are chosen. On success the activity sets an OK result carrying the order number and finishes.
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

//评价商家
public class StoreEvaluationActivity extends TitleActivity
{
    /**
     * 评论请求码
     */
    private static final int HANDLER_WHAT_EVALUATION = 0x10;
    /**
     * 上传图片请求码
     */
    private static final int HANDLER_WHAT_UPLOAD_IMGS = HANDLER_WHAT_EVALUATION + 1;

    /**
     * 请求编号:选择图片
     */
    private static final int REQUEST_CODE_CHOICE_IMG = 390;

    /**
     * 订单号
     */
    private String mOrderNum;


    /**
     * 最大可上传的图片数量
     */
    public static final int MAX_IMG_NUM = 5;

    /**
     * 评论成功
     */
    public static final String EXTRA_EVALUATION_SUCCEED = "extra.evaluation.succeed";
    /**
     * 订单号
     */
    public static final String EXTRA_ORDER_NUM = "extra.order.num";

    /**
     * Bundle key under which onSaveInstanceState stores the chosen paths and
     * restoreInstanceOnCreateBefore reads them back.
     */
    private static final String RESTORE_KEY_IMGS = "restore.key.imgs";

    /**
     * 提交
     */
    @Bind(R.id.tv_activity_evaluation_commit)
    TextView tvCommit;

    /**
     * 添加图片
     */
    @Bind(R.id.iv_activity_evaluation_add_plus)
    ImageView ivAddPlus;

    /**
     * 评论内容
     */
    @Bind(R.id.et_activity_evaluation_evaluation_content)
    EditText etEvaluationContent;

    /**
     * 打分
     */
    @Bind(R.id.sb_activity_evaluation_seller_score)
    StarBar sbStoreScore;

    /**
     * 图片容器
     */
    @Bind(R.id.iv_activity_evaluation_imgs_container)
    LinearLayout llImgsContainer;


    /**
     * 选中的图片
     */
    private ArrayList<String> chociedImgs = new ArrayList<>();

    /**
     * 订单请求
     */
    private OrderRequest mOrderRequest;

    /**
     * 启动我的活动
     * @param activity 当前Activity
     * @param indentNum 订单编号
     */
    public static void launchMe(CommonActivity activity,String indentNum)
    {
        // Fire-and-forget launch; the caller never sees the success result set in
        // handleResponseMessage.
        Intent intent = new Intent(activity,StoreEvaluationActivity.class);
        intent.putExtra(EXTRA_ORDER_NUM,indentNum);
        activity.startActivity(intent);
    }
    /**
     * Use this variant when the caller needs to know the outcome. The result comes back under the
     * caller's requestCode with the success flag and the order number as extras.
     */
    public static void launchMeForResult(CommonActivity activity,String indentNum,int requestCode)
    {
        Intent intent = new Intent(activity,StoreEvaluationActivity.class);
        intent.putExtra(EXTRA_ORDER_NUM,indentNum);
        activity.startActivityForResult(intent,requestCode);
    }




    @Override
    protected void onInitExtras(@NonNull Bundle bundle)
    {
        super.onInitExtras(bundle);
        // Every evaluation request sends this order number.
        mOrderNum = bundle.getString(EXTRA_ORDER_NUM);
        assert mOrderNum != null;
    }

    @Override
    protected int getContentView()
    {
        return R.layout.activity_store_evaluation;
    }

    @Override
    protected void onViewInitialized()
    {
         // Built on the activity's handler, so both upload and evaluation replies arrive in
         // handleResponseMessage.
         mOrderRequest = new OrderRequest(getHandler());

        //初始化StarBar
        sbStoreScore.setIntegerMark(true);
        // The bar starts at a mark of 5. Integer marking is on, so the int cast in onImgUploaded
        // loses nothing.
        sbStoreScore.setStarMark(5.f);
        sbStoreScore.setClickable(true);

        // Draws thumbnails for any paths restored before creation and sets whether the add button
        // is shown.
        rebuildImgs();
    }

    @Override
    protected void initViews()
    {
        //初始化标题
        whiteStatusBar();
        // The bound view fields stay null until the ButterKnife bind call below has run.
        setTitle(com.sylelio.shop.mall.R.string.evaluation_short);

        //绑定ButterKnife
        ButterKnife.bind(this);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance)
    {
        //恢复选中的图片
        ArrayList<String> imgs;
        // A missing or empty saved list leaves the current list as it is.
        if ((imgs = savedInstance.getStringArrayList(RESTORE_KEY_IMGS)) != null
                && !imgs.isEmpty())
        {
            // The list is cleared first, so restoring into a list that already holds paths does
            // not duplicate them.
            chociedImgs.clear();
            chociedImgs.addAll(imgs);
        }
    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance)
    {
    }


    /**
     * 提交评论
     */
    @OnClick(R.id.tv_activity_evaluation_commit)
    public void onCommitClicked()
    {

        // The text is trimmed, so whitespace-only input counts as empty and only shows a toast.
        String content = etEvaluationContent.getText().toString().trim();
        if(TextUtils.isEmpty(content))
        {
            showToast(R.string.please_input_evalution_content);
        }
        else if(chociedImgs.isEmpty())
        {
            // With no images there is nothing to upload, so the upload step is skipped and the
            // evaluation is sent with an empty image list.
            showProgressCircle();
            onImgUploaded(Collections.<String>emptyList());
        }
        else
        {
            // The progress circle stays up until the evaluation reply, or until a failed upload
            // reply, dismisses it.
            showProgressCircle();
            uploadImgs();
        }
    }

    protected void uploadImgs()
    {
        // The reply is tagged HANDLER_WHAT_UPLOAD_IMGS. On success handleResponseMessage passes
        // its list on to onImgUploaded.
        mOrderRequest.uploadMultiFiles(chociedImgs,"evaluateimg",HANDLER_WHAT_UPLOAD_IMGS);
    }

    public void onImgUploaded(List<String> imgs)
    {
        // The text is read again here, not handed over from onCommitClicked, because this step
        // also runs later from the upload reply.
        String content = etEvaluationContent.getText().toString().trim();
        //提交评论
        mOrderRequest.evaluationOrder(mOrderNum,content,imgs,(int)sbStoreScore.getStarMark(),HANDLER_WHAT_EVALUATION);
    }


    /**
     * 添加图片
     */
    @OnClick(R.id.iv_activity_evaluation_add_plus)
    public void onPlusClicked()
    {
        // The picked image comes back through onImageSelected.
        showChoiceImageDialog(REQUEST_CODE_CHOICE_IMG,false);
    }

    @Override
    protected void onImageSelected(Uri uri, int requestCode)
    {
        super.onImageSelected(uri, requestCode);

        // Selections past MAX_IMG_NUM are ignored. With five paths already held, a sixth pick adds
        // nothing.
        if(chociedImgs.size() < MAX_IMG_NUM)
        {
            String path = uri.getPath();
            chociedImgs.add(uri.getPath());
            // The new path is last in the list, so its thumbnail index is size minus one. For
            // example, the third pick gets index 2.
            displayUri(path,chociedImgs.size()-1);
        }

        // The add button is hidden once the list is full and shown otherwise, the same rule
        // rebuildImgs applies.
        if(chociedImgs.size() >= MAX_IMG_NUM)
        {
            ivAddPlus.setVisibility(View.GONE);
        }
        else
        {
            ivAddPlus.setVisibility(View.VISIBLE);
        }

    }


    /**
     * 显示图片
     */
    protected void rebuildImgs()
    {
        // Every thumbnail is dropped and re-added in list order. Each delete and preview listener
        // captures its position, so this keeps the indexes in step with the list. Example:
        // deleting index 1 from [a, b, c] leaves [a, c], and after the rebuild c's listeners use
        // index 1.
        llImgsContainer.removeAllViews();

        for (int i = 0; i < chociedImgs.size(); i++)
        {
            String path = chociedImgs.get(i);
            displayUri(path,i);
        }
        if(chociedImgs.size() >= MAX_IMG_NUM)
        {
            ivAddPlus.setVisibility(View.GONE);
        }
        else
        {
            ivAddPlus.setVisibility(View.VISIBLE);
        }
    }


    private void displayUri(String path,final int index)
    {
        // The view is inflated against the container for its layout params but not attached until
        // the addView call below.
        View item = getLayoutInflater().inflate(R.layout.view_pic,llImgsContainer,false);
        ImageView ivPic = (ImageView) item.findViewById(R.id.iv_view_pic_pic);
        View ivDel = item.findViewById(R.id.iv_view_pic_del);

        // The plain file path is wrapped in the loader's file scheme so the image loader reads it
        // from local storage.
        ImageLoader.getInstance().display(
                ivPic, ImageDownloader.Scheme.FILE.wrap(path)
        );

        llImgsContainer.addView(item);

        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full list at this thumbnail's position.
                showImgOnNewActivity(chociedImgs,3,index);
            }
        });
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog(R.string.delete_the_pic, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes by the index captured when the thumbnail was drawn. The rebuild
                        // then gives the remaining thumbnails fresh indexes.
                        chociedImgs.remove(index);
                        rebuildImgs();
                    }
                });
            }
        });
    }


    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // The chosen paths are saved; restoreInstanceOnCreateBefore reads them back.
        outState.putStringArrayList(RESTORE_KEY_IMGS, chociedImgs);
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response)
    {
        super.handleResponseMessage(msg, response);

        switch (msg.what)
        {
            // A successful upload does not dismiss the progress circle, because the evaluation
            // request starts at once with the returned list.
            case HANDLER_WHAT_UPLOAD_IMGS:
                if(response.isSuccessful)
                {
                    //继续请求
                    onImgUploaded((List<String>) response.obj);
                }
                else
                {
                    // A failed upload ends the submission here, and the evaluation request is
                    // never sent.
                    dismissProgressCircle();
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                    //未登录
                    if(response.errorCode == 10002)
                    {
                        // Goes to login only for this error code; any other failure leaves the
                        // user on this screen.
                        launchLoginActivity();
                    }
                }
                break;
            // Every evaluation reply ends the submission, so the progress circle is dismissed
            // before the result is checked.
            case HANDLER_WHAT_EVALUATION:
                dismissProgressCircle();
                if(response.isSuccessful)
                {
                    // The result intent marks success and repeats the order number, so a caller
                    // started through launchMeForResult can tell which order was evaluated.
                    showToast(R.string.evaluation_succeed);
                    //评论成功
                    setResult(RESULT_OK,IntentUtils.makeIntent(
                            EXTRA_EVALUATION_SUCCEED,true,
                            EXTRA_ORDER_NUM,mOrderNum
                    ));
                    // The activity closes only on success; on failure the text, score and images
                    // stay for another try.
                    finish();
                }
                else
                {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }

    @Override
    protected Class<? extends ImagePickerListActivity> getImgChoiceActivity()
    {
        // The base class uses this activity class when picking images.
        return BaseImagePickerListActivity.class;
    }
}

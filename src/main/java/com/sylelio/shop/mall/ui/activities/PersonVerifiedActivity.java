/*
 * Collects a person's real-name verification details and submits them through MineRequest: name,
 * an 18-character ID number, address, ID validity dates and exactly two ID photos. Replies come
 * back as messages to handleResponseMessage, told apart by three request codes. On start it
 * redisplays any restored photo paths, then fetches the earlier submission and fills the form,
 * including the failure reason and remote photo URLs. Photos are kept in imgUris as local paths or
 * full URL strings, shown as thumbnails with delete buttons in llImgsContainer. Submitting uploads
 * local photos first, then sends the record with the returned URLs plus the remote ones.
 */
package com.sylelio.shop.mall.ui.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.utils.ALog;
import com.alnelin.common.utils.CommonUtils;
import com.alnelin.common.utils.Response;
import com.alnelin.common.utils.ViewUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.UserDetailsInfo;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.MineRequest;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;
import com.sylelio.shop.mall.ui.dialog.ChoiceDateDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class PersonVerifiedActivity extends TitleActivity {

    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_idcard_number)
    EditText mIdcardNumber;
    /**
     * 请在此输入身份证地址
     */
    @Bind(R.id.et_idcard_address)
    EditText mEtAddress;
    @Bind(R.id.mark)
    TextView mark;
    @Bind(R.id.star_time)
    TextView mTvStarTime;
    @Bind(R.id.end_time)
    TextView mTvEndTime;


    /**
     * 身份证起始时间
     */
    private String mIdStartTime;
    /**
     * 身份证结束时间
     */
    private String mIdEndTime;
    private int mYear;
    private int mMonth;
    private int mDay;
    private long mMillisecond;
    private MineRequest mineRequest;
    ArrayList<String> parentAlreadyUris;
    @Bind(R.id.ll_activity_vrified_imgs_container)
    LinearLayout llImgsContainer;
    /**
     * Each entry is a local file path for device photos or a full URL string for remote ones.
     * Removal and indexOf must use the same form, or they will not find the entry.
     */
    ArrayList<String> imgUris = new ArrayList<>();
    /**
     * Limit on photos. onImageCropped and SetDataToPage stop adding at this count and hide the add
     * button, and deletion shows the button again.
     */
    public int maxImgCount = 2;
    public static final int REQUEST_CODE_ADD_IMGS = 0x100;
    public static final String EXTRA_IMGS_KEY = "extra.imgs.key";

    @Bind(R.id.iv_activity_publish_vrified_img)
    ImageView add_image;
    /**
     * Photo URLs from the last fetched record. They are sent as-is when no local photo needs
     * uploading.
     */
    private List<String> mUrlList;
    /**
     * The request codes come back as msg.what and select the branch in handleResponseMessage.
     */
    private static final int UPLOAD_PIC_URL = 0X1;
    private static final int UPLOAD_INFO_URL = 0X2;
    private static final int GET_PERSON_VERIFY_SHOW_URL = 0X3;
    /**
     * Filled on each submit by splitting imgUris into local paths to upload and URLs already on
     * the server.
     */
    private ArrayList<String> mFilePath;
    private ArrayList<String> mUrlPath;


    @Override
    protected int getContentView() {
        return R.layout.activity_person_veried;

    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setTitle(getString(R.string.Verified));
    }

    @Override
    protected void onViewInitialized() {
        // Replies are posted to this activity's handler, which passes them to
        // handleResponseMessage.
        mineRequest = new MineRequest(getHandler());
        if (parentAlreadyUris != null) {
            imgUris.addAll(parentAlreadyUris);
        }
        // The list is copied and then cleared so that each restored path goes back through
        // onImageCropped. That builds its thumbnail and applies the two-photo cap again.
        ArrayList<String> colonUris = (ArrayList<String>) imgUris.clone();
        imgUris.clear();
        if (colonUris != null) {
            for (String uri : colonUris) {
                onImageCropped(Uri.fromFile(new File(uri)), REQUEST_CODE_ADD_IMGS);
            }
        }
        // The progress circle stays up until the GET_PERSON_VERIFY_SHOW_URL reply dismisses it.
        showProgressCircle();
        mineRequest.GetPersonVrifyInfo(GET_PERSON_VERIFY_SHOW_URL);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

        // Restored paths go into imgUris before onViewInitialized, which turns them into
        // thumbnails.
        ArrayList<String> choiced = savedInstance.getStringArrayList(EXTRA_IMGS_KEY);

        if (choiced != null) {
            imgUris.addAll(choiced);
        }
    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    public void onImageCropped(Uri imgUri, int requestCode) {
        super.onImageCropped(imgUri, requestCode);
        // Extra photos beyond the cap are ignored. From empty, the first photo gets index 0 (size
        // 1), the second gets index 1 (size 2) and hides the add button, and a third does nothing.
        if (imgUris.size() < maxImgCount) {
            int index = imgUris.size();
            imgUris.add(imgUri.getPath());
            addImgToImgsContainer(imgUri, index);
            if (imgUris.size() >= maxImgCount)
                add_image.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onImageSelected(Uri uri, int requestCode) {
        super.onImageSelected(uri, requestCode);
        // Selected images go straight into the same path as cropped ones, so both kinds are capped
        // and stored alike.
        onImageCropped(uri, requestCode);
    }

    protected void addImgToImgsContainer(final Uri uri, int index) {
        // Each thumbnail is an 80dp square with a 10dp left margin. The image fills its frame, and
        // the frame carries the size.
        int margin = ViewUtils.dp2pxF(10);
        int iv_size = ViewUtils.dp2pxF(80);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(iv_size, iv_size);
        lp.leftMargin = margin;
        ImageView iv = createImg(uri, index);
        iv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        llImgsContainer.addView(wrapDeleteBtn(iv, uri), lp);
        displayImg(uri, iv);
    }

    /**
     * Puts the image and a delete icon in one frame, so deleting removes both from the container
     * at once.
     */
    private View wrapDeleteBtn(ImageView imageView, final Uri uri) {
        final FrameLayout frameLayout = new FrameLayout(PersonVerifiedActivity.this);
        View delete = createDeleteView(frameLayout);
        frameLayout.addView(imageView);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog(R.string.do_you_want_to_delete_the_img, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The key is chosen the way it was stored: the full string for http/https
                        // URLs, the path for local files. A mismatch would leave the entry counted
                        // and block new photos.
                        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                            imgUris.remove(uri.toString());
                        } else {
                            imgUris.remove(uri.getPath());
                        }
                        ((ViewGroup) frameLayout.getParent()).removeView(frameLayout);
                        if (imgUris.size() < maxImgCount)
                            add_image.setVisibility(View.VISIBLE);
                    }
                });
            }
        });

        // The icon is added after the image so it is drawn on top, at the top-right corner.
        frameLayout.addView(delete);
        return frameLayout;
    }

    private View createDeleteView(FrameLayout frameLayout) {
        ImageView delete = new ImageView(this);
        delete.setImageResource(R.drawable.icon_delete);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.END | Gravity.TOP;
        delete.setLayoutParams(lp);
        return delete;
    }

    protected void displayImg(Uri uri, ImageView iv) {
        ALog.e(TAG, "查看Scheme-------------------->" + uri.getScheme());
        // Remote images are loaded by their URL string. Local URIs go through
        // CommonUtils.parsePath before ImageLoader sees them.
        if (uri.getScheme().equals("http") || uri.getScheme().equals("https")) {
            ImageLoader.getInstance().displayImage(uri.toString(), iv);
        } else {
            ImageLoader.getInstance().displayImage(CommonUtils.parsePath(uri), iv);
        }
    }

    protected ImageView createImg(final Uri uri, final int index) {
        ImageView iv = new ImageView(this);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startsWith("http") also covers https. The position is looked up when the image
                // is clicked, so it stays right after other photos are deleted.
                showImgOnNewActivity(imgUris, uri.getScheme().startsWith("http") ? 2 : 3,
                        imgUris.indexOf(uri.getScheme().startsWith("http") ? uri.toString() : uri.getPath()));
            }
        });
        return iv;
    }

    @Override
    protected ViewGroup getContentViewFrame() {
        // The window's decor view is returned as the content frame.
        ViewGroup vg = (ViewGroup) this.getWindow().getDecorView();
        return vg;


    }

    @OnClick(R.id.iv_activity_publish_vrified_img)
    public void onAddPlusClicked() {
        showChoiceImageDialog(REQUEST_CODE_ADD_IMGS, false);
    }

    @OnClick(R.id.sure_submit)
    void OnClicked() {
        String name = mEtName.getText().toString().trim();
        String idcard_number = mIdcardNumber.getText().toString().trim();
        String address = mEtAddress.getText().toString().trim();
        // The two date texts are joined with a dash, for example "2010.01.05-2030.01.05". Dates
        // that were never picked send whatever the TextViews show.
        String idcard_time = mTvStarTime.getText().toString().trim() + "-" + mTvEndTime.getText().toString().trim();
        if (name.equals("") || idcard_number.equals("")) {
            showToast(getString(R.string.Please_complete_information));
            return;
        }

        // Only the length is checked, so any 18 characters pass.
        if (idcard_number.length() != 18) {
            showToast(getString(R.string.Please_idcard_number));
            return;
        }

        // Exactly two photos are needed, matching maxImgCount.
        if (imgUris.size() != 2) {
            showToast(getString(R.string.please_upload_id_card_forward_and_background_imgs));
            return;
        }
        mFilePath = new ArrayList<String>();
        mUrlPath = new ArrayList<String>();
        for (int i = 0; i < imgUris.size(); i++) {
            // Entries starting with "http" were stored as URLs; everything else is a local path to
            // upload.
            if (imgUris.get(i).startsWith("http") || imgUris.get(i).startsWith("https")){
                mUrlPath.add(imgUris.get(i));
            }else {
                mFilePath.add(imgUris.get(i));
            }
        }
        // With local photos, submission waits for the upload reply. Otherwise the record is sent
        // at once with mUrlList, the URLs from the fetched record, instead of mUrlPath.
        if (mFilePath != null && mFilePath.size() != 0) {
            showProgressCircle(R.string.id_imgs_uploading);
            mineRequest.uploadMultiFiles(mFilePath, "realnameimg", UPLOAD_PIC_URL);
        }else {
            showProgressCircle(R.string.commiting);
            mineRequest.PersonVerifyInfoUrl(name, idcard_number, address, idcard_time, mUrlList, UPLOAD_INFO_URL);
        }
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case UPLOAD_PIC_URL:
                if (response.isSuccessful) {
                    // The upload reply's object is the list of new URLs. Existing remote URLs are
                    // appended after them, so two photos are still sent.
                    List<String> list_pic = (List<String>) response.obj;
                    if (mUrlPath != null) {
                        list_pic.addAll(mUrlPath);
                    }

                    // The form is read again at this point, so edits made during the upload are
                    // included.
                    String name = mEtName.getText().toString().trim();
                    String idcard_number = mIdcardNumber.getText().toString().trim();
                    String address = mEtAddress.getText().toString().trim();
                    String idcard_time = mTvStarTime.getText().toString().trim() + "-" + mTvEndTime.getText().toString().trim();
                    dismissProgressCircle();
                    showProgressCircle(R.string.commiting);
                    mineRequest.PersonVerifyInfoUrl(name, idcard_number, address, idcard_time, list_pic, UPLOAD_INFO_URL);
                } else {
                    // A failed upload only removes the progress circle and shows no message.
                    dismissProgressCircle();
                }
                break;
            case UPLOAD_INFO_URL://PersonVerifyInfoUrl
                dismissProgressCircle();
                if (response.isSuccessful) {
                    showToast(getString(R.string.verify_submit_success));
                    Intent intent = getIntent();
                    // The launching intent is returned with RESULT_OK so the caller can tell that
                    // a submission succeeded.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    // The failure text comes from CodeTable, based on the response.
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case GET_PERSON_VERIFY_SHOW_URL: //GetPersonVrifyInfo
                dismissProgressCircle();
                if (response.isSuccessful) {
                    // A failed fetch leaves the form empty and shows nothing.
                    SetDataToPage((UserDetailsInfo) response.obj);
                }
                break;
        }
    }

    private void SetDataToPage(UserDetailsInfo obj) {
        mEtName.setText(obj.getName());
        mIdcardNumber.setText(obj.getCard());
        mEtAddress.setText(obj.getAuthority());
        // The server remark fills the failure-reason template, formatted with Locale.US.
        mark.setText(String.format(Locale.US, getString(R.string.auth_fail_reason), obj.getRemark()));
        mUrlList = obj.getImglist();
        for (String url : obj.getImglist()) {
            // URLs already present or beyond the cap are skipped. Indexes follow the list, so the
            // first added URL gets size-1 = 0 when the list starts empty.
            if (imgUris.size() < maxImgCount && !imgUris.contains(url)) {
                imgUris.add(url);
                addImgToImgsContainer(Uri.parse(url), imgUris.size() - 1);
            }
        }
        if (imgUris.size() >= maxImgCount)
            add_image.setVisibility(View.GONE);
    }

    @OnClick({R.id.star_time, R.id.end_time})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.star_time:
                // Type 1 sets the start date and type 2 sets the end date; chooseTime uses this
                // for both the limit and the target field.
                chooseTime(1);
                break;
            case R.id.end_time:
                chooseTime(2);
                break;
        }
    }

    private void chooseTime(final int type) {
        final ChoiceDateDialog cddd = new ChoiceDateDialog();
        Bundle bundless = new Bundle();
        bundless.putInt("argument.year", this.mYear);
        bundless.putInt("argument.month", this.mMonth);
        bundless.putInt("argument.day", this.mDay);
        // Only the end date gets a latest allowed date: today plus 50 years.
        if (type == 2) {
            Calendar mCalendar = Calendar.getInstance();
            int mYear = mCalendar.get(Calendar.YEAR) + 50;
            // Calendar months count from 0, so a raw 0 (January) is passed to the dialog as 1.
            int mMonth = mCalendar.get(Calendar.MONTH) + 1;    //获取到的月份是从0开始计数
            int mDay = mCalendar.get(Calendar.DAY_OF_MONTH);
            bundless.putInt("extra.max.year", mYear);
            bundless.putInt("extra.max.month", mMonth);
            bundless.putInt("extra.max.day", mDay);
        }
        cddd.setArguments(bundless);
        cddd.setOnChoiceChangedListener(new ChoiceDateDialog.OnChoiceStateChangedListener() {
            @Override
            public void onChoiceCancel() {

            }

            @Override
            public void onDateChoiced(int year, int month, int day, long millisecond) {
                // The text is built from millisecond in yyyy.MM.dd with Locale.US; the year, month
                // and day arguments are not used. Submission reads the TextView, not the stored
                // string.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.US);
                if (type == 1) {
                    mIdStartTime = simpleDateFormat.format(millisecond);
                    mTvStarTime.setText(mIdStartTime);
                } else {
                    mIdEndTime = simpleDateFormat.format(millisecond);
                    mTvEndTime.setText(mIdEndTime);
                }
            }
        });
        cddd.show(getSupportFragmentManager(), cddd.getClass().getSimpleName());
    }
}

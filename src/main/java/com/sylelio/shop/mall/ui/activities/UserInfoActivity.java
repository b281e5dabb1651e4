/*
 * Shows and edits the signed-in user's profile: nickname, sex, head image, verification state and
 * phone binding. Edits are held only in the visible views and in picPathString, while hasModify
 * records whether anything changed. Saving runs a chain of requests whose replies arrive in
 * handleResponseMessage, told apart by the HANDLER_WHAT codes: an optional head image upload, then
 * the profile change, then a user refresh, after which the screen finishes. Labels are filled in
 * onUserChanged; the activity registers for it with UserManager in onViewInitialized and
 * unregisters in onDestroy. The back key closes the nickname panel first, then asks before leaving
 * with unsaved edits.
 */
package com.sylelio.shop.mall.ui.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.CommonApplication;
import com.alnelin.common.animations.TranslationFromBottom;
import com.alnelin.common.image.picker.ImagePickerListActivity;
import com.alnelin.common.managements.user.IUser;
import com.alnelin.common.managements.user.UserChangedListener;
import com.alnelin.common.managements.user.UserManager;
import com.alnelin.common.utils.CommonUtils;
import com.alnelin.common.utils.Response;
import com.alnelin.common.widgets.CheckedTextView;
import com.alnelin.loginandresgiter.bean.SimpleUser;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.UserInfo;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.UserRequest;
import com.sylelio.shop.mall.ui.activities.base.BaseImagePickerListActivity;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;
import com.sylelio.shop.mall.utils.ChoiceSexDialog;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * 用户信息设置
 */
public class UserInfoActivity extends TitleActivity implements UserChangedListener {
    /**
     * 选择图片的请求码
     */
    private static final int REQUEST_CODE_CHOICE_IMG = 0xFFC;


    /**
     * Message codes for the three server requests; handleResponseMessage tells the replies apart
     * by them, so they must stay distinct.
     */
    private static final int HANDLER_WHAT_UPLOAD_IMG = 0x12;
    private static final int HANDLER_WHAT_MODIFY_USER_DATA = 0x13;
    private static final int HANDLER_WHAT_UPDATE_USER_INFO = 0x14;

    /**
     * Created in onViewInitialized with the activity's handler, so every save path depends on that
     * step having run first.
     */
    private UserRequest mUserRequest;

    @Bind(R.id.iv_activity_user_info_headimg)
    ImageView ivHeadimg;

    @Bind(R.id.tv_activity_user_info_nickname)
    TextView tvNickname;

    @Bind(R.id.tv_activity_user_info_sex)
    TextView tvSex;
    @Bind(R.id.tv_activity_user_info_verified)
    CheckedTextView tvVerified;
    @Bind(R.id.tv_activity_user_info_bindinfo)
    CheckedTextView tvBindinfo; //绑定信息
    /**
     * Looked up with findOptionalView by the binder; it lives in the nickname panel inflated in
     * initViews.
     */
    @Nullable
    @Bind(R.id.et_name)
    EditText et_name;
    /**
     * Slide-in panel for editing the nickname: out() opens it from the nickname row, and in()
     * closes it from dismiss, commit or the back key.
     */
    TranslationFromBottom translationFromBottom;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onViewInitialized.
        UserManager.getInstance().removeUserChangedListener(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initViews() {
        // The nickname panel is inflated into the root view before binding because the binder
        // requires its commit and dismiss buttons; moving this below ButterKnife.bind would make
        // binding fail.
        getLayoutInflater().inflate(R.layout.view_modify_username,getRootView(),true);
        translationFromBottom = new TranslationFromBottom(
                ButterKnife.findById(this,R.id.touchmore),
                ButterKnife.findById(this,R.id.view_activity_friend_information_background),
                ButterKnife.findById(this,R.id.ll_activity_friend_information_more_content));
        whiteStatusBar();
        // Also stays ahead of binding, since the save id passed here is one of the binder's
        // required views.
        addRightBtn(R.string.save, R.id.tv_activity_user_info_save);
        ButterKnife.bind(this);
        setTitle(getString(R.string.person_info));
    }

    @Override
    protected void onViewInitialized() {
        if(et_name != null){
            et_name.setText(tvNickname.getText().toString().trim());
        }
        mUserRequest = new UserRequest(getHandler());
        UserManager.getInstance().addUserChangedListener(this);

    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @OnClick({R.id.rl_activity_user_info_modifyhead,
            R.id.rl_nickname, R.id.rl_activity_user_info_sex,
            R.id.tv_activity_user_info_login_password,
            R.id.tv_activity_user_info_transaction_password,
            R.id.rl_verified, R.id.tv_activity_user_info_bindinfo
            ,R.id.tv_activity_user_info_save})
    void OnClicked(View v) {
        // One dispatcher for the profile rows and the save button, choosing the case by the
        // clicked view's id.
        switch (v.getId()) {
            case R.id.tv_activity_user_info_save:
                modifyData();
                break;
            case R.id.rl_activity_user_info_modifyhead:
                showChoiceImageDialog(REQUEST_CODE_CHOICE_IMG, true);

                break;
            case R.id.rl_nickname:
                translationFromBottom.out();
                break;
            case R.id.rl_activity_user_info_sex:
                final ChoiceSexDialog csd = new ChoiceSexDialog();
                Bundle bundle = new Bundle();
                bundle.putString("argument.sex", tvSex.getText().toString());
                csd.setArguments(bundle);
                csd.setChoiceStateChangedListener(new ChoiceSexDialog.OnSexChoiceStateChangedListener() {
                    @Override
                    public void onSexChoiced(String sex) {
                        // Once hasModify is true it stays true; it only turns on when the chosen
                        // sex differs from the trimmed current label, so picking the same value
                        // again leaves it false.
                        if (!hasModify) {
                            hasModify = !sex.equals(tvSex.getText().toString().trim());
                        }
                        tvSex.setText(sex);
                    }

                    @Override
                    public void onChoiceCancel() {

                    }
                });
                csd.show(getSupportFragmentManager(), csd.getClass().getSimpleName());
                break;
            case R.id.tv_activity_user_info_login_password:
                launchActivity(ModifyLoginPasswordActivity.class);
                break;
            case R.id.tv_activity_user_info_transaction_password:
                // For a signed user, ispaypwd picks between the forgot and the set payment
                // password screens; otherwise the login screen opens.
                if (UserManager.getInstance().isSigned()) {
                    SimpleUser user = (SimpleUser) UserManager.getInstance().getCurrentUser();
                    if (user.ispaypwd()) {
                        launchActivity(ForgotPaymentPasswordActivity.class);
                    } else {
                        launchActivity(SetPaymentPasswordActivity.class);
                    }

                } else {
                    launchLoginActivity();
                }
                break;

            case R.id.rl_verified:
                // States -1 and 2 (shown as not_authed and verify_fail) open the verification form
                // with request code 10000; any other value, including the initial 0 before
                // onUserChanged has run, opens the status screen.
                if(isauth ==-1||isauth==2){
                    launchActivityForResult(PersonVerifiedActivity.class, 10000);
                }else
                    launchActivity(PersonVerifiedShowActivity.class);
                break;
            case R.id.tv_activity_user_info_bindinfo:
                if (UserManager.getInstance().isSigned() && (UserManager.getInstance().getCurrentUser() instanceof SimpleUser)) {
                    SimpleUser user = (SimpleUser) UserManager.getInstance().getCurrentUser();
                    // A user whose phone is already bound gets no action here.
                    if (!user.isphone()) {
                        launchActivity(PhoneBindActivity.class);
                    }
                } else {
                    launchLoginActivity();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onImageCropped(Uri imgUri, int requestCode) {
        super.onImageCropped(imgUri, requestCode);

        // Only the preview changes now; the stored path is uploaded later by modifyData, and
        // setting hasModify lets the back key warn about it.
        ImageLoader.getInstance().displayImage(CommonUtils.parsePath(imgUri), ivHeadimg);
        picPathString = new File(imgUri.getPath()).getAbsolutePath();
        hasModify = true;

    }
    /**
     * Local path of the cropped head image; while it is null or empty, modifyData skips the
     * upload.
     */
    private String picPathString;//上传图片选中的SDcard图片路径

    @Override
    protected Class<? extends ImagePickerListActivity> getImgChoiceActivity() {
        return BaseImagePickerListActivity.class;
    }
    @OnClick({R.id.dismiss,R.id.commit})
    void OnClickeds(View v) {
       switch (v.getId()){
           case R.id.dismiss:
               if(translationFromBottom != null){
                   translationFromBottom.in();
               }
               break;
           case R.id.commit:
               // Same one-way flag rule as the sex dialog: with current nickname "Tom", an input
               // of " Tom " compares equal after trimming and leaves hasModify false, while
               // "Tommy" sets it.
               if (!hasModify) {
                   hasModify = !tvNickname.getText().toString().trim().equals(et_name.getText().toString().trim());
               }
               tvNickname.setText(et_name.getText().toString().trim());
              if(translationFromBottom != null){
                  translationFromBottom.in();
              }
               break;
       }

    }

    /**
     * 为真则表示当前数据已经被修改了
     */
    private boolean hasModify;




    /**
     * Starts the save chain for both the save button and the back-key dialog; the progress circle
     * shown here is dismissed by the response handling.
     */
    protected void modifyData() {
        showProgressCircle();
        // With a new head image the upload runs first and realModifyData is called from its reply;
        // without one the profile change is sent at once with a null image path.
        if (!TextUtils.isEmpty(picPathString)) {
            uploadHeadImg();
        } else {
            realModifyData(null);
        }
    }

    /**
     * 服务器上的图片地址
     */
    protected void realModifyData(String serviceHeadImgPath) {
        String nickName = tvNickname.getText().toString().trim();
        // The displayed sex label is turned back into its numeric form by UserInfo.getDigitSex
        // before sending.
        int sex = UserInfo.getDigitSex(this, tvSex.getText().toString().trim());
        mUserRequest.modifyUserData(nickName, sex, serviceHeadImgPath, HANDLER_WHAT_MODIFY_USER_DATA);
    }

    protected void uploadHeadImg() {
        // The selected file is sent as a one-element list under the "headimg" name; its reply
        // comes back as HANDLER_WHAT_UPLOAD_IMG.
        mUserRequest.uploadMultiFiles(Collections.singletonList(picPathString), "headimg", HANDLER_WHAT_UPLOAD_IMG);
    }

    protected void onHeadImgUploaded(String headImgUri) {
        realModifyData(headImgUri);
    }


    @Override
    public void onBackPressed() {
        // An open nickname panel takes priority: the back key only closes it, even when there are
        // unsaved edits.
        if(translationFromBottom != null &&   translationFromBottom.isShowing()){
           translationFromBottom.in();
        }else
        if (hasModify) {
            // One button leaves without saving; the other runs the same save chain as the save
            // button.
            showConfirmDialog(getString(R.string.alert),
                    getString(R.string.you_have_changed_smoething_did_you_save_them),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            modifyData();
                        }
                    });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_UPLOAD_IMG:
                if (response.isSuccessful) {
                    // A successful upload carries a list in response.obj, and its first element is
                    // used as the server image path.
                    onHeadImgUploaded((String) ((List) response.obj).get(0));
                } else {
                    // A failing step hides the progress circle and shows the description of the
                    // server's code, leaving the screen open so the user can try again.
                    dismissProgressCircle();
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case HANDLER_WHAT_MODIFY_USER_DATA:
                if (response.isSuccessful) {
                    // Sets the OK result before the refresh, so the caller gets it when the screen
                    // closes after the refresh reply.
                    setResult(Activity.RESULT_OK);
                    mUserRequest.updateUserInfo(HANDLER_WHAT_UPDATE_USER_INFO);
                } else {
                    dismissProgressCircle();
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;

            case HANDLER_WHAT_UPDATE_USER_INFO:
                // The refresh reply closes the screen whether or not it succeeded.
                dismissProgressCircle();
                finish();
                break;
        }
    }

    @Override
    public void onUserChanged(IUser preUser, IUser currentUser) {
        // Without a signed SimpleUser the views are left untouched and the login screen opens
        // instead.
        if (!UserManager.getInstance().isSigned() || !(currentUser instanceof SimpleUser)) {
            launchLoginActivity();
            return;
        }
        SimpleUser simpleUser = (SimpleUser) currentUser;
        tvSex.setText(UserInfo.getReadableSex(this, simpleUser.getSex()));
        tvNickname.setText(simpleUser.getNickname());
        com.alnelin.imageloader.ImageLoader.getInstance().display(ivHeadimg, simpleUser.getHeadaddress(),
                CommonApplication.getInstance().getImageLoaderDisplayOptionsBuilder().build());
        if (et_name != null) {
            et_name.setText(tvNickname.getText().toString().trim());//修改输入框

        }
        //当前用户实名存在异动
        isauth = simpleUser.getIsauth();
        // The check is cleared first, so only state 1 ends checked; values outside -1 to 2 keep
        // the earlier text.
        tvVerified.setChecked(false);
        if (simpleUser.getIsauth() == -1) {
            tvVerified.setText(R.string.not_authed);
        } else if (simpleUser.getIsauth() == 0) {
            tvVerified.setText(R.string.verify_loading);
        } else if (simpleUser.getIsauth() == 1) {
            tvVerified.setText(R.string.verify_sure);
            tvVerified.setChecked(true);
        } else if (simpleUser.getIsauth() == 2) {
            tvVerified.setText(R.string.verify_fail);
        }

        if (simpleUser.isphone()) {
            tvBindinfo.setChecked(true);
            tvBindinfo.setText(String.valueOf(simpleUser.getPhone()));
        } else {
            tvBindinfo.setChecked(false);
            tvBindinfo.setText(R.string.not_bind);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen only when the verification form opened with 10000 returns result code
        // 20000.
        if (requestCode == 10000) {
            if (resultCode == 20000)
                this.finish();
        }
    }

    /**
     * Verification state copied from the user in onUserChanged and read by the verification row's
     * click; it is 0 until the first user change arrives.
     */
    private int     isauth;

}

/*
 * Lets the signed-in user change their login password. initViews binds the views and styles the
 * title bar, and onViewInitialized creates the UserRequest tied to the activity's handler. A
 * submit tap validates the three inputs and sends MD5 digests of the old and new passwords. The
 * reply comes back through handleResponseMessage, matched by HANDLER_WHAT_MODIFY_PASSWORD. On
 * success the login screen is launched, with a bundle holding the phone number when the current
 * user is a UserInfo; on failure a description from the code table is shown.
 */
package com.sylelio.shop.mall.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.managements.user.UserManager;
import com.alnelin.common.utils.CommonUtils;
import com.alnelin.common.utils.Md5Utils;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.UserInfo;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.UserRequest;
import com.sylelio.shop.mall.ui.activities.base.SendVerifyCodeActivity;

public class ModifyLoginPasswordActivity extends SendVerifyCodeActivity {

    /**
     * Tag passed with the modify request and matched against msg.what when the reply arrives;
     * other messages get only the base class handling.
     */
    private static final int HANDLER_WHAT_MODIFY_PASSWORD = 0x01;

    @Bind(R.id.et_old_password)
    EditText et_old_password;

    @Bind(R.id.et_new_password)
    EditText et_new_password;

    @Bind(R.id.et_repassword)
    EditText et_repassword;

    private UserRequest mUserRequest;


    @Override
    protected int getContentView() {
        return R.layout.modify_login_password;
    }

    @Override
    protected void initViews() {
        // Fills the three EditTexts and hooks the submit listener, so no bound field may be read
        // before this call.
        ButterKnife.bind(this);
        setTitle(getString(R.string.modify_login_password));
        getTitleContainer().setBackgroundColor(getColor(R.color.white, true));
        getTvTitle().setTextColor(getColor(R.color.title_text_color, true));
        getIvBack().setImageResource(R.drawable.icon_back_ring_gray);
    }

    @Override
    protected void onViewInitialized() {
        // onCommitClicked dereferences mUserRequest, so a submit tap handled before this runs
        // would fail.
        mUserRequest = new UserRequest(getHandler());
    }

    @Override
    protected void shouldLoadData() {
        super.shouldLoadData();

    }

    @OnClick(R.id.submit)
    void onCommitClicked(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // All three inputs are trimmed, so " abc123 " is checked and sent as "abc123".
                String oldPassword = et_old_password.getText().toString().trim();
                String newPassword = et_new_password.getText().toString().trim();
                String rePassword = et_repassword.getText().toString().trim();

                // Checks run in a fixed order and stop at the first failure with a single toast:
                // old empty, new empty, the CommonUtils rule on the new one, repeat mismatch, then
                // new equal to old.
                if (TextUtils.isEmpty(oldPassword)) {
                    showToast(R.string.please_enter_old_passwprd);
                    return;
                }

                if (TextUtils.isEmpty(newPassword)) {
                    showToast(R.string.please_enter_new_password);
                    return;
                }

                if (!CommonUtils.isCorrectPassword(newPassword)) {
                    showToast(R.string.password_can_not_be_pure_digit);
                    return;
                }

                // An empty repeat field fails here, because the new password is already known to
                // be non-empty.
                if (!newPassword.equals(rePassword)) {
                    showToast(R.string.repeat_password_different);
                    return;
                }

                if (oldPassword.equals(newPassword)) {
                    showToast(R.string.new_passwod_can_not_be_equal_to_old_password);
                    return;
                }

                // The spinner is dismissed only in handleResponseMessage when the tagged reply
                // arrives, and only the MD5 digests are handed to the request.
                showProgressCircle();
                mUserRequest.modifyLoginPassword(Md5Utils.getMD5Str(oldPassword), Md5Utils.getMD5Str(newPassword), HANDLER_WHAT_MODIFY_PASSWORD);
                break;
        }
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        // Base handling runs first for every message; this method then reacts only to the modify
        // tag.
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_MODIFY_PASSWORD:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    Bundle bundle = null;
                    // With no current user, or one of another type, the bundle stays null and
                    // login is still launched.
                    if (UserManager.getInstance().getCurrentUser() instanceof UserInfo) {
                        String phone = String.valueOf(((UserInfo) UserManager.getInstance().getCurrentUser()).getPhone());
                        bundle = buildBundle("extra.login.acct", phone);
                    }
                    launchLoginActivity(bundle, true, false);
                } else {
                    // CodeTable turns the failed response into user-facing text, and the screen
                    // stays open so the user can retry.
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

}

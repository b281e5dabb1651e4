/*
 * Resets a forgotten login password in three server round trips. Send code checks the phone,
 * starts the countdown on that button and requests a forgot-password code. Confirm checks the
 * phone and a 6-character code, then asks the server to judge the code. A successful judgement
 * returns a phonecode, and SetNewLoginPassword checks the passwords before sending the new
 * password's MD5 with that phonecode. On success, UserManager.onUserExited runs and LoginActivity
 * opens with the phone filled in.
 */
package com.sylelio.shop.mall.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.managements.user.UserManager;
import com.alnelin.common.requests.BaseRequests;
import com.alnelin.common.utils.CommonUtils;
import com.alnelin.common.utils.Md5Utils;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.VerifyCodeBean;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.LoginRequest;
import com.sylelio.shop.mall.ui.activities.base.SendVerifyCodeActivity;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public class ForgotLoginPasswordActivity extends
        SendVerifyCodeActivity {

    @Bind(R.id.phone_numbers)
    EditText et_phonenumber;

    @Bind(R.id.verify_code)
    EditText et_verify;

    @Bind(R.id.new_password)
    EditText et_password;

    @Bind(R.id.sure_password)
    EditText et_new_password;

    @Bind(R.id.send_verify_code)
    TextView tv_get_verify;

    @Bind(R.id.modify_password)
    TextView complete;

    private LoginRequest loginRequest;

    /**
     * These what codes must stay distinct, because handleResponseMessage switches on them to tell
     * the three replies apart.
     */
    private static final int HANDLER_WHAT_FORGOTPASSWORD_GET_VERIFY_CODE = 1;
    private static final int HANLDER_WHAT_JUDGE_VERIFY_CODE = 3;
    private static final int HANLDER_WHAT_SET_PASSWORD = 2;
    private com.alnelin.loginandresgiter.SendVerifyCodeActivity.CountDownDesc mCountDownDesc;
    private SystemBarTintManager mSystemBarTintManager;

    @Override
    protected int getContentView() {
        return R.layout.activity_forgotpassword;
    }

    @Override
    protected void onViewInitialized() {
        loginRequest = new LoginRequest(getHandler());
        // The countdown targets the send-code button by its id and runs for 60000 ms, one minute.
        mCountDownDesc = new com.alnelin.loginandresgiter.SendVerifyCodeActivity.CountDownDesc(tv_get_verify.getId(), 60000L, 100);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        getIvBack().setImageResource(R.drawable.icon_back_ring_gray);
        getTitleContainer().setBackgroundColor(Color.WHITE);
        getTvTitle().setTextColor(getColor(R.color.title_text_color, true));
        setTitle(getString(R.string.forgot_password_fp));
        getSystemBarTintManager().setStatusBarDarkMode(true, this);
    }


    @NonNull
    protected SystemBarTintManager getSystemBarTintManager() {
        // Created on first use and then reused for every later call.
        if (mSystemBarTintManager == null) {
            mSystemBarTintManager = new SystemBarTintManager(this);
        }
        return mSystemBarTintManager;
    }

    @Override
    public CommonActivity.Tint getTint() {
        CommonActivity.Tint tint = super.getTint();
        tint.tint = true;
        tint.dark = true;
        return tint;
    }

    @Override
    protected void handleResponseMessage(Message msg, final Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_FORGOTPASSWORD_GET_VERIFY_CODE:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    showToast(R.string.verify_code_sent);
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                    // The same mCountDownDesc that sendVerifyCode started is handed back when the
                    // send fails.
                    sendVerifyCodeFailure(mCountDownDesc);
                }
                break;
            case HANLDER_WHAT_SET_PASSWORD:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    UserManager.getInstance().onUserExited();
                    showToast(getString(R.string.password_set_success));
                    // The trimmed phone is passed under "extra.login.acct" so the login screen
                    // starts with that account.
                    launchActivity(LoginActivity.class, "extra.login.acct", et_phonenumber.getText().toString().trim());
                    finish();
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case HANLDER_WHAT_JUDGE_VERIFY_CODE:
                // Confirm is re-enabled on any judgement reply, so a rejected code can be retried.
                complete.setEnabled(true);
                dismissProgressCircle();
                if (response.isSuccessful) {
                    VerifyCodeBean result = (VerifyCodeBean) response.obj;
                    String phonecode = result.getPhonecode();
                    SetNewLoginPassword(phonecode);
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }

    // 设置新的登录密码
    private void SetNewLoginPassword(String phonecode) {
        // A null phonecode ends here, with no toast and no request.
        if (phonecode != null) {
            String phone = et_phonenumber.getText().toString().trim();
            String password = et_password.getText().toString().trim();
            // The phone is checked again because the field can change while the judge request is
            // pending.
            if (!CommonUtils.isMobilePhone(phone)) {
                showToast(getString(R.string.please_sure_phone));
            } else if (!password.equals(et_new_password.getText().toString().trim())) {
                showToast(getString(R.string.repeat_password_different));
            } else {
                showProgressCircle();
                // Only the MD5 of the trimmed password is sent, together with the phonecode from
                // the judge reply.
                loginRequest.ForgotPassword(phone, Md5Utils.getMD5Str(password), phonecode, HANLDER_WHAT_SET_PASSWORD);
            }
        }
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @OnClick({R.id.modify_password, R.id.send_verify_code})
    void completeClicked(View view) {
        String phone = et_phonenumber.getText().toString().trim();
        String verifycode = et_verify.getText().toString().trim();

        switch (view.getId()) {
            case R.id.send_verify_code:
                if (!CommonUtils.isMobilePhone(phone)) {
                    showToast(R.string.phone_number_incorrect);
                } else {
                    // The countdown is reset and started before the request goes out, so the
                    // button counts down while the reply is pending.
                    sendVerifyCode(mCountDownDesc.reset());
                    showProgressCircle();
                    loginRequest.sendVerifyCode(phone, BaseRequests.VerifyCodeType.forgotPassword, HANDLER_WHAT_FORGOTPASSWORD_GET_VERIFY_CODE);
                }
                break;
            case R.id.modify_password:
                if (!CommonUtils.isMobilePhone(phone)) {
                    showToast(getString(R.string.please_sure_phone));
                } else if (verifycode.length() != 6) {
                    showToast(getString(R.string.please_sure_verifycode));
                } else {
                    showProgressCircle();
                    // Confirm stays disabled until the judge reply arrives.
                    complete.setEnabled(false);
                    loginRequest.JugdeVerifyCode(phone, BaseRequests.VerifyCodeType.forgotPassword, verifycode, HANLDER_WHAT_JUDGE_VERIFY_CODE);
                }
                break;
        }
    }
}

/*
 * Drives phone-number registration in three asynchronous steps. Tapping the send-code view checks
 * the number, restarts the countdown and requests a register-type code. Tapping register checks
 * every field, disables the button and asks the server to check the code. Replies come back
 * through handleResponseMessage, keyed by msg.what. A verified code leads onPhoneCodeVerified to
 * send the registration with an MD5 of the password, and a successful registration opens
 * LoginActivity for automatic login. completeClicked relies on loginRequest and mCountDownDesc,
 * which onViewInitialized creates.
 */
package com.sylelio.shop.mall.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.activities.CommonActivity;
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

/**
 * 没有账号? 立即注册 界面
 */
public class RegisterActivity extends SendVerifyCodeActivity {


    //请求发送验证码接口
    private static final int HANDLER_WHAT_REGISTER_GET_VERIFY_CODE = 1;
    //判断验证码是否正确
    private static final int HANLDER_WHAT_REGISTER_JUDGEVERIFY_CODE = 2;
    //注册新用户
    private static final int HANDLER_WHAT_REGISTER_NEW_USER_URL = 3;

    private static final String TAG = "";


    @Bind(R.id.phone_numbers)   //手机号码输入框
            EditText et_phonenumber;
    @Bind(R.id.verify_code)     //验证码输入框
            EditText et_verify;
    @Bind(R.id.login_password)  //密码输入框
            EditText et_password;
    @Bind(R.id.sure_password) //重复密码输入框
            EditText et_new_password;
    @Bind(R.id.send_verify_code) //获取验证码的TextView
            TextView tv_get_verify;
    @Bind(R.id.invite_code)
    TextView invite_code;   //邀请码
    @Bind(R.id.register)
    TextView complete;            //完成按钮


    /**
     * Built from the send-code view's id, 60 * 1000 and 100. reset() restarts it on each send, and
     * sendVerifyCodeFailure receives it when the send request fails.
     */
    private CountDownDesc mCountDownDesc;
    /**
     * Posts replies to the activity handler. The what code passed with each call comes back as
     * msg.what in handleResponseMessage.
     */
    private LoginRequest loginRequest;

    @Override
    protected int getContentView() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {
        // Fills the @Bind fields. onViewInitialized reads tv_get_verify's id, so the binding has
        // to be done by then.
        ButterKnife.bind(this);
        setTitle(getString(R.string.register_new_user));
        getIvBack().setImageResource(R.drawable.icon_back_ring_gray);
        getTitleContainer().setBackgroundColor(0xFFFFFFFF);
        TextView title = getTvTitle();
        title.setTextColor(getColor(R.color.title_text_color, true));
        getSystemBarTintManager().setStatusBarDarkMode(true, this);
    }

    private SystemBarTintManager mSystemBarTintManager;

    @NonNull
    protected SystemBarTintManager getSystemBarTintManager() {
        if (mSystemBarTintManager == null) {
            mSystemBarTintManager = new SystemBarTintManager(this);
        }
        return mSystemBarTintManager;
    }

    @Override
    protected void onViewInitialized() {
        loginRequest = new LoginRequest(getHandler());
        mCountDownDesc = new CountDownDesc(tv_get_verify.getId(), 60 * 1000, 100);
    }

    @OnClick({R.id.register, R.id.send_verify_code, R.id.unkonw_invite_code})
    void completeClicked(View view) {
        final String phone = et_phonenumber.getText().toString().trim();
        final String verifycode = et_verify.getText().toString().trim();
        final String password = et_password.getText().toString().trim();
        final String surepassword = et_new_password.getText().toString().trim();
        switch (view.getId()) {
            case R.id.send_verify_code:
                if (!CommonUtils.isMobilePhone(phone)) {
                    showToast(R.string.phone_number_incorrect);
                    return;
                }
                // The countdown restarts before the request goes out, so it runs while the reply
                // is pending. A failed reply hands it back through sendVerifyCodeFailure.
                sendVerifyCode(mCountDownDesc.reset());    //发送验证码
                loginRequest.sendVerifyCode(phone, BaseRequests.VerifyCodeType.register, HANDLER_WHAT_REGISTER_GET_VERIFY_CODE);

                break;
            case R.id.unkonw_invite_code: //查看什么是邀请码
                launchActivity(WhatIsInbitedActivity.class);
                break;
            case R.id.register:
                //点完成
                if (!CommonUtils.isMobilePhone(phone)) {
                    // Checks run in this order: phone, code, empty password, password rule, then
                    // match. The first failure shows a toast and stops; for example, a valid phone
                    // with an empty code field reports only the missing code.
                    showToast(getString(R.string.phone_number_incorrect));
                    return;
                }
                if (TextUtils.isEmpty(verifycode)) {
                    showToast(R.string.please_eneter_verify_code);
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    showToast(getString(R.string.password_can_not_be_empty));
                    return;
                }
                if (!CommonUtils.isCorrectPassword(password)) {
                    showLongToast(getString(R.string.password_can_not_be_pure_digit));
                    return;
                }
                if (!password.equals(surepassword)) {
                    showToast(getString(R.string.repeat_password_different));
                    return;
                }

                // The button stays disabled until the verify-code reply re-enables it, which
                // blocks a second submit while the check is in flight.
                complete.setEnabled(false);
                showProgressCircle();
                // Registration is not sent here. It waits until the server accepts the code and
                // returns a VerifyCodeBean.
                loginRequest.JugdeVerifyCode(phone, BaseRequests.VerifyCodeType.register,
                                             verifycode, HANLDER_WHAT_REGISTER_JUDGEVERIFY_CODE);

                break;
        }
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        // super handles every message first; the switch then acts only on this screen's three what
        // codes.
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_REGISTER_NEW_USER_URL:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    RegisterSuccesful();

                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case HANDLER_WHAT_REGISTER_GET_VERIFY_CODE:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    showToast(R.string.verify_code_sent);
                } else {

                    showToast(CodeTable.getInstance().getCodeDescription(response));
                    sendVerifyCodeFailure(mCountDownDesc);
                }
                break;
            case HANLDER_WHAT_REGISTER_JUDGEVERIFY_CODE:
                // The button is re-enabled on both outcomes. On success the progress circle stays
                // visible, because the registration request follows.
                complete.setEnabled(true);
                if (response.isSuccessful) {
                    onPhoneCodeVerified((VerifyCodeBean) response.obj);
                } else {
                    dismissProgressCircle();
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }

    private void onPhoneCodeVerified(VerifyCodeBean obj) {
        if (obj != null) {
            // Phone, password and invite code are read again from the fields when the reply
            // arrives, so any edits made while waiting are what gets sent.
            final String phone = et_phonenumber.getText().toString().trim();
            final String password = et_password.getText().toString().trim();
            final String phonecode = obj.getPhonecode();
            final String invitecode = invite_code.getText().toString().trim();
            // Only the MD5 hash of the password is sent, and an empty invite code goes as null
            // rather than as an empty string.
            loginRequest.RegisterNewUser(phone, Md5Utils.getMD5Str(password), phonecode,
                                         invitecode.isEmpty() ? null : invitecode,
                                         HANDLER_WHAT_REGISTER_NEW_USER_URL);
        }

    }

    private void RegisterSuccesful() {
        // Passes the trimmed phone and the plain password, not its hash, as extras, with
        // auto-login set to true.
        launchActivity(LoginActivity.class, true, "extra.auto.login", true,
                       "extra.login.acct",
                       et_phonenumber.getText().toString().trim(),
                       "extra.login.password",
                       et_password.getText().toString().trim());
    }

    @Override
    public CommonActivity.Tint getTint() {
        // Starts from the base tint settings and turns on both tint and dark.
        CommonActivity.Tint tint = super.getTint();
        tint.tint = true;
        tint.dark = true;
        return tint;
    }
}

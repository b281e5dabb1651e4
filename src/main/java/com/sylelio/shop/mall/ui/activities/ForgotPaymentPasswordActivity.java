/*
 * Resets the user's payment password after checking a phone verification code. The get-code button
 * checks the phone length, starts the countdown and asks the server to send a code. Submit checks
 * the phone and the code format, then asks the server to check the code. The server's replies come
 * back as handler messages to handleResponseMessage, sorted by msg.what. On a successful check,
 * the code the server returns is passed to SetPaymentPassword, which checks the two passwords and
 * sends a hashed password; when that succeeds, the screen closes with RESULT_OK.
 */
package com.sylelio.shop.mall.ui.activities;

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
import com.alnelin.common.requests.BaseRequests;
import com.alnelin.common.utils.CommonUtils;
import com.alnelin.common.utils.Md5Utils;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.VerifyCodeBean;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.LoginRequest;
import com.sylelio.shop.mall.request.UserRequest;
import com.sylelio.shop.mall.ui.activities.base.SendVerifyCodeActivity;
import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * 忘记支付密码
 */
public class ForgotPaymentPasswordActivity extends SendVerifyCodeActivity {

    private static final String TAG = "setPaymentPasswordActivity----->";
    /**
     * These what-codes must stay distinct, because handleResponseMessage uses them alone to tell
     * which request a reply belongs to.
     */
    private static final int HANDLER_WHAT_FORGOT_PAYMENT_GET_VERIFY_CODE = 1;
    private static final int HANLDER_WHAT_SET_PAYMENT_PASSWORD = 2;
    private static final int HANLDER_WHAT_FORGOT_PAYMNET_JUDGEVERIFY_CODE = 3;

    @Bind(R.id.et_phonenumber) EditText et_phonenumber;
    @Bind(R.id.et_verify) EditText et_verify;
    @Bind(R.id.et_password) EditText et_password;
    @Bind(R.id.et_new_password) EditText et_new_password;
    @Bind(R.id.tv_get_verify) TextView tv_get_verify;
    @Bind(R.id.complete) TextView complete;
    private UserRequest mUserRequest;
    private SystemBarTintManager mSystemBarTintManager;
    /**
     * One countdown object is reused: it is reset before each send and handed back to
     * sendVerifyCodeFailure when a send fails.
     */
    private com.alnelin.loginandresgiter.SendVerifyCodeActivity.CountDownDesc mCountDownDesc;
    private LoginRequest loginRequest;


    @Override
    protected int getContentView() {
        return R.layout.activity_forgot_payment_password;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setTitle(getString(R.string.forgot_payment_password));
        getTitleContainer().setBackgroundColor(getColor(R.color.white, true));
        getIvBack().setImageResource(R.drawable.icon_back_ring_gray);
        getTvTitle().setTextColor(getColor(R.color.title_text_color, true));
        getSystemBarTintManager().setStatusBarDarkMode(true, this);
    }


    /**
     * Creates the manager on first use and returns the same instance afterwards, so initViews and
     * later callers share it.
     */
    @NonNull
    protected SystemBarTintManager getSystemBarTintManager() {
        if (mSystemBarTintManager == null) {
            mSystemBarTintManager = new SystemBarTintManager(this);
        }
        return mSystemBarTintManager;
    }

    @Override
    public CommonActivity.Tint getTint() {
        // Keeps the parent's tint object and only switches on tinting with dark status-bar
        // content, to match the white title bar.
        CommonActivity.Tint tint = super.getTint();
        tint.tint = true;
        tint.dark = true;

        return tint;
    }


    @Override
    protected void onViewInitialized() {
        // Both requests take this screen's handler, so their replies arrive in
        // handleResponseMessage.
        mUserRequest = new UserRequest(getHandler());
        loginRequest = new LoginRequest(getHandler());
        // This reads tv_get_verify's id, so the views must already be bound when this runs.
        mCountDownDesc = new com.alnelin.loginandresgiter.SendVerifyCodeActivity.CountDownDesc(
                tv_get_verify.getId(), 60000, 100);
    }


    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }


    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        // The parent sees every reply first. Each case then hides the progress circle that was
        // shown before its request went out.
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_FORGOT_PAYMENT_GET_VERIFY_CODE:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    showToast(R.string.verify_code_sent);

                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                    // Besides showing the server's error text, this returns the countdown so the
                    // user can ask for a code again.
                    sendVerifyCodeFailure(mCountDownDesc);
                }
                break;
            case HANLDER_WHAT_SET_PAYMENT_PASSWORD:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    showToast(getString(R.string.set_payment_success));
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case HANLDER_WHAT_FORGOT_PAYMNET_JUDGEVERIFY_CODE:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    // The code passed on is the one in the server's reply, cast to VerifyCodeBean,
                    // not the text typed into et_verify.
                    String yzm = ((VerifyCodeBean) response.obj).getPhonecode();
                    SetPaymentPassword(yzm);
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }

    private void SetPaymentPassword(String yzm) {
        String phone = et_phonenumber.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        String surepassword = et_new_password.getText().toString().trim();

        // With a null code nothing happens and no message is shown.
        if (yzm != null) {
            // The passwords are compared after trimming, so "abc" and "abc " count as equal. The
            // mismatch check runs before the phone check.
            if (!password.equals(surepassword)) {
                showToast(getString(R.string.repeat_password_different));
            } else if (!CommonUtils.isMobilePhone(phone)) {
                showToast(getString(R.string.please_sure_phone));
            } else {
                showProgressCircle();
                // Only the MD5 hash of the password goes to the server, together with the phone
                // and the checked code.
                mUserRequest.setPaymentPassword(Md5Utils.getMD5Str(password), phone, yzm,
                        HANLDER_WHAT_SET_PAYMENT_PASSWORD);
            }
        }

    }

    @OnClick({
            R.id.complete, R.id.tv_get_verify
    })
    void completeClicked(View view) {
        String phone = et_phonenumber.getText().toString().trim();
        String verifycode = et_verify.getText().toString().trim();

        switch (view.getId()) {
            case R.id.tv_get_verify:
                // This button only checks the length: "1380013800" has ten digits and gets the
                // error toast, while submit uses the stricter isMobilePhone test.
                if (phone.length() != 11) {
                    showToast(R.string.phone_number_incorrect);
                }else {
                    // The countdown starts before the request goes out. If the send fails, it is
                    // returned in handleResponseMessage.
                    sendVerifyCode(mCountDownDesc.reset());
                    showProgressCircle();
                    loginRequest.sendVerifyCode(phone, BaseRequests.VerifyCodeType.forgotpaymentpassword,
                            HANDLER_WHAT_FORGOT_PAYMENT_GET_VERIFY_CODE);
                }

                break;
            case R.id.complete:
                if (!CommonUtils.isMobilePhone(phone)) {
                    showToast(getString(R.string.please_sure_phone));
                } else if (verifycode.length() != 6) {
                    showToast(getString(R.string.please_sure_verifycode));
                } else {
                    showProgressCircle();
                    // The literal 3 equals HANLDER_WHAT_FORGOT_PAYMNET_JUDGEVERIFY_CODE, so the
                    // reply reaches the case that goes on to set the password.
                    loginRequest.JugdeVerifyCode(
                            phone, BaseRequests.VerifyCodeType.forgotpaymentpassword,
                            verifycode, 3);
                }

                break;
        }
    }


}

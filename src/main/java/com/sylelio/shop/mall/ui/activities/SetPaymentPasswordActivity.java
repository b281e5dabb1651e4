/*
 * Sets or changes the payment password in two server round trips. Tapping the get-code view starts
 * a countdown and requests an SMS code. Tapping complete asks the server to judge the phone number
 * and typed code. On success, SetPaymentPassword checks the two password fields and sends the MD5
 * of the password together with the phone code returned by the server. Each request carries its
 * own what code, and its reply comes back through the handler into handleResponseMessage. The
 * requests and countdown are created in onViewInitialized, so clicks rely on that having run
 * first.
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
import com.alnelin.common.managements.user.UserManager;
import com.alnelin.common.requests.BaseRequests;
import com.alnelin.common.utils.Md5Utils;
import com.alnelin.common.utils.Response;
import com.alnelin.loginandresgiter.bean.SimpleUser;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.VerifyCodeBean;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.LoginRequest;
import com.sylelio.shop.mall.request.UserRequest;
import com.sylelio.shop.mall.ui.activities.base.SendVerifyCodeActivity;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public class SetPaymentPasswordActivity extends SendVerifyCodeActivity {
    private LoginRequest loginRequest;
    @Bind(R.id.et_phonenumber)
    EditText et_phonenumber;
    @Bind(R.id.et_verify)
    EditText et_verify;
    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.et_new_password)
    EditText et_new_password;
    @Bind(R.id.tv_get_verify)
    TextView tv_get_verify;
    @Bind(R.id.complete)
    TextView complete;


    /**
     * Boolean extra. When true, the title and the success toast use the "modify" wording; when
     * absent it reads as false, which means setting a new password.
     */
    public static final String EXTRA_IS_EDIT_PASSWORD = "extra.is.edit.password";

    /**
     * Each request is sent with one of these what codes and its reply is matched on it in
     * handleResponseMessage, so the three values must stay distinct.
     */
    private static final int HANDLER_WHAT_SET_PAYMENT_GET_VERIFY_CODE = 0x01;
    private static final int HANLDER_WHAT_SET_PAYMENT_PASSWORD = 0x02;
    private static final int HANLDER_WHAT_SET_PAYMNET_JUDGEVERIFY_CODE = 0x03;


    private UserRequest mUserRequest;
    private boolean mIsEditMode;
    private SystemBarTintManager mSystemBarTintManager;
    /**
     * Countdown for the get-code view. It is reset before each send and handed back to the base
     * class when a send fails.
     */
    private CountDownDesc mCountDownDesc;

    @Override
    protected int getContentView() {
        return R.layout.activity_set_payment_password;
    }

    @Override
    protected void onInitExtras(@NonNull Bundle extras) {
        super.onInitExtras(extras);
        mIsEditMode = extras.getBoolean(EXTRA_IS_EDIT_PASSWORD, false);
    }

    @Override
    protected void initViews() {
        // Binding must happen before any of the view fields are read, including tv_get_verify in
        // onViewInitialized.
        ButterKnife.bind(this);
        setTitle(mIsEditMode ? R.string.modify_payment_password : R.string.set_payment_password);

        getTitleContainer().setBackgroundColor(getColor(R.color.white, true));
        getIvBack().setImageResource(R.drawable.icon_back_ring_gray);
        getTvTitle().setTextColor(getColor(R.color.title_text_color, true));
        getSystemBarTintManager().setStatusBarDarkMode(true, this);

    }

    @NonNull
    protected SystemBarTintManager getSystemBarTintManager() {
        // Created on first call and cached, so every later call returns the same manager.
        return mSystemBarTintManager == null ? mSystemBarTintManager = new SystemBarTintManager(this) : mSystemBarTintManager;
    }

    @Override
    public CommonActivity.Tint getTint() {
        CommonActivity.Tint tint = super.getTint();
        // Tinted, dark status-bar content suits the white title bar set in initViews.
        tint.tint = true;
        tint.dark = true;
        return tint;

    }

    @Override
    protected void onViewInitialized() {
        loginRequest = new LoginRequest(getHandler());
        mUserRequest = new UserRequest(getHandler());
        // Built from the get-code view's id, with a length of 60 * 1000 = 60000 ms.
        mCountDownDesc = new CountDownDesc(tv_get_verify.getId(), 60 * 1000L, 100);
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        // The base class handles the reply first; each case then dismisses the progress circle
        // that was shown when its request started.
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_SET_PAYMENT_GET_VERIFY_CODE:
                dismissProgressCircle();
                if (!response.isSuccessful) {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                    // After a failed send, the countdown is handed back to the base class.
                    sendVerifyCodeFailure(mCountDownDesc);
                } else {
                    showToast(R.string.verify_code_sent);
                }
                break;
            case HANLDER_WHAT_SET_PAYMENT_PASSWORD:
                dismissProgressCircle();
                if (!response.isSuccessful) {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                } else {
                    // The cast assumes the current user is a SimpleUser. The has-payment-password
                    // flag is updated and listeners are notified only when a user is signed in.
                    SimpleUser simpleUser = (SimpleUser) UserManager.getInstance().getCurrentUser();
                    if (UserManager.getInstance().isSigned()) {
                        simpleUser.setIspaypwd(true);
                        UserManager.getInstance().notifyUserChanged(simpleUser);
                    }
                    showToast(mIsEditMode ? R.string.modify_payment_password_success : R.string.set_payment_success);
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case HANLDER_WHAT_SET_PAYMNET_JUDGEVERIFY_CODE:
                dismissProgressCircle();
                complete.setEnabled(true);
                if (response.isSuccessful) {
                    // A successful judge reply carries a VerifyCodeBean in response.obj, which
                    // supplies the phone code used for the final request.
                    SetPaymentPassword((VerifyCodeBean) response.obj);
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }

    /**
     * Checks run in this order: the bean is non-null (otherwise nothing happens and no toast is
     * shown), both password fields are equal, the password is non-empty and digits only, and the
     * phone number is 11 characters. For example, "1234" typed twice with an 11-character phone
     * sends the request; "12a4" twice shows the digits-only toast. The phone number is read again
     * here, after the judge reply.
     */
    private void SetPaymentPassword(VerifyCodeBean obj) {
        String phonenumber = et_phonenumber.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        String suerpass = et_new_password.getText().toString().trim();
        VerifyCodeBean yzm = obj;
        if (yzm != null) {
            if (password.equals(suerpass)) {
                // TextUtils.isDigitsOnly returns true for an empty string, so the separate isEmpty
                // check is what rejects a blank password.
                if (!TextUtils.isEmpty(password) && TextUtils.isDigitsOnly(password)) {
                    if (phonenumber.length() == 11) {
                        showProgressCircle();
                        // Only the MD5 string of the password is sent. The code comes from the
                        // server's bean, not from the et_verify field.
                        mUserRequest.setPaymentPassword(Md5Utils.getMD5Str(password), phonenumber, yzm.getPhonecode(), HANLDER_WHAT_SET_PAYMENT_PASSWORD);
                    } else {
                        showToast(getString(R.string.please_sure_phone));
                    }

                } else {
                    showToast(R.string.password_must_is_pure_digit);
                }
            } else {
                showToast(getString(R.string.repeat_password_different));
            }
        }
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {
    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {
    }

    /**
     * Checks only lengths on the trimmed input: the phone must be exactly 11 characters and the
     * code exactly 6. For example, a 5-character code gets the please-confirm-code toast.
     */
    @OnClick({R.id.tv_get_verify, R.id.complete, R.id.forgot_payment_password})
    void completeClicked(View view) {
        String phonenumber = et_phonenumber.getText().toString().trim();
        String verifycode = et_verify.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_get_verify:
                if (phonenumber.length() == 11) {
                    // The countdown starts before the request goes out. If the send fails,
                    // handleResponseMessage passes mCountDownDesc to sendVerifyCodeFailure.
                    sendVerifyCode(mCountDownDesc.reset());
                    showProgressCircle();
                    // The forgotpaymentpassword type is used both when sending and when judging
                    // the code, so the two calls stay paired.
                    loginRequest.sendVerifyCode(phonenumber, BaseRequests.VerifyCodeType.forgotpaymentpassword, HANDLER_WHAT_SET_PAYMENT_GET_VERIFY_CODE);
                } else {
                    showToast(R.string.phone_number_incorrect);
                }
                break;
            case R.id.complete:
                if (phonenumber.length() == 11) {
                    if (verifycode.length() == 6) {
                        showProgressCircle();
                        loginRequest.JugdeVerifyCode(phonenumber, BaseRequests.VerifyCodeType.forgotpaymentpassword, verifycode, HANLDER_WHAT_SET_PAYMNET_JUDGEVERIFY_CODE);
                    } else {
                        showToast(getString(R.string.please_sure_verifycode));
                    }
                } else {
                    showToast(getString(R.string.please_sure_phone));
                }
                break;
            case R.id.forgot_payment_password:
                // Opens ForgotPaymentPasswordActivity without any checks on the input fields.
                launchActivity(ForgotPaymentPasswordActivity.class);
                break;
        }
    }
}

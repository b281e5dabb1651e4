/*
 * Collects a payment password in a grid input and returns it to the caller as EXTRA_PASSWORD with
 * RESULT_OK once the grid reports the input finished. The content view is built in code as a
 * PaymentPasswordInputMethodWrapper, and its grid gets this activity as listener. On each resume
 * it sends a signed-out user to login and opens SetPaymentPasswordActivity for a SimpleUser
 * without a payment password. If that screen does not return RESULT_OK, this one finishes too.
 */
package com.sylelio.shop.mall.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jungly.gridpasswordview.GridPasswordView;
import com.alnelin.common.activities.BaseCommonActivity;
import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.managements.user.UserManager;
import com.alnelin.loginandresgiter.bean.SimpleUser;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ui.widgets.PaymentPasswordInputMethodWrapper;

/**
 * 用于输入框支付密码输入的界面
 */
public class PaymentPasswordInputActivity extends BaseCommonActivity implements GridPasswordView.OnPasswordChangedListener {

    private PaymentPasswordInputMethodWrapper mPaymentPasswordInputMethod;
    public static final String EXTRA_PASSWORD = "extra.password";

    /**
     * Returns 0 because the view is supplied by getInflatedContentView instead of a layout id.
     */
    @Override
    protected int getContentView() {
        return 0;
    }

    @Override
    protected View getInflatedContentView() {
        // Kept in a field so onViewInitialized can reach the grid inside it.
        mPaymentPasswordInputMethod = new PaymentPasswordInputMethodWrapper(this);
        return mPaymentPasswordInputMethod;
    }

    @Override
    protected void onViewInitialized() {
        mPaymentPasswordInputMethod.getGridPasswordView().setOnPasswordChangedListener(this);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    /**
     * The check repeats on every resume, including the return from the login or set-password
     * screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!UserManager.getInstance().isSigned()) {
            // 没有登陆
            launchLoginActivity();
        } else {
            if (UserManager.getInstance().getCurrentUser() instanceof SimpleUser) {
                if (!((SimpleUser) UserManager.getInstance().getCurrentUser()).ispaypwd()) {
                    // 没有设置支付密码
                    launchActivityForResult(SetPaymentPasswordActivity.class, REQUEST_CODE_SET_PAYMENT_PASSWORD);
                }
            }
        }

    }

    private static final int REQUEST_CODE_SET_PAYMENT_PASSWORD = 0x12;

    @Override
    public void applyTranslationStatusBarAndNavigationBar(CommonActivity.Tint tint) {
        // The colour is set before super applies the tint, so the status bar comes out
        // transparent.
        tint.mStatusBarColor = Color.TRANSPARENT;
        super.applyTranslationStatusBarAndNavigationBar(tint);
    }


    /**
     * Closing by the background or the close icon sets no result, so the caller sees a cancel and
     * sends nothing.
     */
    @OnClick(R.id.v_view_payment_password_input_method_wrapper_background)
    public void onBackgroundClicked() {
        finish();
    }

    @OnClick(R.id.iv_view_payment_password_input_method_wrapper_close)
    public void onCloseClicked() {
        finish();
    }

    @OnClick(R.id.tv_view_payment_password_input_method_wrapper_forgot_password)
    public void onForgotPasswordClicked() {
        launchActivity(ForgotPaymentPasswordActivity.class);
    }


    @Override
    public void onTextChanged(String psw) {

    }

    /**
     * The password is returned as typed; PaymentInfoActivity hashes it before sending.
     */
    @Override
    public void onInputFinish(String psw) {
        Intent result = new Intent();
        result.putExtra(EXTRA_PASSWORD, psw);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    protected void dispatchOnActivityForResultEvent(int requestCode, int resultCode, Intent data) {
        super.dispatchOnActivityForResultEvent(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SET_PAYMENT_PASSWORD:
                // Leaving the set-password screen without success closes this screen as well, so
                // no password is returned.
                if (resultCode != RESULT_OK) {
                    finish();
                }

                break;
        }
    }
}

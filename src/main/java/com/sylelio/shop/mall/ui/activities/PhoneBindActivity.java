/*
 * Binds a phone number to the user's account through a chain of asynchronous requests: send a
 * code, check the code, bind the number, then refresh the user info. Each request carries a
 * what-code, and handleResponseMessage switches on it, starting the next request only when the
 * current one succeeded. The number captured when the check starts is the one later bound, so
 * edits to the field after that point have no effect. A progress circle shown at the check stays
 * up until a step fails or the last step replies. After that last reply the activity returns
 * RESULT_OK and finishes.
 */
package com.sylelio.shop.mall.ui.activities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.requests.BaseRequests;
import com.alnelin.common.utils.CommonUtils;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.VerifyCodeBean;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.UserRequest;
import com.sylelio.shop.mall.ui.activities.base.SendVerifyCodeActivity;

/**
 * 绑定手机号码
 */
public class PhoneBindActivity extends SendVerifyCodeActivity {

    /**
     * 发送验证码
     */
    private static final int HANDLER_WHAT_SEND_VERIFY_CODE = 18;
    /**
     * 验证验证码
     */
    private static final int HANDLER_WHAT_VERIFY_CODE = 19;
    /**
     * 绑定手机号码
     */
    private static final int HANDLER_WHAT_BIND_PHONE = 20;
    /**
     * 刷新用户信息
     */
    private static final int HANDLER_WHAT_UPDATE_USER_INFO = 21;
    /**
     * Filled by the generated ViewBinder during ButterKnife.bind in initViews. Each field is null
     * before that call.
     */
    @Bind(R.id.tv_activity_phone_bind_bind)
    TextView tvBind;
    @Bind(R.id.tv_activity_phone_bind_send_verify_code)
    TextView tvSendVerifyCode;
    @Bind(R.id.et_activity_phone_bind_verify_code)
    EditText etVerifyCode;
    @Bind(R.id.et_activity_phone_bind_phone_number)
    EditText etPhoneNumber;
    /**
     * 用户的请求
     */
    private UserRequest mUserRequest;
    /**
     * 用户发送验证码的描述
     */
    private com.alnelin.loginandresgiter.SendVerifyCodeActivity.CountDownDesc mCountDownDesc;
    /**
     * 正在验证的手机号码
     */
    private String mVerifyingPhoneNumber;

    @OnClick(R.id.tv_activity_phone_bind_bind)
    public void onBindClicked() {
        //验证验证码

        String phoneNumber = etPhoneNumber.getText().toString().trim();
        String verifyCode = etVerifyCode.getText().toString().trim();
        // The phone is checked before the code. A bad number therefore gets the phone toast even
        // when the code box is also empty.
        if (CommonUtils.isMobilePhone(phoneNumber)) {
            if (!TextUtils.isEmpty(verifyCode)) {
                showProgressCircle();
                // Saved so the bind step uses this exact number once the check reply arrives, even
                // if the field has changed since.
                mVerifyingPhoneNumber = phoneNumber;
                // The reply comes back as HANDLER_WHAT_VERIFY_CODE. The progress circle shown just
                // above stays up across the check and bind steps.
                mUserRequest.JugdeVerifyCode(phoneNumber, BaseRequests.VerifyCodeType.threebindphonenumber, verifyCode, HANDLER_WHAT_VERIFY_CODE);
            } else {
                showToast(R.string.please_input_verifycode);
            }
        } else {
            showToast(R.string.please_enter_correct_phone_number);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_phone_bind;
    }

    @Override
    protected void onViewInitialized() {
        // Requests are built on this activity's handler. Each call passes its own what-code, which
        // handleResponseMessage switches on.
        mUserRequest = new UserRequest(getHandler());
        // 60 * 1000 is 60,000 ms, one minute. The descriptor is tied to the send-code view through
        // that view's id.
        mCountDownDesc = new com.alnelin.loginandresgiter.SendVerifyCodeActivity.CountDownDesc(tvSendVerifyCode.getId(), 60 * 1000, 100);
    }

    @Override
    protected void initViews() {
        // Runs the generated ViewBinder, which fills the four @Bind fields and attaches their
        // click listeners.
        ButterKnife.bind(this);
        getTitleContainer().setBackgroundColor(Color.WHITE);
        getTvTitle().setTextColor(getColor(R.color.title_text_color, true));
        getIvBack().setImageResource(R.drawable.icon_back_ring_gray);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @OnClick(R.id.tv_activity_phone_bind_send_verify_code)
    public void onSendVerifyCodeClicked() {
        String phoneNumber = etPhoneNumber.getText().toString().trim();
        if (CommonUtils.isMobilePhone(phoneNumber)) {
            // The countdown starts before the reply arrives. If the send fails,
            // sendVerifyCodeFailure is called with the same descriptor.
            sendVerifyCode(mCountDownDesc);
            mUserRequest.sendVerifyCode(phoneNumber, BaseRequests.VerifyCodeType.threebindphonenumber, HANDLER_WHAT_SEND_VERIFY_CODE);
        } else {
            showToast(R.string.please_enter_correct_phone_number);
        }
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        // The base class handles the message first, then this switch runs the step for the
        // matching what-code.
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_SEND_VERIFY_CODE: {
                if (response.isSuccessful) {
                    showToast(R.string.verify_code_sent);
                } else {
                    sendVerifyCodeFailure(mCountDownDesc);
                    // CodeTable turns the failed response into a readable message for the toast.
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
            }
            break;
            case HANDLER_WHAT_VERIFY_CODE: {
                if (response.isSuccessful) {
                    //验证成功
                    VerifyCodeBean verifyCodeBean = (VerifyCodeBean) response.obj;
                    // A successful check returns a VerifyCodeBean. Its phonecode is sent together
                    // with the saved number to do the binding.
                    mUserRequest.bindPhone(mVerifyingPhoneNumber, verifyCodeBean.getPhonecode(), HANDLER_WHAT_BIND_PHONE);
                } else {
                    // Each failure branch hides the progress circle shown in onBindClicked,
                    // because no further request follows.
                    dismissProgressCircle();
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
            }
            break;
            case HANDLER_WHAT_BIND_PHONE: {
                if (response.isSuccessful) {
                    // The user info is refreshed so the stored profile includes the newly bound
                    // number before the screen closes.
                    mUserRequest.updateUserInfo(HANDLER_WHAT_UPDATE_USER_INFO);
                } else {
                    dismissProgressCircle();
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
            }
            break;
            case HANDLER_WHAT_UPDATE_USER_INFO: {
                // This branch does not test response.isSuccessful. The activity reports success
                // and finishes whatever the refresh returned.
                dismissProgressCircle();
                showToast(R.string.phone_binded);
                setResult(Activity.RESULT_OK);
                finish();
            }
            break;
        }
    }
}

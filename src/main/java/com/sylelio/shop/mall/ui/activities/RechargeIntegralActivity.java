/*
 * Lets a signed-in user buy integral points: typing a count shows the money it costs, using the
 * user's integral scale. Commit asks the server for an order, and a successful reply opens the
 * payment screen with that order. Replies arrive on the activity handler under three what-codes,
 * and a paid order, reported back through onActivityResult, triggers a user-info refresh. The
 * activity listens to UserManager from onViewInitialized until onDestroy so the current integral
 * label follows user changes.
 */
package com.sylelio.shop.mall.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.managements.user.IUser;
import com.alnelin.common.managements.user.UserChangedListener;
import com.alnelin.common.managements.user.UserManager;
import com.alnelin.common.utils.Response;
import com.alnelin.common.utils.SimpleTextWatcher;
import com.alnelin.loginandresgiter.bean.SimpleUser;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.Indent;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.MineRequest;
import com.sylelio.shop.mall.request.UserRequest;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;

import java.util.Locale;

/**
 * 充值积分
 */
public class RechargeIntegralActivity extends TitleActivity implements UserChangedListener {

    /**
     * What-codes for the server replies handled in handleResponseMessage; each request passes one
     * of them.
     */
    private static final int HANDLER_WHAT_BUY_INTEGRAL = 0x01;
    private static final int HANDLER_WHAT_REFRESH_INTEGRAL = 0x02;
    private static final int HANDLER_WHAT_GENERATE_ORDER = 0x03;
    @Bind(R.id.et_activity_recharge_integral_recharge_num)
    EditText etRechargeNum;
    @Bind(R.id.tv_activity_recharge_integral_consume_money)
    TextView tvConsumeMoney;
    @Bind(R.id.tv_activity_integral_details_my_integral_num)
    TextView tvIntegralNum;
    @Bind(R.id.b_activity_recharge_integral_commit)
    TextView bCommit;
    private MineRequest mMineRequest;
    private UserRequest mUserRequest;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener added in onViewInitialized so UserManager no longer holds this
        // activity.
        UserManager.getInstance().removeUserChangedListener(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_recharge_integral;
    }


    @Override
    protected void onViewInitialized() {
        mMineRequest = new MineRequest(getHandler());
        mUserRequest = new UserRequest(getHandler());
        etRechargeNum.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty or non-digit input, such as "12a", resets the cost label to its default
                // text.
                if (TextUtils.isEmpty(s) || !TextUtils.isDigitsOnly(s)) {
                    tvConsumeMoney.setText(R.string.default_amount_of_convert_money);
                } else {
                    int num = Integer.parseInt(s.toString());
                    // The scale comes from the signed-in SimpleUser; without one, typing sends the
                    // user to login instead of showing a price.
                    if (UserManager.getInstance().isSigned() && UserManager.getInstance().getCurrentUser() instanceof SimpleUser) {
                        float scale = ((SimpleUser) UserManager.getInstance().getCurrentUser()).getIntegralScale();
                        // Example: 200 points at a scale of 0.5 gives 100.0, formatted with
                        // Locale.US so the decimal separator is a dot.
                        float convertedMoney = num * scale;
                        tvConsumeMoney.setText(String.format(Locale.US, getString(R.string.format_amount_of_convert_money), convertedMoney));
                    } else {
                        launchLoginActivity(null, false, true);
                    }
                }
            }
        });
        // Registered after the views are bound, since onUserChanged writes to tvIntegralNum.
        UserManager.getInstance().addUserChangedListener(this);
    }

    @Override
    protected void initViews() {
        whiteStatusBar();
        setTitle(R.string.recharge_for_integral);
        ButterKnife.bind(this);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle extras) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle extras) {

    }

    @OnClick(R.id.b_activity_recharge_integral_commit)
    public void onCommitClicked() {
        String buyCount = etRechargeNum.getText().toString().trim();
        // Invalid or empty counts are ignored without a message.
        if (!TextUtils.isEmpty(buyCount) && TextUtils.isDigitsOnly(buyCount)) {
            showProgressCircle(R.string.recharging);
            // The reply carries an Indent and arrives as HANDLER_WHAT_GENERATE_ORDER.
            mMineRequest.generateIndentForRechargeIntegral(Integer.parseInt(buyCount), HANDLER_WHAT_GENERATE_ORDER);
        }
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_BUY_INTEGRAL:
                // On success the progress circle is left up while the integral refresh runs; on
                // failure it is dismissed with the error text.
                if (response.isSuccessful) {
                    setResult(RESULT_OK);
                    refreshMyIntegral();
                } else {
                    dismissProgressCircle();
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case HANDLER_WHAT_REFRESH_INTEGRAL:
                // Only a failed refresh is reported; the label update itself comes through
                // onUserChanged.
                if (!response.isSuccessful) {
                    showToast(R.string.integral_recharge_succeed_but_need_manually_refresh);
                }
                break;
            case HANDLER_WHAT_GENERATE_ORDER:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    Indent indent = (Indent) response.obj;
                    // Payment happens on a separate screen; its result returns through
                    // onActivityResult.
                    PaymentInfoWithRechargeIntegralActivity.pay(RechargeIntegralActivity.this,indent);
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }

    private void refreshMyIntegral() {
        // The reply comes back as HANDLER_WHAT_REFRESH_INTEGRAL.
        mUserRequest.updateUserInfo(HANDLER_WHAT_REFRESH_INTEGRAL);
    }

    @Override
    public void onUserChanged(IUser preUser, IUser currentUser) {
        // Guards against a callback when the label is not bound.
        if (tvIntegralNum != null) {
            if (UserManager.getInstance().isSigned() && currentUser instanceof SimpleUser) {
                // Shows the integral only for a signed-in SimpleUser; any other user state shows
                // the default text.
                tvIntegralNum.setText(String.format(Locale.US, getString(R.string.format_integral_fen), String.valueOf(((SimpleUser) currentUser).getIntegral())));
            } else {
                tvIntegralNum.setText(R.string.default_integral_fen);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // request code used when paying for the integral order
            case 290:
                // A cancelled or failed payment leaves the shown integral unchanged.
                if (resultCode == RESULT_OK) {
                    refreshMyIntegral();
                }
                break;
        }
    }
}

/*
 * Converts the user's integral points into balance. A text watcher previews the balance for the
 * typed count using the signed-in user's integral scale, and convert checks the count before a
 * confirmation dialog sends the conversion request. A successful conversion sets RESULT_OK and
 * requests fresh user info, with the progress circle kept up across both replies. User changes,
 * registered in onViewInitialized and removed in onDestroy, rewrite the held and convertible
 * integral labels.
 */
package com.sylelio.shop.mall.ui.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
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
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.MineRequest;
import com.sylelio.shop.mall.request.UserRequest;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;

import java.util.Locale;

/**
 * 积分兑换活动
 */
public class IntegralRedeemActivity extends TitleActivity implements UserChangedListener {
    /**
     * Reply codes for the conversion request and the user-info refresh that follows it;
     * handleResponseMessage tells them apart.
     */
    private static final int HANDLER_WHAT_CONVERT = 16;
    private static final int HANDLER_REFRESH_INTEGRAL = 17;


    @Bind(R.id.tv_activity_integral_redeem_can_convert_amount)
    TextView tvCanConvertIntegralAmount;
    @Bind(R.id.et_activity_integral_redeem_convert_amount)
    EditText etConvertAmount;
    @Bind(R.id.tv_activity_integral_redeem_convert_balance_amount)
    TextView tvConvertBalanceAmount;
    @Bind(R.id.tv_activity_integral_details_integral_num)
    TextView tvMyIntegralAmount;

    private MineRequest mMineRequest;
    private UserRequest mUserRequest;

    @Override
    protected int getContentView() {
        return R.layout.activity_integral_redeem;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserManager.getInstance().removeUserChangedListener(this);
    }

    @Override
    protected void onViewInitialized() {
        mMineRequest = new MineRequest(getHandler());
        mUserRequest = new UserRequest(getHandler());

        // Registration here pairs with the removal in onDestroy.
        UserManager.getInstance().addUserChangedListener(this);

        etConvertAmount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit; a user who is not signed in, or is not a SimpleUser, is sent
                // to login on each change.
                if (UserManager.getInstance().isSigned() && UserManager.getInstance().getCurrentUser() instanceof SimpleUser) {
                    if (!TextUtils.isEmpty(s)) {
                        int integralAmount = Integer.parseInt(s.toString());
                        float scale = ((SimpleUser) UserManager.getInstance().getCurrentUser()).getIntegralScale();
                        // Example: 250 typed with a scale of 0.02 passes a balance of 5.0 to the
                        // format string; clearing the field restores the default text.
                        float balanceAmount = integralAmount * scale;
                        tvConvertBalanceAmount.setText(String.format(Locale.US, getString(R.string.format_amount_of_convert_money), balanceAmount));
                    } else {
                        tvConvertBalanceAmount.setText(R.string.default_amount_of_convert_money);
                    }
                } else {
                    launchLoginActivity(null, false, true);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        whiteStatusBar();
        setTitle(R.string.integral_redeem);
        ButterKnife.bind(this);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {
    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {
    }

    /**
     * 兑换按钮被点击
     */
    @OnClick(R.id.tv_activity_integral_redeem_convert)
    public void convert() {
        if (UserManager.getInstance().isSigned() && UserManager.getInstance().getCurrentUser() instanceof SimpleUser) {
            String integralStr = etConvertAmount.getText().toString().trim();
            //判断输入的积分数量是否合法
            if (!TextUtils.isEmpty(integralStr) && TextUtils.isDigitsOnly(integralStr)) {
                int integralAmount = ((SimpleUser) UserManager.getInstance().getCurrentUser()).getIntegral();
                int inputAmount = Integer.parseInt(integralStr);
                //兑换的比例
                float scale = ((SimpleUser) UserManager.getInstance().getCurrentUser()).getIntegralScale();
                float convertAmount = scale * inputAmount;
                if (integralAmount >= inputAmount) {
                    // The converted balance must be a whole amount of at least 1. With a scale of
                    // 0.01, 150 gives 1.5 and is refused, while 200 gives 2.0 and is accepted.
                    if (inputAmount > 0 && convertAmount >= 1.0f && (convertAmount % 1) == 0) {
                        // Copied into a final local so the dialog's click listener can capture it.
                        final int value = inputAmount;
                        new AlertDialog.Builder(mActivity)
                                .setTitle(R.string.alert)
                                .setMessage(R.string.confirm_to_convert)
                                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The request is sent only when the user confirms;
                                        // cancelling does nothing.
                                        showProgressCircle(R.string.converting);
                                        mMineRequest.integral2Money(value, HANDLER_WHAT_CONVERT);
                                    }
                                })
                                .setNegativeButton(R.string.cancel, null)
                                .show();
                    } else {
                        showToast(R.string.please_input_correct_redeem_integral);
                    }
                } else {
                    showToast(R.string.avaliable_integral_insuff);
                }
            } else {
                showToast(R.string.please_enter_correct_integral);
            }
        } else {
            launchLoginActivity(null, false, true);
        }
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_CONVERT: {
                // The progress circle is left up after a successful conversion and dismissed only
                // by the refresh reply, so it covers both requests.
                if (response.isSuccessful) {
                    showToast(R.string.convet_succeed);
                    // Set before the refresh so the caller sees a completed conversion even if the
                    // refresh later fails.
                    setResult(RESULT_OK);
                    refreshIntegral();
                } else {
                    dismissProgressCircle();
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            }
            case HANDLER_REFRESH_INTEGRAL: {
                dismissProgressCircle();
                // A failed refresh does not undo the conversion; the toast only asks for a manual
                // refresh.
                if (!response.isSuccessful) {
                    showToast(R.string.integral_convert_succeed_but_need_manually_refresh_integral);
                }
                break;
            }
        }
    }

    /**
     * 刷新积分
     */
    private void refreshIntegral() {
        // Asks for the current user info; the reply is handled under HANDLER_REFRESH_INTEGRAL.
        mUserRequest.updateUserInfo(HANDLER_REFRESH_INTEGRAL);
    }

    @Override
    public void onUserChanged(IUser preUser, IUser currentUser) {
        // A null field means ButterKnife.bind has not run yet, so nothing is written.
        if (tvMyIntegralAmount != null) {
            if (UserManager.getInstance().isSigned() & currentUser instanceof SimpleUser) {
                String amount = String.valueOf(((SimpleUser) currentUser).getIntegral());
                tvMyIntegralAmount.setText(String.format(Locale.US, getString(R.string.format_integral_fen), amount));
                tvCanConvertIntegralAmount.setText(String.format(Locale.US, getString(R.string.format_can_convert_integral_amount), amount));
            } else {
                tvMyIntegralAmount.setText(R.string.default_integral_fen);
            }
        }
    }
}

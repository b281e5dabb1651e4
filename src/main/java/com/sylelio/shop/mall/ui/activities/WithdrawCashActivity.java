/*
 * Lets a signed-in user withdraw part of their balance to a chosen bank card. The user picks a
 * card through BankCardListActivity and types or fills in an amount; onSubmitClicked checks it
 * against the balance, then asks for the payment password in PaymentPasswordInputActivity.
 * onActivityResult sends the withdraw request with the MD5 of that password. A successful reply
 * triggers a user info refresh, and when that refresh answers the activity finishes with
 * RESULT_OK. The balance label follows UserManager's user change callbacks, registered in
 * onViewInitialized and removed in onDestroy.
 */
package com.sylelio.shop.mall.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.managements.user.IUser;
import com.alnelin.common.managements.user.UserChangedListener;
import com.alnelin.common.managements.user.UserManager;
import com.alnelin.common.utils.Md5Utils;
import com.alnelin.common.utils.Response;
import com.alnelin.loginandresgiter.bean.SimpleUser;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.ShowBankCardBean;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.MineRequest;
import com.sylelio.shop.mall.request.UserRequest;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;

import java.util.Locale;

public class WithdrawCashActivity extends TitleActivity implements UserChangedListener {

    /**
     * Message what codes that tell apart the withdraw reply and the later user info refresh in
     * handleResponseMessage.
     */
    private static final int HANDLER_WHAT_PAYMENT = 1;
    private static final int HANDLER_WHAT_UPDATE_USER_INFO = 2;

    private static final int REQUEST_CODE_INPUT_PAYMENT_PASSWORD = 18;

    @Bind(R.id.tv_activity_withdraw_cash_choice_bank_card)
    TextView tvBankCard;

    @Bind(R.id.tv_activity_withdraw_cash_available_money)
    TextView tvAvailableMoney;

    @Bind(R.id.et_activity_withdraw_cash_amount)
    TextView tvAmount;

    private MineRequest mMineRequest;

    private UserRequest mUserRequest;

    /**
     * Card chosen by the user; null until a card comes back from the card list, and
     * onSubmitClicked refuses to go on while it is null.
     */
    private ShowBankCardBean mBankCard;

    @Override
    protected int getContentView() {
        return R.layout.activity_withdraw_cash;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserManager.getInstance().removeUserChangedListener(this);
    }

    @Override
    protected void onViewInitialized() {
        UserManager.getInstance().addUserChangedListener(this);
        mMineRequest = new MineRequest(getHandler());
        mUserRequest = new UserRequest(getHandler());
        tvAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Limits the amount to two decimals. Example: typing a third decimal into "12.34"
                // gives "12.345"; posDot is 2 and 6 - 2 - 1 = 3 decimals, so the character at
                // index 5 is removed, back to "12.34".
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                // Returns when there is no dot (-1) or the text starts with one (0); only text
                // with digits before the dot is trimmed.
                if (posDot <= 0) return;
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                    temp = s.toString();
                }//小数点后两位
                // For a zero amount with two decimals, e.g. "0.00", posDot is 1 and 4 - 1 - 1 = 2
                // > 1, so the last character is deleted, leaving "0.0". Text that does not parse
                // is left alone.
                if (temp.length() - posDot - 1 > 1) {
                    try {
                        double money = Double.parseDouble(temp);
                        if (money == 0) {
                            s.delete(posDot + 2, posDot + 3);//金额为0时只保留一位小数
                        }
                    } catch (NumberFormatException e) {

                    }
                }
            }
        });
    }

    @Override
    protected void initViews() {
        whiteStatusBar();
        setTitle(R.string.withdraw_cash);
        ButterKnife.bind(this);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @OnClick(R.id.tv_activity_withdraw_cash_choice_bank_card)
    public void onBankCardClicked() {
        BankCardListActivity.choiceBankCard(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                if (resultCode == RESULT_OK) {
                    // The chosen card arrives as a Parcelable under extra.choice.bank.card and is
                    // shown at once by updateBankCardName.
                    mBankCard = data.getParcelableExtra("extra.choice.bank.card");
                    updateBankCardName();
                }
                break;
            case REQUEST_CODE_INPUT_PAYMENT_PASSWORD:
                if (resultCode == RESULT_OK) {
                    // The amount is read again from the field here, so it is the text present when
                    // the password screen returns, not the value checked on submit.
                    String password = data.getStringExtra("extra.password");
                    String amount = tvAmount.getText().toString().trim();
                    showProgressCircle();
                    // Only the MD5 digest of the password is sent, together with the card's
                    // binding number and the amount text. The progress circle shown just before
                    // stays up until the withdraw fails or the user info refresh answers.
                    mMineRequest.withdraw(mBankCard.getBindingNum(), amount, Md5Utils.getMD5Str(password), HANDLER_WHAT_PAYMENT);
                }
                break;

        }
    }


    /**
     * 更新银行卡信息
     */
    private void updateBankCardName() {
        if (mBankCard != null) {
            String num = mBankCard.getBanknum();
            // Only the last four digits are shown, e.g. a number ending in 6789 shows 6789;
            // numbers of four digits or fewer are shown whole.
            if (num.length() > 4) {
                num = num.substring(num.length() - 4, num.length());
            }
            String formatStr = getString(R.string.format_cash_bank_card);
            String bankName = mBankCard.getBankname();
            tvBankCard.setText(String.format(Locale.US, formatStr, bankName, num));
        } else {
            tvBankCard.setText(R.string.choice_bank_card);
        }
    }

    @Override
    public void onUserChanged(IUser iUser, IUser currentUser) {
        // 如果已登陆
        if (UserManager.getInstance().isSigned() && currentUser instanceof SimpleUser) {
            SimpleUser currentUser1 = (SimpleUser) currentUser;
            // 显示
            tvAvailableMoney.setText(String.format(Locale.US, getString(R.string.format_avaliable_to_withdraw_balance), currentUser1.getSparemoney()));
        } else {
            // 未登录都显示0
            tvAvailableMoney.setText(String.format(Locale.US, getString(R.string.format_avaliable_to_withdraw_balance), "0"));
        }
    }

    /***
     * 全部
     */
    @OnClick(R.id.tv_activity_withdraw_cash_all)
    public void onAllClicked() {
        //直接获取用户可用余额
        if (UserManager.getInstance().isSigned() && (UserManager.getInstance().getCurrentUser() instanceof SimpleUser)) {
            SimpleUser currentUser = (SimpleUser) UserManager.getInstance().getCurrentUser();
            float sparseMoney = currentUser.getSparemoney();
            tvAmount.setText(String.format(Locale.US, "%.2f",sparseMoney));
        }
    }

    /**
     * 提交提现申请
     */
    @OnClick(R.id.b_activity_withdraw_cash_submit)
    public void onSubmitClicked() {
        // Checks run in order: card chosen, signed in, amount not empty, amount parses, at most
        // the balance, above zero. With a balance of 100, "150" gives the insufficient balance
        // toast, "0" the incorrect amount toast and "50" opens the password screen; an empty
        // amount does nothing.
        if (mBankCard != null) {
            IUser currentUser = UserManager.getInstance().getCurrentUser();
            if (UserManager.getInstance().isSigned() && currentUser instanceof SimpleUser) {
                String amount = tvAmount.getText().toString().trim();
                if (!TextUtils.isEmpty(amount)) {
                    float money;
                    try {
                        money = Float.parseFloat(amount);
                    } catch (NumberFormatException e) {
                        showToast(R.string.withdraw_money_not_correct);
                        return;
                    }
                    if (money <= ((SimpleUser) currentUser).getSparemoney()) {
                        if (money > 0) {
                            launchActivityForResult(PaymentPasswordInputActivity.class, REQUEST_CODE_INPUT_PAYMENT_PASSWORD);
                        } else {
                            showToast(R.string.withdraw_money_not_correct);
                        }
                    } else {
                        showToast(R.string.avaliable_to_withdraw_balance_is_insuff);
                    }
                }

            } else {
                launchLoginActivity();
            }
        } else {
            // 请先选择银行卡
            showToast(R.string.please_choice_bankcard_before);
        }
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_PAYMENT:
                if (response.isSuccessful) {
                    // 成功更新用户信息
                    mUserRequest.updateUserInfo(HANDLER_WHAT_UPDATE_USER_INFO);
                } else {
                    dismissProgressCircle();
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case HANDLER_WHAT_UPDATE_USER_INFO:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    showToast(R.string.withdraw_application_send_succeed);

                } else {
                    showToast(R.string.withdraw_application_send_succeed_but_need_manually_refresh_balance);
                }
                // Reaching this case means the withdrawal itself succeeded, so the activity closes
                // with RESULT_OK whether or not the refresh worked; only the toast differs.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}

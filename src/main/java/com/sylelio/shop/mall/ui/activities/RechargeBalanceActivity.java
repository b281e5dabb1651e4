/*
 * Lets a user top up their balance: they type an amount and pick Alipay or WeChat Pay from a list,
 * then confirm. The confirm click sends a recharge request whose reply returns on the activity
 * handler under HANDLER_WHAT_RECHARGE. A successful reply carries a BalanceRecharge whose pay
 * method picks the payment request type, which is sent through PaymentManager with a one-shot
 * callback. A successful payment closes the screen with RESULT_OK and triggers a user-info
 * refresh. A text watcher on the amount field limits it to two decimal places and rejects a zero
 * amount written with two decimals.
 */
package com.sylelio.shop.mall.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.adapter.ListAdapter;
import com.alnelin.common.managements.pay.IPayCallBack;
import com.alnelin.common.managements.pay.PayRequest;
import com.alnelin.common.managements.pay.PaymentManager;
import com.alnelin.common.utils.Response;
import com.alnelin.common.widgets.EnoughHeightListView;
import com.alnelin.paymentlibrary.alipay.AliPayPayRequest;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.PayMethodListAdapter;
import com.sylelio.shop.mall.beans.BalanceRecharge;
import com.sylelio.shop.mall.beans.PayMethod;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.MineRequest;
import com.sylelio.shop.mall.request.UserRequest;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;

import java.util.ArrayList;
import java.util.List;

public class RechargeBalanceActivity extends TitleActivity implements ListAdapter.OnItemClickedListener<PayMethod> {

    /**
     * Message what-code for the recharge reply, matched in handleResponseMessage.
     */
    private static final int HANDLER_WHAT_RECHARGE = 0x1001;
    @Bind(R.id.ehlv_activity_recharge_balance_payment_ways)
    EnoughHeightListView ehlvPaymentWays;
    @Bind(R.id.et_activity_recharge_balance_recharge_amount)
    EditText etRechargeAmount;
    @Bind(R.id.b_activity_recharge_balance_confirm)
    TextView bConfirm;
    private PayMethodListAdapter mPayMethodListAdapter;
    private MineRequest mMineRequest;

    @Override
    protected int getContentView() {
        return R.layout.activity_recharge_balance;
    }

    @Override
    protected void onViewInitialized() {
        // Replies from this request object are delivered to the activity handler and reach
        // handleResponseMessage.
        mMineRequest = new MineRequest(getHandler());
        // The adapter is built from makeMethodList, so its type ids are "2" and "3".
        mPayMethodListAdapter = new PayMethodListAdapter(makeMethodList(), this);
        ehlvPaymentWays.setAdapter(mPayMethodListAdapter);
        mPayMethodListAdapter.setOnItemClickedListener(this);
        etRechargeAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // temp is read again after the first delete, so the second check uses the text
                // that is left. Each delete re-enters this watcher, which re-applies the rules to
                // the shortened text.
                String temp = s.toString();
                // Example: "1.234" has three digits after the dot, so the fourth character is
                // deleted, leaving "1.23". A leading dot such as ".5" gives posDot 0 and skips
                // both checks.
                int posDot = temp.indexOf(".");
                if (posDot > 0) {
                    if (temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                        temp = s.toString();
                    }
                    // Example: "0.00" parses to 0, so its last digit is deleted, leaving "0.0";
                    // re-entry then sees only one decimal and stops. "1.20" is non-zero and kept.
                    if (temp.length()-posDot-1>1){
                        try {
                            // Partial text such as "1." cannot reach this parse because it has no
                            // second decimal; other unparsable text is ignored by the catch.
                            if (Double.parseDouble(temp)==0){
                                s.delete(posDot+2,posDot+3);
                            }
                        }catch (NumberFormatException e){}
                    }
                }

            }
        });
    }

    @Override
    protected void initViews() {
        whiteStatusBar();
        setTitle(R.string.recharge);
        ButterKnife.bind(this);
    }

    /**
     * The type ids here must match the cases in onIndentNumberObtained, since the server reply
     * echoes the chosen id back.
     */
    protected List<PayMethod> makeMethodList() {
        ArrayList<PayMethod> temp = new ArrayList<>();
        temp.add(new PayMethod("2", getString(R.string.alipay_paymnet),
                R.drawable.icon_alipay_round_blue, true));
        temp.add(new PayMethod("3", getString(R.string.wechat_pay),
                R.drawable.icon_wechat_pay, true));
        return temp;
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle extras) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle extras) {

    }

    @Override
    public void onClicked(int position, PayMethod item) {
        // Clicks on an unavailable method are ignored; both methods built here are available.
        if (item.isAvailable) {
            mPayMethodListAdapter.check(item.typeId, true);
            mPayMethodListAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.b_activity_recharge_balance_confirm)
    public void onRechargeClicked() {
        String money = etRechargeAmount.getText().toString();
        if (!TextUtils.isEmpty(money)) {
            // Only the first checked id is sent as the payment source.
            List<String> checkedItems = mPayMethodListAdapter.getCheckItems();
            if (checkedItems != null && checkedItems.size() > 0) {
                showProgressCircle(R.string.recharging);
                // The amount is sent as typed; the watcher has already trimmed its decimals.
                mMineRequest.recharge(money, checkedItems.get(0), HANDLER_WHAT_RECHARGE);
            } else {
                showToast(R.string.please_choice_a_recharge_source_method);
            }
        } else {
            showToast(R.string.please_eneter_recharge_amount);
        }
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_RECHARGE:
                // Dismissed before either branch so the spinner never stays up after a reply.
                dismissProgressCircle();
                if (response.isSuccessful) {
                    // The reply object is expected to be a BalanceRecharge; on failure the toast
                    // text comes from the code table.
                    onIndentNumberObtained((BalanceRecharge) response.obj);
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }

    private void onIndentNumberObtained(BalanceRecharge balanceRecharge) {
        PayRequest payRequest = null;
        IPayCallBack.PayMethod payMethod = null;
        // Chosen by the pay method in the reply, not the list selection. An id other than "2" or
        // "3" leaves payRequest null, so nothing is sent and no message is shown.
        switch (balanceRecharge.getPayMethod()) {
            case "2":
                payRequest = new AliPayPayRequest(this, balanceRecharge.getShopname(), balanceRecharge.getShopdesc(),
                        balanceRecharge.getPaymoney(), balanceRecharge.getIndentnum());
                payMethod = IPayCallBack.PayMethod.AliPay2;
                break;
            case "3":
                // WeChat Pay uses the generic request built from the order number and the tn value
                // of the reply.
                payRequest = new PayRequest(balanceRecharge.getIndentnum(), balanceRecharge.getTn());
                payMethod = IPayCallBack.PayMethod.WeChatPay;
                break;
        }
        if (payRequest != null) {
            PaymentManager.getInstance().registerPaymentCallBack(new IPayCallBack() {
                @Override
                public void onPayResult(PayMethod payMethod, PayResult payResult) {
                    // Unregisters on the first result, so this callback runs at most once per
                    // payment and does not outlive the request.
                    PaymentManager.getInstance().unregisterPaymentCallBack(this);
                    switch (payResult) {
                        case Successful:
                            showToast(R.string.recharge_succeed);
                            // Result is set before finish so the caller receives RESULT_OK.
                            RechargeBalanceActivity.this.setResult(RESULT_OK);
                            RechargeBalanceActivity.this.finish();
                            // Refreshes user info with no handler, so its reply is not handled on
                            // this screen.
                            new UserRequest(null).updateUserInfo(-1);
                            break;
                        case Fail:
                            showToast(R.string.recharge_fail);
                            break;
                        case Waiting:
                            showToast(R.string.recharge_request_waiting);
                            break;
                    }
                }
            });
            PaymentManager.getInstance().sendPaymentRequest(payRequest, payMethod);
        }
    }
}

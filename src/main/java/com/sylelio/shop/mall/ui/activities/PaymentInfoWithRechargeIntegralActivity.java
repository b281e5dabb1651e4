/*
 * Reuses the payment screen to pay a points recharge order. pay turns an Indent into the
 * prepared-order data the parent expects and launches this screen for a result. The payOrder
 * override sends every payment, balance or third-party, through MineRequest instead of the
 * shopping request, while reply handling stays with PaymentInfoActivity.
 */
package com.sylelio.shop.mall.ui.activities;

import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.managements.pay.IPayCallBack;
import com.alnelin.common.utils.IntentUtils;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.Indent;
import com.sylelio.shop.mall.beans.PrepareIndentResult;
import com.sylelio.shop.mall.request.MineRequest;

/**
 * 用于充值积分界面的支付
 */
public class PaymentInfoWithRechargeIntegralActivity extends PaymentInfoActivity {


    /**
     * @param indent 提供 {@link PrepareIndentResult#getMoney()}
     *               {@link PrepareIndentResult#getIndentnum() }
     *               {@link PrepareIndentResult#getBalance() } 所需的数据
     */
    public static void pay(CommonActivity activity, Indent indent) {
        // 充值积分支付
        PrepareIndentResult pir = new PrepareIndentResult();
        pir.setIndentnum(indent.getIndentnum());
        pir.setMoney(indent.getMoney());
        // The balance is parsed from the order's spare money string, so that string must be
        // numeric. With spare money "30" and money "25", the parent marks balance payment
        // available.
        pir.setBalance(Double.parseDouble(indent.getSparemoney()));

        // Extras are passed as key and value pairs. The balance option is forced on, and the
        // Indent travels alongside under EXTRA_PAYMENT_INDENT. Callers match the reply on
        // REQUEST_CODE_PAY.
        activity.launchActivityForResult(PaymentInfoWithRechargeIntegralActivity.class,
                REQUEST_CODE_PAY, new Object[]{
                        EXTRA_CAN_USE_BALANCE, true,
                        EXTRA_PREPARE_INDENT_RESULT, pir,
                        EXTRA_PAYMENT_INDENT, indent,
                });
    }

    public static final String EXTRA_PAYMENT_INDENT = "extra.payment.indent";

    public static final int REQUEST_CODE_PAY = 0x122;

    private MineRequest mUserRequest;

    @Override
    protected void onViewInitialized() {
        super.onViewInitialized();
        // Created after super.onViewInitialized, and it reports to the same handler whose replies
        // the parent's handleResponseMessage reads.
        mUserRequest = new MineRequest(getHandler());
    }

    @Override
    public void payOrder(String indentNum, String password, String interface_type, int handler_what_pay) {
        mUserRequest.payForRechargeIntegral(indentNum, interface_type, password, handler_what_pay);
    }

    /**
     * One-argument overload; on success its result intent carries only the indent number, with no
     * integral extra.
     */
    protected void onThirdPayResult(IPayCallBack.PayResult result) {
        switch (result) {
            case Fail:
                showToast(R.string.pay_fail);
                break;
            case Waiting:
                showToast(R.string.pay_waiting);
                break;
            case Successful:
                showToast(R.string.pay_succeed);
                setResult(RESULT_OK, IntentUtils.makeIntent(EXTRA_PAYMENT_INDENT_NUM,
                        mPrepareIndentResult.getIndentnum()));
                finish();
                break;
        }
    }
}

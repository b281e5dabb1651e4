package com.alnelin.paymentlibrary.alipay;

import com.alnelin.common.managements.pay.IPayCallBack;
import com.alnelin.common.managements.pay.InitHook;
import com.alnelin.common.managements.pay.PayAction;
import com.alnelin.common.managements.pay.PayRequest;
import com.alnelin.common.managements.pay.PaymentManager;

/**
 * 支付宝支付 (PayMethod.AliPay): 与 AliPay2Action 走同一个 app 支付流程
 */
public class AliPayAction implements PayAction, InitHook<PaymentManager> {

    public static final AliPayAction INSTANCE = new AliPayAction();

    @Override
    public boolean pay(PayRequest payRequest, IPayCallBack.PayMethod payMethod) {
        if (payMethod == IPayCallBack.PayMethod.AliPay && payRequest instanceof AliPayPayRequest) {
            AliPay2Action.INSTANCE.payV2((AliPayPayRequest) payRequest, ((AliPayPayRequest) payRequest).mActivity);
            return true;
        }
        return false;
    }

    @Override
    public void onInit(PaymentManager paymentManager) {
        paymentManager.registerPayAction(INSTANCE);
    }
}

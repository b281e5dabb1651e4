package com.alnelin.common.managements.pay;

/** Hears how a payment ended. */
public interface IPayCallBack {

    enum PayMethod {
        AliPay, AliPay2, WeChatPay, UnionPay
    }

    enum PayResult {
        Successful, Fail, UserCancel,
        /** the payment service has not settled it yet */
        Waiting
    }

    void onPayResult(PayMethod method, PayResult result);
}

package com.alnelin.common.managements.pay;

/** Pays through one payment service. */
public interface PayAction {
    /** @return true when this action takes payments of method */
    boolean pay(PayRequest request, IPayCallBack.PayMethod method);
}

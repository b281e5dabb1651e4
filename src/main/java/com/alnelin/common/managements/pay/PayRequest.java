package com.alnelin.common.managements.pay;

/**
 * What to pay: the order and what the payment service needs for it.
 */
public class PayRequest {
    private final String orderNum;
    private final String payInfo;

    public PayRequest(String orderNum, String payInfo) {
        this.orderNum = orderNum;
        this.payInfo = payInfo;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPayInfo() {
        return payInfo;
    }
}

/*
 * Holds an Alipay order's commodity name, description, price and launching activity in public
 * final fields. The order number is passed on to PayRequest.
 */
package com.alnelin.paymentlibrary.alipay;

import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.managements.pay.PayRequest;

/**
 * 支付宝支付请求
 */
public class AliPayPayRequest extends PayRequest {

    /**
     * 商品名称
     */
    public final String mCommodityName;

    /**
     * 商品描述
     */
    public final String mCommodityDesc;

    /**
     * 商品价格
     */
    public final String mPrice;

    /**
     * 上下文
     */
    public final CommonActivity mActivity;

    public AliPayPayRequest(CommonActivity context, String commodityName, String commodityDesc, String price, String orderNum) {
        // orderNum fills both PayRequest arguments.
        super(orderNum, orderNum);
        mCommodityName = commodityName;
        mCommodityDesc = commodityDesc;
        mPrice = price;
        // AliPay2Action builds its PayTask from this activity.
        mActivity = context;
    }
}

package com.sylelio.shop.mall.consts;

/**
 * 订单状态
 */
public class OrderStatusConst {
    /**
     * 等待付款
     */
    public final static int ORDER_TYPE_WAITING_PAY = 1;
    /**
     * 等待发货
     */
    public final static int ORDER_TYPE_WAITING_DELIVER = 2;
    /**
     * 等待接单
     */
    public final static int ORDER_TYPE_WAITING_ORDERS = 2;
    /**
     * 售后（非交易数据）
     */
    public final static int ORDER_TYPE_AFTER_MARKET = 20;
    /**
     * 等待收货
     */
    public final static int ORDER_TYPE_WAITING_RECEIVE = 3;
    /**
     * 退款处理中
     */
    public final static int ORDER_TYPE_REFUND_PROCESSING = 4;
    /**
     * 退货处理中
     */
    public final static int ORDER_TYPE_GOODS_REFUND_PROCESSING = 5;
    /**
     * 退款完成
     */
    public final static int ORDER_TYPE_REFUND_SUCCESSFULLY = 6;
    /**
     * 退货成功
     */
    public final static int ORDER_TYPE_GOODS_REFUND_SUCCESSFULLY = 7;
    /**
     * 卖家确认退款成功
     */
    public final static int ORDER_TYPE_SELLER_REFUND_SUCCESSFULLY = 8;
    /**
     * 交易完成
     */
    public final static int ORDER_TYPE_DONE = 8;
    /**
     * 交易完成(自提)
     */
    public final static int ORDER_TYPE_DONE_WITH_FROM_MENTIONING = 13;
    /**
     * 交易取消
     */
    public final static int ORDER_TYPE_CANCELED = 10;
    /**
     * 待确认
     */
    public final static int ORDER_TYPE_WAITING_CONFIRM = 11;
    /**
     * 拒绝
     */
    public static final int ORDER_TYPE_REJECTED = 14;
    /**
     * 未收货退款成功
     */
    public static final int ORDER_TYPE_NOT_ORDER_REFUND_SUCCESSFULLY = 15;
}

/*
 * Shop constants added to the inherited common Const: a search input delay, two delivery-mode
 * values and the platform seller ID.
 */
package com.sylelio.shop.mall.consts;

/**
 * 常量
 */
public class Const extends com.alnelin.common.consts.Const {
    public final static long SEARCH_DELAY = 300L; // 300ms之内输入多个字符算一次搜素
    public static final int DELIVERY = 1; // 邮寄
    public static final int FROM_MENTIONING = 0; // 自提
    public static final String PLATFORM_SELLER_ID = "1"; // 自营卖家ID
}

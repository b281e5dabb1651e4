package com.sylelio.shop.mall.beans;

/**
 * 购物车信息
 */
public class ShoppingCartGoods {

}

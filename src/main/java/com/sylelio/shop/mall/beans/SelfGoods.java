/*
 * Declares an empty class that holds no fields and has no methods.
 */
package com.sylelio.shop.mall.beans;

public class SelfGoods {
}

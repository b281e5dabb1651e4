package com.sylelio.shop.mall.beans;

/**
 * 首页中的元素
 */
public interface HomeElement {
}

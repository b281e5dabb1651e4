package com.sylelio.shop.mall.beans;

/**
 * 首页的自营商品分类
 */
public class HomePlatformType {
    private String name;
    private java.util.List<HomePlatformShop> shop;

    public HomePlatformType() {
    }

    public String getName() {
        return name;
    }

    public java.util.List<HomePlatformShop> getShop() {
        return shop;
    }
}

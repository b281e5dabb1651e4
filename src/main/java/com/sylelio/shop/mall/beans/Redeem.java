/*
 * Holds a set of item fields filled through setters. The implicit default constructor leaves
 * Strings null and ints zero. money and minmoney are Strings while integral and slod are ints, so
 * any numeric comparison on money or minmoney needs parsing first.
 */
package com.sylelio.shop.mall.beans;

public class Redeem {

    private String money;
    private String shopping_id;
    private int integral;
    private String imgpath;
    private String minmoney;
    private int slod;
    private String shop_name;

    public void setMoney(String money) {
        this.money = money;
    }

    public void setShopping_id(String shopping_id) {
        this.shopping_id = shopping_id;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public void setMinmoney(String minmoney) {
        this.minmoney = minmoney;
    }

    public void setSlod(int slod) {
        this.slod = slod;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getMoney() {
        return money;
    }

    public String getShopping_id() {
        return shopping_id;
    }

    public int getIntegral() {
        return integral;
    }

    public String getImgpath() {
        return imgpath;
    }

    public String getMinmoney() {
        return minmoney;
    }

    public int getSlod() {
        return slod;
    }

    public String getShop_name() {
        return shop_name;
    }
}

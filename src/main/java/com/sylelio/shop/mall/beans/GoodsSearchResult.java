/*
 * Holds one goods entry of a search result as a SearchResult subclass, with a plain getter and
 * setter for each of its seven fields and no logic between them.
 */
package com.sylelio.shop.mall.beans;

import com.sylelio.shop.mall.ui.activities.search.SearchResult;

public class GoodsSearchResult extends SearchResult {

    /**
     * money and minmoney are kept as the Strings they were set with, so no numeric parsing,
     * rounding or null check happens here.
     */
    private String money;

    private String shopping_id;

    /**
     * integral and slod are primitive ints, so they read as 0 until their setters are called.
     */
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

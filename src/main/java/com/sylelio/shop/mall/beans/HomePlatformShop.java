/*
 * Holds eight values as plain mutable data, filled either by the full constructor or by setters,
 * and printed by toString in a fixed field order.
 */
package com.sylelio.shop.mall.beans;

public class HomePlatformShop {
    private int surplusnumber;
    private int number;
    private String price;
    private String imgpath;
    private String shopname;
    private String shopid;
    private int sellnumber;
    /**
     * useintegral is a float even though the full constructor takes it as an int; the int is
     * widened on assignment, so 12 is stored as 12.0.
     */
    private float useintegral;

    public HomePlatformShop(){

    }

    /**
     * Takes the values in field order; price and shopid are Strings, so no number formatting
     * applies to them.
     */
    public HomePlatformShop(int surplusnumber, int number, String price, String imgpath, String shopname, String shopid, int sellnumber, int useintegral) {
        this.surplusnumber = surplusnumber;
        this.number = number;
        this.price = price;
        this.imgpath = imgpath;
        this.shopname = shopname;
        this.shopid = shopid;
        this.sellnumber = sellnumber;
        this.useintegral = useintegral;
    }

    public int getSurplusnumber() {
        return surplusnumber;
    }

    public void setSurplusnumber(int surplusnumber) {
        this.surplusnumber = surplusnumber;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public int getSellnumber() {
        return sellnumber;
    }

    public void setSellnumber(int sellnumber) {
        this.sellnumber = sellnumber;
    }

    public float getUseintegral() {
        return useintegral;
    }

    /**
     * Two overloads share this field: Java picks the int version for an int argument such as
     * setUseintegral(5) and this float one for setUseintegral(5.5f), and both store into the same
     * float.
     */
    public void setUseintegral(float useintegral) {
        this.useintegral = useintegral;
    }

    public void setUseintegral(int useintegral) {
        this.useintegral = useintegral;
    }

    /**
     * Joins fields with a comma and no space, e.g. HomePlatformShop = { surplusnumber = 3,number =
     * 10,...,useintegral = 12.0}, with a null String printed as null.
     */
    @Override
    public String toString() {
        return "HomePlatformShop = { " +
                "surplusnumber = " + surplusnumber +
                "," +
                "number = " + number +
                "," +
                "price = " + price +
                "," +
                "imgpath = " + imgpath +
                "," +
                "shopname = " + shopname +
                "," +
                "shopid = " + shopid +
                "," +
                "sellnumber = " + sellnumber +
                "," +
                "useintegral = " + useintegral +
                "}";
    }
}

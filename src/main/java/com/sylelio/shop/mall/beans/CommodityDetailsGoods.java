/*
 * Holds stock and sales figures for one product, next to its id, price text, image path and name.
 * The three counters are independent ints. Nothing here derives surplusnumber from number and
 * sellnumber, or keeps them consistent.
 */
package com.sylelio.shop.mall.beans;

public class CommodityDetailsGoods {

    /**
     * These counters default to 0 and accept negative values, since the setters do not check them.
     */
    private int surplusnumber;
    private int number;
    private String shopid;
    private int sellnumber;
    /**
     * price is stored as text, unlike the int counters.
     */
    private String price;
    private String imgpath;
    private String shopname;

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

    /**
     * Prints the counters unquoted and the strings quoted, in declaration order.
     */
    @Override
    public String toString() {
        return "CommodityDetailsGoods{" +
                "surplusnumber=" + surplusnumber +
                ", number=" + number +
                ", shopid='" + shopid + '\'' +
                ", sellnumber=" + sellnumber +
                ", price='" + price + '\'' +
                ", imgpath='" + imgpath + '\'' +
                ", shopname='" + shopname + '\'' +
                '}';
    }
}

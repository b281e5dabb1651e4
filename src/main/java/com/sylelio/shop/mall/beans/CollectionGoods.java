/*
 * Holds one collected-goods entry: an id, a name, an image path, a price kept as text and an int
 * count named slod. Values are set and read through plain accessors with no validation.
 */
package com.sylelio.shop.mall.beans;

public class CollectionGoods {

    /**
     * money is a String, so numeric comparison or sums need parsing first.
     */
    private String money;
    private String shopping_id;
    private String imgpath;
    /**
     * slod is an int that defaults to 0 when never set.
     */
    private int slod;
    private String shop_name;


    public void setMoney(String money) {
        this.money = money;
    }

    public void setShopping_id(String shopping_id) {
        this.shopping_id = shopping_id;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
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

    public String getImgpath() {
        return imgpath;
    }

    public int getSlod() {
        return slod;
    }

    public String getShop_name() {
        return shop_name;
    }

}

/*
 * Plain bean for a platform product, holding counts, price, image path, name, id, sold count and
 * integral use. Five fields carry @JSON keys (money, imgpath, shop_name, shopping_id, slod), which
 * are the same names PlatformRecommendGoods uses directly as its field names. It implements no
 * interface, so unlike the other goods beans here it cannot be written to a Parcel.
 */
package com.sylelio.shop.mall.beans;

import com.alnelin.jsonparser.annotations.JSON;

public class PlatformSelfGoods {
    private int surplusnumber;  //剩余量
    private int number;
    @JSON("money")
    private String price;
    @JSON("imgpath")
    private String imgpath;
    @JSON("shop_name")
    private String shopname;
    @JSON("shopping_id")
    private String shopid;
    /**
     * sellnumber is an int here, while PlatformSelfGoodsDetails maps the same slod key to a
     * String.
     */
    @JSON("slod")
    private int  sellnumber;   //售量
    private int useintegral; //使用积分量

    public PlatformSelfGoods() {
    }

    /**
     * Takes all eight fields in declaration order; four are ints and four are strings, so swapping
     * two arguments of the same type still compiles and silently stores the wrong values.
     */
    public PlatformSelfGoods(int surplusnumber, int number, String price, String imgpath, String shopname, String shopid, int sellnumber, int useintegral) {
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

    public int getUseintegral() {
        return useintegral;
    }

    public void setUseintegral(int useintegral) {
        this.useintegral = useintegral;
    }

    /**
     * Lists all eight fields, whereas OrderItem's toString shows only its logistics fields.
     */
    @Override
    public String toString() {
        return "PlatformSelfGoods = {" +
                " surplusnumber = " + surplusnumber +
                "," + "number = " + number +
                "," + "price = " + price +
                "," + "imgpath = " + imgpath +
                "," + "shopname = " + shopname +
                "," + "shopid = " + shopid +
                "," + "sellnumber = " + sellnumber +
                "," + "useintegral = " + useintegral + "}";
    }
}

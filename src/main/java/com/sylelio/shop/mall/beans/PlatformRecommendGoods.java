/*
 * Carries one recommended product with its price, id, image path, sold count and name, and moves
 * it between Android components as a Parcelable. PlatformSelfGoodsDetails keeps a list of these
 * under its loveshop key and parcels that list with writeTypedList and createTypedArrayList
 * through this class's CREATOR.
 */
package com.sylelio.shop.mall.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class PlatformRecommendGoods implements Parcelable {
    private String money;           //原价
    private String shopping_id;     //商品ID
    private String imgpath;         //图片地址
    /**
     * slod is the only numeric field and is parceled as an int, while money stays a string.
     */
    private int slod;               //售量
    private String shop_name;       //商品名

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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the five fields in the order the Parcel constructor reads them back; a change to one
     * method has to be mirrored in the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.money);
        dest.writeString(this.shopping_id);
        dest.writeString(this.imgpath);
        dest.writeInt(this.slod);
        dest.writeString(this.shop_name);
    }

    public PlatformRecommendGoods() {
    }

    protected PlatformRecommendGoods(Parcel in) {
        this.money = in.readString();
        this.shopping_id = in.readString();
        this.imgpath = in.readString();
        this.slod = in.readInt();
        this.shop_name = in.readString();
    }

    /**
     * Used by createTypedArrayList in PlatformSelfGoodsDetails to rebuild each element of its
     * recommended-goods list.
     */
    public static final Parcelable.Creator<PlatformRecommendGoods> CREATOR = new Parcelable.Creator<PlatformRecommendGoods>() {
        @Override
        public PlatformRecommendGoods createFromParcel(Parcel source) {
            return new PlatformRecommendGoods(source);
        }

        @Override
        public PlatformRecommendGoods[] newArray(int size) {
            return new PlatformRecommendGoods[size];
        }
    };
}

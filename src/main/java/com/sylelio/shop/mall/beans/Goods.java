package com.sylelio.shop.mall.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单中的商品
 */
public class Goods implements Parcelable {
    private String shopid;
    private String shopname;
    private String imgpath;
    private String money;
    private String number;
    private String attribute;
    private String type;

    public Goods() {
    }

    public String getShopid() {
        return shopid;
    }

    public String getShopname() {
        return shopname;
    }

    public String getImgpath() {
        return imgpath;
    }

    public String getMoney() {
        return money;
    }

    public String getNumber() {
        return number;
    }

    public String getAttribute() {
        return attribute;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shopid);
        dest.writeString(shopname);
        dest.writeString(imgpath);
        dest.writeString(money);
        dest.writeString(number);
        dest.writeString(attribute);
        dest.writeString(type);
    }

    protected Goods(Parcel in) {
        shopid = in.readString();
        shopname = in.readString();
        imgpath = in.readString();
        money = in.readString();
        number = in.readString();
        attribute = in.readString();
        type = in.readString();
    }

    public static final Creator<Goods> CREATOR = new Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel source) {
            return new Goods(source);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };
}

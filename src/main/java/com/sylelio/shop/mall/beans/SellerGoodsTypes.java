package com.sylelio.shop.mall.beans;

import android.os.Parcel;

import com.alnelin.common.utils.Displayable;

/**
 * 商家的商品分类
 */
public class SellerGoodsTypes implements Displayable {
    private String typeid;
    private String name;

    public SellerGoodsTypes(String typeid, String name) {
        this.typeid = typeid;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String display() {
        return name;
    }

    @Override
    public String getUniqueID() {
        return typeid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeid);
        dest.writeString(name);
    }

    protected SellerGoodsTypes(Parcel in) {
        typeid = in.readString();
        name = in.readString();
    }

    public static final Creator<SellerGoodsTypes> CREATOR = new Creator<SellerGoodsTypes>() {
        @Override
        public SellerGoodsTypes createFromParcel(Parcel source) {
            return new SellerGoodsTypes(source);
        }

        @Override
        public SellerGoodsTypes[] newArray(int size) {
            return new SellerGoodsTypes[size];
        }
    };
}

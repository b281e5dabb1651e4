package com.sylelio.shop.mall.beans;

import android.os.Parcel;

/**
 * 商家的商品分类
 */
public class SellerGoodsTypes extends PlatformSelfTypeFilterCondition {

    public SellerGoodsTypes(String typeid, String name) {
        super(typeid, name);
    }

    protected SellerGoodsTypes(Parcel in) {
        super(in);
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

package com.sylelio.shop.mall.beans;

import android.os.Parcel;

/**
 * 自营商品列表的排序方式
 */
public class PlatformSelfSortMethodFilterCondition extends SortMethodFilterCondition {

    public PlatformSelfSortMethodFilterCondition(String sortid, String name) {
        super(sortid, name);
    }

    protected PlatformSelfSortMethodFilterCondition(Parcel in) {
        super(in);
    }

    public static final Creator<PlatformSelfSortMethodFilterCondition> CREATOR = new Creator<PlatformSelfSortMethodFilterCondition>() {
        @Override
        public PlatformSelfSortMethodFilterCondition createFromParcel(Parcel source) {
            return new PlatformSelfSortMethodFilterCondition(source);
        }

        @Override
        public PlatformSelfSortMethodFilterCondition[] newArray(int size) {
            return new PlatformSelfSortMethodFilterCondition[size];
        }
    };
}

package com.sylelio.shop.mall.beans;

import android.os.Parcel;

import com.alnelin.common.utils.Displayable;

/**
 * 自营商品列表的排序方式
 */
public class PlatformSelfSortMethodFilterCondition implements Displayable {
    private String sortid;
    private String name;

    public PlatformSelfSortMethodFilterCondition(String sortid, String name) {
        this.sortid = sortid;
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
        return sortid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sortid);
        dest.writeString(name);
    }

    protected PlatformSelfSortMethodFilterCondition(Parcel in) {
        sortid = in.readString();
        name = in.readString();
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

package com.sylelio.shop.mall.beans;

import android.os.Parcel;

import com.alnelin.common.utils.Displayable;

/**
 * 商家列表的排序方式
 */
public class SortMethodFilterCondition implements Displayable {
    private String sortid;
    private String name;

    public SortMethodFilterCondition(String sortid, String name) {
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

    protected SortMethodFilterCondition(Parcel in) {
        sortid = in.readString();
        name = in.readString();
    }

    public static final Creator<SortMethodFilterCondition> CREATOR = new Creator<SortMethodFilterCondition>() {
        @Override
        public SortMethodFilterCondition createFromParcel(Parcel source) {
            return new SortMethodFilterCondition(source);
        }

        @Override
        public SortMethodFilterCondition[] newArray(int size) {
            return new SortMethodFilterCondition[size];
        }
    };
}

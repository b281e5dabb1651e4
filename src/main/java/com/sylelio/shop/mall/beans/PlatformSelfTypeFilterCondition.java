package com.sylelio.shop.mall.beans;

import android.os.Parcel;

import com.alnelin.common.utils.Displayable;

/**
 * 自营商品的分类
 */
public class PlatformSelfTypeFilterCondition implements Displayable {
    private String typeid;
    private String name;

    public PlatformSelfTypeFilterCondition(String typeid, String name) {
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

    protected PlatformSelfTypeFilterCondition(Parcel in) {
        typeid = in.readString();
        name = in.readString();
    }

    public static final Creator<PlatformSelfTypeFilterCondition> CREATOR = new Creator<PlatformSelfTypeFilterCondition>() {
        @Override
        public PlatformSelfTypeFilterCondition createFromParcel(Parcel source) {
            return new PlatformSelfTypeFilterCondition(source);
        }

        @Override
        public PlatformSelfTypeFilterCondition[] newArray(int size) {
            return new PlatformSelfTypeFilterCondition[size];
        }
    };
}

package com.sylelio.shop.mall.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页/商城的分类
 */
public class Type implements Parcelable {
    public String typeId;
    public String name;
    public String icon;

    public Type() {
    }

    public String getTypeId() {
        return typeId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeId);
        dest.writeString(name);
        dest.writeString(icon);
    }

    protected Type(Parcel in) {
        typeId = in.readString();
        name = in.readString();
        icon = in.readString();
    }

    public static final Creator<Type> CREATOR = new Creator<Type>() {
        @Override
        public Type createFromParcel(Parcel source) {
            return new Type(source);
        }

        @Override
        public Type[] newArray(int size) {
            return new Type[size];
        }
    };
}

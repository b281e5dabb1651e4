/*
 * Describes one coupon owned by the user: whether it is used, whether it has expired, its expiry
 * and add times, id, minimum price, price, an int type and its name. It can be built in one call
 * with the nine-argument constructor or field by field with setters. It is Parcelable, so a coupon
 * or a list of them can be passed between Android components. Prices and times stay strings, and
 * no parsing or comparison happens here.
 */
package com.sylelio.shop.mall.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class MineCouponBean implements Parcelable{
    private String isuse;
    private boolean isexpiretime;
    private String expiretime;
    private String favorabledid;
    private String minprice;
    private String price;
    private String addtime;
    private int type;
    private String typename;

    /**
     * Takes the nine values in the same order as the fields are declared and as writeToParcel
     * writes them. Every argument is stored as given, without checks.
     */
    public MineCouponBean(String isuse, boolean isexpiretime, String expiretime, String favorabledid, String minprice, String price, String addtime, int type, String typename) {
        this.isuse = isuse;
        this.isexpiretime = isexpiretime;
        this.expiretime = expiretime;
        this.favorabledid = favorabledid;
        this.minprice = minprice;
        this.price = price;
        this.addtime = addtime;
        this.type = type;
        this.typename = typename;
    }

    public MineCouponBean() {
    }

    public String getIsuse() {
        return isuse;
    }

    public void setIsuse(String isuse) {
        this.isuse = isuse;
    }

    /**
     * The boolean getter carries the field's own name, so callers use isexpiretime() rather than a
     * get-prefixed form.
     */
    public boolean isexpiretime() {
        return isexpiretime;
    }

    public void setIsexpiretime(boolean isexpiretime) {
        this.isexpiretime = isexpiretime;
    }

    public String getExpiretime() {
        return expiretime;
    }

    public void setExpiretime(String expiretime) {
        this.expiretime = expiretime;
    }

    public String getFavorabledid() {
        return favorabledid;
    }

    public void setFavorabledid(String favorabledid) {
        this.favorabledid = favorabledid;
    }

    public String getMinprice() {
        return minprice;
    }

    public void setMinprice(String minprice) {
        this.minprice = minprice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    @Override
    public String toString() {
        return "MineCouponBean{" +
                "isuse='" + isuse + '\'' +
                ", isexpiretime=" + isexpiretime +
                ", expiretime='" + expiretime + '\'' +
                ", favorabledid='" + favorabledid + '\'' +
                ", minprice='" + minprice + '\'' +
                ", price='" + price + '\'' +
                ", addtime='" + addtime + '\'' +
                ", type=" + type +
                ", typename='" + typename + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.isuse);
        // The flag goes out as one byte, 1 for true and 0 for false. MineCouponBean(Parcel) turns
        // any nonzero byte back into true.
        dest.writeByte(this.isexpiretime ? (byte) 1 : (byte) 0);
        dest.writeString(this.expiretime);
        dest.writeString(this.favorabledid);
        dest.writeString(this.minprice);
        dest.writeString(this.price);
        dest.writeString(this.addtime);
        dest.writeInt(this.type);
        dest.writeString(this.typename);
    }

    /**
     * Reads the nine values in the exact order writeToParcel wrote them: a string, the flag byte,
     * five strings, an int, then typename.
     */
    protected MineCouponBean(Parcel in) {
        this.isuse = in.readString();
        this.isexpiretime = in.readByte() != 0;
        this.expiretime = in.readString();
        this.favorabledid = in.readString();
        this.minprice = in.readString();
        this.price = in.readString();
        this.addtime = in.readString();
        this.type = in.readInt();
        this.typename = in.readString();
    }

    /**
     * Lets Parcel helpers such as readParcelable or createTypedArrayList rebuild MineCouponBean
     * instances and size arrays for them.
     */
    public static final Parcelable.Creator<MineCouponBean> CREATOR = new Parcelable.Creator<MineCouponBean>() {
        @Override
        public MineCouponBean createFromParcel(Parcel source) {
            return new MineCouponBean(source);
        }

        @Override
        public MineCouponBean[] newArray(int size) {
            return new MineCouponBean[size];
        }
    };
}

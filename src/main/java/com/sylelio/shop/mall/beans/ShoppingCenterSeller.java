/*
 * Holds one seller entry as plain fields and can be sent between Android components as a
 * Parcelable. writeToParcel writes all eleven fields in declaration order, using writeInt,
 * writeString or writeDouble according to each field's type. The Parcel constructor reads them
 * back in the same order with the matching read calls, and CREATOR calls that constructor. There
 * is no validation, so null Strings and zero numbers pass through unchanged.
 */
package com.sylelio.shop.mall.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class ShoppingCenterSeller implements Parcelable{
    private int store_id;
    private int uid;
    private String storetypename;
    private String address;
    private String phone;
    /**
     * grade and juli are doubles, so they go through writeDouble and readDouble; reading one with
     * a different read call would shift every value after it.
     */
    private double grade;
    private String logo;
    private String store_name;
    private double juli;
    private int store_type_id;
    private String desc;

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }
    public void setUid(int uid) {
        this.uid = uid;
    }
    public void setStoretypename(String storetypename) {
        this.storetypename = storetypename;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public void setGrade(double grade) {
        this.grade = grade;
    }
    public void setLogo(String logo) {
        this.logo = logo;
    }
    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }
    public void setJuli(double juli) {
        this.juli = juli;
    }
    public void setStore_type_id(int store_type_id) {
        this.store_type_id = store_type_id;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }
    public int getStore_id() {
        return store_id;
    }
    public int getUid() {
        return uid;
    }
    public String getStoretypename() {
        return storetypename;
    }
    public String getAddress() {
        return address;
    }
    public String getPhone() {
        return phone;
    }
    public double getGrade() {
        return grade;
    }
    public String getLogo() {
        return logo;
    }
    public String getStore_name() {
        return store_name;
    }
    public double getJuli() {
        return juli;
    }
    public int getStore_type_id() {
        return store_type_id;
    }
    public String getDesc() {
        return desc;
    }
    /**
     * Leaves every String null and every number 0; fields are filled only through the setters or
     * from a parcel.
     */
    public ShoppingCenterSeller() {
    }

    @Override
    public String toString() {
        return "ShoppingCenterSeller{" +
                "store_id=" + store_id +
                ", uid=" + uid +
                ", storetypename='" + storetypename + '\'' +
                ", address='" + address + '\'' +
                ", phone='" + phone + '\'' +
                ", grade=" + grade +
                ", logo='" + logo + '\'' +
                ", store_name='" + store_name + '\'' +
                ", juli=" + juli +
                ", store_type_id=" + store_type_id +
                ", desc='" + desc + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence is int, int, String, String, String, double, String, String, double, int,
     * String, and the Parcel constructor depends on exactly this sequence, since a Parcel keeps no
     * field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.store_id);
        dest.writeInt(this.uid);
        dest.writeString(this.storetypename);
        dest.writeString(this.address);
        dest.writeString(this.phone);
        dest.writeDouble(this.grade);
        dest.writeString(this.logo);
        dest.writeString(this.store_name);
        dest.writeDouble(this.juli);
        dest.writeInt(this.store_type_id);
        dest.writeString(this.desc);
    }

    /**
     * Reads each value in the order writeToParcel wrote it; a String written as null reads back as
     * null, and ints and doubles come back unchanged.
     */
    protected ShoppingCenterSeller(Parcel in) {
        this.store_id = in.readInt();
        this.uid = in.readInt();
        this.storetypename = in.readString();
        this.address = in.readString();
        this.phone = in.readString();
        this.grade = in.readDouble();
        this.logo = in.readString();
        this.store_name = in.readString();
        this.juli = in.readDouble();
        this.store_type_id = in.readInt();
        this.desc = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR and uses it to rebuild objects of this
     * class from a parcel.
     */
    public static final Parcelable.Creator<ShoppingCenterSeller> CREATOR = new Parcelable.Creator<ShoppingCenterSeller>() {
        @Override
        public ShoppingCenterSeller createFromParcel(Parcel source) {
            return new ShoppingCenterSeller(source);
        }

        @Override
        public ShoppingCenterSeller[] newArray(int size) {
            return new ShoppingCenterSeller[size];
        }
    };
}

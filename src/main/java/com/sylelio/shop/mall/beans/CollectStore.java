/*
 * Holds a collected-store record with seventeen fields, with juli as a double, and supports both
 * Android parcelling and a full toString. writeToParcel and the Parcel constructor must stay in
 * step field by field. Here juli sits between store_name and did, while BranchSellerListItem
 * parcels its float juli last, so parcels of the two classes cannot be read as each other.
 */
package com.sylelio.shop.mall.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class CollectStore implements Parcelable {

    /**
     * Integer ids default to 0 and strings to null until set.
     */
    private int store_id;
    private String address;
    private String cityname;
    private int pid;
    private int store_type_id;
    private int uid;
    private String storetypename;
    private String phone;
    private String provincename;
    private String districtname;
    private double grade;
    private String logo;
    private String store_name;
    /**
     * juli is a double in this class and is parcelled in the middle of the field list.
     */
    private double juli;
    private int did;
    private String desc;
    private int cid;

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setStore_type_id(int store_type_id) {
        this.store_type_id = store_type_id;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setStoretypename(String storetypename) {
        this.storetypename = storetypename;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public void setDistrictname(String districtname) {
        this.districtname = districtname;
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

    public void setDid(int did) {
        this.did = did;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getStore_id() {
        return store_id;
    }

    public String getAddress() {
        return address;
    }

    public String getCityname() {
        return cityname;
    }

    public int getPid() {
        return pid;
    }

    public int getStore_type_id() {
        return store_type_id;
    }

    public int getUid() {
        return uid;
    }

    public String getStoretypename() {
        return storetypename;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvincename() {
        return provincename;
    }

    public String getDistrictname() {
        return districtname;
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

    public int getDid() {
        return did;
    }

    public String getDesc() {
        return desc;
    }

    public int getCid() {
        return cid;
    }

    /**
     * Lists all seventeen fields in declaration order. Strings are quoted, so a null address shows
     * as address='null'.
     */
    @Override
    public String toString() {
        return "CollectStore{" +
                "store_id=" + store_id +
                ", address='" + address + '\'' +
                ", cityname='" + cityname + '\'' +
                ", pid=" + pid +
                ", store_type_id=" + store_type_id +
                ", uid=" + uid +
                ", storetypename='" + storetypename + '\'' +
                ", phone='" + phone + '\'' +
                ", provincename='" + provincename + '\'' +
                ", districtname='" + districtname + '\'' +
                ", grade=" + grade +
                ", logo='" + logo + '\'' +
                ", store_name='" + store_name + '\'' +
                ", juli=" + juli +
                ", did=" + did +
                ", desc='" + desc + '\'' +
                ", cid=" + cid +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order: store_id, address, cityname, pid, store_type_id, uid, storetypename, phone,
     * provincename, districtname, grade, logo, store_name, juli, did, desc, cid. The Parcel
     * constructor reads in this exact sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.store_id);
        dest.writeString(this.address);
        dest.writeString(this.cityname);
        dest.writeInt(this.pid);
        dest.writeInt(this.store_type_id);
        dest.writeInt(this.uid);
        dest.writeString(this.storetypename);
        dest.writeString(this.phone);
        dest.writeString(this.provincename);
        dest.writeString(this.districtname);
        dest.writeDouble(this.grade);
        dest.writeString(this.logo);
        dest.writeString(this.store_name);
        // juli is written as a double right after store_name. Moving this line without moving the
        // matching read would put juli's bytes into did and desc.
        dest.writeDouble(this.juli);
        dest.writeInt(this.did);
        dest.writeString(this.desc);
        dest.writeInt(this.cid);
    }

    /**
     * Leaves every field at its default, for instances filled through setters.
     */
    public CollectStore() {
    }

    /**
     * Reads each field with the reader that matches its writer: readInt for ints, readString for
     * strings, and readDouble for grade and juli.
     */
    protected CollectStore(Parcel in) {
        this.store_id = in.readInt();
        this.address = in.readString();
        this.cityname = in.readString();
        this.pid = in.readInt();
        this.store_type_id = in.readInt();
        this.uid = in.readInt();
        this.storetypename = in.readString();
        this.phone = in.readString();
        this.provincename = in.readString();
        this.districtname = in.readString();
        this.grade = in.readDouble();
        this.logo = in.readString();
        this.store_name = in.readString();
        this.juli = in.readDouble();
        this.did = in.readInt();
        this.desc = in.readString();
        this.cid = in.readInt();
    }

    /**
     * Android rebuilds instances from a Parcel through this CREATOR. newArray returns an array of
     * the given size with all slots null.
     */
    public static final Parcelable.Creator<CollectStore> CREATOR = new Parcelable.Creator<CollectStore>() {
        @Override
        public CollectStore createFromParcel(Parcel source) {
            return new CollectStore(source);
        }

        @Override
        public CollectStore[] newArray(int size) {
            return new CollectStore[size];
        }
    };
}

/*
 * Holds the same seventeen store fields as the branch-list item: ids, location names, contact,
 * rating, logo, name, distance and description. Here juli is a double. It has only a default
 * constructor and plain setters and getters with no validation, and it does not implement
 * Parcelable, so it cannot be passed between components as one.
 */
package com.sylelio.shop.mall.beans;

public class BrandBusiness {

    /**
     * Integer ids stay 0 until set.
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
    /**
     * grade is stored as a double with no range check.
     */
    private double grade;
    private String logo;
    private String store_name;
    /**
     * juli is a double here, while BranchSellerListItem stores it as a float. Copying between the
     * two narrows or widens the value.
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

    /**
     * Returns juli as last set, or 0.0 if it was never set.
     */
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
}

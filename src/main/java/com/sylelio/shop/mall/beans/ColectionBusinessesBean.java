/*
 * Holds one collected-store entry, built either by the nine-argument constructor or empty and then
 * filled with setters. Every field except addtime is a String, including grade, juli and storeid,
 * so numeric use needs parsing by the caller. toString prints all nine fields for logging.
 */
package com.sylelio.shop.mall.beans;

public class ColectionBusinessesBean {

    private String address;
    private String chatimg;
    /**
     * addtime is the only numeric field. This class does not fix its unit.
     */
    private long addtime;
    private String grade;
    private String logo;
    private String storename;
    private String juli;
    private String storeid;
    private String typename;

    /**
     * Arguments are assigned in the listed order. Because eight of them are Strings in a row,
     * passing logo and storename in swapped positions compiles and stores them under the wrong
     * fields.
     */
    public ColectionBusinessesBean(String address, String chatimg, long addtime, String grade,
                                   String logo, String storename, String juli, String storeid,
                                   String typename) {
        this.address = address;
        this.chatimg = chatimg;
        this.addtime = addtime;
        this.grade = grade;
        this.logo = logo;
        this.storename = storename;
        this.juli = juli;
        this.storeid = storeid;
        this.typename = typename;
    }

    /**
     * The empty constructor leaves the strings null and addtime 0.
     */
    public ColectionBusinessesBean() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getChatimg() {
        return chatimg;
    }

    public void setChatimg(String chatimg) {
        this.chatimg = chatimg;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public String getStoreid() {
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    /**
     * String fields are quoted and addtime is not. A null storename appears as storename='null'.
     */
    @Override
    public String toString() {
        return "ColectionBusinessesBean{" +
                "address='" + address + '\'' +
                ", chatimg='" + chatimg + '\'' +
                ", addtime=" + addtime +
                ", grade='" + grade + '\'' +
                ", logo='" + logo + '\'' +
                ", storename='" + storename + '\'' +
                ", juli='" + juli + '\'' +
                ", storeid='" + storeid + '\'' +
                ", typename='" + typename + '\'' +
                '}';
    }
}

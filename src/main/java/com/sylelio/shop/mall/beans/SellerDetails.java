/*
 * Holds one seller's details as plain fields with getters and setters, and does no checking or
 * conversion of its own. The ten-argument constructor fills the basic store fields. The lists,
 * juli, iscollect and grade can only be set through setters, and they stay null, 0 or false until
 * then. It has no parcel support of its own.
 */
package com.sylelio.shop.mall.beans;

import java.util.List;

/**
 * 卖家信息实体类
 */
public class SellerDetails {
    private int uid;
    private String address;
    private String chatimg;//聊天头像
    private String phone;
    private String logo;//商家头像
    private String storename;
    private int tag;
    private int storeid;
    private String typename;
    private int status;
    private List<String> showimg;//轮播图
    private List<SellerGoodsTypes> storetype;//商品分类
    /**
     * Kept as a float here, while ShoppingCenterSeller keeps its juli and grade as double, so
     * copying a value between the two can round it.
     */
    private float juli;
    private boolean iscollect;
    private List<Freight> freight;
    private float grade;

    public SellerDetails() {
    }

    /**
     * Sets only the ten scalar fields. showimg, storetype and freight stay null, juli and grade
     * stay 0.0f, and iscollect stays false, so code that reads those must set them first or handle
     * the defaults.
     */
    public SellerDetails(int uid, String address, String chatimg, String phone, String logo, String storename, int tag, int storeid, String typename, int status) {
        this.uid = uid;
        this.address = address;
        this.chatimg = chatimg;
        this.phone = phone;
        this.logo = logo;
        this.storename = storename;
        this.tag = tag;
        this.storeid = storeid;
        this.typename = typename;
        this.status = status;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getStoreid() {
        return storeid;
    }

    public void setStoreid(int storeid) {
        this.storeid = storeid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<String> getShowimg() {
        return showimg;
    }

    public void setShowimg(List<String> showimg) {
        this.showimg = showimg;
    }

    public List<SellerGoodsTypes> getStoretype() {
        return storetype;
    }

    public void setStoretype(List<SellerGoodsTypes> storetype) {
        this.storetype = storetype;
    }

    public float getJuli() {
        return juli;
    }

    public void setJuli(float juli) {
        this.juli = juli;
    }

    @Override
    public String toString() {
        // Prints only the ten fields the constructor sets; the lists, juli, iscollect and grade
        // are left out, so a log of this string does not show them.
        return "SellerDetails = { "
                + "uid = " + uid
                + ",address = " + address
                + ",chatimg = " + chatimg
                + ",phone = " + phone
                + ",logo = " + logo
                + ",storename = " + storename
                + ",tag = " + tag
                + ",storeid = " + storeid
                + ",typename = " + typename
                + ",status = " + status
                + "}";
    }

    public List<Freight> getFreight() {
        return freight;
    }

    public void setFreight(List<Freight> freight) {
        this.freight = freight;
    }

    /**
     * The accessor is named iscollect() with no get or is prefix, unlike its setter setIscollect,
     * so callers must use this exact name.
     */
    public boolean iscollect() {
        return iscollect;
    }

    public void setIscollect(boolean iscollect) {
        this.iscollect = iscollect;
    }

    public float getGrade() {
        return grade;
    }

    public void setGrade(float grade) {
        this.grade = grade;
    }
}

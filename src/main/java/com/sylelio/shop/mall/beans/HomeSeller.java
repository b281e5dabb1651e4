/*
 * Holds one store's eight values as plain data, set either by the full constructor or by setters
 * and printed by toString.
 */
package com.sylelio.shop.mall.beans;

import com.alnelin.jsonparser.annotations.JSON;

/**
 * 首页商家
 *
 */
public class HomeSeller {
    private String address;
    @JSON("logo")
    private String chatimg;
    /**
     * addtime is an int and grade and juli are floats, all 0 until set.
     */
    private int addtime;
    private float grade;
    @JSON("store_name")
    private String storename;
    private float juli;
    @JSON("store_id")
    private int storeid;
    @JSON("storetypename")
    private String typename;

    public HomeSeller() {
    }

    /**
     * Parameters follow field order, so chatimg comes second and storeid seventh; swapping two
     * same-typed arguments such as address and chatimg would compile without error.
     */
    public HomeSeller(String address, String chatimg, int addtime, float grade, String storename, float juli, int storeid, String typename) {
        this.address = address;
        this.chatimg = chatimg;
        this.addtime = addtime;
        this.grade = grade;
        this.storename = storename;
        this.juli = juli;
        this.storeid = storeid;
        this.typename = typename;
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

    public int getAddtime() {
        return addtime;
    }

    public void setAddtime(int addtime) {
        this.addtime = addtime;
    }

    public float getGrade() {
        return grade;
    }

    public void setGrade(float grade) {
        this.grade = grade;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public float getJuli() {
        return juli;
    }

    public void setJuli(float juli) {
        this.juli = juli;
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

    /**
     * Appends each field as name = value, separated by commas with no space, e.g. storeid 7 with
     * no typename ends in ,storeid = 7,typename = null}.
     */
    @Override
    public String toString() {
        return "HomeSeller = { " +
                "address = " + address + "," +
                "chatimg = " + chatimg + "," +
                "addtime = " + addtime + "," +
                "grade = " + grade + "," +
                "storename = " + storename + "," +
                "juli = " + juli + "," +
                "storeid = " + storeid + "," +
                "typename = " + typename + "}";
    }
}

/*
 * Extends SearchResult with the fields of one search hit: collect flag, address, store type and
 * id, price, grade, name, logo, type and sell count. It implements Identity by returning
 * storeshopid as the unique ID, so two results with the same storeshopid report the same ID.
 */
package com.sylelio.shop.mall.beans;

import com.alnelin.common.utils.Identity;
import com.sylelio.shop.mall.ui.activities.search.SearchResult;

/**
 * 首页搜索数据结果
 */
public class SearchResultWithHome extends SearchResult implements Identity {

    private boolean iscollect;
    private String address;
    private String storeshoptype;
    private String storeshopid;
    private String price;
    /**
     * grade is the only float among these fields; price and sellnumber are kept as Strings.
     */
    private float grade;
    private String name;
    private String logo;
    private String type;
    private String sellnumber;

    public SearchResultWithHome() {

    }

    /**
     * Sets all ten fields in declaration order. The no-argument form instead leaves iscollect
     * false, grade 0 and every String null.
     */
    public SearchResultWithHome(boolean iscollect, String address, String storeshoptype, String storeshopid, String price, float grade, String name, String logo, String type, String sellnumber) {
        this.iscollect = iscollect;
        this.address = address;
        this.storeshoptype = storeshoptype;
        this.storeshopid = storeshopid;
        this.price = price;
        this.grade = grade;
        this.name = name;
        this.logo = logo;
        this.type = type;
        this.sellnumber = sellnumber;
    }

    public boolean getIscollect() {
        return iscollect;
    }

    public void setIscollect(boolean iscollect) {
        this.iscollect = iscollect;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStoreshoptype() {
        return storeshoptype;
    }

    public void setStoreshoptype(String storeshoptype) {
        this.storeshoptype = storeshoptype;
    }

    public String getStoreshopid() {
        return storeshopid;
    }

    public void setStoreshopid(String storeshopid) {
        this.storeshopid = storeshopid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public float getGrade() {
        return grade;
    }

    public void setGrade(float grade) {
        this.grade = grade;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSellnumber() {
        return sellnumber;
    }

    public void setSellnumber(String sellnumber) {
        this.sellnumber = sellnumber;
    }

    @Override
    public String toString() {
        // Prints only the ten fields declared in this class; nothing held by SearchResult is
        // included.
        return "SearchResultWithHome = { " +
                "iscollect = " + iscollect +
                ",address = " + address +
                ",storeshoptype = " + storeshoptype +
                ",storeshopid = " + storeshopid +
                ",price = " + price +
                ",grade = " + grade +
                ",name = " + name +
                ",logo = " + logo +
                ",type = " + type +
                ",sellnumber = " + sellnumber +
                "}";
    }

    /**
     * Returns storeshopid as it is, so the ID is null until storeshopid is set. Calling
     * setStoreshopid changes the ID this same object reports.
     */
    @Override
    public String getUniqueID() {
        return storeshopid;
    }
}

/*
 * Holds one consumption record: points, time, order number, store name, payment type and
 * description, all as strings, plus a boolean isevaluate. Values are set and read through plain
 * accessors with no validation.
 */
package com.sylelio.shop.mall.beans;

public class ConsumerDetails {
    private String integral;
    /**
     * addtime is a String here, whereas the collected-store bean keeps its addtime as a long.
     */
    private String addtime;
    private boolean isevaluate;
    private String indentnum;
    private String storename;
    private String paytype;
    private String desc;

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIntegral() {
        return integral;
    }

    public String getAddtime() {
        return addtime;
    }

    /**
     * The boolean getter uses a get prefix rather than is. It returns false until
     * setIsevaluate(true) is called.
     */
    public boolean getIsevaluate() {
        return isevaluate;
    }

    public void setIsevaluate(boolean isevaluate) {
        this.isevaluate = isevaluate;
    }

    public String getIndentnum() {
        return indentnum;
    }

    public void setIndentnum(String indentnum) {
        this.indentnum = indentnum;
    }

    public String getStorename() {
        return storename;
    }

    public String getPaytype() {
        return paytype;
    }

    public String getDesc() {
        return desc;
    }
}

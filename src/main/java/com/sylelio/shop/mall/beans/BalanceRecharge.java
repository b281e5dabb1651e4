/*
 * Stores the values of a top-up response as plain strings: description, order number, amount, shop
 * name, tn and payment method. Each value is set and read through a plain accessor with no checks.
 * The amount is kept as text, so any caller doing arithmetic must parse it.
 */
package com.sylelio.shop.mall.beans;

/** 充值返回参数
 */
public class BalanceRecharge {
    private   String shopdesc;
    private   String indentnum;
    private   String paymoney;
    private   String shopname;
    private   String tn;

    public void setShopdesc(String shopdesc) {
        this.shopdesc = shopdesc;
    }

    public void setIndentnum(String indentnum) {
        this.indentnum = indentnum;
    }

    /**
     * paymoney is stored as given. A null or non-numeric value passes through untouched.
     */
    public void setPaymoney(String paymoney) {
        this.paymoney = paymoney;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }

    public String getShopdesc() {
        return shopdesc;
    }

    public String getIndentnum() {
        return indentnum;
    }

    public String getPaymoney() {
        return paymoney;
    }

    public String getShopname() {
        return shopname;
    }

    public String getTn() {
        return tn;
    }

    /**
     * This field is declared after the accessors but behaves like the others, and stays null until
     * setPayMethod is called.
     */
    private   String payMethod;

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }
}

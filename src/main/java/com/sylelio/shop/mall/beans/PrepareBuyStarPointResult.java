/*
 * Holds two text values, money and indentnum, set through setters after the no-argument
 * constructor; toString prints both on one line.
 */
package com.sylelio.shop.mall.beans;

public class PrepareBuyStarPointResult {

    private String money;

    private String indentnum;

    public PrepareBuyStarPointResult() {
    }


    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getIndentnum() {
        return indentnum;
    }

    public void setIndentnum(String indentnum) {
        this.indentnum = indentnum;
    }

    @Override
    public String toString() {
        return "PrepareBuyStarPointResult = { " +
                "money = " + money +
                ",indentnum = " + indentnum +
                "}";
    }
}

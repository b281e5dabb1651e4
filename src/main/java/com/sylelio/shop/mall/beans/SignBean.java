/*
 * Holds a user's sign-in state: the period, the point totals and streak count, a signed flag, and
 * a rule list with one SignCycleValueBean per entry. It is a plain holder with no parcel support
 * of its own, though each rule element is Parcelable.
 */
package com.sylelio.shop.mall.beans;

import com.alnelin.jsonparser.annotations.JSONArray;

import java.util.List;

/**
 * 签到相关数据bean
 */

public class SignBean {
    /**
     * period and getintegral are ints, while integral and seriescount are Strings, so numeric use
     * of those two needs parsing by the caller.
     */
    private int period;
    /**
     * 总积分
     */

    private String integral;

    /**
     * 本次签到奖励积分
     */
    private int getintegral;

    /**
     * 连续签到次数
     */
    private String seriescount;
    /**
     * 是否签到
     */
    private boolean issignin;
    /**
     * The annotation names SignCycleValueBean as the element class and "rule" as the key for this
     * list.
     */
    @JSONArray(object = SignCycleValueBean.class, value = "rule")
    private List<SignCycleValueBean> rule;

    public SignBean(int period, String integral, int getintegral, String seriescount, boolean issignin, List<SignCycleValueBean> rule) {
        this.period = period;
        this.integral = integral;
        this.getintegral = getintegral;
        this.seriescount = seriescount;
        this.issignin = issignin;
        this.rule = rule;
    }

    public SignBean() {
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public int getGetintegral() {
        return getintegral;
    }

    public void setGetintegral(int getintegral) {
        this.getintegral = getintegral;
    }

    public String getSeriescount() {
        return seriescount;
    }

    public void setSeriescount(String seriescount) {
        this.seriescount = seriescount;
    }

    /**
     * The read accessor is named issignin() with no get or is prefix, while the setter is
     * setIssignin.
     */
    public boolean issignin() {
        return issignin;
    }

    public void setIssignin(boolean issignin) {
        this.issignin = issignin;
    }

    public List<SignCycleValueBean> getRule() {
        return rule;
    }

    public void setRule(List<SignCycleValueBean> rule) {
        this.rule = rule;
    }

    @Override
    public String toString() {
        return "SignBean{" +
                "period=" + period +
                ", integral='" + integral + '\'' +
                ", getintegral=" + getintegral +
                ", seriescount='" + seriescount + '\'' +
                ", issignin=" + issignin +
                ", rule=" + rule +
                '}';
    }
}

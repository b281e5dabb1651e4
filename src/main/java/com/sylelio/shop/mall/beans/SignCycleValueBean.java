/*
 * Holds one entry of a sign-in cycle: a points value as a String, a rule id and a signed flag. It
 * moves between Android components as a Parcelable, with writeToParcel and the Parcel constructor
 * both using the order integral, ruleid, issignin.
 */
package com.sylelio.shop.mall.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 周期内的具体的签到信息
 */
public class SignCycleValueBean implements Parcelable {
    /**
     * 每日奖励积分
     */
    private String integral;
    private String ruleid;
    private boolean issignin;

    /**
     * All three values are taken as given; integral is a String, so a value like "5" stays text
     * until a caller parses it.
     */
    public SignCycleValueBean(String integral, String ruleid, boolean issignin) {
        this.integral = integral;
        this.ruleid = ruleid;
        this.issignin = issignin;
    }

    public SignCycleValueBean() {
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getRuleid() {
        return ruleid;
    }

    public void setRuleid(String ruleid) {
        this.ruleid = ruleid;
    }

    public boolean issignin() {
        return issignin;
    }

    public void setIssignin(boolean issignin) {
        this.issignin = issignin;
    }

    @Override
    public String toString() {
        return "SignCycleValueBean{" +
                "integral='" + integral + '\'' +
                ", ruleid='" + ruleid + '\'' +
                ", issignin=" + issignin +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.integral);
        dest.writeString(this.ruleid);
        // The flag goes in as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.issignin ? (byte) 1 : (byte) 0);
    }

    protected SignCycleValueBean(Parcel in) {
        this.integral = in.readString();
        this.ruleid = in.readString();
        // Any non-zero byte reads as true and only 0 reads as false; this read must stay a
        // readByte to match the write above.
        this.issignin = in.readByte() != 0;
    }

    public static final Creator<SignCycleValueBean> CREATOR = new Creator<SignCycleValueBean>() {
        @Override
        public SignCycleValueBean createFromParcel(Parcel source) {
            return new SignCycleValueBean(source);
        }

        @Override
        public SignCycleValueBean[] newArray(int size) {
            return new SignCycleValueBean[size];
        }
    };
}

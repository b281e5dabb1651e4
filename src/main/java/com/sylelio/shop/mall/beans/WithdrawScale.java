/*
 * Holds the withdrawal configuration: a disabled flag, a config ID, the minimum and maximum
 * amounts, and the withdrawal ratio as a numerator and a denominator. All amounts and both ratio
 * parts are strings, so any limit check or ratio calculation parses them elsewhere. This class
 * only stores, prints and passes them across Parcels.
 */
package com.sylelio.shop.mall.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 提现比列 与提现配置
 */
public class WithdrawScale implements Parcelable {

    /**
     * 是否禁用 0不禁用，1禁用
     */
    private int isdisabled;
    /**
     * 提现配置ID
     */
    private int withdrawSetId;
    /**
     * 提现最低金额
     */
    private String minmoney;
    /**
     * 提现最高金额
     */
    private String maxmoney;
    /**
     * 提现比例的分子
     */
    private String element;
    /**
     * 提现比例的分母
     */
    private String denominator;

    /**
     * Leaves both int fields at 0, which per the field comment means not disabled, and all strings
     * null.
     */
    public WithdrawScale() {
    }

    /**
     * Argument order is disabled flag, config ID, min, max, numerator, denominator, which differs
     * from the Parcel order below.
     */
    public WithdrawScale(int isdisabled, int withdrawSetId, String minmoney, String maxmoney, String element, String denominator) {
        this.isdisabled = isdisabled;
        this.withdrawSetId = withdrawSetId;
        this.minmoney = minmoney;
        this.maxmoney = maxmoney;
        this.element = element;
        this.denominator = denominator;
    }

    public int getIsdisabled() {
        return isdisabled;
    }

    public void setIsdisabled(int isdisabled) {
        this.isdisabled = isdisabled;
    }

    public int getWithdrawSetId() {
        return withdrawSetId;
    }

    public void setWithdrawSetId(int withdrawSetId) {
        this.withdrawSetId = withdrawSetId;
    }

    public String getMinmoney() {
        return minmoney;
    }

    public void setMinmoney(String minmoney) {
        this.minmoney = minmoney;
    }

    public String getMaxmoney() {
        return maxmoney;
    }

    public void setMaxmoney(String maxmoney) {
        this.maxmoney = maxmoney;
    }

    public String getElement() {
        return element;
    }

    public void setElement(String element) {
        this.element = element;
    }

    public String getDenominator() {
        return denominator;
    }

    public void setDenominator(String denominator) {
        this.denominator = denominator;
    }

    @Override
    public String toString() {
        // Values are printed unquoted, so a null amount shows as null.
        return "WithdrawScale = { " +
                "isdisabled = " + isdisabled +
                ",withdrawSetId = " + withdrawSetId +
                ",minmoney = " + minmoney +
                ",maxmoney = " + maxmoney +
                ",element = " + element +
                ",denominator = " + denominator +
                "}";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as min, max, config ID, disabled flag, numerator, denominator. The Parcel
        // constructor reads in exactly this order, and both must change together, since two
        // adjacent strings or ints swapped on one side would be read into each other's fields.
        dest.writeString(this.minmoney);
        dest.writeString(this.maxmoney);
        dest.writeInt(this.withdrawSetId);
        dest.writeInt(this.isdisabled);
        dest.writeString(this.element);
        dest.writeString(this.denominator);
    }

    /**
     * Restores all six fields; a null string written above reads back as null.
     */
    protected WithdrawScale(Parcel in) {
        this.minmoney = in.readString();
        this.maxmoney = in.readString();
        this.withdrawSetId = in.readInt();
        this.isdisabled = in.readInt();
        this.element = in.readString();
        this.denominator = in.readString();
    }

    public static final Creator<WithdrawScale> CREATOR = new Creator<WithdrawScale>() {
        @Override
        public WithdrawScale createFromParcel(Parcel source) {
            return new WithdrawScale(source);
        }

        @Override
        public WithdrawScale[] newArray(int size) {
            return new WithdrawScale[size];
        }
    };
}

/*
 * Holds an amount, an indentnum and a balance read from JSON through @JSON keys. It implements
 * Parcelable, so the object can be written into a Parcel and rebuilt through CREATOR. The round
 * trip writes and reads indentnum, money, balance and sparemoney in that order, and both sides
 * must keep that order.
 */
package com.sylelio.shop.mall.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnelin.jsonparser.annotations.JSON;

public class PrepareIndentResult implements Parcelable {
    /**
     * Read from the JSON key "paymoney". It starts as "0", so a default-built object returns "0"
     * rather than null.
     */
    @JSON(value = "paymoney")
    private String money = "0";

    @JSON("indentnum")
    private String indentnum;

    /**
     * balance and sparemoney both name the JSON key "sparemoney", one as a double and one as a
     * String. Both travel through the Parcel separately.
     */
    @JSON("sparemoney")
    private double balance;
    @JSON("sparemoney")
    private String sparemoney;

    public PrepareIndentResult() {
    }

    public String getIndentnum() {
        return indentnum;
    }

    public void setIndentnum(String indentnum) {
        this.indentnum = indentnum;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getSparemoney() {
        return sparemoney;
    }

    public void setSparemoney(String sparemoney) {
        this.sparemoney = sparemoney;
    }

    @Override
    public String toString() {
        return "PrepareIndentResult{" +
                "indentnum='" + indentnum + '\'' +
                ", money='" + money + '\'' +
                ", balance=" + balance +
                ", sparemoney='" + sparemoney + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.indentnum);
        dest.writeString(this.money);
        dest.writeDouble(this.balance);
        dest.writeString(this.sparemoney);
    }

    /**
     * Reads in the order writeToParcel wrote, so indentnum comes first even though money is
     * declared first.
     */
    protected PrepareIndentResult(Parcel in) {
        this.indentnum = in.readString();
        this.money = in.readString();
        this.balance = in.readDouble();
        this.sparemoney = in.readString();
    }

    public static final Parcelable.Creator<PrepareIndentResult> CREATOR = new Parcelable.Creator<PrepareIndentResult>() {
        @Override
        public PrepareIndentResult createFromParcel(Parcel source) {
            return new PrepareIndentResult(source);
        }

        @Override
        public PrepareIndentResult[] newArray(int size) {
            return new PrepareIndentResult[size];
        }
    };
}

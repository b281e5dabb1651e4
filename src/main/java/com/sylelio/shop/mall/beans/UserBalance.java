/*
 * Holds a user's available points, the points ratio and the account balance, and carries them
 * across Parcels. It has no logic beyond access, a debug string and the Parcel round-trip.
 */
package com.sylelio.shop.mall.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBalance implements Parcelable {

    /**
     * 用户可用积分
     */
    private int integral;
    /**
     * 积分比列
     */
    private float scale;
    /**
     * 用户余额
     */
    private float sparemoney;


    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getSparemoney() {
        return sparemoney;
    }

    public void setSparemoney(float sparemoney) {
        this.sparemoney = sparemoney;
    }

    @Override
    public String toString() {
        // Quotes integral and sparemoney but not scale, so 5 points, ratio 0.5 and balance 12.0
        // give UserBalance{integral='5', scale=0.5, sparemoney='12.0'}.
        return "UserBalance{" +
                "integral='" + integral + '\'' +
                ", scale=" + scale +
                ", sparemoney='" + sparemoney + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order int, float, float must match the reads in the Parcel constructor; swapping the
        // two floats on one side only would silently swap scale and balance.
        dest.writeInt(this.integral);
        dest.writeFloat(this.scale);
        dest.writeFloat(this.sparemoney);
    }

    /**
     * All three values start at zero.
     */
    public UserBalance() {
    }

    protected UserBalance(Parcel in) {
        this.integral = in.readInt();
        this.scale = in.readFloat();
        this.sparemoney = in.readFloat();
    }

    public static final Parcelable.Creator<UserBalance> CREATOR = new Parcelable.Creator<UserBalance>() {
        @Override
        public UserBalance createFromParcel(Parcel source) {
            return new UserBalance(source);
        }

        @Override
        public UserBalance[] newArray(int size) {
            return new UserBalance[size];
        }
    };
}

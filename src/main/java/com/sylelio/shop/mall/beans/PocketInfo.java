/*
 * Carries wallet totals as one Parcelable object, so it can be written into an Android Parcel and
 * rebuilt from it. Most amounts are Strings, while minwithdraw and integral are ints and
 * withdrawalscale is a list of WithdrawScale entries. writeToParcel and the Parcel constructor
 * must write and read the fields in the same order and with the same types. CREATOR is the hook
 * Android uses to rebuild an instance from a Parcel.
 */
package com.sylelio.shop.mall.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PocketInfo implements Parcelable {
    private String cloudstar;
    private String cloudstarfrozen;

    private int minwithdraw;
    private int integral;
    private String returnsharp;
    private String cashwithdraw;
    private String frozen;
    private String consumption;
    private String sparemoney;
    private String profit;
    private String reconciliation;
    /**
     * statscale and buyscale start as "0", so a default-built object returns "0" instead of null.
     * A Parcel copy reads back whatever was written, so it keeps the same value.
     */
    private String statscale = "0";
    private String buyscale = "0";
    /**
     * Read from the Parcel through WithdrawScale.CREATOR, so every element makes the round trip as
     * a WithdrawScale. It stays null after the no-argument constructor.
     */
    private List<WithdrawScale> withdrawalscale;

    public PocketInfo() {
    }

    /**
     * The ten-argument constructor leaves minwithdraw at 0 and withdrawalscale at null, while
     * statscale and buyscale keep their "0" defaults.
     */
    public PocketInfo(String cloudstar, String cloudstarfrozen, int integral, String returnsharp, String cashwithdraw, String frozen, String consumption, String sparemoney, String profit, String reconciliation) {
        this.cloudstar = cloudstar;
        this.cloudstarfrozen = cloudstarfrozen;
        this.integral = integral;
        this.returnsharp = returnsharp;
        this.cashwithdraw = cashwithdraw;
        this.frozen = frozen;
        this.consumption = consumption;
        this.sparemoney = sparemoney;
        this.profit = profit;
        this.reconciliation = reconciliation;
    }

    public String getCloudstar() {
        return cloudstar;
    }

    public void setCloudstar(String cloudstar) {
        this.cloudstar = cloudstar;
    }

    public String getCloudstarfrozen() {
        return cloudstarfrozen;
    }

    /**
     * Widens the stored int to double, so a stored 50 is returned as 50.0; the setter still takes
     * an int, so no fractional minimum can be held.
     */
    public double getMinwithdraw() {
        return minwithdraw;
    }

    public void setMinwithdraw(int minwithdraw) {
        this.minwithdraw = minwithdraw;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getReturnsharp() {
        return returnsharp;
    }

    public void setReturnsharp(String returnsharp) {
        this.returnsharp = returnsharp;
    }

    public String getCashwithdraw() {
        return cashwithdraw;
    }

    public void setCashwithdraw(String cashwithdraw) {
        this.cashwithdraw = cashwithdraw;
    }

    public String getFrozen() {
        return frozen;
    }

    public void setFrozen(String frozen) {
        this.frozen = frozen;
    }

    public String getConsumption() {
        return consumption;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    public String getSparemoney() {
        return sparemoney;
    }

    public void setSparemoney(String sparemoney) {
        this.sparemoney = sparemoney;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getReconciliation() {
        return reconciliation;
    }

    public void setReconciliation(String reconciliation) {
        this.reconciliation = reconciliation;
    }

    public String getStatscale() {
        return statscale;
    }

    public void setStatscale(String statscale) {
        this.statscale = statscale;
    }

    public List<WithdrawScale> getWithdrawalscale() {
        return withdrawalscale;
    }

    public void setWithdrawalscale(List<WithdrawScale> withdrawalscale) {
        this.withdrawalscale = withdrawalscale;
    }

    public String getBuyscale() {
        return buyscale;
    }

    public void setBuyscale(String buyscale) {
        this.buyscale = buyscale;
    }

    @Override
    public String toString() {
        return "PocketInfo{" +
                "cloudstar='" + cloudstar + '\'' +
                ", cloudstarfrozen='" + cloudstarfrozen + '\'' +
                ", integral=" + integral +
                ", returnsharp='" + returnsharp + '\'' +
                ", cashwithdraw='" + cashwithdraw + '\'' +
                ", frozen='" + frozen + '\'' +
                ", consumption='" + consumption + '\'' +
                ", sparemoney='" + sparemoney + '\'' +
                ", profit='" + profit + '\'' +
                ", reconciliation='" + reconciliation + '\'' +
                ", statscale='" + statscale + '\'' +
                ", buyscale='" + buyscale + '\'' +
                ", withdrawalscale=" + withdrawalscale +
                ", minwithdraw=" + minwithdraw +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, the only content flag Parcelable
        // defines.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in a fixed order: the strings and the int one by one, then the typed list, then
        // minwithdraw last. A new field needs a matching write here and a read in the Parcel
        // constructor at the same position; otherwise every later value is read from the wrong
        // offset.
        dest.writeString(this.cloudstar);
        dest.writeString(this.cloudstarfrozen);
        dest.writeInt(this.integral);
        dest.writeString(this.returnsharp);
        dest.writeString(this.cashwithdraw);
        dest.writeString(this.frozen);
        dest.writeString(this.consumption);
        dest.writeString(this.sparemoney);
        dest.writeString(this.profit);
        dest.writeString(this.reconciliation);
        dest.writeString(this.statscale);
        dest.writeString(this.buyscale);
        dest.writeTypedList(this.withdrawalscale);
        dest.writeInt(this.minwithdraw);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote, ending with the list and minwithdraw.
     * Being protected, it is reached from outside the package and subclasses only through CREATOR.
     */
    protected PocketInfo(Parcel in) {
        this.cloudstar = in.readString();
        this.cloudstarfrozen = in.readString();
        this.integral = in.readInt();
        this.returnsharp = in.readString();
        this.cashwithdraw = in.readString();
        this.frozen = in.readString();
        this.consumption = in.readString();
        this.sparemoney = in.readString();
        this.profit = in.readString();
        this.reconciliation = in.readString();
        this.statscale = in.readString();
        this.buyscale = in.readString();
        this.withdrawalscale = in.createTypedArrayList(WithdrawScale.CREATOR);
        this.minwithdraw = in.readInt();
    }

    /**
     * Android calls createFromParcel when unmarshalling and newArray when it needs a typed array;
     * for example, newArray(3) gives an array of three null slots.
     */
    public static final Parcelable.Creator<PocketInfo> CREATOR = new Parcelable.Creator<PocketInfo>() {
        @Override
        public PocketInfo createFromParcel(Parcel source) {
            return new PocketInfo(source);
        }

        @Override
        public PocketInfo[] newArray(int size) {
            return new PocketInfo[size];
        }
    };
}

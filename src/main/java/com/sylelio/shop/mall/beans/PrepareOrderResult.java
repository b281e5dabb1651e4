/*
 * Holds an order preview read from JSON: a shipping address, money totals, freight, a list of
 * MineCouponBean entries and integral values. It is Parcelable, so the whole object, nested
 * address and list included, can pass through a Parcel. Three fields take their values from
 * differently named JSON keys through @JSON. The nested address is written with writeParcelable
 * and read with ShippingAddressBean's class loader; the list is read back through
 * MineCouponBean.CREATOR.
 */
package com.sylelio.shop.mall.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnelin.jsonparser.annotations.JSON;

import java.util.List;

public class PrepareOrderResult implements Parcelable {

    private ShippingAddressBean address;
    /**
     * Filled from the JSON key "summoney" rather than "totalmoney".
     */
    @JSON(value = "summoney")
    private double totalmoney;
    @JSON(value = "integral")
    private double integral;
    /**
     * freightmoney takes its value from the JSON key "freight".
     */
    @JSON("freight")
    private double freightmoney;
    private List<MineCouponBean> favorable;
    private int useintegral;
    /**
     * The int integalmoney is the field read from the JSON key "scale". The String field scale
     * declared below has no annotation, so the two are separate values.
     */
    @JSON("scale")
    private int integalmoney;
    private String shopmoney;

    public String getShopmoney() {
        return shopmoney;
    }

    public void setShopmoney(String shopmoney) {
        this.shopmoney = shopmoney;
    }

    /**
     * Declared after shopmoney's accessors. It is written to the Parcel right after shopmoney and
     * read back at the same position.
     */
    private String scale;
    private double summinmoney;

    public PrepareOrderResult() {
    }

    public ShippingAddressBean getAddress() {
        return address;
    }

    public void setAddress(ShippingAddressBean address) {
        this.address = address;
    }

    public double getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(double totalmoney) {
        this.totalmoney = totalmoney;
    }

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    public double getFreightmoney() {
        return freightmoney;
    }

    public void setFreightmoney(double freightmoney) {
        this.freightmoney = freightmoney;
    }

    public List<MineCouponBean> getFavorable() {
        return favorable;
    }

    public void setFavorable(List<MineCouponBean> favorable) {
        this.favorable = favorable;
    }

    public int getUseintegral() {
        return useintegral;
    }

    public void setUseintegral(int useintegral) {
        this.useintegral = useintegral;
    }

    public int getIntegalmoney() {
        return integalmoney;
    }

    public void setIntegalmoney(int integalmoney) {
        this.integalmoney = integalmoney;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public double getSumminmoney() {
        return summinmoney;
    }

    public void setSumminmoney(double summinmoney) {
        this.summinmoney = summinmoney;
    }

    @Override
    public String toString() {
        return "PrepareOrderResult{" +
                "address=" + address +
                ", totalmoney=" + totalmoney +
                ", integral=" + integral +
                ", freightmoney=" + freightmoney +
                ", favorable=" + favorable +
                ", useintegral=" + useintegral +
                ", integalmoney=" + integalmoney +
                ", scale='" + scale + '\'' +
                ", shopmoney='" + shopmoney + '\'' +
                ", summinmoney='" + summinmoney + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the address's class name before its data, which is why the
        // reading side passes ShippingAddressBean's class loader. A null address is written as a
        // null marker and reads back as null.
        dest.writeParcelable(this.address, flags);
        dest.writeDouble(this.totalmoney);
        dest.writeDouble(this.integral);
        dest.writeDouble(this.freightmoney);
        dest.writeTypedList(this.favorable);
        dest.writeInt(this.useintegral);
        dest.writeInt(this.integalmoney);
        dest.writeString(this.shopmoney);
        dest.writeString(this.scale);
        dest.writeDouble(this.summinmoney);
    }

    /**
     * Reads every field in the order writeToParcel wrote them: the address, three doubles, the
     * coupon list, two ints, two strings and finally summinmoney.
     */
    protected PrepareOrderResult(Parcel in) {
        this.address = in.readParcelable(ShippingAddressBean.class.getClassLoader());
        this.totalmoney = in.readDouble();
        this.integral = in.readDouble();
        this.freightmoney = in.readDouble();
        this.favorable = in.createTypedArrayList(MineCouponBean.CREATOR);
        this.useintegral = in.readInt();
        this.integalmoney = in.readInt();
        this.shopmoney = in.readString();
        this.scale = in.readString();
        this.summinmoney = in.readDouble();
    }

    public static final Parcelable.Creator<PrepareOrderResult> CREATOR = new Parcelable.Creator<PrepareOrderResult>() {
        @Override
        public PrepareOrderResult createFromParcel(Parcel source) {
            return new PrepareOrderResult(source);
        }

        @Override
        public PrepareOrderResult[] newArray(int size) {
            return new PrepareOrderResult[size];
        }
    };
}

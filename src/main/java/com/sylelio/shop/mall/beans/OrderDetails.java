/*
 * Models the full detail of one order: amounts, times, store, the list of Goods, delivery and
 * address data, logistics, self-pickup and refund state. An instance is made empty and filled by
 * setters, or built in one call with the long constructor. Two fields carry jsonparser annotations
 * that link them to the keys indentstate and address. It is Parcelable: writeToParcel and the
 * Parcel constructor walk the same 34 fields in the same order, handing the goods list to
 * Goods.CREATOR and the address to ShippingAddressBean's own Parcelable code. Money values stay
 * strings, and nothing here computes totals.
 */
package com.sylelio.shop.mall.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnelin.jsonparser.annotations.JSON;
import com.alnelin.jsonparser.annotations.JSONObject;

import java.util.List;

public class OrderDetails implements Parcelable {
    /**
     * Written to and read from the Parcel as a single byte, like the other three booleans.
     */
    private boolean isfavorable;
    private String handletime;
    /**
     * Amounts such as money, paymoney and freight are strings, so any arithmetic on them needs
     * parsing by the caller.
     */
    private String money;
    private String indentnum;
    private String paymoney;
    private String integral;
    private String freight;
    private String storename;
    private String logo;
    private String indenttime;
    private String paytime;
    /**
     * Starts as the string "1" only for objects made with the no-argument constructor. The long
     * constructor and the Parcel constructor both replace it, and a null written to the Parcel
     * comes back as null, not "1".
     */
    private String deliverytype = String.valueOf(1);
    private String favorable;
    /**
     * Each element goes into the Parcel through writeTypedList and comes back through
     * Goods.CREATOR, so Goods must be Parcelable. A null list is written as a marker and read back
     * as null.
     */
    private List<Goods> indentshop;
    /**
     * The annotation names indentstate, which differs from the field name orderType; renaming the
     * field leaves that key string as it is.
     */
    @JSON("indentstate")
    private int orderType;//订单类型
    private String phone;//客服电话
    /**
     * Held as a long and written with writeLong, as are isacceptchecktime and refundautotime,
     * while the other times stay strings. The two kinds are not converted into each other here.
     */
    private long cancleautotime;//订单自动取消时间

    private String logisticsname;//物流名称
    private String logisticsnum;//物流单号

    /**
     * The annotation ties this field to the key address and names ShippingAddressBean as its
     * class. In the Parcel the object is written with writeParcelable and read with
     * ShippingAddressBean's class loader.
     */
    @JSONObject(object = ShippingAddressBean.class, value = "address")
    private ShippingAddressBean shippingAddress;
    /**
     * Defaults to "0" only for the no-argument constructor; the other two constructors overwrite
     * it, possibly with null.
     */
    private String sparemoney = "0";//需要补差额
    private boolean isaddress;//是否有收货地址
    private boolean isacceptcheck;//是否确认自提
    /**
     * A long value with getter getIsacceptchecktime, kept separate from the boolean isacceptcheck
     * and the string acceptchecktime.
     */
    private long isacceptchecktime;//到达门店自提时间；
    private String refundapplytime;//退款申请时间
    private String cancletime;//订单取消时间
    private String refundhandletime;//退款处理时间
    private long refundautotime;//自动退款时间
    private String refundreason;//退款原因
    private String shipmentstime;//订单发货时间
    private String refundmoney;
    private boolean isevaluate;//是否已经评价;
    private String affirmtime;//确认收货时间

    private String acceptchecktime;//确认自提商品时间;


    public OrderDetails() {
    }

    /**
     * The parameter order differs from the field and Parcel order: paytime comes first and
     * isfavorable second, so positional calls must follow this list, not the field declarations.
     * Every value, including deliverytype and sparemoney, replaces the field initializer.
     */
    public OrderDetails(String paytime, boolean isfavorable, String handletime, String money, String indentnum, String paymoney, String integral, String freight, String storename, String logo, String indenttime, String deliverytype, String favorable, List<Goods> indentshop, int orderType, String phone, long cancleautotime, String logisticsname, String logisticsnum, ShippingAddressBean shippingAddress, String sparemoney, boolean isaddress, boolean isacceptcheck, long isacceptchecktime, String refundapplytime, String cancletime, String refundhandletime, long refundautotime, String refundreason, String shipmentstime, String refundmoney, boolean isevaluate, String affirmtime, String acceptchecktime) {
        this.paytime = paytime;
        this.isfavorable = isfavorable;
        this.handletime = handletime;
        this.money = money;
        this.indentnum = indentnum;
        this.paymoney = paymoney;
        this.integral = integral;
        this.freight = freight;
        this.storename = storename;
        this.logo = logo;
        this.indenttime = indenttime;
        this.deliverytype = deliverytype;
        this.favorable = favorable;
        this.indentshop = indentshop;
        this.orderType = orderType;
        this.phone = phone;
        this.cancleautotime = cancleautotime;
        this.logisticsname = logisticsname;
        this.logisticsnum = logisticsnum;
        this.shippingAddress = shippingAddress;
        this.sparemoney = sparemoney;
        this.isaddress = isaddress;
        this.isacceptcheck = isacceptcheck;
        this.isacceptchecktime = isacceptchecktime;
        this.refundapplytime = refundapplytime;
        this.cancletime = cancletime;
        this.refundhandletime = refundhandletime;
        this.refundautotime = refundautotime;
        this.refundreason = refundreason;
        this.shipmentstime = shipmentstime;
        this.refundmoney = refundmoney;
        this.isevaluate = isevaluate;
        this.affirmtime = affirmtime;
        this.acceptchecktime = acceptchecktime;
    }

    /**
     * The getter carries the field's own name, and the same pattern holds for isaddress,
     * isacceptcheck and isevaluate.
     */
    public boolean isfavorable() {
        return isfavorable;
    }

    public void setIsfavorable(boolean isfavorable) {
        this.isfavorable = isfavorable;
    }

    public String getHandletime() {
        return handletime;
    }

    public void setHandletime(String handletime) {
        this.handletime = handletime;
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

    public String getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(String paymoney) {
        this.paymoney = paymoney;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getIndenttime() {
        return indenttime;
    }

    public void setIndenttime(String indenttime) {
        this.indenttime = indenttime;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public String getDeliverytype() {
        return deliverytype;
    }

    public void setDeliverytype(String deliverytype) {
        this.deliverytype = deliverytype;
    }

    public String getFavorable() {
        return favorable;
    }

    public void setFavorable(String favorable) {
        this.favorable = favorable;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<Goods> getIndentshop() {
        return indentshop;
    }

    /**
     * Stores the given reference as is, so a later change to that list by the caller also changes
     * this order's goods.
     */
    public void setIndentshop(List<Goods> indentshop) {
        this.indentshop = indentshop;
    }

    public int getOrderType() {
        return orderType;
    }

    /**
     * Accepts any int; this class defines no allowed set of order states.
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getCancleautotime() {
        return cancleautotime;
    }

    public void setCancleautotime(long cancleautotime) {
        this.cancleautotime = cancleautotime;
    }

    public String getLogisticsname() {
        return logisticsname;
    }

    public void setLogisticsname(String logisticsname) {
        this.logisticsname = logisticsname;
    }

    public String getLogisticsnum() {
        return logisticsnum;
    }

    public void setLogisticsnum(String logisticsnum) {
        this.logisticsnum = logisticsnum;
    }

    public ShippingAddressBean getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(ShippingAddressBean shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public String getSparemoney() {
        return sparemoney;
    }

    /**
     * Accepts any string, including null; nothing here restores the "0" default.
     */
    public void setSparemoney(String sparemoney) {
        this.sparemoney = sparemoney;
    }

    public boolean isaddress() {
        return isaddress;
    }

    public void setIsaddress(boolean isaddress) {
        this.isaddress = isaddress;
    }

    public boolean isacceptcheck() {
        return isacceptcheck;
    }

    public void setIsacceptcheck(boolean isacceptcheck) {
        this.isacceptcheck = isacceptcheck;
    }

    public long getIsacceptchecktime() {
        return isacceptchecktime;
    }

    public void setIsacceptchecktime(long isacceptchecktime) {
        this.isacceptchecktime = isacceptchecktime;
    }

    public String getRefundapplytime() {
        return refundapplytime;
    }

    public void setRefundapplytime(String refundapplytime) {
        this.refundapplytime = refundapplytime;
    }

    public String getCancletime() {
        return cancletime;
    }

    public void setCancletime(String cancletime) {
        this.cancletime = cancletime;
    }

    public String getRefundhandletime() {
        return refundhandletime;
    }

    public void setRefundhandletime(String refundhandletime) {
        this.refundhandletime = refundhandletime;
    }

    public long getRefundautotime() {
        return refundautotime;
    }

    public void setRefundautotime(long refundautotime) {
        this.refundautotime = refundautotime;
    }

    public String getRefundreason() {
        return refundreason;
    }

    public void setRefundreason(String refundreason) {
        this.refundreason = refundreason;
    }

    public String getShipmentstime() {
        return shipmentstime;
    }

    public void setShipmentstime(String shipmentstime) {
        this.shipmentstime = shipmentstime;
    }

    public String getRefundmoney() {
        return refundmoney;
    }

    public void setRefundmoney(String refundmoney) {
        this.refundmoney = refundmoney;
    }

    public boolean isevaluate() {
        return isevaluate;
    }

    public void setIsevaluate(boolean isevaluate) {
        this.isevaluate = isevaluate;
    }

    public String getAffirmtime() {
        return affirmtime;
    }

    public void setAffirmtime(String affirmtime) {
        this.affirmtime = affirmtime;
    }

    public String getAcceptchecktime() {
        return acceptchecktime;
    }

    public void setAcceptchecktime(String acceptchecktime) {
        this.acceptchecktime = acceptchecktime;
    }


    @Override
    public String toString() {
        // Prints every field. indentshop and shippingAddress appear through their own toString,
        // and null fields print as null.
        return "OrderDetails{" +
                "isfavorable=" + isfavorable +
                ", handletime='" + handletime + '\'' +
                ", money='" + money + '\'' +
                ", indentnum='" + indentnum + '\'' +
                ", paymoney='" + paymoney + '\'' +
                ", integral='" + integral + '\'' +
                ", freight='" + freight + '\'' +
                ", storename='" + storename + '\'' +
                ", logo='" + logo + '\'' +
                ", indenttime='" + indenttime + '\'' +
                ", paytime='" + paytime + '\'' +
                ", deliverytype='" + deliverytype + '\'' +
                ", favorable='" + favorable + '\'' +
                ", indentshop=" + indentshop +
                ", orderType=" + orderType +
                ", phone='" + phone + '\'' +
                ", cancleautotime=" + cancleautotime +
                ", logisticsname='" + logisticsname + '\'' +
                ", logisticsnum='" + logisticsnum + '\'' +
                ", shippingAddress=" + shippingAddress +
                ", sparemoney='" + sparemoney + '\'' +
                ", isaddress=" + isaddress +
                ", isacceptcheck=" + isacceptcheck +
                ", isacceptchecktime=" + isacceptchecktime +
                ", refundapplytime='" + refundapplytime + '\'' +
                ", cancletime='" + cancletime + '\'' +
                ", refundhandletime='" + refundhandletime + '\'' +
                ", refundautotime=" + refundautotime +
                ", refundreason='" + refundreason + '\'' +
                ", shipmentstime='" + shipmentstime + '\'' +
                ", refundmoney='" + refundmoney + '\'' +
                ", isevaluate=" + isevaluate +
                ", affirmtime='" + affirmtime + '\'' +
                ", acceptchecktime='" + acceptchecktime + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as one byte, numbers as int or long, and the rest as strings, with
        // the goods list and address in fixed slots. OrderDetails(Parcel) must read the same types
        // in the same sequence, so any new field goes in at the same position in both.
        dest.writeByte(this.isfavorable ? (byte) 1 : (byte) 0);
        dest.writeString(this.handletime);
        dest.writeString(this.money);
        dest.writeString(this.indentnum);
        dest.writeString(this.paymoney);
        dest.writeString(this.integral);
        dest.writeString(this.freight);
        dest.writeString(this.storename);
        dest.writeString(this.logo);
        dest.writeString(this.indenttime);
        dest.writeString(this.paytime);
        dest.writeString(this.deliverytype);
        dest.writeString(this.favorable);
        // Writes the list without class names for its elements, so the reader must name
        // Goods.CREATOR to rebuild them.
        dest.writeTypedList(this.indentshop);
        dest.writeInt(this.orderType);
        dest.writeString(this.phone);
        dest.writeLong(this.cancleautotime);
        dest.writeString(this.logisticsname);
        dest.writeString(this.logisticsnum);
        // Unlike the typed list, writeParcelable also records the concrete class name, so
        // readParcelable can find the matching CREATOR through the supplied class loader. A null
        // address is written as null and read back as null.
        dest.writeParcelable(this.shippingAddress, flags);
        dest.writeString(this.sparemoney);
        dest.writeByte(this.isaddress ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isacceptcheck ? (byte) 1 : (byte) 0);
        dest.writeLong(this.isacceptchecktime);
        dest.writeString(this.refundapplytime);
        dest.writeString(this.cancletime);
        dest.writeString(this.refundhandletime);
        dest.writeLong(this.refundautotime);
        dest.writeString(this.refundreason);
        dest.writeString(this.shipmentstime);
        dest.writeString(this.refundmoney);
        dest.writeByte(this.isevaluate ? (byte) 1 : (byte) 0);
        dest.writeString(this.affirmtime);
        // acceptchecktime is the last value written, and the reader's final readString must stay
        // paired with it.
        dest.writeString(this.acceptchecktime);
    }

    /**
     * Reads the 34 values back in writeToParcel's order, and for each of the four flags any byte
     * other than 0 means true.
     */
    protected OrderDetails(Parcel in) {
        this.isfavorable = in.readByte() != 0;
        this.handletime = in.readString();
        this.money = in.readString();
        this.indentnum = in.readString();
        this.paymoney = in.readString();
        this.integral = in.readString();
        this.freight = in.readString();
        this.storename = in.readString();
        this.logo = in.readString();
        this.indenttime = in.readString();
        this.paytime = in.readString();
        // Overrides the "1" initializer with whatever string was written.
        this.deliverytype = in.readString();
        this.favorable = in.readString();
        // Builds a new ArrayList from the typed list, or returns null if a null list was written.
        this.indentshop = in.createTypedArrayList(Goods.CREATOR);
        this.orderType = in.readInt();
        this.phone = in.readString();
        this.cancleautotime = in.readLong();
        this.logisticsname = in.readString();
        this.logisticsnum = in.readString();
        // Needs the class loader of ShippingAddressBean so the class named in the Parcel can be
        // resolved.
        this.shippingAddress = in.readParcelable(ShippingAddressBean.class.getClassLoader());
        // Whatever string was written, including null, replaces the "0" default here.
        this.sparemoney = in.readString();
        this.isaddress = in.readByte() != 0;
        this.isacceptcheck = in.readByte() != 0;
        this.isacceptchecktime = in.readLong();
        this.refundapplytime = in.readString();
        this.cancletime = in.readString();
        this.refundhandletime = in.readString();
        this.refundautotime = in.readLong();
        this.refundreason = in.readString();
        this.shipmentstime = in.readString();
        this.refundmoney = in.readString();
        this.isevaluate = in.readByte() != 0;
        this.affirmtime = in.readString();
        this.acceptchecktime = in.readString();
    }

    /**
     * Lets the framework and Parcel helpers rebuild OrderDetails objects and allocate arrays of
     * them.
     */
    public static final Creator<OrderDetails> CREATOR = new Creator<OrderDetails>() {
        @Override
        public OrderDetails createFromParcel(Parcel source) {
            return new OrderDetails(source);
        }

        @Override
        public OrderDetails[] newArray(int size) {
            return new OrderDetails[size];
        }
    };
}

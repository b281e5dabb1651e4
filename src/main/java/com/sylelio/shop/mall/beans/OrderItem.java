/*
 * Holds one order as a flat bean: store details, a state code, two identifiers, money strings, a
 * list of Goods, delivery and receipt fields, logistics fields and a review flag. It moves between
 * Android components as a Parcelable, so writeToParcel and the Parcel constructor must handle the
 * same fields in the same order. getUniqueID reports orderId, not id, through Identity.
 */
package com.sylelio.shop.mall.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnelin.common.utils.Identity;
import com.alnelin.jsonparser.annotations.JSON;

import java.util.ArrayList;
import java.util.List;

public class OrderItem implements Identity, Parcelable {
    private String logo;
    private String storename;
    @JSON("indent_state")
    private int orderType;
    private String id;
    @JSON("indentnum")
    private String orderId;
    private String paymoney;
    private String freight;
    private List<Goods> indentshop;
    /**
     * Starts as "0" for objects built with either public constructor; the Parcel constructor
     * overwrites it with whatever string was written, including null.
     */
    private String sparemoney = "0"; //余额消费
    private int deliverytype;   //配送/支付方式
    private boolean isacceptcheck; //是否确认收货
    private long isacceptchecktime; //确认收货时间

    private String logisticsname; //物流公司
    private String logisticsnum; //物流单号

    private boolean isevaluate;   //是否评论


    /**
     * Rebuilds an order by reading fields in exactly the order writeToParcel wrote them; adding or
     * moving a field in one method but not the other shifts every later read onto the wrong bytes.
     */
    protected OrderItem(Parcel in) {
        logo = in.readString();
        storename = in.readString();
        orderType = in.readInt();
        id = in.readString();
        orderId = in.readString();
        paymoney = in.readString();
        freight = in.readString();
        // A fresh list is created before readList fills it, so indentshop is never null once this
        // constructor finishes.
        indentshop = new ArrayList<>();
        // Goods' class loader lets Parcel locate the element class written by writeList.
        in.readList(indentshop,Goods.class.getClassLoader());
        sparemoney = in.readString();
        deliverytype = in.readInt();
        // Booleans travel as one byte: any non-zero byte reads as true, matching the 1 or 0
        // written by writeToParcel.
        isacceptcheck = in.readByte() != 0;
        isacceptchecktime = in.readLong();
        logisticsname = in.readString();
        logisticsnum = in.readString();
        isevaluate = in.readByte() !=0;
    }

    public OrderItem(){

    }

    /**
     * Sets only logisticsname and logisticsnum; every other field keeps its default, and
     * sparemoney stays "0".
     */
    public OrderItem(String logisticsname,String logisticsnum){
        this.logisticsname = logisticsname;
        this.logisticsnum = logisticsnum;
    }

    public String getSparemoney() {
        return sparemoney;
    }

    public void setSparemoney(String sparemoney) {
        this.sparemoney = sparemoney;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    public String getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(String paymoney) {
        this.paymoney = paymoney;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public boolean isevaluate() {
        return isevaluate;
    }

    public void setIsevaluate(boolean isevaluate) {
        this.isevaluate = isevaluate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Goods> getIndentshop() {
        return indentshop;
    }

    public void setIndentshop(List<Goods> indentshop) {
        this.indentshop = indentshop;
    }

    public int getDeliverytype() {
        return deliverytype;
    }

    public void setDeliverytype(int deliverytype) {
        this.deliverytype = deliverytype;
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

    /**
     * Returns orderId, not id, so two items that share an orderId but have different id values
     * report the same unique ID.
     */
    @Override
    public String getUniqueID() {
        return orderId;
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

    /**
     * Static accessor for the same CREATOR instance that Android uses to unparcel this class.
     */
    public static Creator<OrderItem> getCREATOR() {
        return CREATOR;
    }

    /**
     * Prints only the two logistics fields; no other field appears in the output.
     */
    @Override
    public String toString() {
        return "OrderItem{" +
                "logisticsname='" + logisticsname + '\'' +
                ", logisticsnum='" + logisticsnum + '\'' +
                '}';
    }

    /**
     * 0 means the parcel carries no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them; indentshop goes through
     * writeList, which stores each Goods element through Parcel's generic value writing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(logo);
        dest.writeString(storename);
        dest.writeInt(orderType);
        dest.writeString(id);
        dest.writeString(orderId);
        dest.writeString(paymoney);
        dest.writeString(freight);
        dest.writeList(indentshop);
        dest.writeString(sparemoney);
        dest.writeInt(deliverytype);
        dest.writeByte(isacceptcheck ? (byte) 1 :0);
        dest.writeLong(isacceptchecktime);
        dest.writeString(logisticsname);
        dest.writeString(logisticsnum);
        dest.writeByte(isevaluate ? (byte) 1 :0);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild OrderItem objects and arrays;
     * newArray only allocates, so every slot starts null.
     */
    public static final Creator<OrderItem> CREATOR = new Creator<OrderItem>() {
        @Override
        public OrderItem createFromParcel(Parcel source) {
            return new OrderItem(source);
        }

        @Override
        public OrderItem[] newArray(int size) {
            return new OrderItem[size];
        }
    };
}

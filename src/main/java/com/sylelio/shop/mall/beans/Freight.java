/*
 * Represents a freight entry persisted in a LiteOrm table, with an order amount money, an id and a
 * freight charge. The id is the primary key and is assigned by the application
 * (AssignType.BY_MYSELF), so it must be set before saving. Entries sort by money through
 * compareTo, copy through Object.clone, and can be parcelled in the order money, freightid,
 * freightmoney.
 */
package com.sylelio.shop.mall.beans;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * The LiteOrm table name, together with the column-name constants below, defines the stored
 * schema.
 */
@Table("tab_shop_cart_freight")
public class Freight implements Comparable<Freight>, Cloneable, Parcelable {

    /***金额*/
    @Column(COLUMN_MONEY)
    private double money;

    /***运费id*/
    @Column(COLUMN_FREIGHT_ID)
    @PrimaryKey(AssignType.BY_MYSELF)
    private String freightid;

    /***运费*/
    @Column(COLUMN_FREIGHT_MONEY)
    private double freightmoney;

    public final static String COLUMN_MONEY = "column_money";

    public static final String COLUMN_FREIGHT_ID = "column_freight_id";

    public final static String COLUMN_FREIGHT_MONEY = "column_freight_money";

    /**
     * LiteOrm and setter-based callers use this constructor. freightid stays null until set.
     */
    public Freight() {
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getFreightid() {
        return freightid;
    }

    public void setFreightid(String freightid) {
        this.freightid = freightid;
    }

    public double getFreightmoney() {
        return freightmoney;
    }

    public void setFreightmoney(double freightmoney) {
        this.freightmoney = freightmoney;
    }

    /**
     * Object.clone copies fields directly. Both doubles and the String reference are copied, and
     * since a String cannot be altered, the copy does not share mutable state with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public String toString() {
        return "Freight{" +
                "money=" + money +
                ", freightid='" + freightid + '\'' +
                ", freightmoney=" + freightmoney +
                '}';
    }

    /**
     * Orders by money alone, returning the sign of the difference: 10.5 against 8.0 gives 1, 8.0
     * against 10.5 gives -1. Equal amounts give 0 whatever freightid is. If either amount is NaN,
     * both tests fail and the result is 0.
     */
    @Override
    public int compareTo(@NonNull Freight another) {
        return this.money - another.getMoney() > 0 ? 1 : this.money - another.getMoney() < 0 ? -1 : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order money, freightid, freightmoney. The Parcel constructor reads
     * them back in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.money);
        dest.writeString(this.freightid);
        dest.writeDouble(this.freightmoney);
    }

    /**
     * Reads a double, a string, then a double, matching writeToParcel position by position.
     */
    protected Freight(Parcel in) {
        this.money = in.readDouble();
        this.freightid = in.readString();
        this.freightmoney = in.readDouble();
    }

    /**
     * Android uses this CREATOR to rebuild Freight objects from a Parcel. newArray returns an
     * array of null slots of the given size.
     */
    public static final Parcelable.Creator<Freight> CREATOR = new Parcelable.Creator<Freight>() {
        @Override
        public Freight createFromParcel(Parcel source) {
            return new Freight(source);
        }

        @Override
        public Freight[] newArray(int size) {
            return new Freight[size];
        }
    };
}

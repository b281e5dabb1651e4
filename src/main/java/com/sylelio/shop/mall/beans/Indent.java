/*
 * Holds an order's money, order number and make-up amount as three strings and makes them
 * Parcelable so they can be passed between Android components. writeToParcel and the Parcel
 * constructor must handle the fields in the same order: money, then indentnum, then sparemoney.
 */
package com.sylelio.shop.mall.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class Indent implements Parcelable
{
    private String money;//		订单金额   		(英文逗号为分隔符)
    private String indentnum;//		订单编号 		(英文逗号为分隔符)
    private String sparemoney;//		补差额的钱 		(英文逗号为分隔符)

    public void setMoney(String money)
    {
        this.money = money;
    }

    public void setIndentnum(String indentnum)
    {
        this.indentnum = indentnum;
    }

    public void setSparemoney(String sparemoney)
    {
        this.sparemoney = sparemoney;
    }

    public String getMoney()
    {
        return money;
    }

    public String getIndentnum()
    {
        return indentnum;
    }

    public String getSparemoney()
    {
        return sparemoney;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // This write order is the read order in Indent(Parcel). A new field has to go in at the
        // same position in both, or later strings shift into the wrong fields.
        dest.writeString(this.money);
        dest.writeString(this.indentnum);
        dest.writeString(this.sparemoney);
    }

    public Indent()
    {
    }

    protected Indent(Parcel in)
    {
        this.money = in.readString();
        this.indentnum = in.readString();
        this.sparemoney = in.readString();
    }

    public static final Parcelable.Creator<Indent> CREATOR = new Parcelable.Creator<Indent>()
    {
        @Override
        public Indent createFromParcel(Parcel source)
        {
            // Rebuilds an instance by reading the three strings back in write order.
            return new Indent(source);
        }

        @Override
        public Indent[] newArray(int size)
        {
            return new Indent[size];
        }
    };

    @Override
    public String toString() {
        return "Indent{" +
                "money='" + money + '\'' +
                ", indentnum='" + indentnum + '\'' +
                ", sparemoney='" + sparemoney + '\'' +
                '}';
    }
}

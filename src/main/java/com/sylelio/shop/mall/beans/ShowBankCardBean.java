/*
 * Holds one bound bank card's details and passes them between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor agree on an order that differs from the field
 * declarations: uid, bindingTime, banknum, phone, bindingNum, name, bankname, isdefault, address,
 * card. Every field, address included, goes through the parcel.
 */
package com.sylelio.shop.mall.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class ShowBankCardBean implements Parcelable {
    private int uid;
    private String address;
    private String card;
    /**
     * Stored as an int and written with writeInt; the value is kept as given, with no unit
     * conversion here.
     */
    private int bindingTime;
    private String banknum;
    private String phone;
    private String bindingNum;
    private String name;
    private String bankname;
    /**
     * An int, not a boolean, so callers compare its value themselves; nothing here gives a meaning
     * to any particular number.
     */
    private int isdefault;

    public ShowBankCardBean() {
    }

    /**
     * The argument order (uid, banknum, phone, name, bindingNum, bankname, isdefault, bindingTime,
     * card) differs from both the field order and the parcel order, so positional calls must
     * follow this list. address is not a parameter and stays null until setAddress is called.
     */
    public ShowBankCardBean(int uid, String banknum, String phone, String name, String bindingNum, String bankname, int isdefault, int bindingTime, String card) {
        this.uid = uid;
        this.banknum = banknum;
        this.phone = phone;
        this.name = name;
        this.bindingNum = bindingNum;
        this.bankname = bankname;
        this.isdefault = isdefault;
        this.bindingTime = bindingTime;
        this.card = card;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getBanknum() {
        return banknum;
    }

    public void setBanknum(String banknum) {
        this.banknum = banknum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBindingNum() {
        return bindingNum;
    }

    public void setBindingNum(String bindingNum) {
        this.bindingNum = bindingNum;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public int getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }

    public int getBindingTime() {
        return bindingTime;
    }

    public void setBindingTime(int bindingTime) {
        this.bindingTime = bindingTime;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    @Override
    public String toString() {
        // address is not part of this string, although it is parcelled, so it has to be read
        // through getAddress.
        return "ShowBankCardBean = { "
                + "uid = " + uid
                + ",banknum = " + banknum
                + ",phone = " + phone
                + ",name = " + name
                + ",bindingNum = " + bindingNum
                + ",bankname = " + bankname
                + ",isdefault = " + isdefault
                + ",bindingTime = " + bindingTime
                + ",card = " + card
                + "}";
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field must be added at the same position here and in ShowBankCardBean(Parcel), because
     * a Parcel is read purely by position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.uid);
        dest.writeInt(this.bindingTime);
        dest.writeString(this.banknum);
        dest.writeString(this.phone);
        dest.writeString(this.bindingNum);
        dest.writeString(this.name);
        dest.writeString(this.bankname);
        dest.writeInt(this.isdefault);
        dest.writeString(this.address);
        dest.writeString(this.card);
    }

    /**
     * Reads back in the exact order written above; for example the second value is bindingTime,
     * not banknum, even though banknum is the second constructor argument.
     */
    protected ShowBankCardBean(Parcel in) {
        this.uid = in.readInt();
        this.bindingTime = in.readInt();
        this.banknum = in.readString();
        this.phone = in.readString();
        this.bindingNum = in.readString();
        this.name = in.readString();
        this.bankname = in.readString();
        this.isdefault = in.readInt();
        this.address = in.readString();
        this.card = in.readString();
    }

    public static final Creator<ShowBankCardBean> CREATOR = new Creator<ShowBankCardBean>() {
        @Override
        public ShowBankCardBean createFromParcel(Parcel source) {
            return new ShowBankCardBean(source);
        }

        @Override
        public ShowBankCardBean[] newArray(int size) {
            return new ShowBankCardBean[size];
        }
    };
}

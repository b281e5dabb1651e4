package com.sylelio.shop.mall.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址
 */
public class ShippingAddressBean implements Parcelable {
    private String addressid;
    private String name;
    private String phone;
    private String address;
    private String pid;
    private String provincename;
    private String cid;
    private String cityname;
    private String did;
    private String districtname;
    private int isdefault;

    public ShippingAddressBean() {
    }

    public String getAddressid() {
        return addressid;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getPid() {
        return pid;
    }

    public String getProvincename() {
        return provincename;
    }

    public String getCid() {
        return cid;
    }

    public String getCityname() {
        return cityname;
    }

    public String getDid() {
        return did;
    }

    public String getDistrictname() {
        return districtname;
    }

    public int getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addressid);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(address);
        dest.writeString(pid);
        dest.writeString(provincename);
        dest.writeString(cid);
        dest.writeString(cityname);
        dest.writeString(did);
        dest.writeString(districtname);
        dest.writeInt(isdefault);
    }

    protected ShippingAddressBean(Parcel in) {
        addressid = in.readString();
        name = in.readString();
        phone = in.readString();
        address = in.readString();
        pid = in.readString();
        provincename = in.readString();
        cid = in.readString();
        cityname = in.readString();
        did = in.readString();
        districtname = in.readString();
        isdefault = in.readInt();
    }

    public static final Creator<ShippingAddressBean> CREATOR = new Creator<ShippingAddressBean>() {
        @Override
        public ShippingAddressBean createFromParcel(Parcel source) {
            return new ShippingAddressBean(source);
        }

        @Override
        public ShippingAddressBean[] newArray(int size) {
            return new ShippingAddressBean[size];
        }
    };
}

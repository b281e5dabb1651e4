package com.sylelio.shop.mall.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商家详情
 */
public class BusinessDetails implements Parcelable {
    private long storeId;
    private String storeName;
    private String logo;
    private String typename;
    private String address;
    private String phone;
    private String starttime;
    private String endtime;
    private int annexcount;
    private float grade;
    private int openstatus;
    private int eavluateCount;
    private boolean collectcount;
    private double lat;
    private double lng;
    private java.util.List<String> showimg;
    private java.util.List<Evaluation> evaluateinfo;

    public BusinessDetails() {
    }

    public long getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getLogo() {
        return logo;
    }

    public String getTypename() {
        return typename;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getAnnexcount() {
        return annexcount;
    }

    public float getGrade() {
        return grade;
    }

    public int getOpenstatus() {
        return openstatus;
    }

    public int getEavluateCount() {
        return eavluateCount;
    }

    public boolean isCollectcount() {
        return collectcount;
    }

    public boolean getCollectcount() {
        return collectcount;
    }

    public void setCollectcount(boolean collectcount) {
        this.collectcount = collectcount;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public java.util.List<String> getShowimg() {
        return showimg;
    }

    public java.util.List<Evaluation> getEvaluateinfo() {
        return evaluateinfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(storeId);
        dest.writeString(storeName);
        dest.writeString(logo);
        dest.writeString(typename);
        dest.writeString(address);
        dest.writeString(phone);
        dest.writeString(starttime);
        dest.writeString(endtime);
        dest.writeInt(annexcount);
        dest.writeFloat(grade);
        dest.writeInt(openstatus);
        dest.writeInt(eavluateCount);
        dest.writeByte(collectcount ? (byte) 1 : (byte) 0);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeStringList(showimg);
        dest.writeList(evaluateinfo);
    }

    protected BusinessDetails(Parcel in) {
        storeId = in.readLong();
        storeName = in.readString();
        logo = in.readString();
        typename = in.readString();
        address = in.readString();
        phone = in.readString();
        starttime = in.readString();
        endtime = in.readString();
        annexcount = in.readInt();
        grade = in.readFloat();
        openstatus = in.readInt();
        eavluateCount = in.readInt();
        collectcount = in.readByte() != 0;
        lat = in.readDouble();
        lng = in.readDouble();
        showimg = in.createStringArrayList();
        evaluateinfo = new java.util.ArrayList<>();
        in.readList(evaluateinfo, Evaluation.class.getClassLoader());
    }

    public static final Creator<BusinessDetails> CREATOR = new Creator<BusinessDetails>() {
        @Override
        public BusinessDetails createFromParcel(Parcel source) {
            return new BusinessDetails(source);
        }

        @Override
        public BusinessDetails[] newArray(int size) {
            return new BusinessDetails[size];
        }
    };
}

package com.sylelio.shop.mall.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选中的省市区, handed back from the area picker in an Intent
 */
public class CityBean implements Parcelable {
    private String pid;
    private String pname;
    private String cid;
    private String cname;
    private String did;
    private String dname;

    public CityBean() {
    }

    protected CityBean(Parcel in) {
        pid = in.readString();
        pname = in.readString();
        cid = in.readString();
        cname = in.readString();
        did = in.readString();
        dname = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pid);
        dest.writeString(pname);
        dest.writeString(cid);
        dest.writeString(cname);
        dest.writeString(did);
        dest.writeString(dname);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CityBean> CREATOR = new Creator<CityBean>() {
        @Override
        public CityBean createFromParcel(Parcel in) {
            return new CityBean(in);
        }

        @Override
        public CityBean[] newArray(int size) {
            return new CityBean[size];
        }
    };

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }
}

/*
 * Carries one promotion entry, five strings plus an int type, and makes it Parcelable so it can
 * travel between Android components. Values are set through setters or read back from a Parcel in
 * the fixed order imgpath, activity_id, minlogo, logo, type, title.
 */
package com.sylelio.shop.mall.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class LatestPromotion implements Parcelable
{
    private String imgpath;
    private String activity_id;
    private String minlogo;
    private String logo;
    /**
     * Stays 0 when an instance comes from the no-argument constructor and setType is never called.
     */
    private int type;// 1小于10则为图片链接
    private String title;



    public void setImgpath(String imgpath)
    {
        this.imgpath = imgpath;
    }

    public void setActivity_id(String activity_id)
    {
        this.activity_id = activity_id;
    }

    public void setMinlogo(String minlogo)
    {
        this.minlogo = minlogo;
    }

    public void setLogo(String logo)
    {
        this.logo = logo;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getImgpath()
    {
        return imgpath;
    }

    public String getActivity_id()
    {
        return activity_id;
    }

    public String getMinlogo()
    {
        return minlogo;
    }

    public String getLogo()
    {
        return logo;
    }

    public int getType()
    {
        return type;
    }

    public String getTitle()
    {
        return title;
    }

    public LatestPromotion()
    {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.imgpath);
        dest.writeString(this.activity_id);
        dest.writeString(this.minlogo);
        dest.writeString(this.logo);
        // The one int sits between the strings, so the reading constructor must call readInt at
        // exactly this step. A misplaced read would take string data as the int and misalign every
        // later field.
        dest.writeInt(this.type);
        dest.writeString(this.title);
    }

    /**
     * Reads back what writeToParcel wrote, field for field and type for type, in the same order.
     */
    protected LatestPromotion(Parcel in)
    {
        this.imgpath = in.readString();
        this.activity_id = in.readString();
        this.minlogo = in.readString();
        this.logo = in.readString();
        this.type = in.readInt();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<LatestPromotion> CREATOR = new Parcelable.Creator<LatestPromotion>()
    {
        @Override
        public LatestPromotion createFromParcel(Parcel source)
        {
            return new LatestPromotion(source);
        }

        @Override
        public LatestPromotion[] newArray(int size)
        {
            return new LatestPromotion[size];
        }
    };
}

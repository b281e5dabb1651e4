/*
 * Holds one parent entry of a type filter, filled from JSON where typeid maps to sortid and
 * typename to name, and carried across Parcels. The display text is the name and the unique ID is
 * the sortid. isnext is never set from JSON in this class and changes only through its setter or a
 * Parcel.
 */
package com.sylelio.shop.mall.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnelin.common.utils.Displayable;
import com.alnelin.jsonparser.annotations.JSON;

/**
 * 类型过滤条件中的父条件
 */
public class TypeFilterParentCondition implements Displayable
{

    @JSON("typeid")
    private String sortid;
    @JSON("typename")
    private String name;

    /**
     * 是否存在下一项
     */
    private boolean isnext;

    /**
     * Sets only the ID and the name; isnext stays false until setIsnext is called.
     */
    public TypeFilterParentCondition(String sortId, String name)
    {
        this.sortid = sortId;
        this.name = name;
    }

    @Override
    public String display()
    {
        return name;
    }

    @Override
    public String getUniqueID()
    {
        return sortid;
    }

    public String getSortid()
    {
        return sortid;
    }

    public void setSortid(String Sortid)
    {
        this.sortid = Sortid;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public boolean isnext()
    {
        return isnext;
    }

    public void setIsnext(boolean isnext)
    {
        this.isnext = isnext;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // sortid, name and isnext are written, in this order, and the Parcel constructor reads them
        // in the same order.
        dest.writeString(this.sortid);
        dest.writeString(this.name);
        // The boolean goes out as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isnext ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves sortid and name null and isnext false.
     */
    public TypeFilterParentCondition()
    {
    }

    protected TypeFilterParentCondition(Parcel in)
    {
        this.sortid = in.readString();
        this.name = in.readString();
        // Any nonzero byte reads back as true, so the byte 1 written above restores true.
        this.isnext = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TypeFilterParentCondition> CREATOR = new Parcelable.Creator<TypeFilterParentCondition>()
    {
        @Override
        public TypeFilterParentCondition createFromParcel(Parcel source)
        {
            return new TypeFilterParentCondition(source);
        }

        @Override
        public TypeFilterParentCondition[] newArray(int size)
        {
            return new TypeFilterParentCondition[size];
        }
    };
}

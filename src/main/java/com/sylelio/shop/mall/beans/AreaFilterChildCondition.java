/*
 * Holds one child-level area entry for a filter list. display() returns name as the visible text,
 * and getUniqueID() returns areaid as the key. Android parcelling carries only areaid and name, so
 * isnext always comes back false on a copy rebuilt from a Parcel.
 */
package com.sylelio.shop.mall.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnelin.common.utils.Displayable;

public class AreaFilterChildCondition implements Displayable {
    private String areaid;
    private String name;
    private boolean isnext;

    /**
     * The first argument is stored as areaid even though its parameter is called sortid. isnext is
     * left at its default of false.
     */
    public AreaFilterChildCondition(String sortid, String name) {
        this.areaid = sortid;
        this.name = name;
    }

    @Override
    public String display() {
        return name;
    }

    @Override
    public String getUniqueID() {
        return areaid;
    }

    /**
     * This flag is set only through setIsnext and is not parcelled.
     */
    public boolean isnext() {
        return isnext;
    }

    public void setIsnext(boolean isnext) {
        this.isnext = isnext;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes areaid first, then name. The Parcel constructor reads them in the same order. isnext
     * is not written, so it does not survive a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.areaid);
        dest.writeString(this.name);
    }

    public AreaFilterChildCondition() {
    }

    /**
     * Reads the two strings in exactly the order writeToParcel wrote them. Reordering one side
     * without the other would swap areaid and name silently, because both are strings.
     */
    protected AreaFilterChildCondition(Parcel in) {
        this.areaid = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<AreaFilterChildCondition> CREATOR = new Parcelable.Creator<AreaFilterChildCondition>() {
        @Override
        public AreaFilterChildCondition createFromParcel(Parcel source) {
            return new AreaFilterChildCondition(source);
        }

        @Override
        public AreaFilterChildCondition[] newArray(int size) {
            return new AreaFilterChildCondition[size];
        }
    };
}

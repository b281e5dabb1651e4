/*
 * Holds one parent-level area entry for the same filter: a name shown through display(), did
 * returned as the unique id, and an isnext flag. All three fields travel through an Android
 * Parcel, and the boolean is encoded as a single byte. The entry can be built empty and filled
 * with setters, or built at once with the three-argument constructor.
 */
package com.sylelio.shop.mall.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnelin.common.utils.Displayable;

public class AreaFilterParentCondition implements Displayable {
    private String name;
    private String did;
    private boolean isnext;

    public AreaFilterParentCondition() {
    }

    /**
     * The arguments come in the order name, did, isnext, which is the reverse of the child entry's
     * id-then-name constructor.
     */
    public AreaFilterParentCondition(String name, String did, boolean isnext) {
        this.name = name;
        this.did = did;
        this.isnext = isnext;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public boolean isnext() {
        return isnext;
    }

    public void setIsnext(boolean isnext) {
        this.isnext = isnext;
    }

    /**
     * Prints all three fields, quoting the two strings. A null name prints as name='null'.
     */
    @Override
    public String toString() {
        return "AreaFilterParentCondition{" +
                "name='" + name + '\'' +
                ", did='" + did + '\'' +
                ", isnext=" + isnext +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.did);
        // Parcel has no boolean writer here, so true is written as byte 1 and false as byte 0.
        dest.writeByte(this.isnext ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads name, did, then the flag byte, matching the write order. Any nonzero byte becomes
     * true, so a byte of 1 yields isnext == true.
     */
    protected AreaFilterParentCondition(Parcel in) {
        this.name = in.readString();
        this.did = in.readString();
        this.isnext = in.readByte() != 0;
    }

    public static final Parcelable.Creator<AreaFilterParentCondition> CREATOR = new Parcelable.Creator<AreaFilterParentCondition>() {
        @Override
        public AreaFilterParentCondition createFromParcel(Parcel source) {
            return new AreaFilterParentCondition(source);
        }

        @Override
        public AreaFilterParentCondition[] newArray(int size) {
            return new AreaFilterParentCondition[size];
        }
    };

    @Override
    public String display() {
        return name;
    }

    /**
     * The key is did, not name, so two entries sharing a name but with different did values stay
     * distinct.
     */
    @Override
    public String getUniqueID() {
        return did;
    }
}

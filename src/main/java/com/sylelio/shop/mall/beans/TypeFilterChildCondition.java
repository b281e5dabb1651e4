/*
 * Holds one child type in a type filter, with its parent id, its own id and its display name. It
 * exposes the name and the id through the Displayable methods display and getUniqueID. It also
 * writes and reads its three Strings through Parcel in the order sortid, parentId, name, with a
 * CREATOR that calls the Parcel constructor.
 */
package com.sylelio.shop.mall.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnelin.common.utils.Displayable;
import com.alnelin.jsonparser.annotations.JSON;

/**
 * 类型筛选条件中分类的子类型
 */
public class TypeFilterChildCondition implements Displayable {
    
    private String parentId;
    /**
     * The annotations map the keys typeid and typename to sortid and name; parentId has no
     * annotation.
     */
    @JSON("typeid")
    private String sortid;
    @JSON("typename")
    private String name;

    /**
     * The id argument is stored in sortid, which getId, setId and getUniqueID all read or write,
     * so the three always agree.
     */
    public TypeFilterChildCondition(String parentId, String id, String name) {
        this.parentId = parentId;
        this.sortid = id;
        this.name = name;
    }
    @Override
    public String display() {
        return name;
    }

    @Override
    public String getUniqueID() {
        return sortid;
    }
    public String getId() {
        return sortid;
    }

    public void setId(String id) {
        this.sortid = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TypeFilterChildCondition() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sortid);
        dest.writeString(this.parentId);
        dest.writeString(this.name);
    }

    protected TypeFilterChildCondition(Parcel in) {
        this.sortid = in.readString();
        this.parentId = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<TypeFilterChildCondition> CREATOR = new Parcelable.Creator<TypeFilterChildCondition>() {
        @Override
        public TypeFilterChildCondition createFromParcel(Parcel source) {
            return new TypeFilterChildCondition(source);
        }

        @Override
        public TypeFilterChildCondition[] newArray(int size) {
            return new TypeFilterChildCondition[size];
        }
    };
}

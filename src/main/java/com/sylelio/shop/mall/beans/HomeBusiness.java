/*
 * Groups three store lists, invitestore, storebanner and hotstore, plus an icon list of Type, each
 * reached through plain getters and setters. The nested BannerData, HotStore and InviteStore
 * classes carry the list entries and can be written to and rebuilt from an Android Parcel. In each
 * of them, the writeToParcel order and the Parcel constructor's read order match field by field.
 * HotStore and InviteStore share the same eleven fields and parcel layout, differing only by class
 * and toString label.
 */
package com.sylelio.shop.mall.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnelin.common.utils.Displayable;

import java.util.List;

/**
 * 首页商家模块
 */
public class HomeBusiness {

    public List<InviteStore> getInvitestore() {
        return invitestore;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later edits to that list show
     * through getInvitestore; the same holds for the other list setters here.
     */
    public void setInvitestore(List<InviteStore> invitestore) {
        this.invitestore = invitestore;
    }

    public List<BannerData> getStorebanner() {
        return storebanner;
    }

    public void setStorebanner(List<BannerData> storebanner) {
        this.storebanner = storebanner;
    }

    public List<HotStore> getHotstore() {
        return hotstore;
    }

    public void setHotstore(List<HotStore> hotstore) {
        this.hotstore = hotstore;
    }

    /**
     * The four lists stay null until set, since no constructor or initialiser fills them.
     */
    private List<InviteStore> invitestore;

    private List<BannerData> storebanner;

    private List<HotStore> hotstore;

    /**
     * icon is reached only through getIcons and setIcons, whose names are plural while the field
     * is not.
     */
    private List<Type> icon;

    public static class BannerData implements Displayable {

        /**
         * Gives the logo string as the value to display, so a banner with no logo set displays
         * null.
         */
        @Override
        public String display() {
            return logo;
        }

        /**
         * Always returns null, so a banner supplies no identifier through Displayable.
         */
        @Override
        public String getUniqueID() {
            return null;
        }

        /**
         * Public no-argument constructor, so a banner can be made empty and filled through
         * setters; the protected Parcel constructor below serves CREATOR.
         */
        public BannerData() {
        }

        /**使用商家的id*/
        public static final int LINK_TYPE_STORE = 1;

        /**使用商品的id*/
        public static final int LINK_TYPE_GOODS = 0;

        /**使用的是网站*/
        public static final int LINK_TYPE_WEB = 2;

        private String linkid;

        private String banner_id;

        /**
         * Held as given; nothing in this class compares it with the LINK_TYPE_ constants, so a
         * value such as 5 is stored and parceled unchanged.
         */
        private int linktype;

        private String logo;

        private int type;

        private String link;

        public void setLinkid(String linkid) {
            this.linkid = linkid;
        }


        public void setBanner_id(String banner_id) {
            this.banner_id = banner_id;
        }


        public void setLinktype(int linktype) {
            this.linktype = linktype;
        }


        public void setLogo(String logo) {
            this.logo = logo;
        }


        public void setType(int type) {
            this.type = type;
        }


        public String getLinkid() {
            return linkid;
        }


        public String getBanner_id() {
            return banner_id;
        }


        public int getLinktype() {
            return linktype;
        }


        public String getLogo() {
            return logo;
        }


        public int getType() {
            return type;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        /**
         * Returns 0 because no field is a file descriptor or other special object that needs
         * flagging.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes six values in a fixed order, string, string, int, string, int, string; the Parcel
         * constructor must read them in exactly this order and with matching types, or every later
         * field picks up the wrong value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.linkid);
            dest.writeString(this.banner_id);
            dest.writeInt(this.linktype);
            dest.writeString(this.logo);
            dest.writeInt(this.type);
            dest.writeString(this.link);
        }

        /**
         * Rebuilds a banner by reading back the six values writeToParcel wrote, in the same order;
         * readString returns null where a null string was written, so unset fields come back null.
         */
        protected BannerData(Parcel in) {
            this.linkid = in.readString();
            this.banner_id = in.readString();
            this.linktype = in.readInt();
            this.logo = in.readString();
            this.type = in.readInt();
            this.link = in.readString();
        }

        /**
         * Android looks up this public static CREATOR field to rebuild BannerData from a Parcel;
         * createFromParcel delegates to the protected Parcel constructor.
         */
        public static final Parcelable.Creator<BannerData> CREATOR = new Parcelable.Creator<BannerData>() {
            @Override
            public BannerData createFromParcel(Parcel source) {
                return new BannerData(source);
            }

            @Override
            public BannerData[] newArray(int size) {
                return new BannerData[size];
            }
        };
    }

    /**
     * Entry of the hotstore list, with the same eleven fields and parcel layout as InviteStore but
     * its own toString label.
     */
    public static class HotStore implements Parcelable {

        private int store_id;

        private int uid;

        private String storetypename;

        private String address;

        private String phone;

        /**
         * grade and juli are doubles parceled with writeDouble and readDouble, so their full
         * precision survives the round trip.
         */
        private double grade;

        private String logo;

        private String store_name;

        private double juli;

        private int store_type_id;

        private String desc;


        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }


        public void setUid(int uid) {
            this.uid = uid;
        }


        public void setStoretypename(String storetypename) {
            this.storetypename = storetypename;
        }


        public void setAddress(String address) {
            this.address = address;
        }


        public void setPhone(String phone) {
            this.phone = phone;
        }


        public void setGrade(double grade) {
            this.grade = grade;
        }


        public void setLogo(String logo) {
            this.logo = logo;
        }


        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }


        public void setJuli(double juli) {
            this.juli = juli;
        }


        public void setStore_type_id(int store_type_id) {
            this.store_type_id = store_type_id;
        }


        public void setDesc(String desc) {
            this.desc = desc;
        }


        public int getStore_id() {
            return store_id;
        }


        public int getUid() {
            return uid;
        }


        public String getStoretypename() {
            return storetypename;
        }


        public String getAddress() {
            return address;
        }


        public String getPhone() {
            return phone;
        }


        public double getGrade() {
            return grade;
        }


        public String getLogo() {
            return logo;
        }


        public String getStore_name() {
            return store_name;
        }


        public double getJuli() {
            return juli;
        }


        public int getStore_type_id() {
            return store_type_id;
        }


        public String getDesc() {
            return desc;
        }

        /**
         * Prints every field, strings in single quotes and numbers bare, e.g. store_id 7 and a
         * null phone give HotStore{store_id=7, ..., phone='null', ...}.
         */
        @Override
        public String toString() {
            return "HotStore{" +
                    "store_id=" + store_id +
                    ", uid=" + uid +
                    ", storetypename='" + storetypename + '\'' +
                    ", address='" + address + '\'' +
                    ", phone='" + phone + '\'' +
                    ", grade=" + grade +
                    ", logo='" + logo + '\'' +
                    ", store_name='" + store_name + '\'' +
                    ", juli=" + juli +
                    ", store_type_id=" + store_type_id +
                    ", desc='" + desc + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the eleven fields as int, int, three strings, double, two strings, double, int,
         * string; the Parcel constructor reads the same sequence, so adding or moving a field
         * means changing both the same way.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.store_id);
            dest.writeInt(this.uid);
            dest.writeString(this.storetypename);
            dest.writeString(this.address);
            dest.writeString(this.phone);
            dest.writeDouble(this.grade);
            dest.writeString(this.logo);
            dest.writeString(this.store_name);
            dest.writeDouble(this.juli);
            dest.writeInt(this.store_type_id);
            dest.writeString(this.desc);
        }

        public HotStore() {
        }

        /**
         * Reads the fields back in writeToParcel's order; any mismatch shifts every later field
         * onto the wrong value.
         */
        protected HotStore(Parcel in) {
            this.store_id = in.readInt();
            this.uid = in.readInt();
            this.storetypename = in.readString();
            this.address = in.readString();
            this.phone = in.readString();
            this.grade = in.readDouble();
            this.logo = in.readString();
            this.store_name = in.readString();
            this.juli = in.readDouble();
            this.store_type_id = in.readInt();
            this.desc = in.readString();
        }

        /**
         * Public static CREATOR that Android uses to rebuild a HotStore; createFromParcel calls
         * the protected Parcel constructor and newArray returns an all-null array of the given
         * size.
         */
        public static final Parcelable.Creator<HotStore> CREATOR = new Parcelable.Creator<HotStore>() {
            @Override
            public HotStore createFromParcel(Parcel source) {
                return new HotStore(source);
            }

            @Override
            public HotStore[] newArray(int size) {
                return new HotStore[size];
            }
        };
    }

    /**
     * Entry of the invitestore list; its fields, accessors and parcel code match HotStore one for
     * one, so a change to that shared layout must be made in both classes for them to stay alike.
     */
    public static class InviteStore implements Parcelable {

        private int store_id;

        private int uid;

        private String storetypename;

        private String address;

        private String phone;

        private double grade;

        private String logo;

        private String store_name;

        private double juli;

        private int store_type_id;

        private String desc;

        /**
         * Same format as HotStore.toString under the InviteStore{ label, with strings in single
         * quotes and numbers bare.
         */
        @Override
        public String toString() {
            return "InviteStore{" +
                    "store_id=" + store_id +
                    ", uid=" + uid +
                    ", storetypename='" + storetypename + '\'' +
                    ", address='" + address + '\'' +
                    ", phone='" + phone + '\'' +
                    ", grade=" + grade +
                    ", logo='" + logo + '\'' +
                    ", store_name='" + store_name + '\'' +
                    ", juli=" + juli +
                    ", store_type_id=" + store_type_id +
                    ", desc='" + desc + '\'' +
                    '}';
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }


        public void setUid(int uid) {
            this.uid = uid;
        }


        public void setStoretypename(String storetypename) {
            this.storetypename = storetypename;
        }


        public void setAddress(String address) {
            this.address = address;
        }


        public void setPhone(String phone) {
            this.phone = phone;
        }


        public void setGrade(double grade) {
            this.grade = grade;
        }


        public void setLogo(String logo) {
            this.logo = logo;
        }


        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }


        public void setJuli(double juli) {
            this.juli = juli;
        }


        public void setStore_type_id(int store_type_id) {
            this.store_type_id = store_type_id;
        }


        public void setDesc(String desc) {
            this.desc = desc;
        }


        public int getStore_id() {
            return store_id;
        }


        public int getUid() {
            return uid;
        }


        public String getStoretypename() {
            return storetypename;
        }


        public String getAddress() {
            return address;
        }


        public String getPhone() {
            return phone;
        }


        public double getGrade() {
            return grade;
        }


        public String getLogo() {
            return logo;
        }


        public String getStore_name() {
            return store_name;
        }


        public double getJuli() {
            return juli;
        }


        public int getStore_type_id() {
            return store_type_id;
        }


        public String getDesc() {
            return desc;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Same eleven-field sequence as HotStore.writeToParcel; the constructor below must read it
         * back in this exact order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.store_id);
            dest.writeInt(this.uid);
            dest.writeString(this.storetypename);
            dest.writeString(this.address);
            dest.writeString(this.phone);
            dest.writeDouble(this.grade);
            dest.writeString(this.logo);
            dest.writeString(this.store_name);
            dest.writeDouble(this.juli);
            dest.writeInt(this.store_type_id);
            dest.writeString(this.desc);
        }

        public InviteStore() {
        }

        /**
         * Reads the eleven values in the order writeToParcel wrote them; the two doubles and three
         * ints sit at fixed positions, so any new field must go in both methods at the same place.
         */
        protected InviteStore(Parcel in) {
            this.store_id = in.readInt();
            this.uid = in.readInt();
            this.storetypename = in.readString();
            this.address = in.readString();
            this.phone = in.readString();
            this.grade = in.readDouble();
            this.logo = in.readString();
            this.store_name = in.readString();
            this.juli = in.readDouble();
            this.store_type_id = in.readInt();
            this.desc = in.readString();
        }

        /**
         * Android requires this public static field to rebuild InviteStore instances from a
         * Parcel.
         */
        public static final Parcelable.Creator<InviteStore> CREATOR = new Parcelable.Creator<InviteStore>() {
            @Override
            public InviteStore createFromParcel(Parcel source) {
                return new InviteStore(source);
            }

            @Override
            public InviteStore[] newArray(int size) {
                return new InviteStore[size];
            }
        };
    }

    /**
     * Builds a summary from the three store lists through each list's own toString, which calls
     * toString on every entry; e.g. a hotstore list with one entry prints as
     * hotstore=[HotStore{store_id=..., ...}], and a null list prints as null.
     */
    @Override
    public String toString() {
        return "HomeBusiness{" +
                "invitestore=" + invitestore +
                ", storebanner=" + storebanner +
                ", hotstore=" + hotstore +
                '}';
    }


    public List<Type> getIcons() {
        return icon;
    }

    public void setIcons(List<Type> icons) {
        this.icon = icons;
    }
}

/*
 * Carries one screen's data and moves it between Android components through Parcel: an integral
 * count, a list of banner entries, two lists of shop entries and a list of Type icons.
 * writeToParcel writes the int and then four typed lists. The Parcel constructor reads them back
 * through each element type's CREATOR, and the outer CREATOR is what Android calls to rebuild the
 * whole object. The two nested entity classes have the same five fields and the same parcel
 * layout, so each list is flattened element by element inside the outer parcel.
 */
package com.sylelio.shop.mall.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Data for the shop centre page. The parcel layout is integral, then imgpath, inviteshop,
 * loveshop and icon. writeToParcel and the Parcel constructor must keep this order.
 */
public class ShopCentre implements Parcelable{
     /**
      * Filled only by setIcon or from a parcel; the no-argument constructor leaves this and the
      * other three lists null.
      */
     private List<Type> icon;
    private int integral;
    private List<HomeBusiness.BannerData> imgpath;
    private List<InviteshopEntity> inviteshop;
    private List<LoveshopEntity> loveshop;

    public List<Type> getIcon() {
        return icon;
    }

    public void setIcon(List<Type> icon) {
        this.icon = icon;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setImgpath(List<HomeBusiness.BannerData> imgpath) {
        this.imgpath = imgpath;
    }

    public void setInviteshop(List<InviteshopEntity> inviteshop) {
        this.inviteshop = inviteshop;
    }

    public void setLoveshop(List<LoveshopEntity> loveshop) {
        this.loveshop = loveshop;
    }

    public int getIntegral() {
        return integral;
    }

    public List<HomeBusiness.BannerData> getImgpath() {
        return imgpath;
    }

    public List<InviteshopEntity> getInviteshop() {
        return inviteshop;
    }

    public List<LoveshopEntity> getLoveshop() {
        return loveshop;
    }

    public ShopCentre() {
    }

    @Override
    public String toString() {
        return "ShopCentre{" +
                "integral=" + integral +
                ", imgpath=" + imgpath +
                ", inviteshop=" + inviteshop +
                ", loveshop=" + loveshop +
                '}';
    }

    /**
     * Returns 0 because none of the written values carry file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.integral);
        // writeTypedList writes the list size followed by each element's own writeToParcel output;
        // a null list is written as a size of -1.
        dest.writeTypedList(this.imgpath);
        dest.writeTypedList(this.inviteshop);
        dest.writeTypedList(this.loveshop);
        dest.writeTypedList(this.icon);
    }

    protected ShopCentre(Parcel in) {
        this.integral = in.readInt();
        // createTypedArrayList reads the size written above and rebuilds each element with the
        // given CREATOR, so a list written as null comes back null and an empty list comes back
        // empty. Each read must name the same element class that was written at that position, or
        // the bytes after it are misread.
        this.imgpath = in.createTypedArrayList(HomeBusiness.BannerData.CREATOR);
        this.inviteshop = in.createTypedArrayList(InviteshopEntity.CREATOR);
        this.loveshop = in.createTypedArrayList(LoveshopEntity.CREATOR);
        this.icon = in.createTypedArrayList(Type.CREATOR);
    }

    /**
     * Android calls createFromParcel to rebuild an object from a parcel and newArray to size
     * arrays, for example when an array of these is itself read from a parcel.
     */
    public static final Parcelable.Creator<ShopCentre> CREATOR = new Parcelable.Creator<ShopCentre>() {
        @Override
        public ShopCentre createFromParcel(Parcel source) {
            return new ShopCentre(source);
        }

        @Override
        public ShopCentre[] newArray(int size) {
            return new ShopCentre[size];
        }
    };

    /**
     * One shop entry in the loveshop list. money is kept as a String exactly as received, with no
     * parsing or number check, and slod is the only int field.
     */
    public static class LoveshopEntity implements Parcelable {
        private String money;
        private String shopping_id;
        private String imgpath;
        private int slod;
        private String shop_name;

        public void setMoney(String money) {
            this.money = money;
        }

        public void setShopping_id(String shopping_id) {
            this.shopping_id = shopping_id;
        }

        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
        }

        public void setSlod(int slod) {
            this.slod = slod;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getMoney() {
            return money;
        }

        public String getShopping_id() {
            return shopping_id;
        }

        public String getImgpath() {
            return imgpath;
        }

        public int getSlod() {
            return slod;
        }

        public String getShop_name() {
            return shop_name;
        }
        public LoveshopEntity() {
        }

        @Override
        public String toString() {
            return "LoveshopEntity{" +
                    "money='" + money + '\'' +
                    ", shopping_id='" + shopping_id + '\'' +
                    ", imgpath='" + imgpath + '\'' +
                    ", slod=" + slod +
                    ", shop_name='" + shop_name + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes four Strings and one int in the order money, shopping_id, imgpath, slod,
         * shop_name. The Parcel constructor below reads them back in that same order, and a String
         * written as null reads back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.money);
            dest.writeString(this.shopping_id);
            dest.writeString(this.imgpath);
            dest.writeInt(this.slod);
            dest.writeString(this.shop_name);
        }

        /**
         * Must mirror writeToParcel field by field; swapping two readString calls would not fail
         * but would put each value in the wrong field.
         */
        protected LoveshopEntity(Parcel in) {
            this.money = in.readString();
            this.shopping_id = in.readString();
            this.imgpath = in.readString();
            this.slod = in.readInt();
            this.shop_name = in.readString();
        }

        public static final Parcelable.Creator<LoveshopEntity> CREATOR = new Parcelable.Creator<LoveshopEntity>() {
            @Override
            public LoveshopEntity createFromParcel(Parcel source) {
                return new LoveshopEntity(source);
            }

            @Override
            public LoveshopEntity[] newArray(int size) {
                return new LoveshopEntity[size];
            }
        };
    }

    /**
     * Has the same five fields, types and parcel layout as LoveshopEntity, but it is a separate
     * class with its own CREATOR, which the outer Parcel constructor uses for the inviteshop list.
     */
    public static class InviteshopEntity implements Parcelable {
        private String money;
        private String shopping_id;
        private String imgpath;
        private int slod;
        private String shop_name;

        public void setMoney(String money) {
            this.money = money;
        }

        public void setShopping_id(String shopping_id) {
            this.shopping_id = shopping_id;
        }

        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
        }

        public void setSlod(int slod) {
            this.slod = slod;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getMoney() {
            return money;
        }

        public String getShopping_id() {
            return shopping_id;
        }

        public String getImgpath() {
            return imgpath;
        }

        public int getSlod() {
            return slod;
        }

        public String getShop_name() {
            return shop_name;
        }       @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field order here is money, shopping_id, imgpath, slod, shop_name, matching
            // InviteshopEntity(Parcel) below, so a change to one side needs the same change to the
            // other.
            dest.writeString(this.money);
            dest.writeString(this.shopping_id);
            dest.writeString(this.imgpath);
            dest.writeInt(this.slod);
            dest.writeString(this.shop_name);
        }

        public InviteshopEntity() {
        }

        protected InviteshopEntity(Parcel in) {
            this.money = in.readString();
            this.shopping_id = in.readString();
            this.imgpath = in.readString();
            this.slod = in.readInt();
            this.shop_name = in.readString();
        }

        @Override
        public String toString() {
            return "InviteshopEntity{" +
                    "money='" + money + '\'' +
                    ", shopping_id='" + shopping_id + '\'' +
                    ", imgpath='" + imgpath + '\'' +
                    ", slod=" + slod +
                    ", shop_name='" + shop_name + '\'' +
                    '}';
        }

        /**
         * Used by ShopCentre(Parcel) through createTypedArrayList to rebuild each entry of the
         * inviteshop list.
         */
        public static final Parcelable.Creator<InviteshopEntity> CREATOR = new Parcelable.Creator<InviteshopEntity>() {
            @Override
            public InviteshopEntity createFromParcel(Parcel source) {
                return new InviteshopEntity(source);
            }

            @Override
            public InviteshopEntity[] newArray(int size) {
                return new InviteshopEntity[size];
            }
        };
    }
}

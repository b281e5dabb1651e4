/*
 * Describes one product's detail view: ids, price and integral strings, images, freight, seller
 * fields, a collect flag, attribute groups, per-attribute prices and recommended goods. The nested
 * types Price, GoodsAttr and GoodsAttrList model those lists. The outer class and all three nested
 * types are Parcelable, and each writeToParcel is mirrored field for field by its Parcel
 * constructor. Typed lists travel with writeTypedList and createTypedArrayList through each nested
 * CREATOR, while GoodsAttrList carries its GoodsAttr entries with writeList and readList. Price
 * derives remaining stock, and GoodsAttr defines value equality.
 */
package com.sylelio.shop.mall.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnelin.jsonparser.annotations.JSON;
import com.alnelin.jsonparser.annotations.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class PlatformSelfGoodsDetails implements Parcelable {

    @JSON("shopping_id")
    private String shopid;         //商品ID
    @JSON("descimg")
    private String icontext;         //商品说明
    /**
     * Held as a String here, unlike the int sellnumber in PlatformSelfGoods and the int slod in
     * PlatformRecommendGoods.
     */
    @JSON("slod")
    private String sellnumber;       //售量
    @JSON("money")
    private String price;            //商品价格
    private String integral;         //所需积分
    @JSON("shop_name")
    private String shopname;         //商品名
    private String returnsharp;      //消耗/获取

    private List<String> shopimg;
    /**
     * freight is a double, while price and integral stay strings.
     */
    private double freight;   //运费
    private String name;      //商家名称

    private String easeMobAcct;  //环信账号
    private String easemessage;  //环信消息内容
    private String logo;         //商家logo
    @JSON("iscollect")
    private boolean isCollect;   //是否收藏
    @JSON("attributetypinfo")
    private List<GoodsAttrList> mGoodsAttrs; //商品属性信息
    /**
     * Each Price entry carries shop and attribute ids, money strings and the counts that getStock
     * uses.
     */
    @JSONArray(object = Price.class,value = "shopprice")
    private List<Price> priceList;
    private List<String> descimgs;
    @JSONArray(object = PlatformRecommendGoods.class,value = "loveshop")
    private List<PlatformRecommendGoods> mPlatformRecommendGoodses;
    /**
     * Written last by writeToParcel and read last by the Parcel constructor.
     */
    private int type;

    public List<PlatformRecommendGoods> getPlatformRecommendGoodses() {
        return mPlatformRecommendGoodses;
    }

    public void setPlatformRecommendGoodses(List<PlatformRecommendGoods> platformRecommendGoodses) {
        mPlatformRecommendGoodses = platformRecommendGoodses;
    }

    public PlatformSelfGoodsDetails() {
    }

    /**
     * Sets seven string fields only; the lists, freight, seller fields, isCollect and type keep
     * their defaults (null, 0.0, false, 0). The argument order differs from the field order, with
     * icontext and price first and shopid and sellnumber last.
     */
    public PlatformSelfGoodsDetails(String icontext, String price, String integral, String shopname, String returnsharp, String shopid, String sellnumber) {
        this.icontext = icontext;
        this.price = price;
        this.integral = integral;
        this.shopname = shopname;
        this.returnsharp = returnsharp;
        this.shopid = shopid;
        this.sellnumber = sellnumber;
    }

    public String getIcontext() {
        return icontext;
    }

    public void setIcontext(String icontext) {
        this.icontext = icontext;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<String> getShopimg() {
        return shopimg;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public void setShopimg(List<String> shopimg) {
        this.shopimg = shopimg;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getReturnsharp() {
        return returnsharp;
    }

    public void setReturnsharp(String returnsharp) {
        this.returnsharp = returnsharp;
    }

    public String getEaseMobAcct() {
        return easeMobAcct;
    }

    public void setEaseMobAcct(String easeMobAcct) {
        this.easeMobAcct = easeMobAcct;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getSellnumber() {
        return sellnumber;
    }

    public void setSellnumber(String sellnumber) {
        this.sellnumber = sellnumber;
    }

    public String getEasemessage() {
        return easemessage;
    }

    public void setEasemessage(String easemessage) {
        this.easemessage = easemessage;
    }

    public List<Price> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<Price> priceList) {
        this.priceList = priceList;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public List<GoodsAttrList> getGoodsAttrs() {
        return mGoodsAttrs;
    }

    public void setGoodsAttrs(List<GoodsAttrList> goodsAttrs) {
        mGoodsAttrs = goodsAttrs;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getDescimgs() {
        return descimgs;
    }

    public void setDescimgs(List<String> descimgs) {
        this.descimgs = descimgs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly; the three typed lists rely on
     * their element classes' own writeToParcel, and isCollect is stored as one byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shopid);
        dest.writeString(this.icontext);
        dest.writeString(this.sellnumber);
        dest.writeString(this.price);
        dest.writeString(this.integral);
        dest.writeString(this.shopname);
        dest.writeString(this.returnsharp);
        // writeStringList pairs with createStringArrayList in the Parcel constructor.
        dest.writeStringList(this.shopimg);
        dest.writeDouble(this.freight);
        dest.writeString(this.name);
        dest.writeString(this.easeMobAcct);
        dest.writeString(this.easemessage);
        dest.writeString(this.logo);
        dest.writeByte(this.isCollect ? (byte) 1 : (byte) 0);
        // writeTypedList writes a count followed by each element's own writeToParcel output, so
        // the reader must use the matching element CREATOR.
        dest.writeTypedList(this.mGoodsAttrs);
        dest.writeTypedList(this.priceList);
        dest.writeTypedList(this.mPlatformRecommendGoodses);
        dest.writeInt(this.type);
    }

    /**
     * Reads fields back in writeToParcel's order; a mismatch would, for example, read the freight
     * double from bytes that were written for a string.
     */
    protected PlatformSelfGoodsDetails(Parcel in) {
        this.shopid = in.readString();
        this.icontext = in.readString();
        this.sellnumber = in.readString();
        this.price = in.readString();
        this.integral = in.readString();
        this.shopname = in.readString();
        this.returnsharp = in.readString();
        this.shopimg = in.createStringArrayList();
        this.freight = in.readDouble();
        this.name = in.readString();
        this.easeMobAcct = in.readString();
        this.easemessage = in.readString();
        this.logo = in.readString();
        this.isCollect = in.readByte() != 0;
        // createTypedArrayList builds new lists through each class's CREATOR, in the same order
        // the lists were written.
        this.mGoodsAttrs = in.createTypedArrayList(GoodsAttrList.CREATOR);
        this.priceList = in.createTypedArrayList(Price.CREATOR);
        this.mPlatformRecommendGoodses = in.createTypedArrayList(PlatformRecommendGoods.CREATOR);
        this.type = in.readInt();
    }

    /**
     * Android's lookup field for rebuilding this class from a Parcel; newArray returns an array
     * filled with nulls.
     */
    public static final Creator<PlatformSelfGoodsDetails> CREATOR = new Creator<PlatformSelfGoodsDetails>() {
        @Override
        public PlatformSelfGoodsDetails createFromParcel(Parcel source) {
            return new PlatformSelfGoodsDetails(source);
        }

        @Override
        public PlatformSelfGoodsDetails[] newArray(int size) {
            return new PlatformSelfGoodsDetails[size];
        }
    };

    /**
     * Prints the fields from shopid through the three lists; descimgs and type are not included.
     */
    @Override
    public String toString() {
        return "PlatformSelfGoodsDetails{" +
                "shopid='" + shopid + '\'' +
                ", icontext='" + icontext + '\'' +
                ", sellnumber='" + sellnumber + '\'' +
                ", price='" + price + '\'' +
                ", integral='" + integral + '\'' +
                ", shopname='" + shopname + '\'' +
                ", returnsharp='" + returnsharp + '\'' +
                ", shopimg=" + shopimg +
                ", freight=" + freight +
                ", name='" + name + '\'' +
                ", easeMobAcct='" + easeMobAcct + '\'' +
                ", easemessage='" + easemessage + '\'' +
                ", logo='" + logo + '\'' +
                ", isCollect=" + isCollect +
                ", mGoodsAttrs=" + mGoodsAttrs +
                ", priceList=" + priceList +
                ", mPlatformRecommendGoodses=" + mPlatformRecommendGoodses +
                '}';
    }

    /**
     * One price entry tied to shop and attribute ids; money and minmoney are strings, while slod
     * and summation are ints used to derive stock.
     */
    public static class Price implements Parcelable {
        private String shop_id;
        private String money;
        private String attribute_id;
        private String minmoney;
        private String shop_price_id;
        private String attribute_type_id;
        private int slod;
        private int summation;

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setAttribute_id(String attribute_id) {
            this.attribute_id = attribute_id;
        }

        public void setMinmoney(String minmoney) {
            this.minmoney = minmoney;
        }

        public void setShop_price_id(String shop_price_id) {
            this.shop_price_id = shop_price_id;
        }

        public void setAttribute_type_id(String attribute_type_id) {
            this.attribute_type_id = attribute_type_id;
        }

        public void setSlod(int slod) {
            this.slod = slod;
        }

        public void setSummation(int summation) {
            this.summation = summation;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getMoney() {
            return money;
        }

        public String getAttribute_id() {
            return attribute_id;
        }

        public String getMinmoney() {
            return minmoney;
        }

        public String getShop_price_id() {
            return shop_price_id;
        }

        public String getAttribute_type_id() {
            return attribute_type_id;
        }

        public int getSlod() {
            return slod;
        }

        public int getSummation() {
            return summation;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes six strings and then two ints, mirrored by the Parcel constructor below.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.shop_id);
            dest.writeString(this.money);
            dest.writeString(this.attribute_id);
            dest.writeString(this.minmoney);
            dest.writeString(this.shop_price_id);
            dest.writeString(this.attribute_type_id);
            dest.writeInt(this.slod);
            dest.writeInt(this.summation);
        }

        public Price() {
        }

        protected Price(Parcel in) {
            this.shop_id = in.readString();
            this.money = in.readString();
            this.attribute_id = in.readString();
            this.minmoney = in.readString();
            this.shop_price_id = in.readString();
            this.attribute_type_id = in.readString();
            this.slod = in.readInt();
            this.summation = in.readInt();
        }

        /**
         * Remaining stock is summation minus slod, floored at zero. For example, summation 10 and
         * slod 3 give 7, while summation 2 and slod 5 give 0 instead of -3.
         */
        public int getStock(){

            return Math.max(0, summation - slod);
        }

        /**
         * Used by createTypedArrayList(Price.CREATOR) in the outer Parcel constructor.
         */
        public static final Parcelable.Creator<Price> CREATOR = new Parcelable.Creator<Price>() {
            @Override
            public Price createFromParcel(Parcel source) {
                return new Price(source);
            }

            @Override
            public Price[] newArray(int size) {
                return new Price[size];
            }
        };

    }



    /**
     * One selectable attribute value, identified by attributeid and name. It is both Parcelable
     * and Serializable, and its equals and hashCode let two instances with the same fields stand
     * in for each other in sets and maps.
     */
    public static class GoodsAttr implements Parcelable ,java.io.Serializable{
        private String attributeid; //商品属性id
        private String name;        //商品属性名称

        public String getAttributeid() {
            return attributeid;
        }

        public void setAttributeid(String attributeid) {
            this.attributeid = attributeid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.attributeid);
            dest.writeString(this.name);
        }

        public GoodsAttr() {
        }

        protected GoodsAttr(Parcel in) {
            this.attributeid = in.readString();
            this.name = in.readString();
        }

        public static final Parcelable.Creator<GoodsAttr> CREATOR = new Parcelable.Creator<GoodsAttr>() {
            @Override
            public GoodsAttr createFromParcel(Parcel source) {
                return new GoodsAttr(source);
            }

            @Override
            public GoodsAttr[] newArray(int size) {
                return new GoodsAttr[size];
            }
        };

        /**
         * Two GoodsAttr objects are equal only if they have exactly the same class and both
         * attributeid and name match, with two nulls counting as a match; an instance of a
         * subclass is never equal to a plain GoodsAttr.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            GoodsAttr goodsAttr = (GoodsAttr) o;

            if (attributeid != null ? !attributeid.equals(goodsAttr.attributeid) : goodsAttr.attributeid != null)
                return false;
            return name != null ? name.equals(goodsAttr.name) : goodsAttr.name == null;

        }

        /**
         * Combines the same two fields that equals compares, counting null as 0; both fields null
         * gives 0, and a null attributeid gives 31 * 0 plus the name's hash. Keep this in step
         * with equals.
         */
        @Override
        public int hashCode() {
            int result = attributeid != null ? attributeid.hashCode() : 0;
            result = 31 * result + (name != null ? name.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "GoodsAttr{" +
                    "attributeid='" + attributeid + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * One attribute group: a name, a typeid and its list of GoodsAttr options; the outer class
     * holds a list of these groups in mGoodsAttrs.
     */
    public static class GoodsAttrList implements Parcelable,java.io.Serializable{

        /**
         * Has no access modifier, unlike name and typeid, so it is visible across the package.
         */
        List<GoodsAttr> attributeinfo;
        private String name;
        private String typeid;

        @Override
        public String toString() {
            return "GoodsAttrList{" +
                    "attributeinfo=" + attributeinfo +
                    ", name='" + name + '\'' +
                    ", typeid='" + typeid + '\'' +
                    '}';
        }

        public List<GoodsAttr> getAttributeinfo() {
            return attributeinfo;
        }

        public void setAttributeinfo(List<GoodsAttr> attributeinfo) {
            this.attributeinfo = attributeinfo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * attributeinfo goes first through writeList, which stores each GoodsAttr through Parcel's
         * generic value writing; name and typeid follow as strings.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeList(attributeinfo);
            dest.writeString(this.name);
            dest.writeString(this.typeid);
        }

        public GoodsAttrList() {
        }

        /**
         * A new list is created and filled by readList, which uses GoodsAttr's class loader so
         * Parcel can locate that class; attributeinfo is therefore never null after this
         * constructor.
         */
        protected GoodsAttrList(Parcel in) {
            this.attributeinfo = new ArrayList<>();
            in.readList(this.attributeinfo,GoodsAttr.class.getClassLoader());
            this.name = in.readString();
            this.typeid = in.readString();
        }

        /**
         * Used by createTypedArrayList(GoodsAttrList.CREATOR) to rebuild the outer mGoodsAttrs
         * list.
         */
        public static final Parcelable.Creator<GoodsAttrList> CREATOR = new Parcelable.Creator<GoodsAttrList>() {
            @Override
            public GoodsAttrList createFromParcel(Parcel source) {
                return new GoodsAttrList(source);
            }

            @Override
            public GoodsAttrList[] newArray(int size) {
                return new GoodsAttrList[size];
            }
        };
    }
}

package com.sylelio.shop.mall.utils.shoppingcart;

import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.sylelio.shop.mall.beans.PlatformSelfGoodsDetails.GoodsAttr;
import com.sylelio.shop.mall.beans.PlatformSelfGoodsDetails.GoodsAttrList;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 商品参数
 */
@Table("tab_shop_cart_goods")
public class Goods implements Cloneable, Parcelable {

	public static final String COLUMN_GOODS_ID = "_goods_id";

	public static final String COLUMN_GOODS_NAME = "_goods_name";

	public static final String COLUMN_GOODS_PIC = "_goods_pic";

	public static final String COLUMN_GOODS_PRICE = "_goods_price";

	public static final String COLUMN_GOODS_SALE = "_goods_sale";

	public static final String COLUMN_GOODS_NUM = "_goods_num";

	private static final String COLUMN_GOODS_ATTR = "_goods_attr_list";

	private static final String COLUMN_GOODS_PRICE_ID = "_goods_price_id";

	@PrimaryKey(AssignType.AUTO_INCREMENT)
	private int id;

	@Column(COLUMN_GOODS_ID)
	private String goodsId;

	@Column(COLUMN_GOODS_NAME)
	private String goodsName;

	@Column(COLUMN_GOODS_PRICE)
	private String price;

	@Column(COLUMN_GOODS_SALE)
	private int sale;

	@Column(COLUMN_GOODS_NUM)
	private int num;

	@Column(COLUMN_GOODS_PIC)
	private String goodsPic;

	@Column(COLUMN_GOODS_PRICE_ID)
	private String mPriceId;

	/**
	 * Not stored in the table, so it is rebuilt from goodsId and priceId after loading. The parcel
	 * does carry it.
	 */
	@Ignore
	private String mIdentifier;


	@Column(COLUMN_GOODS_ATTR)
	private HashMap<GoodsAttrList, GoodsAttr> mAttrList;

	/**
	 * A new cart item starts with quantity 1.
	 */
	public Goods(String goodsId, String goodsName, String pic, String price, int sale) {
		this.goodsId = goodsId;
		this.goodsName = goodsName;
		this.goodsPic = pic;
		this.price = price;
		this.sale = sale;
		this.num = 1;
	}

	public Goods() {
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
		// Drops the cached identifier so the next call rebuilds it with the new id.
		mIdentifier = null;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public int getSale() {
		return sale;
	}

	public void setSale(int sale) {
		this.sale = sale;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		// Clamped to 0..999: 1500 becomes 999, and -3 becomes 0.
		this.num = Math.min(999, Math.max(0, num));
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("Goods{");
		sb.append("goodsId='").append(goodsId).append('\'');
		sb.append(", goodsName='").append(goodsName).append('\'');
		sb.append(", price='").append(price).append('\'');
		sb.append(", sale=").append(sale);
		sb.append(", num=").append(num);
		sb.append('}');
		return sb.toString();
	}

	public String getGoodsPic() {
		return goodsPic;
	}

	public void setGoodsPic(String goodsPic) {
		this.goodsPic = goodsPic;
	}

	@Override
	public Goods clone() {
		Goods goodss = null;
		try {
			// Shallow copy: the attribute map is shared with the original.
			goodss = (Goods) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return goodss;
	}

	public String getPriceId() {
		return mPriceId;
	}

	public void setPriceId(String priceId) {
		this.mPriceId = priceId;
		mIdentifier = null;
	}

	/**
	 * 返回一个可以映射本对象id的标识符
	 *
	 * @return 标识符
	 */
	public String getIdentifier() {
		// Built once and then cached. For example, goods 12 with price id 34 gives "12_34".
		// setGoodsId and setPriceId clear the cache.
		return mIdentifier == null ? (mIdentifier = goodsId + "_" + mPriceId) : mIdentifier;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		Goods goods = (Goods) o;

		// Compares getIdentifier(), which builds the identifier when it is not cached yet.
		return getIdentifier().equals(goods.getIdentifier());

	}

	@Override
	public int hashCode() {
		// Must stay consistent with equals, so it also uses getIdentifier().
		return getIdentifier().hashCode();
	}

	public void setAttrs(HashMap<GoodsAttrList, GoodsAttr> choiceGoodsAttrList) {
		mAttrList = choiceGoodsAttrList;
	}

	public HashMap<GoodsAttrList, GoodsAttr> getAttrList() {
		return mAttrList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Field order here must match the Parcel constructor exactly, including the attribute map
	 * written last as a Serializable.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeString(this.goodsId);
		dest.writeString(this.goodsName);
		dest.writeString(this.price);
		dest.writeInt(this.sale);
		dest.writeInt(this.num);
		dest.writeString(this.goodsPic);
		dest.writeString(this.mPriceId);
		dest.writeString(this.mIdentifier);
		dest.writeSerializable(this.mAttrList);
	}

	protected Goods(Parcel in) {
		this.id = in.readInt();
		this.goodsId = in.readString();
		this.goodsName = in.readString();
		this.price = in.readString();
		this.sale = in.readInt();
		this.num = in.readInt();
		this.goodsPic = in.readString();
		this.mPriceId = in.readString();
		this.mIdentifier = in.readString();
		this.mAttrList = (HashMap<GoodsAttrList, GoodsAttr>) in.readSerializable();
	}

	public static final Parcelable.Creator<Goods> CREATOR = new Parcelable.Creator<Goods>() {
		@Override
		public Goods createFromParcel(Parcel source) {
			return new Goods(source);
		}

		@Override
		public Goods[] newArray(int size) {
			return new Goods[size];
		}
	};

	public String buildAttrSet() {
		StringBuilder sb = new StringBuilder();
		// Needs a non-null attribute map. For example, Color/Red and Size/L give "Color:Red
		// Size:L  ", with two spaces after each pair in the map's iteration order.
		Set<Map.Entry<GoodsAttrList, GoodsAttr>> entries = mAttrList.entrySet();
		for (Map.Entry<GoodsAttrList, GoodsAttr> entry : entries) {
			sb.append(entry.getKey().getName()).append(":").append(entry.getValue().getName()).append("  ");
		}
		return sb.toString();
	}
}

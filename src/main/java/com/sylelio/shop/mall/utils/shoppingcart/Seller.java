package com.sylelio.shop.mall.utils.shoppingcart;

import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.MapCollection;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.enums.Relation;
import com.sylelio.shop.mall.beans.Freight;

import java.util.ArrayList;
import java.util.List;

/**
 * 卖家信息
 */
@Table("tab_shop_cart_seller")
public class Seller implements Parcelable, Cloneable {

	/**
	 * 卖家的ID,本地对应的DB字段名称
	 */
	private static final String COLUMN_SELLER_ID = "_seller_id";

	/**
	 * 卖家的店铺名,本地对应的DB字段名称
	 */
	private static final String COLUMN_SELLER_NAME = "_seller_name";

	/**
	 * 卖家的店铺地址,本地对应的DB字段名称
	 */
	private static final String COLUMN_SELLER_ADDRESS = "_seller_address";

	/**
	 * 卖家图片的路径,本地对应的DB字段名称
	 */
	private static final String COLUMN_SELLER_IMG = "_seller_imgs";

	/**
	 * 卖家的ID
	 */
	@Column(COLUMN_SELLER_ID)
	@PrimaryKey(AssignType.BY_MYSELF)
	private String sellerId;

	/**
	 * 卖家的店铺名
	 */
	@Column(COLUMN_SELLER_NAME)
	private String sellerName;

	/**
	 * 卖家的店铺地址
	 */
	@Column(COLUMN_SELLER_ADDRESS)
	private String address;

	/**
	 * 卖家的店铺头像
	 */
	@Column(COLUMN_SELLER_IMG)
	private String sellerImg;

	/**
	 * 卖家店铺的展示图片
	 */
	private List<String> sellerShowImgs;

	/**
	 * 卖家进行的服务产品列表
	 */
	@Mapping(Relation.OneToMany)
	@MapCollection(ArrayList.class)
	private ArrayList<Goods> goodses;
	/**
	 * 运费模板
	 */
	@Mapping(Relation.OneToMany)
	@MapCollection(ArrayList.class)
	private List<Freight>  freights;

	/**
	 * Leaves freights and goodses null. The key sellerId is assigned by the caller, not the
	 * database, so it must be set before saving.
	 */
	public Seller(String sellerId, String sellerName, String address, String sellerImg, List<String> sellerShowImgs) {
		this.sellerId = sellerId;
		this.sellerName = sellerName;
		this.address = address;
		this.sellerImg = sellerImg;
		this.sellerShowImgs = sellerShowImgs;
	}

	public Seller(String sellerId, String sellerName, String address, String sellerImg, List<String> sellerShowImgs, List<Freight> freights) {
		this.sellerId = sellerId;
		this.sellerName = sellerName;
		this.address = address;
		this.sellerImg = sellerImg;
		this.sellerShowImgs = sellerShowImgs;
		this.freights = freights;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getSellerName() {
		return sellerName;
	}

	public void setSellerName(String sellerName) {
		this.sellerName = sellerName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getSellerImg() {
		return sellerImg;
	}

	public void setSellerImg(String sellerImg) {
		this.sellerImg = sellerImg;
	}

	public List<String> getSellerShowImgs() {
		return sellerShowImgs;
	}

	public void setSellerShowImgs(List<String> sellerShowImgs) {
		this.sellerShowImgs = sellerShowImgs;
	}

	/**
	 * May be null. The stored list itself is returned, so changes to it change this seller.
	 */
	public ArrayList<Goods> getGoodses() {
		return goodses;
	}

	public void setGoodses(ArrayList<Goods> goodses) {
		this.goodses = goodses;
	}

	public List<Freight> getFreights() {
		return freights;
	}

	public void setFreights(List<Freight> freights) {
		this.freights = freights;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("Seller{");
		sb.append("sellerId='").append(sellerId).append('\'');
		sb.append(", sellerName='").append(sellerName).append('\'');
		sb.append(", address='").append(address).append('\'');
		sb.append(", sellerImg='").append(sellerImg).append('\'');
		sb.append(", sellerShowImgs=").append(sellerShowImgs);
		// Freights are left out of this text.
		sb.append(", goodses=").append(goodses);
		sb.append('}');
		return sb.toString();
	}

	public static final Creator<Seller> CREATOR = new Creator<Seller>() {

		@Override
		public Seller[] newArray(int size) {
			return new Seller[size];
		}

		@Override
		public Seller createFromParcel(Parcel source) {
			return new Seller(source);
		}
	};

	public Seller() {
	}

	@Override
	public Seller clone() {
		Seller seller = null;
		try {
			// Shallow copy: the image, goods and freight lists are shared with the original.
			seller = (Seller) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return seller;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Write order must match the Parcel constructor: the four strings, show images, freights, then
	 * goods.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.sellerId);
		dest.writeString(this.sellerName);
		dest.writeString(this.address);
		dest.writeString(this.sellerImg);
		dest.writeStringList(this.sellerShowImgs);
		// Written generically, so each Freight must itself be a type a Parcel can write.
		dest.writeList(this.freights);
		dest.writeTypedList(this.goodses);
	}

	protected Seller(Parcel in) {
		this.sellerId = in.readString();
		this.sellerName = in.readString();
		this.address = in.readString();
		this.sellerImg = in.readString();
		// A null list written here comes back as null.
		this.sellerShowImgs = in.createStringArrayList();
		// Always a fresh list, so a null freights list comes back empty rather than null.
		this.freights = new ArrayList<Freight>();
		in.readList(this.freights, Freight.class.getClassLoader());
		// Goods are rebuilt through Goods.CREATOR. A null goods list stays null.
		this.goodses = in.createTypedArrayList(Goods.CREATOR);
	}

}

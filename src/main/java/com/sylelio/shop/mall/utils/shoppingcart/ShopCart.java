package com.sylelio.shop.mall.utils.shoppingcart;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.enums.Relation;

/**
 * 购物车: 一个用户在一个商家的购物车, 商品挂在商家之下
 */
@Table("tab_shop_cart")
public class ShopCart {

	@Column("_id")
	@PrimaryKey(AssignType.AUTO_INCREMENT)
	private int id;

	/** 购物车所属用户 */
	@Column("_owner")
	private String owner;

	@Mapping(Relation.OneToOne)
	private Seller seller;

	public ShopCart() {
	}

	public ShopCart(String owner, Seller seller) {
		this.owner = owner;
		this.seller = seller;
	}

	public int getId() {
		return id;
	}

	public String getOwner() {
		return owner;
	}

	public Seller getSeller() {
		return seller;
	}

	public void setSeller(Seller seller) {
		this.seller = seller;
	}
}

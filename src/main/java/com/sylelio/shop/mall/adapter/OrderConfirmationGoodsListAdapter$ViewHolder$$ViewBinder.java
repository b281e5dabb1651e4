/*
 * Binds the seller block of an order-confirmation row into
 * OrderConfirmationGoodsListAdapter.ViewHolder: the nested goods list, the seller name and the
 * seller picture. Each is found by id and cast to its field type, and unbind nulls all three.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylelio.shop.mall.R;

public class OrderConfirmationGoodsListAdapter$ViewHolder$$ViewBinder<T extends OrderConfirmationGoodsListAdapter.ViewHolder> implements ViewBinder<T> {
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.lwl_view_list_adapter_confirmation_goods_list, "field 'lwlGoodsList'");
    target.lwlGoodsList = finder.castView(view, R.id.lwl_view_list_adapter_confirmation_goods_list, "field 'lwlGoodsList'");
    // tvGoodsName and ivGoodsPic here point at the seller-name and seller-picture ids, not at
    // goods views. The ids and fields must change together with the @Bind annotations.
    view = (View) finder.findRequiredView(source, R.id.tv_view_list_adapter_order_confirmation_goods_seller_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_view_list_adapter_order_confirmation_goods_seller_name, "field 'tvGoodsName'");
    view = (View) finder.findRequiredView(source, R.id.iv_view_list_adapter_order_confirmation_goods_seller_pic, "field 'ivGoodsPic'");
    target.ivGoodsPic = finder.castView(view, R.id.iv_view_list_adapter_order_confirmation_goods_seller_pic, "field 'ivGoodsPic'");
  }

  public void unbind(T target) {
    target.lwlGoodsList = null;
    target.tvGoodsName = null;
    target.ivGoodsPic = null;
  }
}

/*
 * Binds the five views of one goods line inside an order-confirmation seller block into the nested
 * OrderConfirmationGoodsListListAdapter.ViewHolder: picture, name, attributes, price and quantity.
 * The class name spells that nesting with dollar signs. The type bound ties it to the inner
 * holder, not the outer seller holder, which has fields of the same names. bind finds and casts
 * each view, and unbind nulls them all.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylelio.shop.mall.R;

public class OrderConfirmationGoodsListAdapter$OrderConfirmationGoodsListListAdapter$ViewHolder$$ViewBinder<T extends OrderConfirmationGoodsListAdapter.OrderConfirmationGoodsListListAdapter.ViewHolder> implements ViewBinder<T> {
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with the quoted field name if the id is missing. castView fails
    // the same way if the view is not the field's type.
    view = (View) finder.findRequiredView(source, R.id.iv_view_list_adapter_order_confirmation_goods_list_goods_pic, "field 'ivGoodsPic'");
    target.ivGoodsPic = finder.castView(view, R.id.iv_view_list_adapter_order_confirmation_goods_list_goods_pic, "field 'ivGoodsPic'");
    view = (View) finder.findRequiredView(source, R.id.tv_view_list_adapter_order_confirmation_goods_list_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_view_list_adapter_order_confirmation_goods_list_goods_name, "field 'tvGoodsName'");
    view = (View) finder.findRequiredView(source, R.id.tv_view_list_adapter_order_confirmation_goods_list_item_attrs, "field 'tvAttrs'");
    target.tvAttrs = finder.castView(view, R.id.tv_view_list_adapter_order_confirmation_goods_list_item_attrs, "field 'tvAttrs'");
    view = (View) finder.findRequiredView(source, R.id.tv_view_list_adapter_order_confirmation_goods_list_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_view_list_adapter_order_confirmation_goods_list_goods_price, "field 'tvGoodsPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_view_list_adapter_order_confirmation_goods_list_goods_num, "field 'tvGoodsNum'");
    target.tvGoodsNum = finder.castView(view, R.id.tv_view_list_adapter_order_confirmation_goods_list_goods_num, "field 'tvGoodsNum'");
  }

  public void unbind(T target) {
    target.ivGoodsPic = null;
    target.tvGoodsName = null;
    target.tvAttrs = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNum = null;
  }
}

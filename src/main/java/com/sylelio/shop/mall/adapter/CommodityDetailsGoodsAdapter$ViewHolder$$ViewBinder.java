/*
 * Copies the views of one goods row into CommodityDetailsGoodsAdapter.ViewHolder, and clears them
 * again. bind looks up the name, picture, sales, price, quantity, plus and minus views by id with
 * findRequiredView, which throws when one is absent. castView then casts each view to its field's
 * type. unbind sets all seven fields back to null.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

/**
 * Works for any subclass of the holder, because it writes only its package-visible fields.
 */
public class CommodityDetailsGoodsAdapter$ViewHolder$$ViewBinder<T extends CommodityDetailsGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_commdity_details_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = (TextView) finder.castView(view, R.id.tv_item_commdity_details_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.img_pic, "field 'ivGoodsPic'");
    target.ivGoodsPic = (ImageView) finder.castView(view, R.id.img_pic, "field 'ivGoodsPic'");
    view = finder.findRequiredView(source, R.id.tv_item_commdity_details_goods_sales, "field 'tvSales'");
    target.tvSales = (TextView) finder.castView(view, R.id.tv_item_commdity_details_goods_sales, "field 'tvSales'");
    view = finder.findRequiredView(source, R.id.tv_item_commdity_details_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_item_commdity_details_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_item_commdity_details_buy_number, "field 'tvBuyNumber'");
    target.tvBuyNumber = (TextView) finder.castView(view, R.id.tv_item_commdity_details_buy_number, "field 'tvBuyNumber'");
    // Both buttons are bound as ImageView, so the layout must use ImageView or a subclass for
    // these ids.
    view = finder.findRequiredView(source, R.id.iv_item_commdity_details_plus, "field 'ivPlus'");
    target.ivPlus = (ImageView) finder.castView(view, R.id.iv_item_commdity_details_plus, "field 'ivPlus'");
    view = finder.findRequiredView(source, R.id.iv_item_commdity_details_subtract, "field 'ivSubtract'");
    target.ivSubtract = (ImageView) finder.castView(view, R.id.iv_item_commdity_details_subtract, "field 'ivSubtract'");
  }

  /**
   * Mirrors bind field for field; a field added to bind but left out here would keep its view
   * referenced.
   */
  @Override public void unbind(T target) {
    target.tvGoodsName = null;
    target.ivGoodsPic = null;
    target.tvSales = null;
    target.tvPrice = null;
    target.tvBuyNumber = null;
    target.ivPlus = null;
    target.ivSubtract = null;
  }
}

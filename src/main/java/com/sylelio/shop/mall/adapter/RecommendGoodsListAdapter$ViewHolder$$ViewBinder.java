/*
 * Wires the picture, sales, name and price views of a recommended-goods row into
 * RecommendGoodsListAdapter.ViewHolder, and clears them again. bind looks each id up in the source
 * and casts the result to the field's type, failing with the quoted field description when a view
 * is missing. unbind sets the four fields back to null.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

/**
 * Sets up field and method bindings for the specified {@link com.sylelio.shop.mall.adapter.RecommendGoodsListAdapter.ViewHolder} class for use with
 * {@link ButterKnife.Finder}.
 */
public class RecommendGoodsListAdapter$ViewHolder$$ViewBinder<T extends com.sylelio.shop.mall.adapter.RecommendGoodsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The picture id must resolve to an ImageView or a subclass, because ivPic is typed ImageView.
    view = finder.findRequiredView(source, R.id.hfwiv_recommend_goods_list_item_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.hfwiv_recommend_goods_list_item_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_recommend_goods_list_item_sales, "field 'sales'");
    target.sales = finder.castView(view, R.id.tv_recommend_goods_list_item_sales, "field 'sales'");
    view = finder.findRequiredView(source, R.id.tv_recommend_goods_list_item_name, "field 'name'");
    target.name = finder.castView(view, R.id.tv_recommend_goods_list_item_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_recommend_goods_list_item_price, "field 'price'");
    target.price = finder.castView(view, R.id.tv_recommend_goods_list_item_price, "field 'price'");
  }

  /**
   * After this call, the holder's fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivPic = null;
    target.sales = null;
    target.name = null;
    target.price = null;
  }
}

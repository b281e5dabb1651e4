/*
 * Finds the name, price, picture and sales views of a recommended-goods row by id inside the given
 * source and stores them into the holder. unbind clears the same four fields. Each lookup is
 * required, and the quoted field name is passed along so that a failed lookup can report which
 * field it was filling.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class PlatformRecommendGoodsListAdapter$ViewHolder$$ViewBinder<T extends PlatformRecommendGoodsListAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * For every field the view is looked up first and then cast to the field's type. The single view
   * local is reused between the steps.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_view_self_own_goods_detail_recommends_list_adapter_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_view_self_own_goods_detail_recommends_list_adapter_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_view_self_own_goods_detail_recommends_list_adapter_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_view_self_own_goods_detail_recommends_list_adapter_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.hfwiv_view_self_own_goods_detail_recommends_list_adapter_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.hfwiv_view_self_own_goods_detail_recommends_list_adapter_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_view_self_own_goods_detail_recommends_list_adapter_sales, "field 'tvSales'");
    target.tvSales = finder.castView(view, R.id.tv_view_self_own_goods_detail_recommends_list_adapter_sales, "field 'tvSales'");
  }

  /**
   * Nulls all four fields so that the holder keeps no views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.ivPic = null;
    target.tvSales = null;
  }
}

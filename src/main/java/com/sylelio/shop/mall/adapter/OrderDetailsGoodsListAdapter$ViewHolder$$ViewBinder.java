/*
 * Finds each of the five views that an order-details goods row needs, by its resource id, inside
 * the given source, and stores them into the matching fields of the holder. unbind later clears
 * those same fields. Each lookup goes through the required-view call, and the quoted field name is
 * passed along with it so that a failed lookup can report which field it was filling.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class OrderDetailsGoodsListAdapter$ViewHolder$$ViewBinder<T extends OrderDetailsGoodsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first looks the view up by id and then casts it to the field's declared
   * type. The one local view variable is reused for all five fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_view_list_adapter_order_details_goods_list_goods_num, "field 'tvGoodsNum'");
    target.tvGoodsNum = finder.castView(view, R.id.tv_view_list_adapter_order_details_goods_list_goods_num, "field 'tvGoodsNum'");
    view = finder.findRequiredView(source, R.id.iv_view_list_adapter_order_details_goods_list_goods_pic, "field 'ivGoodsPic'");
    target.ivGoodsPic = finder.castView(view, R.id.iv_view_list_adapter_order_details_goods_list_goods_pic, "field 'ivGoodsPic'");
    view = finder.findRequiredView(source, R.id.tv_view_list_adapter_order_details_goods_list_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_view_list_adapter_order_details_goods_list_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_view_list_adapter_order_details_goods_list_goods_attrs, "field 'tvGoodsAttr'");
    target.tvGoodsAttr = finder.castView(view, R.id.tv_view_list_adapter_order_details_goods_list_goods_attrs, "field 'tvGoodsAttr'");
    view = finder.findRequiredView(source, R.id.tv_view_list_adapter_order_details_goods_list_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_view_list_adapter_order_details_goods_list_goods_price, "field 'tvGoodsPrice'");
  }

  /**
   * Sets every field that bind assigned back to null, so the holder no longer keeps references to
   * the row's views.
   */
  @Override public void unbind(T target) {
    target.tvGoodsNum = null;
    target.ivGoodsPic = null;
    target.tvGoodsName = null;
    target.tvGoodsAttr = null;
    target.tvGoodsPrice = null;
  }
}

/*
 * Binds the five views of a goods row inside an order to the fields of
 * GoodsListOfOrderAdapter.ViewHolder: picture, name, sale attributes, amount and count. Each id is
 * looked up with findRequiredView, so a row layout that lacks any of these ids fails during bind
 * with a message naming the field. The found view is then cast to the field's declared type.
 * unbind sets all five fields back to null, so the holder no longer refers to the views.
 */
package com.sylelio.shop.mall.ui.fragments.orderlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class AbsOrderListFragment$GoodsListOfOrderAdapter$ViewHolder$$ViewBinder<T extends AbsOrderListFragment.GoodsListOfOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_view_list_adapte_order_goods_list_goods_pic, "field 'ivGoodsPic'");
    target.ivGoodsPic = finder.castView(view, R.id.iv_view_list_adapte_order_goods_list_goods_pic, "field 'ivGoodsPic'");
    view = finder.findRequiredView(source, R.id.tv_view_list_adapte_order_goods_list_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_view_list_adapte_order_goods_list_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_view_list_adapte_order_goods_list_goods_sale, "field 'tvGoodsSale'");
    target.tvGoodsSale = finder.castView(view, R.id.tv_view_list_adapte_order_goods_list_goods_sale, "field 'tvGoodsSale'");
    view = finder.findRequiredView(source, R.id.tv_view_list_adapte_order_goods_list_goods_amount, "field 'tvGoodsAmount'");
    target.tvGoodsAmount = finder.castView(view, R.id.tv_view_list_adapte_order_goods_list_goods_amount, "field 'tvGoodsAmount'");
    view = finder.findRequiredView(source, R.id.tv_view_list_adapte_order_goods_list_goods_num, "field 'tvGoodsNum'");
    target.tvGoodsNum = finder.castView(view, R.id.tv_view_list_adapte_order_goods_list_goods_num, "field 'tvGoodsNum'");
  }

  /**
   * After this, every view field of the holder is null and must not be used until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivGoodsPic = null;
    target.tvGoodsName = null;
    target.tvGoodsSale = null;
    target.tvGoodsAmount = null;
    target.tvGoodsNum = null;
  }
}

/*
 * Finds the name, picture, price and sale views of a platform goods row by id in the given source
 * and puts them into the holder's fields. unbind clears them. Each lookup is a required one, and
 * the quoted field name goes with it so that a failed lookup can name the field it was filling.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class PlatformSelfListAdapter$ViewHolder$$ViewBinder<T extends PlatformSelfListAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id and then cast to its field's type. The same view local is reused
   * for all four fields.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_view_list_adapter_self_list_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_view_list_adapter_self_list_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.hfwiv_view_list_adapter_self_list_goods_pic, "field 'ivGoodsPic'");
    target.ivGoodsPic = finder.castView(view, R.id.hfwiv_view_list_adapter_self_list_goods_pic, "field 'ivGoodsPic'");
    view = finder.findRequiredView(source, R.id.tv_view_list_adapter_self_list_goods_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_view_list_adapter_self_list_goods_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_view_list_adapter_self_list_goods_sale, "field 'tvSale'");
    target.tvSale = finder.castView(view, R.id.tv_view_list_adapter_self_list_goods_sale, "field 'tvSale'");
  }

  /**
   * Clears every view reference set by bind, so the holder no longer keeps any view once it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.tvGoodsName = null;
    target.ivGoodsPic = null;
    target.tvPrice = null;
    target.tvSale = null;
  }
}

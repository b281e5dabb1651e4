/*
 * Binds the picture, name and integral views of a new-user goods row into a
 * NewUserGoodsListAdapter.ViewHolder, each found by id in source and cast to its field type.
 * unbind nulls all three so the holder drops the row's views.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylelio.shop.mall.R;

public class NewUserGoodsListAdapter$ViewHolder$$ViewBinder<T extends NewUserGoodsListAdapter.ViewHolder> implements ViewBinder<T> {
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming 'ivPic' if the layout lacks this id.
    view = (View) finder.findRequiredView(source, R.id.iv43_view_new_user_goods_list_adapter_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv43_view_new_user_goods_list_adapter_pic, "field 'ivPic'");
    view = (View) finder.findRequiredView(source, R.id.tv_view_new_user_goods_list_adapter_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_view_new_user_goods_list_adapter_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_view_new_user_goods_list_adapter_integral, "field 'tvIntegral'");
    target.tvIntegral = finder.castView(view, R.id.tv_view_new_user_goods_list_adapter_integral, "field 'tvIntegral'");
  }

  public void unbind(T target) {
    target.ivPic = null;
    target.tvName = null;
    target.tvIntegral = null;
  }
}

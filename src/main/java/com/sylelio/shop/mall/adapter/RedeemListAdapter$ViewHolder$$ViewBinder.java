/*
 * Connects the picture, name and value views of a redeem-goods row to
 * RedeemListAdapter.ViewHolder. bind looks each id up in the source and casts the view to the
 * field's type, failing with the quoted field description when a view is absent. unbind sets all
 * three fields back to null.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

/**
 * Sets up field and method bindings for the specified {@link com.sylelio.shop.mall.adapter.RedeemListAdapter.ViewHolder} class for use with
 * {@link ButterKnife.Finder}.
 */
public class RedeemListAdapter$ViewHolder$$ViewBinder<T extends com.sylelio.shop.mall.adapter.RedeemListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ivPic is typed ImageView, so the view under this id must be an ImageView or a subclass of
    // it.
    view = finder.findRequiredView(source, R.id.iv43_view_redeem_goods_list_adapter_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv43_view_redeem_goods_list_adapter_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_view_redeem_goods_list_adapter_goods_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_view_redeem_goods_list_adapter_goods_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_view_redeem_goods_list_adapter_integral, "field 'tvIntegral'");
    target.tvIntegral = finder.castView(view, R.id.tv_view_redeem_goods_list_adapter_integral, "field 'tvIntegral'");
  }

  /**
   * Releases the three view references set by bind.
   */
  @Override public void unbind(T target) {
    target.ivPic = null;
    target.tvName = null;
    target.tvIntegral = null;
  }
}

/*
 * Binds six coupon-row views into a MineCouponAdapter.ViewHolder. For each id, bind finds the view
 * in source, casts it to the field's declared type and assigns it, and unbind sets every field
 * back to null. The third argument of each call names the field. findRequiredView and castView put
 * that name in the error they raise when the id is missing from the layout or the view has another
 * type.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylelio.shop.mall.R;

public class MineCouponAdapter$ViewHolder$$ViewBinder<T extends MineCouponAdapter.ViewHolder> implements ViewBinder<T> {
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_item_mine_coupon_Cash_voucher_money, "field 'tv_item_mine_coupon_Cash_voucher_money'");
    target.tv_item_mine_coupon_Cash_voucher_money = finder.castView(view, R.id.tv_item_mine_coupon_Cash_voucher_money, "field 'tv_item_mine_coupon_Cash_voucher_money'");
    view = (View) finder.findRequiredView(source, R.id.tv_item_mine_coupon_time, "field 'tv_item_mine_coupon_time'");
    target.tv_item_mine_coupon_time = finder.castView(view, R.id.tv_item_mine_coupon_time, "field 'tv_item_mine_coupon_time'");
    view = (View) finder.findRequiredView(source, R.id.tv_item_mine_coupon_out_of_date_identifier, "field 'tvOutOfDateIdentifier'");
    target.tvOutOfDateIdentifier = finder.castView(view, R.id.tv_item_mine_coupon_out_of_date_identifier, "field 'tvOutOfDateIdentifier'");
    // viewRoundContainer is declared as View, so it is assigned without castView. The adapter only
    // changes its background.
    view = (View) finder.findRequiredView(source, R.id.fl_item_mine_coupon_round_container, "field 'viewRoundContainer'");
    target.viewRoundContainer = view;
    view = (View) finder.findRequiredView(source, R.id.iv_item_mine_coupon_label, "field 'ivLabel'");
    target.ivLabel = finder.castView(view, R.id.iv_item_mine_coupon_label, "field 'ivLabel'");
    view = (View) finder.findRequiredView(source, R.id.tv_item_mine_coupon_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_item_mine_coupon_desc, "field 'tvDesc'");
  }

  public void unbind(T target) {
    target.tv_item_mine_coupon_Cash_voucher_money = null;
    target.tv_item_mine_coupon_time = null;
    target.tvOutOfDateIdentifier = null;
    target.viewRoundContainer = null;
    target.ivLabel = null;
    target.tvDesc = null;
  }
}

/*
 * Binds MineCouponActivity's lv_coppon field to the list_activity view in the source, failing with
 * the field name if that id is missing, and sets it back to null on unbind.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class MineCouponActivity$$ViewBinder<T extends com.sylelio.shop.mall.ui.activities.MineCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_activity, "field 'lv_coppon'");
    target.lv_coppon = finder.castView(view, R.id.list_activity, "field 'lv_coppon'");
  }

  @Override
  public void unbind(T target) {
    target.lv_coppon = null;
  }
}

/*
 * ButterKnife binder that looks up the required view R.id.list_activity and stores it in the
 * activity's lv_shipping_address field; unbind sets the field back to null.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class ShippingAddressActivity$$ViewBinder<T extends com.sylelio.shop.mall.ui.activities.ShippingAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView uses the quoted description in its error when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.list_activity, "field 'lv_shipping_address'");
    target.lv_shipping_address = finder.castView(view, R.id.list_activity, "field 'lv_shipping_address'");
  }

  @Override public void unbind(T target) {
    target.lv_shipping_address = null;
  }
}

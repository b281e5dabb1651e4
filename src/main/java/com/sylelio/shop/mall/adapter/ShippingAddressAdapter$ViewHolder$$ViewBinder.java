/*
 * Resolves the seven views of a shipping-address row into ShippingAddressAdapter.ViewHolder: five
 * as TextView, rb as CheckBox and the divider as a plain View. Each lookup is required, so a
 * layout lacking any of these ids fails during bind, and unbind nulls the same seven fields.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class ShippingAddressAdapter$ViewHolder$$ViewBinder<T extends ShippingAddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_receiver, "field 'tv_receiver'");
    target.tv_receiver = (TextView) finder.castView(view, R.id.tv_receiver, "field 'tv_receiver'");
    view = finder.findRequiredView(source, R.id.tv_receiver_phone, "field 'tv_receiver_phone'");
    target.tv_receiver_phone = (TextView) finder.castView(view, R.id.tv_receiver_phone, "field 'tv_receiver_phone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = (TextView) finder.castView(view, R.id.tv_address, "field 'tv_address'");
    // rb is cast to CheckBox, so the rb element in the row layout must be a CheckBox or a subclass
    // of it.
    view = finder.findRequiredView(source, R.id.rb, "field 'rb'");
    target.rb = (CheckBox) finder.castView(view, R.id.rb, "field 'rb'");
    view = finder.findRequiredView(source, R.id.delect_not_sapce, "field 'delect_not_sapce'");
    target.delect_not_sapce = (TextView) finder.castView(view, R.id.delect_not_sapce, "field 'delect_not_sapce'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    target.et_address = (TextView) finder.castView(view, R.id.et_address, "field 'et_address'");
    // The divider needs no cast because the holder stores it as a View, and the adapter only
    // changes its visibility.
    view = finder.findRequiredView(source, R.id.v_item_shipping_address_divider, "field 'viewDivider'");
    target.viewDivider = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing mirrors bind field for field, so a field added to bind needs a matching line here.
    target.tv_receiver = null;
    target.tv_receiver_phone = null;
    target.tv_address = null;
    target.rb = null;
    target.delect_not_sapce = null;
    target.et_address = null;
    target.viewDivider = null;
  }
}

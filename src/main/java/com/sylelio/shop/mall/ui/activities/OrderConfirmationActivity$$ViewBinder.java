/*
 * Connects OrderConfirmationActivity to its layout. bind looks up each view by resource id, stores
 * fourteen of them in the activity's fields and attaches debounced click listeners that forward
 * taps to five of its handler methods. unbind clears the fourteen fields again. The activity
 * starts the binding through ButterKnife.bind(this) in initViews, so the layout must already be
 * set and every id below must exist in it.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;

public class OrderConfirmationActivity$$ViewBinder<T extends OrderConfirmationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup goes through findRequiredView, which fails with an exception quoting the
    // description string when the id is absent. A layout edit that drops any of these ids
    // therefore breaks opening the screen rather than leaving a field null.
    view = finder.findRequiredView(source, R.id.lwl_activity_order_confirmation_goods_list, "field 'lwlGoodsList'");
    // castView converts the found View to the field's declared type. A layout element of another
    // class fails here, with the same description in the message.
    target.lwlGoodsList = finder.castView(view, R.id.lwl_activity_order_confirmation_goods_list, "field 'lwlGoodsList'");
    view = finder.findRequiredView(source, R.id.ll_activity_order_confirmation_shop_address_bar, "field 'llShopAddressBar'");
    target.llShopAddressBar = finder.castView(view, R.id.ll_activity_order_confirmation_shop_address_bar, "field 'llShopAddressBar'");
    view = finder.findRequiredView(source, R.id.rb_activity_order_confirmation_delivery_method, "field 'rgDeliveryMethod'");
    target.rgDeliveryMethod = finder.castView(view, R.id.rb_activity_order_confirmation_delivery_method, "field 'rgDeliveryMethod'");
    // One lookup serves both the field and the click handler. The field is declared as a plain
    // View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.rl_view_empty_shipping_address_add_shop_address, "field 'viewAddShopAddress' and method 'onAddShopAddressClicked'");
    target.viewAddShopAddress = view;
    // DebouncingOnClickListener drops a repeat tap that arrives right after the previous one, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddShopAddressClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_view_shopping_address_displayer_default_address_bar, "field 'viewDefaultShopAddressBar' and method 'onDefaultShipmentAddressClicked'");
    target.viewDefaultShopAddressBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDefaultShipmentAddressClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_view_shipping_address_displayer_shipment_receiver, "field 'tvShipmentReceiver'");
    target.tvShipmentReceiver = finder.castView(view, R.id.tv_view_shipping_address_displayer_shipment_receiver, "field 'tvShipmentReceiver'");
    view = finder.findRequiredView(source, R.id.tv_view_shipping_address_displayer_address, "field 'tvShipmentAddress'");
    target.tvShipmentAddress = finder.castView(view, R.id.tv_view_shipping_address_displayer_address, "field 'tvShipmentAddress'");
    view = finder.findRequiredView(source, R.id.tv_view_shipping_address_displayer_contact_phone, "field 'tvShipmentContactPhone'");
    target.tvShipmentContactPhone = finder.castView(view, R.id.tv_view_shipping_address_displayer_contact_phone, "field 'tvShipmentContactPhone'");
    view = finder.findRequiredView(source, R.id.tv_activity_order_confirmation_available_gradle, "field 'tvAvailableGradle'");
    target.tvAvailableGradle = finder.castView(view, R.id.tv_activity_order_confirmation_available_gradle, "field 'tvAvailableGradle'");
    view = finder.findRequiredView(source, R.id.tv_activity_order_confirmation_goods_freight, "field 'tvFreight'");
    target.tvFreight = finder.castView(view, R.id.tv_activity_order_confirmation_goods_freight, "field 'tvFreight'");
    view = finder.findRequiredView(source, R.id.tv_activity_order_confirmation_goods_total_amount, "field 'tvSubTotal'");
    target.tvSubTotal = finder.castView(view, R.id.tv_activity_order_confirmation_goods_total_amount, "field 'tvSubTotal'");
    view = finder.findRequiredView(source, R.id.tv_activity_order_confirmation_real_amount, "field 'tvRealAmount'");
    target.tvRealAmount = finder.castView(view, R.id.tv_activity_order_confirmation_real_amount, "field 'tvRealAmount'");
    view = finder.findRequiredView(source, R.id.tv_activity_order_confirmation_coupon, "field 'tvCoupon'");
    target.tvCoupon = finder.castView(view, R.id.tv_activity_order_confirmation_coupon, "field 'tvCoupon'");
    view = finder.findRequiredView(source, R.id.ll_activity_order_confirmation_platform_bar, "field 'llPlatformBar'");
    target.llPlatformBar = finder.castView(view, R.id.ll_activity_order_confirmation_platform_bar, "field 'llPlatformBar'");
    // The commit, coupon bar and points bar views are looked up only to attach listeners. The
    // activity keeps no field for them, so unbind has nothing to clear for these three.
    view = finder.findRequiredView(source, R.id.tv_activity_order_confirmation_commit_order, "method 'onCommitOrderClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitOrderClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_activity_order_confirmation_coupon_bar, "method 'onCouponBarClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCouponBarClicked();
      }
    });
    // OnIntegralClicked is package-private in the activity. This binder can call it because both
    // classes sit in the same package.
    view = finder.findRequiredView(source, R.id.ll_activity_order_confirmation_16, "method 'OnIntegralClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnIntegralClicked();
      }
    });
  }

  /**
   * Nulls exactly the fourteen fields that bind assigned, so the activity stops holding view
   * references. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.lwlGoodsList = null;
        target.llShopAddressBar = null;
        target.rgDeliveryMethod = null;
        target.viewAddShopAddress = null;
        target.viewDefaultShopAddressBar = null;
        target.tvShipmentReceiver = null;
        target.tvShipmentAddress = null;
        target.tvShipmentContactPhone = null;
        target.tvAvailableGradle = null;
        target.tvFreight = null;
        target.tvSubTotal = null;
        target.tvRealAmount = null;
        target.tvCoupon = null;
        target.llPlatformBar = null;
  }
}

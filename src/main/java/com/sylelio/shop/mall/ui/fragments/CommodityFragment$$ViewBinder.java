/*
 * Binds CommodityFragment's fields and click handlers to views looked up by id in the given
 * source. The two lists and the container are required. The red point, total price, collect, buy,
 * message and cart views are looked up optionally, so when the source lacks one of them its field
 * stays null and no listener is attached. The collect view calls onCollectClicked, while the buy,
 * message and cart views share OnClicked, which tells them apart by view id. Each listener is
 * debounced, so rapid repeated taps are dropped. unbind nulls each bound field but leaves the
 * listeners on the views.
 */
package com.sylelio.shop.mall.ui.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnelin.common.widgets.CheckedTextView;
import com.alnelin.common.widgets.RedPoint;
import com.sylelio.shop.mall.R;

public class CommodityFragment$$ViewBinder<T extends CommodityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_left, "field 'lv_left'");
    target.lv_left = finder.castView(view, R.id.lv_left, "field 'lv_left'");
    view = finder.findRequiredView(source, R.id.lv_right, "field 'lv_right'");
    target.lv_right = finder.castView(view, R.id.lv_right, "field 'lv_right'");
    view = finder.findOptionalView(source, R.id.rp_activity_commodity_shop_cart_num, null);
    target.rpShopCart = finder.castView(view, R.id.rp_activity_commodity_shop_cart_num, "field 'rpShopCart'");
    view = finder.findRequiredView(source, R.id.fl_activity_commodity_goods_list_container, "field 'flContainer'");
    target.flContainer = finder.castView(view, R.id.fl_activity_commodity_goods_list_container, "field 'flContainer'");
    view = finder.findOptionalView(source, R.id.tv_activity_commodity_total_price, null);
    target.tvTotalPrice = finder.castView(view, R.id.tv_activity_commodity_total_price, "field 'tvTotalPrice'");
    view = finder.findOptionalView(source, R.id.tv_collect, null);
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    // The listener is attached only when the optional view was found.
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onCollectClicked();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.aristical, null);
    target.tvBuy = finder.castView(view, R.id.aristical, "field 'tvBuy'");
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClicked(p0);
        }
      });
    }
    // img_message has no field; only its click is routed to OnClicked.
    view = finder.findOptionalView(source, R.id.img_message, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClicked(p0);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.img_shoping_car, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClicked(p0);
        }
      });
    }
  }

  @Override public void unbind(T target) {
    target.lv_left = null;
    target.lv_right = null;
    target.rpShopCart = null;
    target.flContainer = null;
    target.tvTotalPrice = null;
    target.tvCollect = null;
    target.tvBuy = null;
  }
}

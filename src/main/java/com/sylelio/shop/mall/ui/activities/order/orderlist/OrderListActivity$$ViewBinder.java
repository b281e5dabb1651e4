/*
 * Looks up the pager and tab indicator views in the source by resource id and casts them into
 * OrderListActivity's fields, with the field name given for error messages. unbind sets both
 * fields back to null, so the activity no longer holds the views.
 */
package com.sylelio.shop.mall.ui.activities.order.orderlist;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required, so a layout without this id throws instead of leaving the field
    // null.
    view = finder.findRequiredView(source, R.id.vp_activity_order_list_order_pager, "field 'vpOrderPager'");
    target.vpOrderPager = finder.castView(view, R.id.vp_activity_order_list_order_pager, "field 'vpOrderPager'");
    view = finder.findRequiredView(source, R.id.vi_activity_order_list_indicator, "field 'scrollIndicatorView'");
    target.scrollIndicatorView = finder.castView(view, R.id.vi_activity_order_list_indicator, "field 'scrollIndicatorView'");
  }

  @Override
  public void unbind(T target) {
    target.vpOrderPager = null;
    target.scrollIndicatorView = null;
  }
}

/*
 * Binds the empty-tip container and the list view of the brand business screen to the activity's
 * fields. unbind clears both. Each view is required, so a missing ID fails during binding.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylelio.shop.mall.R;

public class BrandBusinessListActivity$$ViewBinder<T extends com.sylelio.shop.mall.ui.activities.BrandBusinessListActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_activity_brand_business_empty_tip_container, "field 'vgEmptyTipContainer'");
    target.vgEmptyTipContainer = finder.castView(view, R.id.fl_activity_brand_business_empty_tip_container, "field 'vgEmptyTipContainer'");
    view = finder.findRequiredView(source, R.id.lv_activity_brand_business_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_activity_brand_business_list, "field 'lvList'");
  }

  /**
   * Nulls both fields set by bind.
   */
  @Override public void unbind(T target) {
    target.vgEmptyTipContainer = null;
    target.lvList = null;
  }
}

/*
 * Looks up the conditions list and the empty container in the bound source by id and assigns them
 * to the fragment's package-visible fields. unbind clears both fields again.
 */
package com.sylelio.shop.mall.ui.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class BaseSingleConditionFilterFragment$$ViewBinder<T extends com.sylelio.shop.mall.ui.fragments.BaseSingleConditionFilterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the source, so the layout must contain both
   * ids; castView then checks that each view fits its field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_fragment_base_single_condition_filter_conditions, "field 'lvConditions'");
    target.lvConditions = finder.castView(view, R.id.lv_fragment_base_single_condition_filter_conditions, "field 'lvConditions'");
    view = finder.findRequiredView(source, R.id.fl_fragment_base_single_condition_filter_empty_container, "field 'flEmptyContainer'");
    target.flEmptyContainer = finder.castView(view, R.id.fl_fragment_base_single_condition_filter_empty_container, "field 'flEmptyContainer'");
  }

  /**
   * Only the two field references are cleared; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.lvConditions = null;
    target.flEmptyContainer = null;
  }
}

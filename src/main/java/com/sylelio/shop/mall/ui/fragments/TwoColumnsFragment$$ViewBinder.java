/*
 * Binds TwoColumnsFragment's two list views. bind looks up the left and right ListView by their
 * layout IDs in the given source and stores them in lvLeft and lvRight; unbind clears both fields.
 */
package com.sylelio.shop.mall.ui.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class TwoColumnsFragment$$ViewBinder<T extends com.sylelio.shop.mall.ui.fragments.TwoColumnsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name appears in the error raised when this required view is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.lv_fragment_two_columns_left, "field 'lvLeft'");
    target.lvLeft = finder.castView(view, R.id.lv_fragment_two_columns_left, "field 'lvLeft'");
    view = finder.findRequiredView(source, R.id.lv_fragment_two_columns_right, "field 'lvRight'");
    target.lvRight = finder.castView(view, R.id.lv_fragment_two_columns_right, "field 'lvRight'");
  }

  @Override public void unbind(T target) {
    target.lvLeft = null;
    target.lvRight = null;
  }
}

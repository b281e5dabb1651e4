/*
 * Fills the tvText field of a left-column row holder with the CheckedTextView found by its layout
 * ID; unbind sets the field back to null.
 */
package com.sylelio.shop.mall.ui.fragments;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class TwoColumnsFragment$ParentAdapter$ViewHolder$$ViewBinder<T extends com.sylelio.shop.mall.ui.fragments.TwoColumnsFragment.ParentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is required, so a row layout without it fails at this lookup.
    view = finder.findRequiredView(source, R.id.tv_view_simple_text_list_item, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_view_simple_text_list_item, "field 'tvText'");
  }

  @Override public void unbind(T target) {
    target.tvText = null;
  }
}

/*
 * Binds the one CheckedTextView of a SingleCheckListAdapter row into tvDisplayer, found by id in
 * the source view; unbind clears that field.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.alnelin.common.widgets.CheckedTextView;
import com.sylelio.shop.mall.R;

public class SingleCheckListAdapter$ViewHolder$$ViewBinder<T extends SingleCheckListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name appears in the error raised when the id is missing or the view has
    // another type.
    view = (View) finder.findRequiredView(source, R.id.tv_view_simple_text_list_item, "field 'tvDisplayer'");
    target.tvDisplayer = (CheckedTextView) finder.castView(view, R.id.tv_view_simple_text_list_item, "field 'tvDisplayer'");
  }

  @Override
  public void unbind(T target) {
    target.tvDisplayer = null;
  }
}

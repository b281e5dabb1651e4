/*
 * Binds the search screen's input field to etSearchContent and sends the back icon's debounced
 * clicks to onBackClicked. unbind clears only that field, because the back icon has no field.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;

public class SearchActivity$$ViewBinder<T extends com.sylelio.shop.mall.ui.activities.SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_page_select, "field 'etSearchContent'");
    target.etSearchContent = finder.castView(view, R.id.home_page_select, "field 'etSearchContent'");
    // The back icon must exist in the layout, or findRequiredView fails with the given
    // description.
    view = finder.findRequiredView(source, R.id.back_icon, "method 'onBackClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.etSearchContent = null;
  }
}

/*
 * Butter Knife binder that finds the required list view by its id in the given source and stores
 * it in FAQActivity's listView field. unbind clears that reference again.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class FAQActivity$$ViewBinder<T extends com.sylelio.shop.mall.ui.activities.FAQActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fagListview, "field 'listView'");
    target.listView = finder.castView(view, R.id.fagListview, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}

/*
 * Connects the fragment to its layout: bind finds the required list_activity view in source,
 * failing if it is absent, and casts it into target.list_activity.
 */
package com.sylelio.shop.mall.ui.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

// Generated code from Butter Knife. Do not modify!
public class LevelThreeFragment$$ViewBinder<T extends LevelThreeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_activity, "field 'list_activity'");
    target.list_activity = finder.castView(view, R.id.list_activity, "field 'list_activity'");
  }

  @Override public void unbind(T target) {
    // Clears the reference so the fragment no longer holds the list view after unbinding.
    target.list_activity = null;
  }
}

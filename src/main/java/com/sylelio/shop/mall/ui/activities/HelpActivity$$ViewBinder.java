/*
 * Binds the ListView with id fragment_listview into HelpActivity's field of the same name, failing
 * if the layout lacks it. unbind sets the field back to null.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class HelpActivity$$ViewBinder<T extends HelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_listview, "field 'fragment_listview'");
    target.fragment_listview = (ListView) finder.castView(view, R.id.fragment_listview, "field 'fragment_listview'");
  }

  @Override
  public void unbind(T target) {
    target.fragment_listview = null;
  }
}

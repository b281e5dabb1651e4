/*
 * Fills the four TextView fields of SearchAdapter.ViewHolder from a row's view and clears them
 * again: bind looks up each id in source and casts it before assigning it, and unbind sets every
 * field back to null.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class SearchAdapter$ViewHolder$$ViewBinder<T extends SearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row layout and puts the quoted field
    // name in its message, so a missing view shows up here instead of as a null field later.
    view = finder.findRequiredView(source, R.id.search_title, "field 'search_title'");
    target.search_title = (TextView) finder.castView(view, R.id.search_title, "field 'search_title'");
    view = finder.findRequiredView(source, R.id.search_content, "field 'search_content'");
    target.search_content = (TextView) finder.castView(view, R.id.search_content, "field 'search_content'");
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = (TextView) finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.publish_time, "field 'publish_time'");
    target.publish_time = (TextView) finder.castView(view, R.id.publish_time, "field 'publish_time'");
  }

  @Override
  public void unbind(T target) {
    target.search_title = null;
    target.search_content = null;
    target.username = null;
    target.publish_time = null;
  }
}

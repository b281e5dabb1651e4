/*
 * Connects CommentFragment's two view fields to the views found by id in the given source, and
 * clears them again. Both lookups are required, so bind fails if either id is missing. unbind sets
 * both fields back to null so the fragment stops referencing the views.
 */
package com.sylelio.shop.mall.ui.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class CommentFragment$$ViewBinder<T extends CommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_comment, "field 'lv_comment'");
    target.lv_comment = finder.castView(view, R.id.lv_comment, "field 'lv_comment'");
    view = finder.findRequiredView(source, R.id.fl_activity_comment_container, "field 'flContainer'");
    target.flContainer = finder.castView(view, R.id.fl_activity_comment_container, "field 'flContainer'");
  }

  @Override public void unbind(T target) {
    target.lv_comment = null;
    target.flContainer = null;
  }
}

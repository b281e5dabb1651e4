/*
 * Binds the comment list and its empty-tip container to their fields by resource id, and nulls
 * both on unbind. findRequiredView fails with the quoted field description if either view is
 * missing.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class CommentListActivity$$ViewBinder<T extends CommentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_activity_comment_list_comment_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_activity_comment_list_comment_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.ll_activity_comment_list_empty_container, "field 'vgEmptyTipContainer'");
    target.vgEmptyTipContainer = finder.castView(view, R.id.ll_activity_comment_list_empty_container, "field 'vgEmptyTipContainer'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.vgEmptyTipContainer = null;
  }
}

/*
 * Binds AbsInviteFragment's list_activity field to the ListView with that id, failing in bind if
 * the view is missing, and sets the field back to null in unbind.
 */
package com.sylelio.shop.mall.ui.fragments.invitelist;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class AbsInviteFragment$$ViewBinder<T extends AbsInviteFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_activity, "field 'list_activity'");
    target.list_activity = finder.castView(view, R.id.list_activity, "field 'list_activity'");
  }

  @Override public void unbind(T target) {
    target.list_activity = null;
  }
}

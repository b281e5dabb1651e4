/*
 * Connects MessageActivity's list and empty-tip container fields to their views in the given
 * source, and clears them again on unbind. findRequiredView fails with the quoted field name when
 * an id is absent, and castView fits the found view to the field's type.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class MessageActivity$$ViewBinder<T extends com.sylelio.shop.mall.ui.activities.MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_activity_message_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_activity_message_list, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.fl_activity_message_empty_tip_container, "field 'vpEmptyTipContainer'");
    target.vpEmptyTipContainer = finder.castView(view, R.id.fl_activity_message_empty_tip_container, "field 'vpEmptyTipContainer'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the views be collected once the activity no longer needs them.
    target.lvList = null;
    target.vpEmptyTipContainer = null;
  }
}

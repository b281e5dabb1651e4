/*
 * Binds the three views of a system notification row: bind finds the text, unread tip and date
 * views by id in the source and stores them in the holder, and unbind nulls all three.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class SystemNotificationListAdapter$ViewHolder$$ViewBinder<T extends SystemNotificationListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_list_item_system_notification_list_adapter_text, "field 'tvText'");
    target.tvText = (TextView) finder.castView(view, R.id.tv_list_item_system_notification_list_adapter_text, "field 'tvText'");
    view = (View) finder.findRequiredView(source, R.id.v_list_item_system_notification_list_adapter_unread_tip, "field 'unreadTip'");
    // unreadTip is declared as a plain View, so the found view is stored without a castView check,
    // unlike the two TextView fields.
    target.unreadTip = view;
    view = (View) finder.findRequiredView(source, R.id.tv_list_item_system_notification_list_adapter_date, "field 'tvDate'");
    target.tvDate = (TextView) finder.castView(view, R.id.tv_list_item_system_notification_list_adapter_date, "field 'tvDate'");
  }

  @Override
  public void unbind(T target) {
    target.tvText = null;
    target.unreadTip = null;
    target.tvDate = null;
  }
}

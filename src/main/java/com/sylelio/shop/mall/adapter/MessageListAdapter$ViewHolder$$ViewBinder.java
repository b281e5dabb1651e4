/*
 * Binds the four views of a message row into a MessageListAdapter.ViewHolder. bind finds each view
 * by id in source, casts it to the field's type and stores it. unbind nulls the same fields so the
 * holder drops the row's views.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylelio.shop.mall.R;

public class MessageListAdapter$ViewHolder$$ViewBinder<T extends MessageListAdapter.ViewHolder> implements ViewBinder<T> {
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the layout lacks this id.
    view = (View) finder.findRequiredView(source, R.id.tv_view_message_list_adapter_item_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_view_message_list_adapter_item_msg, "field 'tvMsg'");
    view = (View) finder.findRequiredView(source, R.id.tv_view_message_list_adapter_item_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_view_message_list_adapter_item_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_view_message_list_adapter_item_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_view_message_list_adapter_item_date, "field 'tvDate'");
    // The red point is kept as a plain View, so it needs no cast step.
    view = (View) finder.findRequiredView(source, R.id.view_view_message_list_adapter_item_red_point, "field 'viewRedPoint'");
    target.viewRedPoint = view;
  }

  public void unbind(T target) {
    target.tvMsg = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.viewRedPoint = null;
  }
}

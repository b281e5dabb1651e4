/*
 * Finds the date, amount and content text views of a payment-record row in the given source and
 * assigns them to the holder. unbind clears them.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class PayRecordListAdapter$ViewHolder$$ViewBinder<T extends PayRecordListAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each field is found by id and then cast to TextView. The quoted name is passed along so that a
   * missing view can be named.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_view_activity_pay_record_list_item_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_view_activity_pay_record_list_item_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_view_activity_pay_record_list_item_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_view_activity_pay_record_list_item_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_view_activity_pay_record_list_item_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_view_activity_pay_record_list_item_content, "field 'tvContent'");
  }

  /**
   * Clears all three view references that bind set.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvNum = null;
    target.tvContent = null;
  }
}

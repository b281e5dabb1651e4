/*
 * Binds PayRecordListActivity's views for ButterKnife. bind looks up the empty-tip container and
 * the list by id and casts them into the activity's fields. It also wires the more icon to
 * onMoreClicked through a debouncing listener. unbind nulls the two fields.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;

public class PayRecordListActivity$$ViewBinder<T extends PayRecordListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_activity_pay_record_list_empty_tip_container, "field 'vgContainer'");
    target.vgContainer = finder.castView(view, R.id.fl_activity_pay_record_list_empty_tip_container, "field 'vgContainer'");
    view = finder.findRequiredView(source, R.id.lv_activity_pay_record_list_list, "field 'lvRecordList'");
    target.lvRecordList = finder.castView(view, R.id.lv_activity_pay_record_list_list, "field 'lvRecordList'");
    // The more icon is looked up as required, so it must already be in the source view tree when
    // bind runs.
    view = finder.findRequiredView(source, R.id.iv_activity_payment_record_list, "method 'onMoreClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.vgContainer = null;
    target.lvRecordList = null;
  }
}

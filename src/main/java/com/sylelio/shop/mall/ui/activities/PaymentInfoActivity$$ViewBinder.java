/*
 * Connects PaymentInfoActivity's view fields and its submit click to the inflated layout. bind
 * looks up each required view by id, casts it to the field's type and stores it in the target, and
 * unbind clears those fields again.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnelin.common.widgets.EnoughHeightListView;
import com.sylelio.shop.mall.R;

public class PaymentInfoActivity$$ViewBinder<T extends com.sylelio.shop.mall.ui.activities.PaymentInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ehlv_activity_payment_info_payment_method_list, "field 'ehlvPaymentMethodList'");
    target.ehlvPaymentMethodList = (EnoughHeightListView) finder.castView(view, R.id.ehlv_activity_payment_info_payment_method_list, "field 'ehlvPaymentMethodList'");
    view = finder.findRequiredView(source, R.id.tv_activity_payment_info_amount, "field 'tvAmount'");
    target.tvAmount = (TextView) finder.castView(view, R.id.tv_activity_payment_info_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.ll_activity_payment_info_1, "field 'llParent'");
    target.llParent = (LinearLayout) finder.castView(view, R.id.ll_activity_payment_info_1, "field 'llParent'");
    // The submit view has no field. Only its click is wired, through a debouncing listener that
    // forwards to OnClicked, so repeated taps in quick succession collapse into one.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'OnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnClicked();
      }
    });
  }

  /**
   * Clears only the three view fields. The click listener set in bind stays on the submit view.
   */
  @Override
  public void unbind(T target) {
    target.ehlvPaymentMethodList = null;
    target.tvAmount = null;
    target.llParent = null;
  }
}

/*
 * Connects the payment-success screen's views to its activity. bind looks up the points TextView
 * and stores it on the target, then puts debouncing click listeners on two buttons that call the
 * activity's back-to-home and comment handlers. unbind clears only the stored TextView field.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;

public class PaymentSuccessfulActivity$$ViewBinder<T extends com.sylelio.shop.mall.ui.activities.PaymentSuccessfulActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not found in source, and the quoted text names the
    // member in that error.
    view = finder.findRequiredView(source, R.id.tv_activity_payment_integral, "field 'tv_activity_payment_integral'");
    target.tv_activity_payment_integral = finder.castView(view, R.id.tv_activity_payment_integral, "field 'tv_activity_payment_integral'");
    view = finder.findRequiredView(source, R.id.tv_activity_payment_successful_back_to_home, "method 'onBackToHomeClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onBackToHomeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_activity_payment_successful_immediately_comment, "method 'onImmediatelyClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onImmediatelyClicked();
      }
    });
  }

  /**
   * The click listeners set in bind stay on their views; only the field reference is dropped.
   */
  @Override
  public void unbind(T target) {
    target.tv_activity_payment_integral = null;
  }
}

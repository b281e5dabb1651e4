/*
 * Wires three click targets in PaymentPasswordInputActivity's layout. The background, the close
 * icon and the forgot-password text each get a debouncing listener that forwards to the matching
 * handler method.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;

public class PaymentPasswordInputActivity$$ViewBinder<T extends com.sylelio.shop.mall.ui.activities.PaymentPasswordInputActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is absent from the layout, so the wrapper view must
    // contain all three ids.
    view = finder.findRequiredView(source, R.id.v_view_payment_password_input_method_wrapper_background, "method 'onBackgroundClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onBackgroundClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_view_payment_password_input_method_wrapper_close, "method 'onCloseClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onCloseClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_view_payment_password_input_method_wrapper_forgot_password, "method 'onForgotPasswordClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onForgotPasswordClicked();
      }
    });
  }

  /**
   * There is nothing to clear, since bind stores no views in the target.
   */
  @Override
  public void unbind(T target) {
  }
}

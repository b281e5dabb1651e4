/*
 * Binds the six views of the forgot-payment-password screen onto the activity and wires its two
 * buttons to one click handler. bind looks up each view by id in the source, casts it and stores
 * it in the matching field on the target; unbind clears the same fields again.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;

/**
 * 忘记支付密码
 */
public class ForgotPaymentPasswordActivity$$ViewBinder<T extends ForgotPaymentPasswordActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is needed only long enough to cast
    // it and, for the buttons, to attach a listener.
    View view;
    view = finder.findRequiredView(source, R.id.et_phonenumber, "field 'et_phonenumber'");
    target.et_phonenumber = finder.castView(view, R.id.et_phonenumber, "field 'et_phonenumber'");
    view = finder.findRequiredView(source, R.id.et_verify, "field 'et_verify'");
    target.et_verify = finder.castView(view, R.id.et_verify, "field 'et_verify'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'et_new_password'");
    target.et_new_password = finder.castView(view, R.id.et_new_password, "field 'et_new_password'");
    // The get-code button and the submit button share completeClicked, which tells them apart by
    // the clicked view's id.
    view = finder.findRequiredView(source, R.id.tv_get_verify, "field 'tv_get_verify' and method 'completeClicked'");
    target.tv_get_verify = finder.castView(view, R.id.tv_get_verify, "field 'tv_get_verify'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not send two code
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.completeClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.complete, "field 'complete' and method 'completeClicked'");
    target.complete = finder.castView(view, R.id.complete, "field 'complete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.completeClicked(p0);
      }
    });
  }

  /**
   * unbind must null exactly the fields bind set, so that the views are not held after the screen
   * is gone.
   */
  @Override
  public void unbind(T target) {
    target.et_phonenumber = null;
    target.et_verify = null;
    target.et_password = null;
    target.et_new_password = null;
    target.tv_get_verify = null;
    target.complete = null;
  }
}

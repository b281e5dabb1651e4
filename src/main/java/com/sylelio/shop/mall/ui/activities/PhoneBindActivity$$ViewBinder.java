/*
 * Connects the phone-binding screen's four views to the activity's fields and sends taps on the
 * bind and send-code views to the activity's handler methods. bind finds each view by id, casts it
 * into the matching field, and gives the two clickable views a debouncing listener. unbind clears
 * the same four fields so the activity no longer references the views.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;

public class PhoneBindActivity$$ViewBinder<T extends PhoneBindActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent from the layout. The
    // quoted text names the field and method in that error.
    view = finder.findRequiredView(source, R.id.tv_activity_phone_bind_bind, "field 'tvBind' and method 'onBindClicked'");
    target.tvBind = finder.castView(view, R.id.tv_activity_phone_bind_bind, "field 'tvBind'");
    // DebouncingOnClickListener drops taps that follow too closely on one it has just handled, so
    // a quick double tap starts a single bind attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onBindClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_activity_phone_bind_send_verify_code, "field 'tvSendVerifyCode' and method 'onSendVerifyCodeClicked'");
    target.tvSendVerifyCode = finder.castView(view, R.id.tv_activity_phone_bind_send_verify_code, "field 'tvSendVerifyCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onSendVerifyCodeClicked();
      }
    });
    // The two input fields get no listener. The activity only reads their text when a button is
    // tapped.
    view = finder.findRequiredView(source, R.id.et_activity_phone_bind_verify_code, "field 'etVerifyCode'");
    target.etVerifyCode = finder.castView(view, R.id.et_activity_phone_bind_verify_code, "field 'etVerifyCode'");
    view = finder.findRequiredView(source, R.id.et_activity_phone_bind_phone_number, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.et_activity_phone_bind_phone_number, "field 'etPhoneNumber'");
  }

  /**
   * unbind nulls only the fields. The click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvBind = null;
    target.tvSendVerifyCode = null;
    target.etVerifyCode = null;
    target.etPhoneNumber = null;
  }
}

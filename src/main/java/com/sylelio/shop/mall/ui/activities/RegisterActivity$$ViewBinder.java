/*
 * Wires the register screen's views into RegisterActivity fields and sends their clicks to one
 * handler. bind finds each required view by id in the source and casts it into the matching target
 * field. For the send-code, register and invite-explanation views it also installs a debouncing
 * listener that calls completeClicked, which then branches on the view id. unbind nulls the seven
 * fields; the listeners stay on the views.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;

public class RegisterActivity$$ViewBinder<T extends com.sylelio.shop.mall.ui.activities.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing, so every id used
    // here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.phone_numbers, "field 'et_phonenumber'");
    target.et_phonenumber = finder.castView(view, R.id.phone_numbers, "field 'et_phonenumber'");
    view = finder.findRequiredView(source, R.id.verify_code, "field 'et_verify'");
    target.et_verify = finder.castView(view, R.id.verify_code, "field 'et_verify'");
    view = finder.findRequiredView(source, R.id.login_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.login_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.sure_password, "field 'et_new_password'");
    target.et_new_password = finder.castView(view, R.id.sure_password, "field 'et_new_password'");
    view = finder.findRequiredView(source, R.id.send_verify_code, "field 'tv_get_verify' and method 'completeClicked'");
    target.tv_get_verify = finder.castView(view, R.id.send_verify_code, "field 'tv_get_verify'");
    // The debouncing listener filters rapid repeat clicks before doClick runs, so one tap reaches
    // completeClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.completeClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.invite_code, "field 'invite_code'");
    target.invite_code = finder.castView(view, R.id.invite_code, "field 'invite_code'");
    view = finder.findRequiredView(source, R.id.register, "field 'complete' and method 'completeClicked'");
    target.complete = finder.castView(view, R.id.register, "field 'complete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.completeClicked(p0);
        }
      });
    // This view only gets a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.unkonw_invite_code, "method 'completeClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.completeClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.et_phonenumber = null;
    target.et_verify = null;
    target.et_password = null;
    target.et_new_password = null;
    target.tv_get_verify = null;
    target.invite_code = null;
    target.complete = null;
  }
}

/*
 * Binds LoginActivity's views and click handlers to its layout. bind fills six fields and attaches
 * five debounced click listeners. The login, register and forgot-password buttons all go to
 * onClicked with the clicked view, so that method switches on the view id. The WeChat and QQ icons
 * call their own no-argument handlers. unbind only nulls the fields.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with an error naming the field or method if its id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.account, "field 'account'");
    target.account = finder.castView(view, R.id.account, "field 'account'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.ll_activity_login_logo_margin, "field 'viewTop'");
    // The field type is plain View, so the found view is assigned without a cast.
    target.viewTop = view;
    view = finder.findRequiredView(source, R.id.ll_activity_login_login_bar, "field 'loginBar'");
    target.loginBar = view;
    view = finder.findRequiredView(source, R.id.sv_activity_login_scroll_view, "field 'viewScrollBar'");
    target.viewScrollBar = finder.castView(view, R.id.sv_activity_login_scroll_view, "field 'viewScrollBar'");
    view = finder.findRequiredView(source, R.id.fl_activity_login_register_and_forgot_password_bar, "field 'viewRegAndForgot'");
    target.viewRegAndForgot = view;
    // This button has no field; it is looked up only so the click listener can be attached.
    view = finder.findRequiredView(source, R.id.login, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.regitser, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forgot_password_, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_activity_login_wechat_login, "method 'onWeChatLoginClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onWeChatLoginClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_activity_login_qq_login, "method 'onQQLoginClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onQQLoginClicked();
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.account = null;
    target.password = null;
    target.viewTop = null;
    target.loginBar = null;
    target.viewScrollBar = null;
    target.viewRegAndForgot = null;
  }
}

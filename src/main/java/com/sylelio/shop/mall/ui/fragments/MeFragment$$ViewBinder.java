/*
 * Connects MeFragment's layout views to its fields and sends their clicks to its handler methods.
 * bind looks up each required id in source through the Finder and casts the view into the matching
 * fragment field. For clickable ids it also attaches a DebouncingOnClickListener that forwards to
 * OnClicked, onMyOrderClicked, onDifferentOrderClicked or onPayOrderClicked. unbind later nulls
 * the nine view fields. Because every lookup is required, the layout must be inflated and contain
 * all these ids before bind runs.
 */
package com.sylelio.shop.mall.ui.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;

/**
 * Writes straight into the fragment's fields and calls its handlers, so those members must stay
 * non-private for this class in the same package to reach them.
 */
public class MeFragment$$ViewBinder<T extends com.sylelio.shop.mall.ui.fragments.MeFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the views are searched in; MeFragment passes its root view. Each
     * description string names the field or method that needed the view, so a missing id can be
     * traced back to it.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field takes two steps: findRequiredView fails when the id is absent, and castView
        // checks the view against the field's declared type.
        view = finder.findRequiredView(source, R.id.iv_user_photo, "field 'iv_user_photo'");
        target.iv_user_photo = finder.castView(view, R.id.iv_user_photo, "field 'iv_user_photo'");
        view = finder.findRequiredView(source, R.id.tv_user_nickName, "field 'tv_user_nickName'");
        target.tv_user_nickName = finder.castView(view, R.id.tv_user_nickName, "field 'tv_user_nickName'");
        view = finder.findRequiredView(source, R.id.iv_gender, "field 'iv_gender'");
        target.iv_gender = finder.castView(view, R.id.iv_gender, "field 'iv_gender'");
        // sign_in is both a field and a click target, so this one lookup fills btnSign and also
        // receives the listener below.
        view = finder.findRequiredView(source, R.id.sign_in, "field 'btnSign' and method 'OnClicked'");
        target.btnSign = finder.castView(view, R.id.sign_in, "field 'btnSign'");
        // The debouncing listener ignores repeat taps that arrive before it re-enables itself, so
        // a quick double tap on sign-in sends only one request.
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.OnClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.tv_fragment_my_integral, "field 'tvIntegral'");
        target.tvIntegral = finder.castView(view, R.id.tv_fragment_my_integral, "field 'tvIntegral'");
        view = finder.findRequiredView(source, R.id.tv_fragment_my_balance, "field 'tvBalance'");
        target.tvBalance = finder.castView(view, R.id.tv_fragment_my_balance, "field 'tvBalance'");
        view = finder.findRequiredView(source, R.id.tv_fragment_my_sign, "field 'tvSign'");
        target.tvSign = finder.castView(view, R.id.tv_fragment_my_sign, "field 'tvSign'");
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'");
        target.swipe_refresh_layout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'");
        view = finder.findRequiredView(source, R.id.sv_fragment_my_2, "field 'sv_fragment_my_2'");
        target.sv_fragment_my_2 = finder.castView(view, R.id.sv_fragment_my_2, "field 'sv_fragment_my_2'");
        // From here on the views are only click sources; their references are not kept in any
        // field and so need no clearing in unbind.
        view = finder.findRequiredView(source, R.id.rl_fragment_me_my_order_title, "method 'onMyOrderClicked'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.onMyOrderClicked();
            }
          });
        // The four order-status tabs share one handler, which reads p0's id to decide which order
        // list tab to open.
        view = finder.findRequiredView(source, R.id.tv_fragment_me_waiting_payment, "method 'onDifferentOrderClicked'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.onDifferentOrderClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.tv_fragment_me_waiting_deliver, "method 'onDifferentOrderClicked'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.onDifferentOrderClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.tv_fragment_me_waiting_receive, "method 'onDifferentOrderClicked'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.onDifferentOrderClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.tv_fragment_me_waiting_refund, "method 'onDifferentOrderClicked'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.onDifferentOrderClicked(p0);
            }
          });
        // The remaining ids all go to OnClicked, which switches on the clicked view's id, so a new
        // id added here also needs a case there.
        view = finder.findRequiredView(source, R.id.rl_user_info, "method 'OnClicked'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.OnClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.my_coupon, "method 'OnClicked'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.OnClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.favorites_businesses, "method 'OnClicked'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.OnClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.address, "method 'OnClicked'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.OnClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.keep_a_shop, "method 'OnClicked'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.OnClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.img_set, "method 'OnClicked'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.OnClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.ll_fragment_my_account_balance, "method 'OnClicked'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.OnClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.ll_fragment_my_integral, "method 'OnClicked'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.OnClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.iv_fragment_my_message_box, "method 'OnClicked'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.OnClicked(p0);
            }
          });
        // onPayOrderClicked takes no argument, so the clicked view is not forwarded.
        view = finder.findRequiredView(source, R.id.iv_fragment_my_pay_record, "method 'onPayOrderClicked'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.onPayOrderClicked();
            }
          });
      }

  /**
   * Nulls only the nine bound fields. The listeners set in bind stay on the views, which still
   * hold references back to target.
   */
  @Override public void unbind(T target) {
    target.iv_user_photo = null;
    target.tv_user_nickName = null;
    target.iv_gender = null;
    target.btnSign = null;
    target.tvIntegral = null;
    target.tvBalance = null;
    target.tvSign = null;
    target.swipe_refresh_layout = null;
    target.sv_fragment_my_2 = null;
  }
}

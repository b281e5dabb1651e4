/*
 * Connects InputAmountPaymentActivity's views to its fields. bind looks up each required view in
 * source by id, casts it into the matching field of target, and wires the pay button to
 * onPayClicked through a click listener that drops rapid repeat clicks. unbind clears the four
 * fields again but leaves the click listener on the button.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;

public class InputAmountPaymentActivity$$ViewBinder<T extends InputAmountPaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a failed lookup reports everything
    // that depended on this view.
    view = finder.findRequiredView(source, R.id.b_activity_input_amount_payment_pay, "field 'bPay' and method 'onPayClicked'");
    target.bPay = finder.castView(view, R.id.b_activity_input_amount_payment_pay, "field 'bPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPayClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.et_activity_input_amount_payment_amount_of_money, "field 'etAmountOfMoney'");
    target.etAmountOfMoney = finder.castView(view, R.id.et_activity_input_amount_payment_amount_of_money, "field 'etAmountOfMoney'");
    view = finder.findRequiredView(source, R.id.tv_activity_input_amount_payment_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_activity_input_amount_payment_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_activity_input_amount_payment_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_activity_input_amount_payment_pic, "field 'ivPic'");
  }

  @Override public void unbind(T target) {
    target.bPay = null;
    target.etAmountOfMoney = null;
    target.tvName = null;
    target.ivPic = null;
  }
}

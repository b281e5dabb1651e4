/*
 * Finds the payment method's name text and its radio button in the given source and stores them
 * into the holder. unbind clears both fields again.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class PayMethodListAdapter$ViewHolder$$ViewBinder<T extends PayMethodListAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each field is found by its id and then cast to its declared type, with the field name passed
   * along so that a failed lookup can name it.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_view_pay_method_item_method_name, "field 'tvPayMethodName'");
    target.tvPayMethodName = finder.castView(view, R.id.tv_view_pay_method_item_method_name, "field 'tvPayMethodName'");
    view = finder.findRequiredView(source, R.id.rb_view_pay_method_item_is_checked, "field 'rbIsChecked'");
    target.rbIsChecked = finder.castView(view, R.id.rb_view_pay_method_item_is_checked, "field 'rbIsChecked'");
  }

  /**
   * Drops the holder's references to both views.
   */
  @Override public void unbind(T target) {
    target.tvPayMethodName = null;
    target.rbIsChecked = null;
  }
}

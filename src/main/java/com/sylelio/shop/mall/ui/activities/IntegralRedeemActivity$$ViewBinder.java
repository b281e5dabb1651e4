/*
 * Binds IntegralRedeemActivity's four views by id into its fields: held integral count,
 * convertible amount, amount input and resulting balance. It also attaches a click listener that
 * drops rapid repeat clicks and calls convert when the convert view is tapped. Each lookup fails
 * with the given field or method name if the view tree lacks the id. unbind clears the four fields
 * and leaves the convert listener attached.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;

public class IntegralRedeemActivity$$ViewBinder<T extends IntegralRedeemActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id carries the integral-details prefix; it is found wherever it sits in this activity's
    // view tree.
    view = finder.findRequiredView(source, R.id.tv_activity_integral_details_integral_num, "field 'tvMyIntegralAmount'");
    target.tvMyIntegralAmount = finder.castView(view, R.id.tv_activity_integral_details_integral_num, "field 'tvMyIntegralAmount'");
    view = finder.findRequiredView(source, R.id.tv_activity_integral_redeem_can_convert_amount, "field 'tvCanConvertIntegralAmount'");
    target.tvCanConvertIntegralAmount = finder.castView(view, R.id.tv_activity_integral_redeem_can_convert_amount, "field 'tvCanConvertIntegralAmount'");
    view = finder.findRequiredView(source, R.id.et_activity_integral_redeem_convert_amount, "field 'etConvertAmount'");
    target.etConvertAmount = finder.castView(view, R.id.et_activity_integral_redeem_convert_amount, "field 'etConvertAmount'");
    view = finder.findRequiredView(source, R.id.tv_activity_integral_redeem_convert_balance_amount, "field 'tvConvertBalanceAmount'");
    target.tvConvertBalanceAmount = finder.castView(view, R.id.tv_activity_integral_redeem_convert_balance_amount, "field 'tvConvertBalanceAmount'");
    view = finder.findRequiredView(source, R.id.tv_activity_integral_redeem_convert, "method 'convert'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.convert();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvMyIntegralAmount = null;
    target.tvCanConvertIntegralAmount = null;
    target.etConvertAmount = null;
    target.tvConvertBalanceAmount = null;
  }
}

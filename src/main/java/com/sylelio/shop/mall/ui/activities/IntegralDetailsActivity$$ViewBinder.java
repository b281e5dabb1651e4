/*
 * Binds IntegralDetailsActivity. The integral count text view is looked up and cast into
 * tvMyIntegralNum, while the recharge, redeem and details views are only found so each can get a
 * click listener that drops rapid repeat clicks and calls its handler. unbind clears only
 * tvMyIntegralNum, the one stored field; the three listeners stay on their views.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;

public class IntegralDetailsActivity$$ViewBinder<T extends IntegralDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_activity_integral_details_my_integral, "field 'tvMyIntegralNum'");
    target.tvMyIntegralNum = finder.castView(view, R.id.tv_activity_integral_details_my_integral, "field 'tvMyIntegralNum'");
    // Found only to attach the listener; a missing view still fails the lookup, with the method
    // named in the message.
    view = finder.findRequiredView(source, R.id.tv_activity_integral_details_recharge, "method 'onRechargeClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRechargeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_activity_integral_details_redeem, "method 'onIntegralRedeemClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onIntegralRedeemClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_activity_integral_details_details, "method 'onIntegralDetailsClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onIntegralDetailsClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvMyIntegralNum = null;
  }
}

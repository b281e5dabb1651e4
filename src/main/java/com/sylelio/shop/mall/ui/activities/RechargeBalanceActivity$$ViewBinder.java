/*
 * Binds the recharge screen's confirm button, payment-method list and amount field into the
 * activity's fields, and routes confirm clicks to onRechargeClicked through a debouncing listener.
 * The confirm view is looked up once and used both for the field and for the click listener.
 * unbind nulls the three fields so the activity no longer references the views.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;

public class RechargeBalanceActivity$$ViewBinder<T extends RechargeBalanceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.b_activity_recharge_balance_confirm, "field 'bConfirm' and method 'onRechargeClicked'");
        // castView checks the found view against the field's declared type and fails binding with
        // this message if it does not match.
        target.bConfirm = finder.castView(view, R.id.b_activity_recharge_balance_confirm, "field 'bConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRechargeClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.ehlv_activity_recharge_balance_payment_ways, "field 'ehlvPaymentWays'");
        target.ehlvPaymentWays = finder.castView(view, R.id.ehlv_activity_recharge_balance_payment_ways, "field 'ehlvPaymentWays'");
        view = finder.findRequiredView(source, R.id.et_activity_recharge_balance_recharge_amount, "field 'etRechargeAmount'");
        target.etRechargeAmount = finder.castView(view, R.id.et_activity_recharge_balance_recharge_amount, "field 'etRechargeAmount'");
    }

    /**
     * Only field references are cleared; the click listener stays on the view.
     */
    @Override
    public void unbind(T target) {
        target.bConfirm = null;
        target.ehlvPaymentWays = null;
        target.etRechargeAmount = null;
    }
}

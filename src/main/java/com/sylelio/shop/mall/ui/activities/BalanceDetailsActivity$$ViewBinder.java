/*
 * Connects BalanceDetailsActivity's balance label to its view and sends debounced taps on the
 * withdraw, recharge and details views to their own handlers. Each view is fetched as required, so
 * all four ids must exist in the activity's view tree when bind runs. unbind clears only the
 * balance field.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;

public class BalanceDetailsActivity$$ViewBinder<T extends com.sylelio.shop.mall.ui.activities.BalanceDetailsActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_activity_balance_details_balance, "field 'tvBalance'");
        target.tvBalance = finder.castView(view, R.id.tv_activity_balance_details_balance, "field 'tvBalance'");
        view = finder.findRequiredView(source, R.id.tv_activity_balance_details_withdraw, "method 'onWithdrawCashClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onWithdrawCashClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_activity_balance_details_recharge, "method 'onRechargeClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onRechargeClicked();
            }
        });
        // This id belongs to the right title button that initViews adds before binding, so this
        // lookup depends on that button already existing.
        view = finder.findRequiredView(source, R.id.tv_activity_balance_details_details, "method 'onDetailsClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onDetailsClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvBalance = null;
    }
}

/*
 * Binds the integral recharge screen's commit button, converted-money label, count field and
 * current-integral label into the activity's fields, and routes commit clicks to onCommitClicked
 * through a debouncing listener. Each view is found by id, type-checked by castView and stored; a
 * missing id or wrong type fails binding with the member named in the message. unbind nulls all
 * four fields, which is why the activity checks tvIntegralNum for null before using it.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;

public class RechargeIntegralActivity$$ViewBinder<T extends RechargeIntegralActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the bCommit field and its click listener.
        view = finder.findRequiredView(source, R.id.b_activity_recharge_integral_commit, "field 'bCommit' and method 'onCommitClicked'");
        target.bCommit = finder.castView(view, R.id.b_activity_recharge_integral_commit, "field 'bCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommitClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_activity_recharge_integral_consume_money, "field 'tvConsumeMoney'");
        target.tvConsumeMoney = finder.castView(view, R.id.tv_activity_recharge_integral_consume_money, "field 'tvConsumeMoney'");
        view = finder.findRequiredView(source, R.id.et_activity_recharge_integral_recharge_num, "field 'etRechargeNum'");
        target.etRechargeNum = finder.castView(view, R.id.et_activity_recharge_integral_recharge_num, "field 'etRechargeNum'");
        view = finder.findRequiredView(source, R.id.tv_activity_integral_details_my_integral_num, "field 'tvIntegralNum'");
        // This label is found in the recharge layout under this id and is the one onUserChanged
        // updates.
        target.tvIntegralNum = finder.castView(view, R.id.tv_activity_integral_details_my_integral_num, "field 'tvIntegralNum'");
    }

    /**
     * Fields are nulled but listeners on the views are left in place.
     */
    @Override
    public void unbind(T target) {
        target.bCommit = null;
        target.tvConsumeMoney = null;
        target.etRechargeNum = null;
        target.tvIntegralNum = null;
    }
}

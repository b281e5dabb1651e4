/*
 * Wires the withdrawal screen's views and click handlers onto a WithdrawCashActivity. bind fetches
 * the bank card label, balance label and amount field into the target's fields and attaches
 * debounced click listeners that call onBankCardClicked, onAllClicked and onSubmitClicked. unbind
 * clears only the three fields, since the other two views are never stored.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;

public class WithdrawCashActivity$$ViewBinder<T extends WithdrawCashActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // The bank card view is both a field and a click target, so one lookup serves both and its
    // description names each.
    view = finder.findRequiredView(source, R.id.tv_activity_withdraw_cash_choice_bank_card, "field 'tvBankCard' and method 'onBankCardClicked'");
    target.tvBankCard = finder.castView(view, R.id.tv_activity_withdraw_cash_choice_bank_card, "field 'tvBankCard'");
    // DebouncingOnClickListener ignores taps that follow the first one too closely, so a quick
    // double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBankCardClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_activity_withdraw_cash_available_money, "field 'tvAvailableMoney'");
    target.tvAvailableMoney = finder.castView(view, R.id.tv_activity_withdraw_cash_available_money, "field 'tvAvailableMoney'");
    view = finder.findRequiredView(source, R.id.et_activity_withdraw_cash_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.et_activity_withdraw_cash_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_activity_withdraw_cash_all, "method 'onAllClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAllClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.b_activity_withdraw_cash_submit, "method 'onSubmitClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvBankCard = null;
    target.tvAvailableMoney = null;
    target.tvAmount = null;
  }
}

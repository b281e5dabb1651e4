/*
 * Connects each of WithdrawDetailsActivity's seven @Bind fields to its view in the layout, and
 * clears them again. bind looks every view up by resource id in the given source and casts it to
 * the field's type, so the fields must stay non-private and their types must match the layout.
 * unbind sets the same seven fields back to null so the activity no longer holds the views.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

@SuppressWarnings("ALL")
public class WithdrawDetailsActivity$$ViewBinder<T extends com.sylelio.shop.mall.ui.activities.WithdrawDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each pair finds the view, failing with the
    // quoted field name in the message if the id is absent, and then casts it into the target
    // field.
    View view;
    view = finder.findRequiredView(source, R.id.tv_activity_withdraw_details_withdraw_date, "field 'tvWithdrawDate'");
    target.tvWithdrawDate = finder.castView(view, R.id.tv_activity_withdraw_details_withdraw_date, "field 'tvWithdrawDate'");
    view = finder.findRequiredView(source, R.id.tv_activity_withdraw_details_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_activity_withdraw_details_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_activity_withdraw_details_withdraw_amount, "field 'tvWithdrawAmount'");
    target.tvWithdrawAmount = finder.castView(view, R.id.tv_activity_withdraw_details_withdraw_amount, "field 'tvWithdrawAmount'");
    view = finder.findRequiredView(source, R.id.fl_activity_withdraw_details_empty_tip_container, "field 'vgContainer'");
    target.vgContainer = finder.castView(view, R.id.fl_activity_withdraw_details_empty_tip_container, "field 'vgContainer'");
    view = finder.findRequiredView(source, R.id.tv_activity_withdraw_details_result, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_activity_withdraw_details_result, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.ll_activity_withdraw_details_fail_bar, "field 'vgFailBar'");
    target.vgFailBar = finder.castView(view, R.id.ll_activity_withdraw_details_fail_bar, "field 'vgFailBar'");
    view = finder.findRequiredView(source, R.id.tv_activity_withdraw_details_withdraw_fail_reason, "field 'tvFailReason'");
    target.tvFailReason = finder.castView(view, R.id.tv_activity_withdraw_details_withdraw_fail_reason, "field 'tvFailReason'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order they were bound; any field added to bind must also be
    // cleared here.
    target.tvWithdrawDate = null;
    target.tvBankName = null;
    target.tvWithdrawAmount = null;
    target.vgContainer = null;
    target.tvState = null;
    target.vgFailBar = null;
    target.tvFailReason = null;
  }
}

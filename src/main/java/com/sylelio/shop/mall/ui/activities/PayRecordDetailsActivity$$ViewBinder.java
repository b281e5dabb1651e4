/*
 * Finds each view of PayRecordDetailsActivity's layout and stores it in the matching field,
 * casting it to the declared type. It also sends clicks on the evaluation view to
 * onEvaluationClicked, and unbind clears all seven fields.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;

public class PayRecordDetailsActivity$$ViewBinder<T extends PayRecordDetailsActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Every lookup is required: a missing id fails bind with the quoted field description in
		// its message.
		view = finder.findRequiredView(source, R.id.fl_activity_pay_record_details_empty_tip_container, "field 'vgEmptyTipContainer'");
		target.vgEmptyTipContainer = (ViewGroup) finder.castView(view, R.id.fl_activity_pay_record_details_empty_tip_container, "field 'vgEmptyTipContainer'");
		view = finder.findRequiredView(source, R.id.tv_activity_pay_record_details_date, "field 'tvDate'");
		target.tvDate = (TextView) finder.castView(view, R.id.tv_activity_pay_record_details_date, "field 'tvDate'");
		view = finder.findRequiredView(source, R.id.tv_activity_pay_record_details_info, "field 'tvInfo'");
		target.tvInfo = (TextView) finder.castView(view, R.id.tv_activity_pay_record_details_info, "field 'tvInfo'");
		view = finder.findRequiredView(source, R.id.tv_activity_pay_record_details_pay_method, "field 'tvPayMethod'");
		target.tvPayMethod = (TextView) finder.castView(view, R.id.tv_activity_pay_record_details_pay_method, "field 'tvPayMethod'");
		view = finder.findRequiredView(source, R.id.tv_activity_pay_record_details_money, "field 'tvMoney'");
		target.tvMoney = (TextView) finder.castView(view, R.id.tv_activity_pay_record_details_money, "field 'tvMoney'");
		view = finder.findRequiredView(source, R.id.tv_activity_pay_record_details_place, "field 'tvPlace'");
		target.tvPlace = (TextView) finder.castView(view, R.id.tv_activity_pay_record_details_place, "field 'tvPlace'");
		view = finder.findRequiredView(source, R.id.tv_activity_pay_record_details_evaluation, "field 'vEvaluation' and method 'onEvaluationClicked'");
		// The evaluation view is stored without a cast because its field is declared as a plain
		// View.
		target.vEvaluation = view;
		// DebouncingOnClickListener drops a click that comes too soon after another, which limits
		// repeat launches of the evaluation screen.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// target is final, so this listener can call it when a click arrives later.
				target.onEvaluationClicked();
			}
		});
	}

	@Override
	public void unbind(T target) {
		// The click listener set in bind is not removed here; only the field references are
		// cleared.
		target.vgEmptyTipContainer = null;
		target.tvDate = null;
		target.tvInfo = null;
		target.tvPayMethod = null;
		target.tvMoney = null;
		target.tvPlace = null;
		target.vEvaluation = null;
	}
}

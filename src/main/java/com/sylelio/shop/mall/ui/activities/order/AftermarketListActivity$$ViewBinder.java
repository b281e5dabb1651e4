/*
 * Binds the activity's fragment container FrameLayout into its flFragmentContainer field and
 * clears that field again on unbind.
 */
package com.sylelio.shop.mall.ui.activities.order;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class AftermarketListActivity$$ViewBinder<T extends com.sylelio.shop.mall.ui.activities.order.AftermarketListActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails, quoting the field text in its message, when the layout has no
		// view with this id.
		view = (View) finder.findRequiredView(source, R.id.fl_activity_aftermarket_list_fragment_container, "field 'flFragmentContainer'");
		target.flFragmentContainer = finder.castView(view, R.id.fl_activity_aftermarket_list_fragment_container, "field 'flFragmentContainer'");
	}

	@Override
	public void unbind(T target) {
		target.flFragmentContainer = null;
	}
}

/*
 * Connects NewUserGoodsActivity's two view fields to the inflated layout: bind finds each view by
 * id and casts the grid to GridViewWithHeaderAndFooter and the tip container to FrameLayout, and
 * unbind clears both fields.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

import in.srain.cube.views.ptr.loadmore.GridViewWithHeaderAndFooter;

public class NewUserGoodsActivity$$ViewBinder<T extends NewUserGoodsActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted field description if the id is absent, so the
		// layout must define both ids.
		view = finder.findRequiredView(source, R.id.gvwhaf_activity_new_user_goods_list, "field 'gvwhafList'");
		target.gvwhafList = (GridViewWithHeaderAndFooter) finder.castView(view, R.id.gvwhaf_activity_new_user_goods_list, "field 'gvwhafList'");
		view = finder.findRequiredView(source, R.id.ll_activity_new_user_goods_empty_tip_container, "field 'llEmptyTipContainer'");
		target.llEmptyTipContainer = (FrameLayout) finder.castView(view, R.id.ll_activity_new_user_goods_empty_tip_container, "field 'llEmptyTipContainer'");
	}

	@Override
	public void unbind(T target) {
		// Clearing the fields drops the activity's references to the bound views.
		target.gvwhafList = null;
		target.llEmptyTipContainer = null;
	}
}

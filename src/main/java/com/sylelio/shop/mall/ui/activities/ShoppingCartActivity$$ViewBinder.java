/*
 * Connects ShoppingCartActivity's twelve view fields to the views in its layout and sends the
 * clicks of six of those views to the activity's handler methods. bind fills the fields and
 * attaches the listeners. unbind clears the same twelve fields. The two methods form a pair, so a
 * field added to one needs a matching entry in the other.
 */
package com.sylelio.shop.mall.ui.activities;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;

/**
 * Typed on T extends ShoppingCartActivity so that bind and unbind can write the activity's
 * package-private view fields directly. This is why the binder has to stay in the activity's
 * package.
 */
public class ShoppingCartActivity$$ViewBinder<T extends ShoppingCartActivity>  implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The single view local is reused for each lookup. Each castView repeats the id and names
		// the field, so that a type mismatch can be reported against that field.
		view = finder.findRequiredView(source, R.id.ll_activity_shopping_cart_del_bar, "field 'llDelBar'");
		target.llDelBar = finder.castView(view, R.id.ll_activity_shopping_cart_del_bar, "field 'llDelBar'");
		view = finder.findRequiredView(source, R.id.tv_activity_shopping_cart_buy, "field 'tvBuy' and method 'onBuyClicked'");
		target.tvBuy = finder.castView(view, R.id.tv_activity_shopping_cart_buy, "field 'tvBuy'");
		// The debouncing listener suppresses a click that follows the previous one immediately, so
		// a fast double tap on buy is handled once. doClick only forwards to the activity method.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBuyClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_activity_shopping_cart_del, "field 'tvDel' and method 'onDelClicked'");
		target.tvDel = finder.castView(view, R.id.tv_activity_shopping_cart_del, "field 'tvDel'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onDelClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.ll_activity_shopping_cart_buy_bar, "field 'llBuyBar'");
		target.llBuyBar = finder.castView(view, R.id.ll_activity_shopping_cart_buy_bar, "field 'llBuyBar'");
		view = finder.findRequiredView(source, R.id.fl_activity_shopping_cart_bottom_bar, "field 'flBottomBar'");
		target.flBottomBar = finder.castView(view, R.id.fl_activity_shopping_cart_bottom_bar, "field 'flBottomBar'");
		view = finder.findRequiredView(source, R.id.lv_activity_shopping_cart_item_list, "field 'lvItemList'");
		target.lvItemList = finder.castView(view, R.id.lv_activity_shopping_cart_item_list, "field 'lvItemList'");
		// The cancel field is filled from the iv_ cancel id even though it is a TextView. The view
		// added under that id must therefore keep being castable to TextView.
		view = finder.findRequiredView(source, R.id.iv_activity_shopping_cart_cancel, "field 'tvCancel' and method 'onCancelClicked'");
		target.tvCancel = finder.castView(view, R.id.iv_activity_shopping_cart_cancel, "field 'tvCancel'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCancelClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.iv_activity_shopping_cart_garbage, "field 'ivGarbage' and method 'onGarbageClicked'");
		target.ivGarbage = finder.castView(view, R.id.iv_activity_shopping_cart_garbage, "field 'ivGarbage'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onGarbageClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_activity_shopping_cart_total_price, "field 'tvTotalPrice'");
		target.tvTotalPrice = finder.castView(view, R.id.tv_activity_shopping_cart_total_price, "field 'tvTotalPrice'");
		view = finder.findRequiredView(source, R.id.tv_activity_shopping_cart_freight_amount, "field 'tvFreightAmount'");
		target.tvFreightAmount = finder.castView(view, R.id.tv_activity_shopping_cart_freight_amount, "field 'tvFreightAmount'");
		// The select-all boxes get click listeners, not checked-change listeners. This means only
		// user taps reach the handlers, and the activity's own setChecked calls do not call them
		// back.
		view = finder.findRequiredView(source, R.id.accb_activity_shopping_cart_buy_bar_select_all, "field 'accbBuySelectedAll' and method 'onBuySelectedAllClicked'");
		target.accbBuySelectedAll = finder.castView(view, R.id.accb_activity_shopping_cart_buy_bar_select_all, "field 'accbBuySelectedAll'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBuySelectedAllClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.accb_activity_shopping_cart_del_bar_select_all, "field 'accbDelSelectedAll' and method 'onDeleteSelectedAllClicked'");
		target.accbDelSelectedAll = finder.castView(view, R.id.accb_activity_shopping_cart_del_bar_select_all, "field 'accbDelSelectedAll'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onDeleteSelectedAllClicked();
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.llDelBar = null;
		target.tvBuy = null;
		target.tvDel = null;
		target.llBuyBar = null;
		target.flBottomBar = null;
		target.lvItemList = null;
		target.tvCancel = null;
		target.ivGarbage = null;
		target.tvTotalPrice = null;
		target.tvFreightAmount = null;
		target.accbBuySelectedAll = null;
		target.accbDelSelectedAll = null;
	}
}

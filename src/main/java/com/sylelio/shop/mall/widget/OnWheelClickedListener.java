/*
 * Callback reporting which item index on a wheel was clicked.
 */
package com.sylelio.shop.mall.widget;

/**
 * wheel 点击监听器
 */
public interface OnWheelClickedListener {
	
	void onItemClicked(WheelView wheel, int itemIndex);
}

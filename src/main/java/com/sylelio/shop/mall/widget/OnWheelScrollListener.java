/*
 * Callbacks marking when a wheel's scrolling starts and when it finishes.
 */
package com.sylelio.shop.mall.widget;

/**
 * wheel 滚动监听器
 */
public interface OnWheelScrollListener {
	
	void onScrollingStarted(WheelView wheel);
	
	void onScrollingFinished(WheelView wheel);
}

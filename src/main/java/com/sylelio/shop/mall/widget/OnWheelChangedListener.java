/*
 * Callback reporting a wheel's value change from old to new.
 */
package com.sylelio.shop.mall.widget;

/**
 * wheel 数据改变监听器
 */
public interface OnWheelChangedListener {
	
	void onChanged(WheelView wheel, int oldValue, int newValue);
}

/*
 * Supplies a wheel's item strings by index, their count and maximum length.
 */
package com.sylelio.shop.mall.widget;

/**
 * Wheel的Adapter
 */
public interface WheelAdapter {
	
	String getItem(int index);
	
	int getItemsCount();
	
	int getMaximumLength();
}

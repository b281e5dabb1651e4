package com.sylelio.shop.mall.widget.adapters;

import android.content.Context;

/**
 * 数组中的每一项为一个条目
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
    private final T[] mItems;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        mItems = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        return String.valueOf(mItems[index]);
    }

    @Override
    public int getItemsCount() {
        return mItems.length;
    }
}

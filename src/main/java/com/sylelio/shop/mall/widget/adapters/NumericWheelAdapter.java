package com.sylelio.shop.mall.widget.adapters;

import android.content.Context;

import java.util.Locale;

/**
 * minValue 到 maxValue 的整数, 按 format 显示 (如 "%d 年")
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {
    private final int mMinValue;
    private final int mMaxValue;
    private final String mFormat;

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context);
        mMinValue = minValue;
        mMaxValue = maxValue;
        mFormat = format;
    }

    /** @return 第 index 项的数值 */
    public int getValue(int index) {
        return mMinValue + index;
    }

    @Override
    public CharSequence getItemText(int index) {
        return String.valueOf(getValue(index));
    }

    /** 显示的文字, 按 format */
    @Override
    public String getItem(int index) {
        return index >= 0 && index < getItemsCount()
                ? (mFormat != null ? String.format(Locale.US, mFormat, getValue(index)) : String.valueOf(getValue(index))) : null;
    }

    @Override
    public int getItemsCount() {
        return mMaxValue - mMinValue + 1;
    }
}

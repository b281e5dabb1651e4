package com.sylelio.shop.mall.widget.adapters;

import android.content.Context;

import com.sylelio.shop.mall.widget.WheelAdapter;

/**
 * 滚轮的文字适配器: 条目的文字, 及条目的布局与其中的文字控件
 */
public abstract class AbstractWheelTextAdapter implements WheelAdapter {
    protected final Context mContext;
    private int mItemResource;
    private int mItemTextResource;

    protected AbstractWheelTextAdapter(Context context) {
        mContext = context;
    }

    /** 条目的值 */
    public abstract CharSequence getItemText(int index);

    @Override
    public String getItem(int index) {
        return index >= 0 && index < getItemsCount() ? String.valueOf(getItemText(index)) : null;
    }

    @Override
    public int getMaximumLength() {
        int max = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            max = Math.max(max, getItem(i).length());
        }
        return max;
    }

    public void setItemResource(int itemResource) {
        mItemResource = itemResource;
    }

    public void setItemTextResource(int itemTextResource) {
        mItemTextResource = itemTextResource;
    }

    public int getItemResource() {
        return mItemResource;
    }

    public int getItemTextResource() {
        return mItemTextResource;
    }
}

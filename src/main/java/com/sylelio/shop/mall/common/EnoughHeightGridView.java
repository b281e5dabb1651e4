package com.sylelio.shop.mall.common;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 高度足以显示全部内容的GridView, 用于可滚动的布局中
 */
public class EnoughHeightGridView extends com.alnelin.common.widgets.EnoughHeightGridView {

    public EnoughHeightGridView(Context context) {
        super(context);
    }

    public EnoughHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

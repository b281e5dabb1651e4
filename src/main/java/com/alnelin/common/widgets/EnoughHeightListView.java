package com.alnelin.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A ListView as tall as all its rows, for use inside a scrolling view.
 */
public class EnoughHeightListView extends android.widget.ListView {

    public EnoughHeightListView(Context context) {
        super(context);
    }

    public EnoughHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}

package com.alnelin.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A GridView as tall as all its rows, for use inside a scrolling view.
 */
public class EnoughHeightGridView extends android.widget.GridView {

    public EnoughHeightGridView(Context context) {
        super(context);
    }

    public EnoughHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}

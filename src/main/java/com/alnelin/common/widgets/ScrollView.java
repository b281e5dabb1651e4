package com.alnelin.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The scrolling view of the framework's screens.
 */
public class ScrollView extends android.widget.ScrollView {

    public ScrollView(Context context) {
        super(context);
    }

    public ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.alnelin.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab host of TabActivity, on the support library's.
 */
public class FragmentTabHost extends android.support.v4.app.FragmentTabHost {

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Stand-in for the shizhefei indicator library (com.shizhefei.view.indicator), which no registry
 * serves: a working replacement with only the members this app calls: a row of tabs over a
 * ViewPager, the bar drawn behind the current tab, the tabs told how selected they are.
 */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

/** A scrolling row of tabs, the bar under the current one. */
public class ScrollIndicatorView extends HorizontalScrollView {

    interface OnTabClickListener {
        void onTabClick(int position);
    }

    private final FrameLayout mFrame;
    private final LinearLayout mTabs;
    private ScrollBar mScrollBar;
    private OnTransitionTextListener mTransitionListener;
    private OnTabClickListener mTabClickListener;
    private int mCurrent;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        mFrame = new FrameLayout(context);
        mTabs = new LinearLayout(context);
        mFrame.addView(mTabs, new FrameLayout.LayoutParams(-1, -1));
        addView(mFrame, new LayoutParams(-1, -1));
    }

    public void setScrollBar(ScrollBar scrollBar) {
        if (mScrollBar != null) {
            mFrame.removeView(mScrollBar.getSlideView());
        }
        mScrollBar = scrollBar;
        mFrame.addView(scrollBar.getSlideView(), 0, new FrameLayout.LayoutParams(0, 0));
    }

    public void setOnTransitionListener(OnTransitionTextListener listener) {
        mTransitionListener = listener;
    }

    void setOnTabClickListener(OnTabClickListener listener) {
        mTabClickListener = listener;
    }

    void setTabs(View[] tabs) {
        mTabs.removeAllViews();
        for (int i = 0; i < tabs.length; i++) {
            final int position = i;
            tabs[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTabClickListener != null) {
                        mTabClickListener.onTabClick(position);
                    }
                }
            });
            mTabs.addView(tabs[i], new LinearLayout.LayoutParams(0, -1, 1));
        }
        setCurrentItem(mCurrent);
    }

    int getCurrentItem() {
        return mCurrent;
    }

    void setCurrentItem(int position) {
        mCurrent = position;
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            View tab = mTabs.getChildAt(i);
            tab.setSelected(i == position);
            if (mTransitionListener != null) {
                mTransitionListener.onTransition(tab, i, i == position ? 1f : 0f);
            }
        }
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View tab = mTabs.getChildAt(mCurrent);
        if (mScrollBar != null && tab != null) {
            View bar = mScrollBar.getSlideView();
            int w = mScrollBar.getWidth(tab.getWidth()), h = mScrollBar.getHeight(tab.getHeight());
            int left = tab.getLeft() + (tab.getWidth() - w) / 2;
            int top = mScrollBar.getGravity() == ScrollBar.Gravity.BOTTOM ? tab.getHeight() - h : (tab.getHeight() - h) / 2;
            bar.layout(left, top, left + w, top + h);
        }
    }
}

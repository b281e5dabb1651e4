/*
 * A FrameLayout that holds a single child and measures itself as a square. onMeasure sizes the
 * child within the parent's limits, adds padding, and uses the larger side for both width and
 * height. onLayout then stretches that child across the square, minus padding and margins.
 */
package com.sylelio.shop.mall.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 一个宽度和高度总是相等的FrameLayout 布局
 */
public class ScaleWHEqualLayout extends FrameLayout {
    private static final String TAG = "ScaleWHEqualLayout";

    public ScaleWHEqualLayout(Context context) {
        super(context);
    }

    public ScaleWHEqualLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleWHEqualLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A second child is rejected here, at measure time, not when it is added.
        if (getChildCount()>1) throw new IllegalArgumentException("Children's can only one.");
        View child = getChildAt(0);
        // The child's own layout params and the parent's measure modes are both ignored: it gets
        // AT_MOST of the parent's sizes, and its margins are not subtracted.
        child.measure(
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST)
        );
        int h = child.getMeasuredHeight();
        int w = child.getMeasuredWidth();
        int horizontal = getPaddingLeft() + getPaddingRight();
        int vertical = getPaddingBottom() + getPaddingTop();
        h += vertical;
        w += horizontal;
        // With a child of 80x120 and padding of 10 on every side, h is 140 and w is 100, so the
        // layout becomes 140x140. The parent's spec is not applied to this result.
        int max = Math.max(h, w);
        setMeasuredDimension(max, max);//因为我们布局只能为一个子组件,所以无需遍历子组件

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getChildAt(0);
        // When no params are present, the FrameLayout defaults are used, which have zero margins.
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        if (null == lp) {
            lp = generateDefaultLayoutParams();
        }
        // 子组件坐标相对于本布局
        child.layout(
                getPaddingLeft() + lp.leftMargin, getPaddingTop() + lp.topMargin,
                r - l - getPaddingRight() - lp.rightMargin, b - t - getPaddingBottom() - lp.bottomMargin
        );
    }

}

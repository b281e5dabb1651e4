package com.alnelin.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A header (the first child) above the rest (tabs and pages): a vertical drag first scrolls the
 * header away, up to all of it but headerHeightOffset pixels, then the rest takes the touches.
 */
public class HeaderViewPager extends LinearLayout {

    public interface ScrollListener {
        void onScroll(int dy);
    }

    private final int mTouchSlop;
    private int mHeaderHeightOffset;
    private ScrollListener mScrollListener;
    private float mDownY, mLastY;

    public HeaderViewPager(Context context) {
        this(context, null);
    }

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public View getHeaderView() {
        return getChildAt(0);
    }

    public void setHeaderHeightOffset(int offset) {
        mHeaderHeightOffset = offset;
        requestLayout();
    }

    public int getHeaderHeightOffset() {
        return mHeaderHeightOffset;
    }

    public void setScrollListener(ScrollListener listener) {
        mScrollListener = listener;
    }

    /** @return how far the header scrolled away */
    public int getTotalScrollOffset() {
        return getScrollY();
    }

    private int maxScroll() {
        View header = getHeaderView();
        return header == null ? 0 : Math.max(header.getMeasuredHeight() - mHeaderHeightOffset, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // the rest fills the height that is left once the header scrolled away
        int height = MeasureSpec.getSize(heightMeasureSpec) - mHeaderHeightOffset;
        for (int i = 1; i < getChildCount(); i++) {
            height -= i < getChildCount() - 1 ? getChildAt(i).getMeasuredHeight() : 0;
        }
        View last = getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
        if (last != null && height > 0) {
            last.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = mLastY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = mDownY - ev.getY();
            boolean canScroll = dy > 0 ? getScrollY() < maxScroll() : getScrollY() > 0;
            return Math.abs(dy) > mTouchSlop && canScroll;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int dy = (int) (mLastY - event.getY());
            mLastY = event.getY();
            int target = Math.max(0, Math.min(maxScroll(), getScrollY() + dy));
            if (target != getScrollY()) {
                int moved = target - getScrollY();
                scrollTo(0, target);
                if (mScrollListener != null) {
                    mScrollListener.onScroll(moved);
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mLastY = event.getY();
        }
        return true;
    }
}

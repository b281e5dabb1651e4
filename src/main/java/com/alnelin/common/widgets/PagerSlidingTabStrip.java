package com.alnelin.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The tabs of a ViewPager, one a page (the page title, or the view of a TabProvider), with an
 * indicator under the current one; tapping a tab shows its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /** makes the view of a tab */
    public interface TabProvider {
        View getTab(int position);
    }

    private final LinearLayout mTabs;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mPager;
    private ViewPager.OnPageChangeListener mListener;
    private TabProvider mTabProvider;
    private boolean mShouldExpand;
    private int mTabPadding;
    private int mIndicatorColor = Color.RED;
    private int mIndicatorHeight = 4;
    private int mIndicatorReduce;
    private int mUnderlineColor = Color.TRANSPARENT;
    private int mDividerColor = Color.TRANSPARENT;
    private int mDividerTopPadding, mDividerBottomPadding;
    private int mTextColor = Color.DKGRAY;
    private int mTextSize;
    private Typeface mTypeface;
    private int mTypefaceStyle = Typeface.NORMAL;
    private int mCurrent;
    private float mOffset;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        mTabs = new LinearLayout(context);
        mTabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mCurrent = position;
                mOffset = positionOffset;
                invalidate();
                if (mListener != null) {
                    mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                mCurrent = position;
                mOffset = 0;
                invalidate();
                if (mListener != null) {
                    mListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mListener != null) {
                    mListener.onPageScrollStateChanged(state);
                }
            }
        });
        notifyDataSetChanged();
    }

    /** makes the tabs again, from the pager's adapter */
    public void notifyDataSetChanged() {
        mTabs.removeAllViews();
        int count = mPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            View tab;
            if (mTabProvider != null) {
                tab = mTabProvider.getTab(i);
            } else {
                TextView tv = new TextView(getContext());
                tv.setText(mPager.getAdapter().getPageTitle(i));
                tv.setGravity(Gravity.CENTER);
                tv.setSingleLine();
                tv.setTextColor(mTextColor);
                if (mTextSize > 0) {
                    tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, mTextSize);
                }
                tv.setTypeface(mTypeface, mTypefaceStyle);
                tab = tv;
            }
            final int position = i;
            tab.setFocusable(true);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            mTabs.addView(tab, mShouldExpand ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        mCurrent = mPager.getCurrentItem();
    }

    public int getTabCount() {
        return mTabs.getChildCount();
    }

    public View getTab(int position) {
        return mTabs.getChildAt(position);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    public void setTabProvider(TabProvider provider) {
        mTabProvider = provider;
        if (mPager != null) {
            notifyDataSetChanged();
        }
    }

    public void setShouldExpand(boolean shouldExpand) {
        mShouldExpand = shouldExpand;
        if (mPager != null) {
            notifyDataSetChanged();
        }
    }

    public void setTabPaddingLeftRight(int padding) {
        mTabPadding = padding;
        for (int i = 0; i < getTabCount(); i++) {
            getTab(i).setPadding(padding, 0, padding, 0);
        }
    }

    public void setIndicatorColor(int color) {
        mIndicatorColor = color;
        invalidate();
    }

    public void setIndicatorHeight(int height) {
        mIndicatorHeight = height;
        invalidate();
    }

    /** narrows the indicator by width pixels on each side of its tab */
    public void reduceIndicatorWidth(int width) {
        mIndicatorReduce = width;
        invalidate();
    }

    public void setUnderlineColor(int color) {
        mUnderlineColor = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
        invalidate();
    }

    public void setDividerTopPadding(int padding) {
        mDividerTopPadding = padding;
    }

    public void setDividerBottomPadding(int padding) {
        mDividerBottomPadding = padding;
    }

    public void setTextColor(int color) {
        mTextColor = color;
        for (int i = 0; i < getTabCount(); i++) {
            if (getTab(i) instanceof TextView) {
                ((TextView) getTab(i)).setTextColor(color);
            }
        }
    }

    /** @param size in pixels */
    public void setTextSize(int size) {
        mTextSize = size;
        for (int i = 0; i < getTabCount(); i++) {
            if (getTab(i) instanceof TextView) {
                ((TextView) getTab(i)).setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, size);
            }
        }
    }

    public void setTypeface(Typeface typeface, int style) {
        mTypeface = typeface;
        mTypefaceStyle = style;
        for (int i = 0; i < getTabCount(); i++) {
            if (getTab(i) instanceof TextView) {
                ((TextView) getTab(i)).setTypeface(typeface, style);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getTabCount();
        if (count == 0) {
            return;
        }
        int height = getHeight();
        mPaint.setColor(mUnderlineColor);
        canvas.drawRect(0, height - 1, mTabs.getWidth(), height, mPaint);
        View tab = getTab(mCurrent);
        float left = tab.getLeft(), right = tab.getRight();
        if (mOffset > 0 && mCurrent + 1 < count) {
            View next = getTab(mCurrent + 1);
            left = left + (next.getLeft() - left) * mOffset;
            right = right + (next.getRight() - right) * mOffset;
        }
        mPaint.setColor(mIndicatorColor);
        canvas.drawRect(left + mIndicatorReduce, height - mIndicatorHeight, right - mIndicatorReduce, height, mPaint);
        mPaint.setColor(mDividerColor);
        for (int i = 0; i < count - 1; i++) {
            View t = getTab(i);
            canvas.drawLine(t.getRight(), mDividerTopPadding, t.getRight(), height - mDividerBottomPadding, mPaint);
        }
    }
}

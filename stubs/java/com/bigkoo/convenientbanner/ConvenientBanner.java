/*
 * Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry serves: a working
 * replacement with only the members this app calls (pages, turning, indicator, clicks); its two
 * image holders show images through com.alnelin.imageloader.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of data, one a holder's view, with a dot indicator; turns to the next page every so often
 * once startTurning is called, back to the first after the last when it can loop.
 */
public class ConvenientBanner<T> extends LinearLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private final ViewPager mPager;
    private final LinearLayout mIndicator;
    private final List<Object> mData = new ArrayList<>();
    private CBViewHolderCreator mCreator;
    private int[] mIndicatorDrawables;
    private boolean mCanLoop = true;
    private long mTurningTime;
    private OnItemClickListener mOnItemClickListener;

    private final Runnable mTurning = new Runnable() {
        @Override
        public void run() {
            int count = mData.size();
            if (count > 1 && mTurningTime > 0) {
                int next = mPager.getCurrentItem() + 1;
                if (next < count || mCanLoop) {
                    mPager.setCurrentItem(next % count, true);
                }
                postDelayed(this, mTurningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout frame = new FrameLayout(context);
        mPager = new ViewPager(context);
        frame.addView(mPager, new FrameLayout.LayoutParams(-1, -1));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(HORIZONTAL);
        frame.addView(mIndicator, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        addView(frame, new LayoutParams(-1, -1));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator creator, List<?> data) {
        mCreator = creator;
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mData.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                Holder<Object> holder = (Holder<Object>) mCreator.createHolder();
                View view = holder.createView(getContext());
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(position);
                        }
                    }
                });
                holder.UpdateUI(getContext(), position, mData.get(position));
                container.addView(view, new ViewGroup.LayoutParams(-1, -1));
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        makeIndicator();
        return this;
    }

    /** @param drawables the dot: not selected, selected */
    public ConvenientBanner setPageIndicator(int[] drawables) {
        mIndicatorDrawables = drawables;
        makeIndicator();
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mIndicator.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | (align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? Gravity.LEFT
                : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        mIndicator.setLayoutParams(lp);
        return this;
    }

    public void setIndicatorPadding(int left, int top, int right, int bottom) {
        mIndicator.setPadding(left, top, right, bottom);
    }

    public ConvenientBanner setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        return this;
    }

    /** turns to the next page every time ms */
    public ConvenientBanner startTurning(long time) {
        removeCallbacks(mTurning);
        mTurningTime = time;
        postDelayed(mTurning, time);
        return this;
    }

    public void stopTurning() {
        mTurningTime = 0;
        removeCallbacks(mTurning);
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    public int getCurrentItem() {
        return mPager.getCurrentItem();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurning);
        super.onDetachedFromWindow();
    }

    private void makeIndicator() {
        mIndicator.removeAllViews();
        if (mIndicatorDrawables == null) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(5, 5, 5, 5);
            mIndicator.addView(dot);
        }
        selectIndicator(mPager.getCurrentItem());
    }

    private void selectIndicator(int position) {
        if (mIndicatorDrawables == null) {
            return;
        }
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            ((ImageView) mIndicator.getChildAt(i)).setImageResource(mIndicatorDrawables[i == position ? 1 : 0]);
        }
    }
}

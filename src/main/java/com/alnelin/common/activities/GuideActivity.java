package com.alnelin.common.activities;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alnelin.common.R;

/**
 * Pages of guide images (common_guide_pager in the content) with an indicator
 * (common_guide_indicator); scrolling past the last page, when calScrollToEntry, ends the guide.
 */
public abstract class GuideActivity extends CommonActivity implements ViewPager.OnPageChangeListener {

    private ViewPager mPager;
    private LinearLayout mIndicator;
    private int mScrollState;

    /** the image of each page */
    public abstract int[] getRes();

    /** the guide is over */
    public abstract void onPageScrollDone();

    /** @return true when scrolling on from the last page ends the guide */
    protected abstract boolean calScrollToEntry();

    protected abstract int getIndicatorSize();

    /** @return the indicator's drawables: not selected, selected */
    protected abstract int[] getIndicatorDrawable();

    /** one image a page */
    public abstract static class GuideViewPager extends PagerAdapter {
        protected final int[] res;
        private final Context mContext;

        public GuideViewPager(int[] res, Context context) {
            this.res = res;
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return res.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(mContext);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageResource(res[position]);
            container.addView(image, new ViewGroup.LayoutParams(-1, -1));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    protected PagerAdapter getAdapter() {
        return new GuideViewPager(getRes(), this) {
        };
    }

    @Override
    protected void initViews() {
        mPager = (ViewPager) findViewById(R.id.common_guide_pager);
        mIndicator = (LinearLayout) findViewById(R.id.common_guide_indicator);
        mPager.setAdapter(getAdapter());
        mPager.addOnPageChangeListener(this);
        makeIndicator();
    }

    /** one dot a page, the current one selected */
    protected void makeIndicator() {
        int size = getIndicatorSize();
        for (int i = 0; i < getRes().length; i++) {
            ImageView dot = new ImageView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 3, 0, size / 3, 0);
            mIndicator.addView(dot, lp);
        }
        selectIndicator(0);
    }

    private void selectIndicator(int position) {
        int[] drawables = getIndicatorDrawable();
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            ((ImageView) mIndicator.getChildAt(i)).setImageResource(drawables[i == position ? 1 : 0]);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // a drag that ends where it began, on the last page, is a scroll past it
        if (calScrollToEntry() && mScrollState == ViewPager.SCROLL_STATE_DRAGGING && state == ViewPager.SCROLL_STATE_IDLE
                && mPager.getCurrentItem() == mPager.getAdapter().getCount() - 1) {
            onPageScrollDone();
        }
        mScrollState = state;
    }
}

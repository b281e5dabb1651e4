/*
 * Stand-in for the shizhefei indicator library (com.shizhefei.view.indicator), which no registry
 * serves: a working replacement with only the members this app calls: a row of tabs over a
 * ViewPager, the bar drawn behind the current tab, the tabs told how selected they are.
 */
package com.shizhefei.view.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/** Ties a ScrollIndicatorView to a ViewPager: a tab a page. */
public class IndicatorViewPager {

    /** the pages (fragments) and their tabs */
    public abstract static class IndicatorFragmentPagerAdapter {
        private final FragmentManager mFragmentManager;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            mFragmentManager = fragmentManager;
        }

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);

        public int getItemPosition(Object object) {
            return android.support.v4.view.PagerAdapter.POSITION_UNCHANGED;
        }
    }

    private final ScrollIndicatorView mIndicator;
    private final ViewPager mPager;

    public IndicatorViewPager(ScrollIndicatorView indicator, ViewPager pager) {
        mIndicator = indicator;
        mPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mIndicator.setCurrentItem(position);
            }
        });
        indicator.setOnTabClickListener(new ScrollIndicatorView.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                mPager.setCurrentItem(position);
            }
        });
    }

    public void setAdapter(final IndicatorFragmentPagerAdapter adapter) {
        View[] tabs = new View[adapter.getCount()];
        for (int i = 0; i < tabs.length; i++) {
            tabs[i] = adapter.getViewForTab(i, null, mIndicator);
        }
        mIndicator.setTabs(tabs);
        mPager.setAdapter(new FragmentPagerAdapter(adapter.mFragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return adapter.getFragmentForPage(position);
            }

            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public int getItemPosition(Object object) {
                return adapter.getItemPosition(object);
            }
        });
    }

    public int getCurrentItem() {
        return mPager.getCurrentItem();
    }
}

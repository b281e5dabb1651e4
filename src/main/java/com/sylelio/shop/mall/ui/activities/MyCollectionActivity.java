/*
 * Shows the user's collections on two swipeable pages, goods then shops, under a tab strip.
 * initViews binds the views and calls handScrollBar, which builds the fragment list and the
 * matching titles, gives both to the adapter, styles the strip and registers the activity for page
 * events. onPageSelected stores the page in position and recolours the tabs so only the selected
 * one uses the accent colour. A posted runnable applies this once for the starting page.
 */
package com.sylelio.shop.mall.ui.activities;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnelin.common.utils.ViewUtils;
import com.alnelin.common.widgets.PagerSlidingTabStrip;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.ViewPagerAdapter;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;
import com.sylelio.shop.mall.ui.fragments.GoodsCollectionFragment;
import com.sylelio.shop.mall.ui.fragments.ShopCollectionFragment;

import java.util.ArrayList;

public class MyCollectionActivity extends TitleActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.vp_activity_my_collection_pager)
    ViewPager vpPager;

    @Bind(R.id.psts_activity_my_collection_bar)
    PagerSlidingTabStrip mPagerSlidingTabStrip;

    private ArrayList<Fragment> mFragments;
    private ViewPagerAdapter mPagerAdapter;
    /**
     * Index of the selected page. It starts at 0, so the goods page opens first, and
     * onPageSelected keeps it current.
     */
    private int position;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void onViewInitialized() {

    }

    @Override
    protected void initViews() {
        setTitle(R.string.my_collections);
        ButterKnife.bind(this);
        whiteStatusBar();
        // handScrollBar uses vpPager and the strip, so it must run after ButterKnife.bind.
        handScrollBar();
    }

    private void handScrollBar() {
        mFragments = new ArrayList<>();
        // Fragment order must match the title order below: index 0 is goods with the commodity
        // title, index 1 is the shop.
        mFragments.add(new GoodsCollectionFragment());
        mFragments.add(new ShopCollectionFragment());
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.commodity));
        titles.add(getString(R.string.shop));
        mPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragments, titles);
        vpPager.setAdapter(mPagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive when switching tabs instead
        // of rebuilding them.
        vpPager.setOffscreenPageLimit(2);
        mPagerSlidingTabStrip.setShouldExpand(true);
        mPagerSlidingTabStrip.setTabPaddingLeftRight(0);
        mPagerSlidingTabStrip.setViewPager(vpPager);
        mPagerSlidingTabStrip.setIndicatorHeight(ViewUtils.dp2pxF(2));
        mPagerSlidingTabStrip.setIndicatorColor(getResources().getColor(R.color.colorPrimary));
        mPagerSlidingTabStrip.setTypeface(null, Typeface.NORMAL);
        mPagerSlidingTabStrip.setDividerColor(getResources().getColor(R.color.light_divider_color));
        mPagerSlidingTabStrip.setDividerBottomPadding(ViewUtils.dp2pxF(2));
        mPagerSlidingTabStrip.setDividerTopPadding(0);
        // The listener is set on the strip, which forwards page events, so selection changes reach
        // onPageSelected through it.
        mPagerSlidingTabStrip.setOnPageChangeListener(this);
        mPagerSlidingTabStrip.setIndicatorHeight(ViewUtils.dp2pxF(2));
        mPagerSlidingTabStrip.setUnderlineColor(Color.TRANSPARENT);
        mPagerSlidingTabStrip.setTextColor(getColor(R.color.font_light_gray, true));
        mPagerSlidingTabStrip.setTextSize(getResources().getDimensionPixelSize(R.dimen.big_small_text));

        // Posting waits until the pager and tabs are laid out. onPageSelected is called directly
        // because setCurrentItem on the page already shown fires no selection event, so the
        // starting tab would otherwise never get the accent colour.
        vpPager.post(new Runnable() {
            @Override
            public void run() {
                vpPager.setCurrentItem(position);
                onPageSelected(position);
            }
        });


    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        // Every tab is reset to light grey, then the selected one gets the accent colour. For
        // example, selecting 1 leaves tab 0 grey and tab 1 accent. Each tab is cast to TextView,
        // so the strip must build text tabs.
        final int count = mPagerSlidingTabStrip.getTabCount();
        for (int i = 0; i < count; i++) {
            TextView tab = (TextView) mPagerSlidingTabStrip.getTab(i);
            tab.setTextColor(getColor(R.color.font_light_gray, true));
        }
        ((TextView) mPagerSlidingTabStrip.getTab(position)).setTextColor(getColor(R.color.colorAccent, true));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

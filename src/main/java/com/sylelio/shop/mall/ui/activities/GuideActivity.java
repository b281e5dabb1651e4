/*
 * Three-page introduction pager that ends by opening LoginActivity. It gives the base guide screen
 * its page images, layout, indicator size and indicator drawables. It switches off the indicator
 * and the status-bar handling. The last page is replaced with a layout whose entry button calls
 * onPageScrollDone.
 */
package com.sylelio.shop.mall.ui.activities;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.utils.ViewUtils;
import com.sylelio.shop.mall.R;

/**
 * <p>引导界面实现<br>继承自 {@link com.alnelin.common.activities.GuideActivity}</p>
 */
public class GuideActivity extends com.alnelin.common.activities.GuideActivity {

    @Override
    public int[] getRes() {
        // The array length decides which page is last; with three images, position 2 gets the
        // entry layout.
        return new int[]{R.drawable.guide_one, R.drawable.guide_two, R.drawable.guide_three,};
    }

    @Override
    protected void makeIndicator() {
        //什么都不做...
    }

    @Override
    protected int getIndicatorSize() {
        return ViewUtils.dp2pxF(15);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_seven_star_guide;
    }

    @Override
    protected int[] getIndicatorDrawable() {
        return new int[]{
                R.drawable.guide_indicator_ponit_uncheck, R.drawable.guide_indicator_point_checked,
        };
    }

    @Override
    public void onPageScrollDone() {
        //结束浏览..
        launchActivity(LoginActivity.class, null, true);
    }

    @Override
    protected PagerAdapter getAdapter() {
        return new GuideViewPager(getRes(), this) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                if (position == res.length - 1) //最后一页显示进入按钮
                {
                    View view = getLayoutInflater().inflate(R.layout.view_guide_last, container, false);
                    // The entry button leads to the same onPageScrollDone as the rest of the guide
                    // flow, which launches LoginActivity.
                    view.findViewById(R.id.tv_view_guide_last_entry).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onPageScrollDone();
                        }
                    });
                    // The inflated page is added to the container and returned as its key, as
                    // PagerAdapter requires of instantiateItem.
                    container.addView(view);
                    return view;
                } else
                    return super.instantiateItem(container, position);

            }
        };
    }

    @Override
    protected boolean calScrollToEntry() {
        return true;
    }

    /**
     * Both status-bar overloads do nothing, so no status-bar or navigation-bar tint is applied
     * from this class.
     */
    @Override
    public void applyTranslationStatusBarAndNavigationBar(boolean translationStatusBar, boolean translationNavigationBar, int resIdStatusBar, int resIdNavigationBar, boolean isCustomStatusBarTint, boolean isLightStatusBar) {
        //不做任何工作
    }

    @Override
    public void applyTranslationStatusBarAndNavigationBar(CommonActivity.Tint tint) {
        //不做任何工作...
    }
}

/*
 * Shows a user's invitation relations as two pages of AbsInviteFragment in a ViewPager under a tab
 * strip, with a row of level headers above that mirrors the selected page. initViews builds the
 * pager and the strip and posts a selection of the stored position. onPageSelected recolours the
 * tabs and the header rows, and taps on the first two header rows switch pages through the same
 * method. Separately, shouldLoadData requests invite statistics, and a successful reply writes the
 * first and second level counts into the header rows.
 */
package com.sylelio.shop.mall.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.utils.ALog;
import com.alnelin.common.utils.Response;
import com.alnelin.common.utils.ViewUtils;
import com.alnelin.common.widgets.PagerSlidingTabStrip;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.IndicatorPagerAdapter;
import com.sylelio.shop.mall.beans.InviteStatistics;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.UserRequest;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;
import com.sylelio.shop.mall.ui.fragments.invitelist.AbsInviteFragment;

import java.util.ArrayList;
import java.util.Locale;

public class PersonalConnectionActivity extends TitleActivity implements ViewPager.OnPageChangeListener {

    /**
     * Request code handed to getInviteStatistics and matched against msg.what in
     * handleResponseMessage.
     */
    private static final int HANDLER_WHAT_GET_STATISTICS = 2;

    /**
     * Tag
     */
    private static String TAG = "RecommendedRelationShipActivity";

    @Bind(R.id.ll_one_level)
    LinearLayout ll_one_level;
    @Bind(R.id.ll_two_level)
    LinearLayout ll_two_level;
    @Bind(R.id.ll_three_level)
    LinearLayout ll_three_level;
    @Bind(R.id.tv_one_level)
    TextView tv_one_level;
    @Bind(R.id.tv_two_level)
    TextView tv_two_level;
    @Bind(R.id.tv_three_level)
    TextView tv_three_level;

    @Bind(R.id.one_level_people)
    TextView one_level_people;
    @Bind(R.id.two_level_people)
    TextView two_level_people;
    @Bind(R.id.three_level_people)
    TextView three_level_people;

    /**
     * Created in onViewInitialized; shouldLoadData needs it to exist before it runs.
     */
    private UserRequest mRequest;

    /**
     * 滚动条
     */
    @Bind(R.id.psts_activity_task_details_with_home_scroll_bar)
    PagerSlidingTabStrip mPagerSlidingTabStrip;

    /**
     * 页面容器
     */
    @Bind(R.id.vp_fragments)
    ViewPager mViewPager;

    /**
     * PagerSlidingTabStrip;滚动条的适配器
     */
    IndicatorPagerAdapter mPagerAdapter;

    /**
     * Index of the selected page, updated by onPageSelected; it starts at 0, so the posted initial
     * selection shows the first page.
     */
    private int position;

    @Override
    protected int getContentView() {
        return R.layout.activity_recommended_relation_ship;
    }

    @Override
    protected void onViewInitialized() {
        mRequest = new UserRequest(getHandler());
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setTitle(getString(R.string.recommended_relationship));

        ArrayList<Fragment> listFragment = new ArrayList<>();
        // The list index matches the pager page, so page 0 holds newInstance(0) and page 1 holds
        // newInstance(1); OnClicked and onPageSelected rely on this order.
        listFragment.add(AbsInviteFragment.newInstance(0));
        listFragment.add(AbsInviteFragment.newInstance(1));

        ArrayList<String> titles = new ArrayList<>();
        // Both tab titles are empty strings, so the tabs show no title text.
        titles.add("");
        titles.add("");

        mPagerAdapter = new IndicatorPagerAdapter(getSupportFragmentManager(), listFragment, titles);
        mViewPager.setAdapter(mPagerAdapter);
        // With a limit of 1 and only two pages, the page not on screen is kept alive as well.
        mViewPager.setOffscreenPageLimit(1);

        mPagerSlidingTabStrip.setShouldExpand(true);
        mPagerSlidingTabStrip.setTabPaddingLeftRight(0);
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setTextSize((int) getResources().getDimension(R.dimen.medium_text_size));
        mPagerSlidingTabStrip.setIndicatorHeight(ViewUtils.dp2pxF(2.0f));
        mPagerSlidingTabStrip.setIndicatorColor(getResources().getColor(R.color.colorPrimary));
        mPagerSlidingTabStrip.setTypeface(null, 0);
        mPagerSlidingTabStrip.setDividerColor(0);

        mPagerSlidingTabStrip.setOnPageChangeListener(this);
        mPagerSlidingTabStrip.reduceIndicatorWidth(0);
        mPagerSlidingTabStrip.setUnderlineColor(0);

        // Posting defers the initial selection until after initViews returns. onPageSelected is
        // also called directly, because ViewPager only reports a selection when the item changes,
        // and the pager may already be on that page.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                mViewPager.setCurrentItem(position);
                onPageSelected(position);
            }
        });
    }

    @Override
    protected void shouldLoadData() {
        super.shouldLoadData();
        showProgressCircle();
        mRequest.getInviteStatistics(HANDLER_WHAT_GET_STATISTICS);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    /**
     * Scroll progress and scroll-state changes are only logged; all visual updates happen in
     * onPageSelected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        ALog.d(TAG, "onPageScrolled -> " + position);
    }

    @Override
    public void onPageSelected(int position) {
        ALog.d(TAG, "onPageSelected -> " + position);
        // Stores the selected index in the position field that the posted initial selection reads.
        this.position = position;
        int count = mPagerSlidingTabStrip.getTabCount();
        // Every tab is first reset to grey, and then the selected tab gets colorPrimary. The casts
        // require each tab from getTab to be a TextView.
        for (int i = 0; i < count; i++) {
            TextView tab = (TextView) mPagerSlidingTabStrip.getTab(i);
            tab.setTextColor(getResources().getColor(R.color.bg_gray));
            tab.setTextSize(1.0f);
        }
        TextView tab = (TextView) mPagerSlidingTabStrip.getTab(position);
        tab.setTextColor(getResources().getColor(R.color.colorPrimary));
        // Selected and unselected tabs get the same text size of 1.0f, so only colour marks the
        // selection.
        tab.setTextSize(1.0f);

        // Exactly one header row is highlighted: the row matching position gets a white background
        // and colorPrimary text, and the other two get a grey background and hint-grey text. For
        // example, position 1 highlights the second row; any position other than 0 or 1 highlights
        // the third.
        if (position == 0) {
            ll_one_level.setBackgroundColor(getResources().getColor(R.color.white));
            tv_one_level.setTextColor(getResources().getColor(R.color.colorPrimary));
            one_level_people.setTextColor(getResources().getColor(R.color.colorPrimary));

            ll_two_level.setBackgroundColor(getResources().getColor(R.color.bg_gray));
            tv_two_level.setTextColor(getResources().getColor(R.color.hint_gray));
            two_level_people.setTextColor(getResources().getColor(R.color.hint_gray));

            ll_three_level.setBackgroundColor(getResources().getColor(R.color.bg_gray));
            tv_three_level.setTextColor(getResources().getColor(R.color.hint_gray));
            three_level_people.setTextColor(getResources().getColor(R.color.hint_gray));

        } else if (position == 1) {
            ll_one_level.setBackgroundColor(getResources().getColor(R.color.bg_gray));
            tv_one_level.setTextColor(getResources().getColor(R.color.hint_gray));
            one_level_people.setTextColor(getResources().getColor(R.color.hint_gray));

            ll_two_level.setBackgroundColor(getResources().getColor(R.color.white));
            tv_two_level.setTextColor(getResources().getColor(R.color.colorPrimary));
            two_level_people.setTextColor(getResources().getColor(R.color.colorPrimary));

            ll_three_level.setBackgroundColor(getResources().getColor(R.color.bg_gray));
            tv_three_level.setTextColor(getResources().getColor(R.color.hint_gray));
            three_level_people.setTextColor(getResources().getColor(R.color.hint_gray));

        } else {
            ll_one_level.setBackgroundColor(getResources().getColor(R.color.bg_gray));
            tv_one_level.setTextColor(getResources().getColor(R.color.hint_gray));
            one_level_people.setTextColor(getResources().getColor(R.color.hint_gray));

            ll_two_level.setBackgroundColor(getResources().getColor(R.color.bg_gray));
            tv_two_level.setTextColor(getResources().getColor(R.color.hint_gray));
            two_level_people.setTextColor(getResources().getColor(R.color.hint_gray));

            ll_three_level.setBackgroundColor(getResources().getColor(R.color.white));
            tv_three_level.setTextColor(getResources().getColor(R.color.colorPrimary));
            three_level_people.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        ALog.d(TAG, "onPageScrollStateChanged -> " + state);
    }

    /**
     * Each of the two clickable rows moves the pager and calls onPageSelected directly, so the
     * colours update even when the pager is already on that page.
     */
    @OnClick({R.id.ll_one_level, R.id.ll_two_level})
    void OnClicked(final View v) {
        switch (v.getId()) {
            case R.id.ll_one_level:
                mViewPager.setCurrentItem(0);
                onPageSelected(0);
                break;
            case R.id.ll_two_level:
                mViewPager.setCurrentItem(1);
                onPageSelected(1);
                break;
        }
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_GET_STATISTICS:
                // The progress circle is dismissed whether the request succeeds or fails.
                dismissProgressCircle();
                if (response.isSuccessful) {
                    onInviteStaticsticsObtained((InviteStatistics) response.obj);
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;

        }
    }

    private void onInviteStaticsticsObtained(InviteStatistics inviteStatistics) {
        // Both counts are formatted with the format_level_people string and Locale.US, so the
        // numbers look the same whatever the device locale.
        one_level_people.setText(String.format(Locale.US, getString(R.string.format_level_people), inviteStatistics.getFirst()));
        two_level_people.setText(String.format(Locale.US, getString(R.string.format_level_people), inviteStatistics.getSecond()));
    }
}

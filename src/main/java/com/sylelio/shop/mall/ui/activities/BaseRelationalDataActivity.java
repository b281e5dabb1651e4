/*
 * Shows three invite levels as pages of a ViewPager, each an AbsInviteFragment built with index 0,
 * 1 or 2, and keeps a header of three clickable rows in step with the current page. A selection
 * can come from a swipe, reported through the tab strip's listener, or from a row tap via
 * OnClicked. Either way it ends in onPageSelected, which recolours the tabs and the rows.
 * Separately, shouldLoadData asks the server for invite statistics, and the reply is routed back
 * through handleResponseMessage.
 */
package com.sylelio.shop.mall.ui.activities;

import android.graphics.Color;
import android.graphics.Typeface;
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
import com.sylelio.shop.mall.request.UserRequest;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;
import com.sylelio.shop.mall.ui.fragments.invitelist.AbsInviteFragment;

import java.util.ArrayList;

/**
 * 基础联盟
 */
public class BaseRelationalDataActivity extends TitleActivity implements ViewPager.OnPageChangeListener {

    /**
     * Message what-code that ties the statistics request to its branch in handleResponseMessage.
     */
    private static final int HANDLER_WHAT_GET_STATISTICS = 1;//获取个人邀请

    @Bind(R.id.vp_fragments)
    ViewPager mViewPager;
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

    @Bind(R.id.psts_activity_task_details_with_home_scroll_bar)
    PagerSlidingTabStrip mPagerSlidingTabStrip;

    IndicatorPagerAdapter mPagerAdapter;
    /**
     * Created in initViews with the activity's handler, so shouldLoadData must not run before
     * initViews.
     */
    private UserRequest mRequest;
    private int type ;
    /**
     * Last selected page index. It starts at 0, and the posted runnable in initViews restores the
     * pager to it.
     */
    private int position ;

    @Override
    protected int getContentView() {
        return R.layout.activity_recommended_relation_ship;
    }

    @Override
    protected void onViewInitialized() {

    }

    @Override
    protected void initViews() {
        // Binding must come first because every line after it uses the bound views.
        ButterKnife.bind(this);
        setTitle(getString(R.string.base_context));
        mRequest = new UserRequest(getHandler());

        // Fragment order sets page order. Index i here is the page that row i and the if/else
        // chain in onPageSelected refer to.
        ArrayList<Fragment> listFragment = new ArrayList<>();
        listFragment.add(AbsInviteFragment.newInstance(0));
        listFragment.add(AbsInviteFragment.newInstance(1));
        listFragment.add(AbsInviteFragment.newInstance(2));
        // One empty title per fragment keeps the adapter's title list the same length as its page
        // list.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("");
        titles.add("");
        titles.add("");
        mPagerAdapter = new IndicatorPagerAdapter(getSupportFragmentManager(), listFragment, titles);
        mViewPager.setAdapter(mPagerAdapter);
        // With a limit of 3, all three pages stay alive once created, so switching levels does not
        // rebuild fragments.
        mViewPager.setOffscreenPageLimit(3);
        mPagerSlidingTabStrip.setShouldExpand(true);
        mPagerSlidingTabStrip.setTabPaddingLeftRight(0);
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setTextSize((int) getResources().getDimension(R.dimen.medium_text_size));
        mPagerSlidingTabStrip.setIndicatorHeight(ViewUtils.dp2pxF(2f));
        mPagerSlidingTabStrip.setIndicatorColor(getResources().getColor(R.color.colorPrimary));
        mPagerSlidingTabStrip.setTypeface(null, Typeface.NORMAL);
        mPagerSlidingTabStrip.setDividerColor(Color.TRANSPARENT);
        mPagerSlidingTabStrip.setOnPageChangeListener(this);
        mPagerSlidingTabStrip.reduceIndicatorWidth(0);
        mPagerSlidingTabStrip.setUnderlineColor(Color.TRANSPARENT);

        // Posted so it runs after layout. onPageSelected is also called directly because ViewPager
        // does not report a selection when the target equals the current item, e.g. the initial 0.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                mViewPager.setCurrentItem(position);
                onPageSelected(position);
            }
        });
    }

    /**
     * Shows the progress circle, then fires the statistics request whose reply arrives as
     * HANDLER_WHAT_GET_STATISTICS.
     */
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
     * The position parameter shadows the field; this method only logs.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        ALog.d(TAG, "onPageScrolled -> " + position);
    }

    /**
     * Stores the index, resets every tab to gray at text size 1 (sp), then colours the selected
     * tab. The tabs are cast to TextView, so the strip's tabs must be TextViews. The chain below
     * matches 0 and 1 explicitly and sends any other index to the third row; for example, 2 whites
     * out ll_three_level and turns its texts to colorPrimary.
     */
    @Override
    public void onPageSelected(int position) {
        ALog.d(TAG, "onPageSelected -> " + position);
        this.position = position;
        int count = mPagerSlidingTabStrip.getTabCount();
        for (int i = 0; i < count; i++) {
            // getTab is called with every index below getTabCount, so all tabs are reset before
            // one is highlighted.
            TextView tab = (TextView) mPagerSlidingTabStrip.getTab(i);
            tab.setTextColor(getResources().getColor(R.color.bg_gray));
            tab.setTextSize(1);

        }
        // position must be a valid tab index, or the lookup cannot return the selected tab.
        TextView tab = (TextView) mPagerSlidingTabStrip.getTab(position);
        tab.setTextColor(getResources().getColor(R.color.colorPrimary));
        tab.setTextSize(1);
        if(position == 0){
            ll_one_level.setBackgroundColor(getResources().getColor(R.color.white));
            tv_one_level.setTextColor(getResources().getColor(R.color.colorPrimary));
            one_level_people.setTextColor(getResources().getColor(R.color.colorPrimary));
            ll_two_level.setBackgroundColor(getResources().getColor(R.color.bg_gray));
            tv_two_level.setTextColor(getResources().getColor(R.color.hint_gray));
            two_level_people.setTextColor(getResources().getColor(R.color.hint_gray));
            ll_three_level.setBackgroundColor(getResources().getColor(R.color.bg_gray));
            tv_three_level.setTextColor(getResources().getColor(R.color.hint_gray));
            three_level_people.setTextColor(getResources().getColor(R.color.hint_gray));

        }else if(position == 1){
            ll_one_level.setBackgroundColor(getResources().getColor(R.color.bg_gray));
            tv_one_level.setTextColor(getResources().getColor(R.color.hint_gray));
            one_level_people.setTextColor(getResources().getColor(R.color.hint_gray));
            ll_two_level.setBackgroundColor(getResources().getColor(R.color.white));
            tv_two_level.setTextColor(getResources().getColor(R.color.colorPrimary));
            two_level_people.setTextColor(getResources().getColor(R.color.colorPrimary));
            ll_three_level.setBackgroundColor(getResources().getColor(R.color.bg_gray));
            tv_three_level.setTextColor(getResources().getColor(R.color.hint_gray));
            three_level_people.setTextColor(getResources().getColor(R.color.hint_gray));

        }else{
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
     * Moves the pager to the tapped row's page and calls onPageSelected itself. Without that call,
     * tapping the row of the page already shown would not trigger a repaint.
     */
    @OnClick({R.id.ll_one_level, R.id.ll_two_level, R.id.ll_three_level})
    void OnClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_one_level:
                mViewPager.setCurrentItem(0);
                onPageSelected(0);
                break;
            case R.id.ll_two_level:
                mViewPager.setCurrentItem(1);
                onPageSelected(1);
                break;
            case R.id.ll_three_level:
                mViewPager.setCurrentItem(2);
                onPageSelected(2);
                break;
            default:
                break;
        }
    }

    /**
     * The base class handles the response first; then the what-code picks this activity's branch.
     */
    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_GET_STATISTICS:

                if (response.isSuccessful) {

                }
                break;
        }
    }
}

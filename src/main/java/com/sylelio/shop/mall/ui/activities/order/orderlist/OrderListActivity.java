/*
 * Shows orders as five fragment pages in a ViewPager, with a scrolling tab strip kept in step and
 * tab titles taken from R.array.order_names_arr. The starting page comes from EXTRA_INDEX, which
 * onInitExtras reads before initViews binds the views and builds the indicator. IndicatorViewPager
 * links the tab strip to the pager, and the nested adapter supplies both the tab views and the
 * fragments. On saving state, the current page is written into index and into the bundle.
 */
package com.sylelio.shop.mall.ui.activities.order.orderlist;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;
import com.sylelio.shop.mall.ui.fragments.orderlist.OrderListWithAftermarketNoPaddingFragment;
import com.sylelio.shop.mall.ui.fragments.orderlist.OrderListWithAllFragment;
import com.sylelio.shop.mall.ui.fragments.orderlist.OrderListWithWaitingDeliverFragment;
import com.sylelio.shop.mall.ui.fragments.orderlist.OrderListWithWaitingPayFragment;
import com.sylelio.shop.mall.ui.fragments.orderlist.OrderListWithWaitingReceiveFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.Arrays;
import java.util.List;

/**
 * 订单列表
 */
public class OrderListActivity extends TitleActivity {

    /**
     * Page to open first; when absent it is 0, the first fragment in the list.
     */
    public static final String EXTRA_INDEX = "extra.index";//需要跳转到的页面坐标
    private static final String INSTANCE_STATUS_KEY_POSITION = "instance.status.key";

    @Bind(R.id.vi_activity_order_list_indicator)
    ScrollIndicatorView scrollIndicatorView;

    @Bind(R.id.vp_activity_order_list_order_pager)
    ViewPager vpOrderPager;
    private IndicatorViewPager indicatorViewPager;

    private int index;

    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        super.onInitExtras(bundle);
        index = bundle.getInt(EXTRA_INDEX, 0);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void onViewInitialized() {
    }

    @Override
    protected void initViews() {
        whiteStatusBar();//白色的状态栏
        setTitle(R.string.order_list);//标题
        // Binding must happen before initIndicator, which uses scrollIndicatorView and
        // vpOrderPager.
        ButterKnife.bind(this);//Butter knife
        initIndicator();
    }

    protected void initIndicator() {

        // The selector drawable takes the full tab height and width, so it fills the selected tab
        // as its background.
        scrollIndicatorView.setScrollBar(new DrawableBar(this, R.drawable.bg_order_selector, ScrollBar.Gravity.CENTENT_BACKGROUND) {
            @Override
            public int getHeight(int tabHeight) {
                return tabHeight;
            }

            @Override
            public int getWidth(int tabWidth) {
                return tabWidth;
            }

        });//设置ScrollBar
        scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener() {
            @Override
            public void onTransition(View view, int position, float selectPercent) {
                TextView selectTextView = getTextView(view, position);
                // Text turns white once a tab is at least 70% selected; at 0.5, partway through a
                // swipe, it stays light gray.
                if (selectPercent >= 0.7) {
                    selectTextView.setTextColor(Color.WHITE);
                } else {
                    selectTextView.setTextColor(getColor(R.color.font_light_gray, true));
                }
            }
        }.setColor(Color.WHITE, getColor(R.color.font_light_gray, true)));
        indicatorViewPager = new IndicatorViewPager(scrollIndicatorView, vpOrderPager);

        // This order fixes each tab's position, so EXTRA_INDEX counts from 0 for
        // OrderListWithAllFragment up to 4 for OrderListWithAftermarketNoPaddingFragment.
        indicatorViewPager.setAdapter(new PagerAdapter(this, getSupportFragmentManager(),
                Arrays.asList(//所有的Fragment
                        new OrderListWithAllFragment(),
                        new OrderListWithWaitingPayFragment(),
                        new OrderListWithWaitingDeliverFragment(),
                        new OrderListWithWaitingReceiveFragment(),
                        new OrderListWithAftermarketNoPaddingFragment()

                ),
                getResources().getStringArray(R.array.order_names_arr)));

        vpOrderPager.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 50);
        // Set after the adapter is attached, so the index is checked against the five pages.
        vpOrderPager.setCurrentItem(index);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Records the page shown at save time in the field and in the bundle under
        // INSTANCE_STATUS_KEY_POSITION.
        index = indicatorViewPager.getCurrentItem();
        outState.putInt(INSTANCE_STATUS_KEY_POSITION, index);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {
    }


    /**
     * The page count follows the fragment list, while titles come from a separate array that may
     * differ in length.
     */
    private static class PagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        /*Indicator和Fragment列表*/
        private final List<? extends Fragment> mFragments;
        private final String[] mIndicatorNames;//页面标题数组
        private final Context mContext;
        private final LayoutInflater mInflater;

        public PagerAdapter(Context context, FragmentManager fragmentManager, List<? extends Fragment> fragments, String[] indicatorNames) {
            super(fragmentManager);
            mFragments = fragments;
            mIndicatorNames = indicatorNames;
            mContext = context;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                // A recycled tab view is reused and only its text is replaced; the layout root
                // must be a TextView for the cast below.
                convertView = mInflater.inflate(R.layout.view_tab_indicator_order, container, false);
            }
            TextView textView = (TextView) convertView;
            // The modulo wraps positions when there are fewer names than pages: with 3 names,
            // position 4 shows name 1.
            textView.setText(mIndicatorNames[position % mIndicatorNames.length]);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Returns the fragment instances created in initIndicator rather than creating new
            // ones per call.
            return mFragments.get(position);
        }

        /**
         * POSITION_NONE makes the ViewPager treat every page as changed whenever the data set
         * changes, so all pages are rebuilt.
         */
        @Override
        public int getItemPosition(Object object) {
            /*强制销毁重建*/
            return android.support.v4.view.PagerAdapter.POSITION_NONE;
        }

    }

}

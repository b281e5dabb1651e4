/*
 * Hosts the app's four bottom tabs on top of TabActivity, with each tab backed by a fragment class
 * from FRAGMENTS. The base class calls getTabHost, getTabContainer, getTabs and getTabItemView to
 * build the tabs. initViews fills btnRes and btnNames before it calls super.initViews, and
 * getTabItemView indexes both arrays by tab position, so FRAGMENTS, btnRes and home_names must
 * keep the same length and order. The status bar colour is reapplied whenever the tint is
 * requested or the tab changes. A second back press within 500 ms ends every activity and the
 * process.
 */
package com.sylelio.shop.mall.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnelin.common.activities.ActivityManager;
import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.activities.TabActivity;
import com.alnelin.common.widgets.FragmentTabHost;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ui.fragments.BusinessFragment;
import com.sylelio.shop.mall.ui.fragments.HomeFragment;
import com.sylelio.shop.mall.ui.fragments.MeFragment;
import com.sylelio.shop.mall.ui.fragments.ShopCentreListFragment;
import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * 主界面
 * <p/>
 */
public class MainActivity extends TabActivity {
    /**
     * 再次点击两次退出间隙的最大值
     */
    private static final long DOUBLE_EXIT_INTERVAL = 500;
    /**
     * 各标签页对应的fragment
     */
    public static final Class[] FRAGMENTS = new Class[]{HomeFragment.class
            , BusinessFragment.class
            , ShopCentreListFragment.class
            , MeFragment.class

    };
    /**
     * 按钮资源
     */
    private int[] btnRes;

    /**
     * 按钮名称
     */
    private String[] btnNames;

    /**
     * 前一次点击退出的时间
     */
    private long mPreviousClickedTime;

    /**
     * 沉浸式标题栏的管理类
     */
    private SystemBarTintManager mTintManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added to the window, so this
        // call comes ahead of super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Selects the tab held in the inherited tab field once the base class has set up the
        // activity.
        setCurrentTab(tab);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshMsgRedPoint();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public FragmentTabHost getTabHost() {
        return ButterKnife.findById(this, android.R.id.tabhost);
    }

    @Override
    public int getTabContainer() {
        return R.id.fl_activity_main_content;
    }

    @Override
    protected void initViews() {
        // Drawables are listed in tab order (home, business, store, me) and match FRAGMENTS index
        // for index.
        btnRes = new int[]{
                R.drawable.btn_home_selector,
                R.drawable.btn_business_selector,
                R.drawable.btn_store_selector,
                R.drawable.btn_me_selector};

        // Tab labels are indexed the same way as btnRes, so home_names needs at least four entries
        // or getTabItemView goes out of bounds.
        btnNames = this.getResources().getStringArray(R.array.home_names);

        super.initViews();
        setNeedLoginJudge(false);
    }

    @Override
    protected void onViewInitialized() {
        super.onViewInitialized();
    }

    @Override
    public Class<? extends Fragment>[] getTabs() {
        return FRAGMENTS;
    }

    @Override
    public View getTabItemView(int index) {
        // The item is inflated with a null parent, so the tab host supplies its layout params.
        // index picks the icon and the label from the arrays filled in initViews.
        View view = getLayoutInflater().inflate(R.layout.view_tab_item, null);
        ImageView icon = ButterKnife.findById(view, R.id.iv_view_tab_item);
        TextView text = ButterKnife.findById(view, R.id.tv_view_tab_item);
        icon.setImageResource(btnRes[index]);
        text.setText(btnNames[index]);
        return view;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    /**
     * 刷新消息的小红点
     */
    public void refreshMsgRedPoint() {

    }

    @Override
    public CommonActivity.Tint getTint() {
        CommonActivity.Tint tint = super.getTint();
        // The base tint flag is switched off, and this activity's own status bar colours are
        // applied instead.
        tint.tint = false;
        adjustStatusBarColor();
        return tint;
    }

    /**
     * 如果沉浸式标题栏管理类为空,则初始化
     */
    private void initTintManagerIfNeeded() {
        if (mTintManager == null) {
            mTintManager = new SystemBarTintManager(this);
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        super.onTabChanged(tabId);
        adjustStatusBarColor();
    }

    /**
     * 调整状态栏颜色
     */
    protected void adjustStatusBarColor() {
        // The manager is created lazily, so getTint and onTabChanged can reach this method in
        // either order.
        initTintManagerIfNeeded();
        //不在第四个标签页时使用白色状态栏
        if (tab != 3) {
            // For tab index 3 nothing is set here, so the bar keeps whatever colour it already
            // had.
            mTintManager.setStatusBarDarkMode(true, this);
            mTintManager.setStatusBarTintColor(Color.WHITE);
        }
    }

    @Override
    public void onBackPressed() {
        // elapsedRealtime is monotonic, so changing the wall clock cannot fake or block a double
        // press. mPreviousClickedTime starts at 0, so the first press is measured against boot
        // time and normally only shows the toast. Example: presses at 10,000 ms and 10,400 ms give
        // an interval of 400, which is at most 500, so the app exits. Presses at 10,000 and 10,600
        // only show the toast again.
        long current = SystemClock.elapsedRealtime();
        long interval = current - mPreviousClickedTime;
        // The time is stored on every press, so each press opens a new 500 ms window.
        mPreviousClickedTime = current;
        if (interval <= DOUBLE_EXIT_INTERVAL) {
            // Finishes this activity first, then every activity tracked by ActivityManager, and
            // then ends the process.
            finish();
            ActivityManager.finishAll();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            showToast(R.string.click_agin_to_exit);
        }
    }
}

package com.alnelin.common.activities;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TabHost;

import com.alnelin.common.managements.user.UserManager;
import com.alnelin.common.widgets.FragmentTabHost;

/**
 * Tabs of fragments. tab is the index of the current one.
 */
public abstract class TabActivity extends CommonActivity implements TabHost.OnTabChangeListener {

    protected int tab;
    private boolean mNeedLoginJudge;
    private FragmentTabHost mTabHost;

    public abstract FragmentTabHost getTabHost();

    /** @return the id of the view the fragments show in */
    public abstract int getTabContainer();

    public abstract Class<? extends Fragment>[] getTabs();

    public abstract View getTabItemView(int index);

    @Override
    protected void initViews() {
        mTabHost = getTabHost();
        mTabHost.setup(this, getSupportFragmentManager(), getTabContainer());
        Class<? extends Fragment>[] tabs = getTabs();
        for (int i = 0; i < tabs.length; i++) {
            mTabHost.addTab(mTabHost.newTabSpec(String.valueOf(i)).setIndicator(getTabItemView(i)), tabs[i], null);
        }
        mTabHost.setOnTabChangedListener(this);
    }

    public void setCurrentTab(int index) {
        mTabHost.setCurrentTab(index);
    }

    /** @param needLoginJudge tabs other than the first need a signed-in user */
    public void setNeedLoginJudge(boolean needLoginJudge) {
        mNeedLoginJudge = needLoginJudge;
    }

    @Override
    public void onTabChanged(String tabId) {
        int index = Integer.parseInt(tabId);
        if (mNeedLoginJudge && index != 0 && !UserManager.getInstance().isSigned()) {
            mTabHost.setCurrentTab(tab);
            launchLoginActivity();
            return;
        }
        tab = index;
    }
}

/*
 * Hosts a single RecommendSellerListFragment in the base single-fragment screen with the title bar
 * hidden. The fragment is built through its own factory rather than from the class passed in.
 */
package com.sylelio.shop.mall.ui.activities;

import android.support.v4.app.Fragment;

import com.sylelio.shop.mall.ui.activities.base.SingleFragmentActivity;
import com.sylelio.shop.mall.ui.fragments.RecommendSellerListFragment;

public class RecommendSellerListActivity extends SingleFragmentActivity<RecommendSellerListFragment> {

    @Override
    protected void initViews() {
        super.initViews();
        hiddenTitle();
    }

    @Override
    public Class<RecommendSellerListFragment> getFragmentClass() {
        return RecommendSellerListFragment.class;
    }

    @Override
    public Fragment createFragmentInstance(Class<? extends Fragment> clazz) {
        // Ignores clazz and builds the fragment with a null first argument and true as the second.
        return RecommendSellerListFragment.newInstance(null,true);
    }
}

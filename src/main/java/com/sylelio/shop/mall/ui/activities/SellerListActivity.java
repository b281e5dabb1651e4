/*
 * Shows the recommended-seller list for one Type given to launchMe. launchMe puts the Type into
 * the intent, onInitExtras reads it back into mType, and createFragmentInstance builds the
 * fragment from mType, the seller_list string and true. mType therefore has to be read before the
 * fragment is created.
 */
package com.sylelio.shop.mall.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.alnelin.common.activities.CommonActivity;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.Type;
import com.sylelio.shop.mall.ui.activities.base.SingleFragmentActivity;
import com.sylelio.shop.mall.ui.fragments.RecommendSellerListFragment;

public class SellerListActivity extends SingleFragmentActivity<RecommendSellerListFragment> {

    public static final String EXTRA_DEFAULT_TYPE = "extra.default.type";
    private Type mType;

    public static void launchMe(CommonActivity activity, Type type) {
        Intent intent = new Intent(activity, SellerListActivity.class);
        intent.putExtra(EXTRA_DEFAULT_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        super.onInitExtras(bundle);
        // mType stays null if the extra is absent, and that null is then passed to the fragment.
        mType = bundle.getParcelable(EXTRA_DEFAULT_TYPE);
    }

    @Override
    protected void initViews() {
        super.initViews();
        hiddenTitle();
        whiteStatusBar();
    }

    @Override
    public Class<RecommendSellerListFragment> getFragmentClass() {
        return RecommendSellerListFragment.class;
    }

    @Override
    public Fragment createFragmentInstance(Class<? extends Fragment> fClazz) {
        return RecommendSellerListFragment.newInstance(mType, getString(R.string.seller_list), true);
    }
}

/*
 * Hosts a single RecommendSellerListFragment with the title hidden. The fragment is built for the
 * Type passed in the extras, which onInitExtras reads and createFragmentInstance passes on.
 */
package com.sylelio.shop.mall.ui.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.sylelio.shop.mall.beans.Type;
import com.sylelio.shop.mall.ui.activities.base.SingleFragmentActivity;
import com.sylelio.shop.mall.ui.fragments.RecommendSellerListFragment;

/**
 * 购物中心界面
 */
public class ShoppingCentreActivity extends SingleFragmentActivity<RecommendSellerListFragment> {

    public static final String EXTRA_TYPE = "extra.type.id";

    private Type mType;

    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        super.onInitExtras(bundle);
        // getParcelable returns null for a missing extra, in which case the fragment receives a
        // null type.
        mType = bundle.getParcelable(EXTRA_TYPE);
    }

    @Override
    protected void onViewInitialized() {
        super.onViewInitialized();
    }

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
    public Fragment createFragmentInstance(Class<? extends Fragment> fClazz) {
        // Ignores fClazz and builds the fragment from mType and true. mType must therefore be read
        // in onInitExtras before this is called.
        return RecommendSellerListFragment.newInstance(mType, true);
    }
}

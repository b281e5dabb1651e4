/*
 * Narrows the search to sellers: search goes through the inherited ShoppingCentreRequest instead
 * of the combined home search. Results show in a RecommendBusinessListAdapter. A tapped store
 * opens NewBusinessDetailsActivity through onClicked, while the inherited result-click hook only
 * logs.
 */
package com.sylelio.shop.mall.ui.activities.search;

import android.support.annotation.NonNull;

import com.alnelin.common.adapter.ListAdapter;
import com.alnelin.common.utils.ALog;
import com.sylelio.shop.mall.adapter.RecommendBusinessListAdapter;
import com.sylelio.shop.mall.beans.HomeBusiness;
import com.sylelio.shop.mall.ui.activities.NewBusinessDetailsActivity;

/**
 * 商家搜索的fragment
 */
public class SellerSearchFragment extends SearchFragment implements ListAdapter.OnItemClickedListener<HomeBusiness.InviteStore> {
    @Override
    public void search(String keywords, int what) {
        // The request comes from the parent's onViewInitialized, so this relies on that having
        // run.
        getShopCentreRequest().cancelTasks(what);
        getShopCentreRequest().searchSeller(keywords, what);
    }

    @Override
    @NonNull
    protected ListAdapter<HomeBusiness.InviteStore> createAdapter() {
        // The parent's createResultSetAdapter also registers the fragment for view clicks on this
        // adapter.
        RecommendBusinessListAdapter adapter = new RecommendBusinessListAdapter(null, getContext());
        adapter.setOnItemClickedListener(this);
        return adapter;
    }

    @Override
    protected void onResultSetItemClicked(SearchResult item) {
        ALog.d(TAG, "onResultSetItemClicked: " + item);
    }

    @Override
    public void onClicked(int position, HomeBusiness.InviteStore inviteStore) {
        // The numeric store id is passed as a string.
        NewBusinessDetailsActivity.launchMe(mActivity, String.valueOf(inviteStore.getStore_id()));
    }
}

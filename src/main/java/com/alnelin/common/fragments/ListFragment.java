package com.alnelin.common.fragments;

import android.view.ViewGroup;
import android.widget.ListView;

import com.alnelin.common.R;
import com.alnelin.common.adapter.ListAdapter;

/**
 * A fragment that is one list (common_fragment_list): pulled down it refreshes, at its end it
 * loads more, as PLEFragment does, and its tips show over it.
 */
public abstract class ListFragment extends PLEFragment {

    private ListAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.common_fragment_list;
    }

    @Override
    protected ViewGroup getEmptyContainerView() {
        return (ViewGroup) mRootView.findViewById(R.id.common_list_container);
    }

    public ListView getListView() {
        return (ListView) mRootView.findViewById(R.id.common_list);
    }

    public void setAdapter(ListAdapter adapter) {
        mAdapter = adapter;
        getListView().setAdapter(adapter);
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }
}

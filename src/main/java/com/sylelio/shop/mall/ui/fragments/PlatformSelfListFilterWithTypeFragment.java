/*
 * Provides the goods-category filter for the platform self-operated shop screen on top of
 * BaseSingleConditionFilterFragment. newInstance stores an optional preselected type id in the
 * arguments, and onViewInitialized reads it back and creates a PlatformSelfRequest before the base
 * setup runs. getData forwards each request type to that request. Once all conditions have
 * arrived, the stored id is checked in the base adapter and the list is refreshed so the
 * preselection shows.
 */
package com.sylelio.shop.mall.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alnelin.common.utils.Displayable;
import com.sylelio.shop.mall.adapter.SingleCheckListAdapter;
import com.sylelio.shop.mall.request.PlatformSelfRequest;

import java.util.List;

/**
 * 用于处理平台自营商铺界面中用于选择商品类别的筛选功能
 */
public class PlatformSelfListFilterWithTypeFragment extends BaseSingleConditionFilterFragment implements AdapterView.OnItemClickListener{

    /**
     * Key shared by newInstance, which writes it, and onViewInitialized, which reads it.
     */
    private static final String EXTRA_DEFAULT_CHECKED_TYPE = "extra.default.checked.type";
    private PlatformSelfRequest mPlatformSelfRequest;
    /**
     * Stays null when there are no arguments or the id passed was null, and then no item is
     * prechecked.
     */
    private String mDefaultChecked;

    @Override
    protected void getData(int requestType) {
        mPlatformSelfRequest.getFilterConditionWithType(requestType);
    }

    public static PlatformSelfListFilterWithTypeFragment newInstance(String defaultCheckedTypeId) {
        Bundle args = new Bundle();
        args.putString(EXTRA_DEFAULT_CHECKED_TYPE,defaultCheckedTypeId);
        PlatformSelfListFilterWithTypeFragment fragment = new PlatformSelfListFilterWithTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewInitialized() {
        Bundle args = getArguments();
        if(args != null){
            mDefaultChecked = args.getString(EXTRA_DEFAULT_CHECKED_TYPE);
        }
        // Created before super so getData has a request object if the base setup calls it.
        mPlatformSelfRequest = new PlatformSelfRequest(getHandler());
        super.onViewInitialized();
    }

    /**
     * Runs after super has filled the adapter, so check can find the item matching the stored id.
     * notifyDataSetChanged makes the list redraw with that item marked.
     */
    @Override
    protected void onAllFilterConditionObtained(List<Displayable> conditions) {
        super.onAllFilterConditionObtained(conditions);
        if(mDefaultChecked != null){
            SingleCheckListAdapter adapter = getmSingleCheckListAdapter();
            adapter.check(mDefaultChecked,true);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only delegates to the base, so selection behaviour is the same as in the base class.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
    }
}

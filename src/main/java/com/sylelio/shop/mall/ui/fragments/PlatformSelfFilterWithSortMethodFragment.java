/*
 * Supplies the filter conditions that include a sort method to BaseSingleConditionFilterFragment.
 * onViewInitialized creates a PlatformSelfRequest on the fragment's handler before handing over to
 * the base class, and getData forwards each request type to that request.
 */
package com.sylelio.shop.mall.ui.fragments;

import android.os.Bundle;
import android.widget.AdapterView;

import com.sylelio.shop.mall.request.PlatformSelfRequest;

/**
 * 用于获取带有排序方式的筛选条件
 */
public class PlatformSelfFilterWithSortMethodFragment extends BaseSingleConditionFilterFragment implements AdapterView.OnItemClickListener {
    private PlatformSelfRequest platformSelfRequest;


    /**
     * The arguments bundle stays empty, because this filter needs no preselected value.
     */
    public static PlatformSelfFilterWithSortMethodFragment newInstance() {
        Bundle args = new Bundle();
        PlatformSelfFilterWithSortMethodFragment fragment = new PlatformSelfFilterWithSortMethodFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getData(int requestType) {
        platformSelfRequest.getFilterConditionWithSortMethod(requestType);
    }

    @Override
    protected void onViewInitialized() {
        // Created before super so the request already exists if the base initialization calls
        // getData.
        platformSelfRequest = new PlatformSelfRequest(getHandler());
        super.onViewInitialized();
    }


}

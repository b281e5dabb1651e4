/*
 * Sort-method filter for the mall's category search: a single list of sort choices loaded by
 * ShoppingCentreRequest.getFilterConditionWithDefault and shown by
 * BaseSingleConditionFilterFragment. After the base class handles a click, the clicked
 * SortMethodFilterCondition is passed to the optional callback.
 */
package com.sylelio.shop.mall.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.sylelio.shop.mall.beans.SortMethodFilterCondition;
import com.sylelio.shop.mall.request.ShoppingCentreRequest;

/**
 * 用于商城分类检索中,排序方法检索的Fragment.
 */
public class ShoppingCentreFilterWithSortMethodFragment extends BaseSingleConditionFilterFragment implements AdapterView.OnItemClickListener {
    private ShoppingCentreRequest mShoppingCentreRequest;
    private SortMethodConditionFilterSelectedCallBack mSortMethodConditionFilterSelectedCallBack;

    /**
     * 创建一个检索选择器
     *
     * @return 排序方式检索选择器
     */
    public static ShoppingCentreFilterWithSortMethodFragment newInstance() {
        Bundle args = new Bundle();
        ShoppingCentreFilterWithSortMethodFragment fragment = new ShoppingCentreFilterWithSortMethodFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getData(int what) {
        mShoppingCentreRequest.getFilterConditionWithDefault(what);
    }

    @Override
    protected void onViewInitialized() {
        // Created before super.onViewInitialized(), so getData already has a request if the base
        // class reaches it during that call.
        mShoppingCentreRequest = new ShoppingCentreRequest(getHandler());
        super.onViewInitialized();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The base handling runs first, so the callback fires only after the base class has
        // processed the click.
        super.onItemClick(parent, view, position, id);
        if (mSortMethodConditionFilterSelectedCallBack != null) {
            // The item is read from the list's own adapter at the clicked position and cast, so
            // the list must hold SortMethodFilterCondition items.
            mSortMethodConditionFilterSelectedCallBack.onSortMethodSelected((SortMethodFilterCondition) parent.getAdapter().getItem(position));
        }
    }

    /**
     * 设置检索选中改变的回调接口
     *
     * @param sortMethodConditionFilterSelectedCallBack 回调接口
     */
    public void setSortMethodConditionFilterSelectedCallBack(SortMethodConditionFilterSelectedCallBack sortMethodConditionFilterSelectedCallBack) {
        mSortMethodConditionFilterSelectedCallBack = sortMethodConditionFilterSelectedCallBack;
    }

    /**
     * 当检索项被选中时的额的回调接口
     */
    public interface SortMethodConditionFilterSelectedCallBack {
        /**
         * 当排序方法项被选中时
         *
         * @param sortMethod 当前选中的排序方法
         */
        void onSortMethodSelected(SortMethodFilterCondition sortMethod);
    }
}

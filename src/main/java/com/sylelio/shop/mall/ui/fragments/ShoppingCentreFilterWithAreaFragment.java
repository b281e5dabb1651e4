/*
 * Area filter for the mall's category search. It shows area groups on the left and the sub-areas
 * of the checked group on the right, and fetches both through ShoppingCentreRequest with the
 * fragment's handler. Clicking a group either loads its children or, when its isnext() is false,
 * selects the group at once. Each selection goes to the registered callback as a parent plus an
 * optional child. The fragment listens to CityManager from view initialization until onDestroy,
 * and a city change resets both lists and notifies the callback.
 */
package com.sylelio.shop.mall.ui.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alnelin.common.beans.City;
import com.alnelin.common.managements.CityManager;
import com.alnelin.common.utils.Displayable;
import com.sylelio.shop.mall.beans.AreaFilterChildCondition;
import com.sylelio.shop.mall.beans.AreaFilterParentCondition;
import com.sylelio.shop.mall.request.ShoppingCentreRequest;

/**
 * 用于商城分类检索中,地区检索的Fragment.<br/>
 * 城市改变时重置检索项.
 */
public class ShoppingCentreFilterWithAreaFragment extends TwoColumnsFragment implements CityManager.OnCityChangedListener {
    /**
     * Last clicked left-column item, which includes the first item auto-clicked when parent data
     * arrives. onChildItemClicked casts it to AreaFilterParentCondition and pairs it with the
     * child.
     */
    private Displayable mParentSelected;
    private ShoppingCentreRequest      mShoppingCentreRequest;
    private AreaConditionFilterSelectedCallBack mAreaConditionFilterSelectedCallBack;

    /**
     * 创建一个地址检索过滤器
     *
     * @return 地区检索选择器
     */
    public static ShoppingCentreFilterWithAreaFragment newInstance() {
        Bundle args = new Bundle();
        ShoppingCentreFilterWithAreaFragment fragment = new ShoppingCentreFilterWithAreaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getWeight() {
        // Splits the row 5:9, so area groups take 5/14 of the width and sub-areas take 9/14.
        return new int[]{5, 9};
    }

    @Override
    protected void onViewInitialized() {
        super.onViewInitialized();
        mShoppingCentreRequest = new ShoppingCentreRequest(getHandler());
        // Paired with the unregister in onDestroy, so a destroyed fragment no longer receives city
        // changes.
        CityManager.getInstance().registerListener(this, false);
    }

    @Override
    protected void getParentData(int what) {
        mShoppingCentreRequest.getFilterConditionParentWithArea(what);
    }

    @Override
    protected void getChildData(Displayable parent, int what) {
        AreaFilterParentCondition parentCondition = (AreaFilterParentCondition) parent;
        mShoppingCentreRequest.getFilterConditionChildWithArea(parentCondition, what);
    }

    @Override
    protected void onParentItemClicked(int position, Displayable data) {
        // 当分组不可下滑时 直接选中,并且不加载右侧列表,不调用基类
        if (data instanceof AreaFilterParentCondition && !((AreaFilterParentCondition) data).isnext()) {
            mParentAdapter.check(data.getUniqueID(), true);
            mParentAdapter.notifyDataSetChanged();
            //清空子Item数据
            mChildAdapter.clear();
            if (mAreaConditionFilterSelectedCallBack != null) {
                mAreaConditionFilterSelectedCallBack.onAreaConditionSelected((AreaFilterParentCondition) data, null);
            }
        } else {
            super.onParentItemClicked(position, data);
        }
        // Set after either branch, so a later child click reports the group that is currently
        // checked.
        mParentSelected = data;
    }

    @Override
    protected void onChildItemClicked(Displayable item, int position) {
        super.onChildItemClicked(item, position);
        if (mAreaConditionFilterSelectedCallBack != null) {
            mAreaConditionFilterSelectedCallBack.onAreaConditionSelected((AreaFilterParentCondition) mParentSelected, (AreaFilterChildCondition) item);
        }
    }

    @Override
    public void onCityChanged(City preCity, City currentCity) {
        // Goes through the overridden reset below, so the callback's onAreaConditionReset also
        // fires. The lists are fetched again the next time the fragment becomes visible.
        reset();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CityManager.getInstance().unregisterListener(this);
    }

    public void setAreaConditionFilterSelectedCallBack(AreaConditionFilterSelectedCallBack areaConditionFilterSelectedCallBack) {
        mAreaConditionFilterSelectedCallBack = areaConditionFilterSelectedCallBack;
    }

    @Override
    public void reset() {
        super.reset();
        if (mAreaConditionFilterSelectedCallBack != null) {
            mAreaConditionFilterSelectedCallBack.onAreaConditionReset();
        }
    }

    /**
     * 供外部调用当检索项发生改变时的回调接口
     */
    public interface AreaConditionFilterSelectedCallBack {
        /**
         * 当某项检索条件被选中时
         *
         * @param parent 被选中分组
         * @param child  给组的哪一个子项目
         */
        void onAreaConditionSelected(@NonNull AreaFilterParentCondition parent, @Nullable AreaFilterChildCondition child);

        /**
         * 当检索项被重置时
         */
        void onAreaConditionReset();
    }
}

/*
 * Category filter for the mall's category search, built on TwoColumnsFragment. Category groups
 * appear on the left and their sub-categories on the right, both fetched through
 * ShoppingCentreRequest. Unlike the base class, it does not auto-click the first group; when
 * groups arrive it only marks the group whose ID was passed to newInstance. A group with no next
 * level is selected directly, and each selection goes to the callback as a group plus an optional
 * sub-category.
 */
package com.sylelio.shop.mall.ui.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alnelin.common.utils.Displayable;
import com.sylelio.shop.mall.beans.TypeFilterChildCondition;
import com.sylelio.shop.mall.beans.TypeFilterParentCondition;
import com.sylelio.shop.mall.request.ShoppingCentreRequest;

import java.util.List;

/**
 * 用于商城分类检索中,类别检索的Fragment.
 */
public class ShoppingCentreFilterWithTypeFragment extends TwoColumnsFragment {
    /**
     * Bundle key under which newInstance stores the ID of the group to pre-check.
     */
    private static final String EXTRA_DEFAULT_ID = "extra.default.id";
    private String mDefaultId;
    private ShoppingCentreRequest mShoppingCentreRequest;
    private TypeConditionFilterSelectedCallBack mTypeConditionFilterSelectedCallBack;
    /**
     * Last clicked group, set on every left-column click. Child clicks cast it to
     * TypeFilterParentCondition when reporting.
     */
    private Displayable mParentCondition;

    /**
     * 创建一个类别的检索选择器
     *
     * @param defaultTypeId 默认选中的ID
     * @return ShoppingCentreFilterWithTypeFragment的实列
     */
    public static ShoppingCentreFilterWithTypeFragment newInstance(String defaultTypeId) {
        Bundle args = new Bundle();
        args.putString(EXTRA_DEFAULT_ID, defaultTypeId);
        ShoppingCentreFilterWithTypeFragment fragment = new ShoppingCentreFilterWithTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Cleared after super.initViews(). onParentDataObtained reads this flag, so once it is
        // false the first group is not auto-clicked and no children load on arrival.
        autoCheckFirstItem = false;
    }

    @Override
    protected int[] getWeight() {
        return new int[]{5, 9};
    }

    @Override
    protected void onParentItemClicked(int position, Displayable data) {
        // 当分组不可下滑时 直接选中,并且不加载右侧列表,不调用基类
        if (data instanceof TypeFilterParentCondition && !((TypeFilterParentCondition) data).isnext()) {
            mParentAdapter.check(data.getUniqueID(), true);
            mParentAdapter.notifyDataSetChanged();
            //清空子Item数据
            mChildAdapter.clear();
            if (mTypeConditionFilterSelectedCallBack != null) {
                mTypeConditionFilterSelectedCallBack.onTypeConditionSelected((TypeFilterParentCondition) data, null);
            }
        } else {
            super.onParentItemClicked(position, data);
        }
        mParentCondition = data;
    }

    @Override
    protected void onChildItemClicked(Displayable item, int position) {
        super.onChildItemClicked(item, position);
        if (mTypeConditionFilterSelectedCallBack != null) {
            mTypeConditionFilterSelectedCallBack.onTypeConditionSelected((TypeFilterParentCondition) mParentCondition, (TypeFilterChildCondition) item);
        }
    }

    @Override
    protected void onViewInitialized() {
        Bundle arg = getArguments();
        // A missing bundle or ID leaves mDefaultId null, and then no group is pre-checked.
        if (arg != null) {
            mDefaultId = arg.getString(EXTRA_DEFAULT_ID);
        }
        mShoppingCentreRequest = new ShoppingCentreRequest(getHandler());
        super.onViewInitialized();
    }

    @Override
    protected void getParentData(int what) {
        mShoppingCentreRequest.getFilterConditionParentWithAll(what);
    }

    @Override
    protected void onParentDataObtained(List<Displayable> parents) {
        super.onParentDataObtained(parents);
        if (mDefaultId != null) {
            // Only marks the group as checked. Its children are not loaded, and mParentCondition
            // stays unset until the user clicks a group.
            mParentAdapter.check(mDefaultId, true);
            mParentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void getChildData(Displayable parent, int what) {
        TypeFilterParentCondition parentCondition = (TypeFilterParentCondition) parent;
        mShoppingCentreRequest.getFilterConditionChildWithAll(parentCondition, what);
    }

    /**
     * 设置检索项改变监听
     *
     * @param typeConditionFilterSelectedCallBack 当检索分组改变的回调接口
     */
    public void setTypeConditionFilterSelectedCallBack(TypeConditionFilterSelectedCallBack typeConditionFilterSelectedCallBack) {
        mTypeConditionFilterSelectedCallBack = typeConditionFilterSelectedCallBack;
    }

    /**
     * 当检索项被选中时的额的回调接口
     */
    public interface TypeConditionFilterSelectedCallBack {
        /**
         * 当类别检索项被选中时
         *
         * @param parent 被选中分组
         * @param child  给组的哪一个子项目
         */
        void onTypeConditionSelected(@NonNull TypeFilterParentCondition parent, @Nullable TypeFilterChildCondition child);
    }
}

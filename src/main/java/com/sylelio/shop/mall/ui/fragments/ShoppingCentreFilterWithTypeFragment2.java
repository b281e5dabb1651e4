/*
 * Single-list category picker. It shows the same category groups as the two-column category filter
 * inside a BaseSingleConditionFilterFragment list, with an optional group ID pre-checked. Instead
 * of the base getData and shouldLoadData path, it sets up its own adapter and starts the request
 * in onViewInitialized. It then handles the reply itself in handleResponseMessage under its own
 * message code.
 */
package com.sylelio.shop.mall.ui.fragments;

import android.os.Bundle;
import android.os.Message;
import android.widget.AdapterView;

import com.alnelin.common.utils.Displayable;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.adapter.SingleCheckListAdapter;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.ShoppingCentreRequest;

import java.util.List;

/**
 * 类别检索选择器,供外部调用,直接加入布局中，即可使用.
 */
public class ShoppingCentreFilterWithTypeFragment2 extends BaseSingleConditionFilterFragment implements AdapterView.OnItemClickListener {
    private static final String EXTRA_DEFAULT_CHECKED_TYPE = "extra.default.checked.type";
    /**
     * Message code sent with the request and matched in handleResponseMessage to pick out this
     * fragment's reply.
     */
    private static final int HANDLER_WHAT_GET_TYPE = 0x1230;
    //默认选中的类型
    private String mDefaultChecked;
    private ShoppingCentreRequest mShoppingCentreRequest;


    @Override
    protected void getData(int what) {
    }

    /**
     * 创建一个类别检索选择器
     *
     * @param defaultCheckedTypeId 默认选中的ID
     * @return 类别检索选择器
     */
    public static ShoppingCentreFilterWithTypeFragment2 newInstance(String defaultCheckedTypeId) {

        Bundle args = new Bundle();
        args.putString(EXTRA_DEFAULT_CHECKED_TYPE, defaultCheckedTypeId);
        ShoppingCentreFilterWithTypeFragment2 fragment = new ShoppingCentreFilterWithTypeFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewInitialized() {
        Bundle args = getArguments();
        if (args != null) {
            mDefaultChecked = args.getString(EXTRA_DEFAULT_CHECKED_TYPE);
        }
        // Builds an empty adapter and attaches it to the list before the request starts. The reply
        // is then delivered through onAllFilterConditionObtained.
        mSingleCheckListAdapter = new SingleCheckListAdapter(null, getContext());
        mSingleCheckListAdapter.setCheckMode(1);
        lvConditions.setAdapter(mSingleCheckListAdapter);
        onContentStatusChanged(2);
        mShoppingCentreRequest = new ShoppingCentreRequest(getHandler());
        // The load is started here, which is why shouldLoadData below is left empty.
        mShoppingCentreRequest.getFilterConditionParentWithAll(HANDLER_WHAT_GET_TYPE);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    /**
     * 数据已在onViewInitialized中加载,这里不再加载
     */
    @Override
    protected void shouldLoadData() {

    }

    @Override
    protected void onAllFilterConditionObtained(List<Displayable> conditions) {
        super.onAllFilterConditionObtained(conditions);
        // Runs after the base class has taken the conditions, so the default ID is checked against
        // the loaded list and the list is redrawn.
        if (mDefaultChecked != null) {
            SingleCheckListAdapter adapter = getmSingleCheckListAdapter();
            adapter.check(mDefaultChecked, true);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_GET_TYPE:
                // On failure, the error text from CodeTable and onClickListener are passed along
                // with the status change.
                if (response.isSuccessful) {
                    onAllFilterConditionObtained((List<Displayable>) response.obj);
                    onContentStatusChanged(3);
                } else {
                    onContentStatusChanged(4, CodeTable.getInstance().getCodeDescription(response), onClickListener);
                }
                break;
        }
    }
}

/*
 * Base fragment for a single-choice filter list. Once its views are ready it gives the list a
 * single-check adapter and asks the subclass, through getData, for the options. The reply comes
 * back through handleResponseMessage. On success the list goes to onAllFilterConditionObtained; on
 * failure an error tip is shown with a retry that repeats the request. Tapping a row checks it in
 * the adapter and passes the position and item to the registered listener.
 */
package com.sylelio.shop.mall.ui.fragments;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnelin.common.fragments.emptytip.ExactEmptyContentTipFragment;
import com.alnelin.common.utils.Displayable;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.SingleCheckListAdapter;
import com.sylelio.shop.mall.consts.CodeTable;

import java.util.List;

/**
 * 单项筛选条件显示页面
 */
public abstract class BaseSingleConditionFilterFragment extends ExactEmptyContentTipFragment implements AdapterView.OnItemClickListener
{

    /**
     * Code passed to getData. handleResponseMessage reacts only to responses that carry this same
     * what value, so subclasses must deliver their reply under the code they were given.
     */
    private static final int HANDLER_WHAT_GET_GET_DATA = 1;

    protected OnItemClickListener mOnItemClickListener;

    @Bind(R.id.lv_fragment_base_single_condition_filter_conditions)
    ListView lvConditions;

    @Bind(R.id.fl_fragment_base_single_condition_filter_empty_container)
    FrameLayout flEmptyContainer;

    protected SingleCheckListAdapter mSingleCheckListAdapter;

    /**
     * Retry action given with the failure state. It sets status 2 again and requests with the same
     * code, just as onViewInitialized does.
     */
    protected View.OnClickListener onClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            onContentStatusChanged(2);
            getData(HANDLER_WHAT_GET_GET_DATA);
        }
    };

    @Override
    protected int getContentView()
    {
        return R.layout.fragment_base_single_condition_filter;
    }

    @Override
    protected void initViews()
    {
        ButterKnife.bind(this, getRootView());
        lvConditions.setOnItemClickListener(this);
    }

    public SingleCheckListAdapter getmSingleCheckListAdapter()
    {
        return mSingleCheckListAdapter;
    }

    @Override
    protected void restoreInstanceOnCreateBefore(Bundle savedInstanceState)
    {

    }

    @Override
    protected void restoreInstanceOnCreateAfter(Bundle savedInstanceState)
    {

    }

    @Override
    protected void onViewInitialized()
    {
        // The adapter starts with null data; rows appear only once onAllFilterConditionObtained
        // sets the list.
        mSingleCheckListAdapter = new SingleCheckListAdapter(null, getContext());
        mSingleCheckListAdapter.setCheckMode(1);
        lvConditions.setAdapter(mSingleCheckListAdapter);

        onContentStatusChanged(2);

        getData(HANDLER_WHAT_GET_GET_DATA);
    }

    /**
     * 网络请求返回指定条件
     */
    @Override
    protected void handleResponseMessage(Message msg, Response response)
    {
        super.handleResponseMessage(msg, response);

        switch (msg.what)
        {
            case HANDLER_WHAT_GET_GET_DATA:
                if (response.isSuccessful)
                {
                    onAllFilterConditionObtained((List<Displayable>) response.obj);
                    onContentStatusChanged(3);
                }
                else
                {
                    // On failure, the empty container shows CodeTable's description for the
                    // response, with onClickListener as the retry action.
                    onContentStatusChanged(4, CodeTable.getInstance().getCodeDescription(response), onClickListener);
                }

                break;
        }
    }

    /**
     * 获取要异步指定的条件
     */
    protected abstract void getData(int HANDLER_WHAT);

    /**
     * 当所有的筛选条件都已经获取到的时候,交给子类去处理
     */
    protected void onAllFilterConditionObtained(List<Displayable> data)
    {
        // Overriders should call super, or set the adapter data themselves; otherwise the list
        // stays empty.
        mSingleCheckListAdapter.setData(data);
    }

    /**
     * 子条目点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
    {
        // The row is checked by its unique ID rather than its position, and notifyDataSetChanged
        // redraws the rows so the new check state shows.
        mSingleCheckListAdapter.check(mSingleCheckListAdapter.getItem(i).getUniqueID(), true);
        mSingleCheckListAdapter.notifyDataSetChanged();
        // The listener is optional; when none is set, the tap only changes the check state.
        if (mOnItemClickListener != null)
        {
            mOnItemClickListener.onItemClicked(this, i, mSingleCheckListAdapter.getItem(i));
        }
    }

    @Override
    protected ViewGroup getEmptyContainerView()
    {
        return flEmptyContainer;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * The fragment stores this listener as a raw type, so T is not checked against the adapter's
     * item type; implementers must pick a type that the adapter's getItem result really is.
     */
    public interface OnItemClickListener<T>
    {
        /**
         * 当项目被点击
         *
         * @param fragment     发生的来源
         * @param position     指定的位置
         * @param itemSelected 指定的条目被选择
         */
        void onItemClicked(BaseSingleConditionFilterFragment fragment, int position, T itemSelected);
    }

}

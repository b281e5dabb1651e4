/*
 * Base for two-column pickers: the left ListView shows parent items and the right shows the
 * children of the checked parent. Subclasses supply data through getParentData and getChildData,
 * which reply to the fragment's handler with the message code they were given.
 * handleResponseMessage routes those replies to onParentDataObtained and onChildDataObtained. A
 * parent click checks the parent, clears the right side and requests its children, and by default
 * the first parent is clicked once parents arrive. reset empties both lists and defers the reload
 * until the fragment is next visible.
 */
package com.sylelio.shop.mall.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnelin.common.adapter.BaseViewHolder;
import com.alnelin.common.adapter.ListAdapter;
import com.alnelin.common.fragments.BaseCommonFragment;
import com.alnelin.common.requests.BaseCodeTable;
import com.alnelin.common.utils.Displayable;
import com.alnelin.common.utils.Resetable;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;

import java.util.List;

/**
 * 抽象的二级列表界面<br/>
 * 初始化界面<br/>
 * 1.加载父数据<br/>
 * 2.加载第一个父item下的所有child数据<br/>
 * 3.当父item被点击时加载其所有child<br/>
 */
public abstract class TwoColumnsFragment extends BaseCommonFragment implements AdapterView.OnItemClickListener, Resetable {

    /**
     * Codes passed to the subclass requests and used in handleResponseMessage to tell parent
     * replies from child replies.
     */
    private final static int HANDLER_WHAT_GET_PARENT_DATA = 0x01;
    private final static int HANDLER_WHAT_GET_CHILD_DATA = 0x02;
    public static final String EXTRA_CHOICED_RESULT = "extra.choice.result";
    protected ChildAdapter mChildAdapter;
    /**
     * When true, onParentDataObtained clicks the first parent so its children load without user
     * input.
     */
    protected boolean autoCheckFirstItem = true;
    /**
     * Set by reset and cleared when the fragment becomes visible, at which point parent data is
     * requested again.
     */
    protected boolean isRested;
    @Bind(R.id.lv_fragment_two_columns_left)
    protected ListView lvLeft;
    @Bind(R.id.lv_fragment_two_columns_right)
    protected ListView lvRight;
    protected ParentAdapter mParentAdapter;

    @Override
    protected int getContentView() {
        return R.layout.fragment_two_columns;

    }

    @Override
    protected void onViewInitialized() {
    }

    @Override
    protected void shouldLoadData() {
        // Shows the progress circle that the handling of the parent reply dismisses.
        mActivity.showProgressCircle();
        getParentData(HANDLER_WHAT_GET_PARENT_DATA);
    }

    @Override
    public void onUserHintVisibleChanged(boolean isVisibleToUser, boolean isFirstVisible) {
        super.onUserHintVisibleChanged(isVisibleToUser, isFirstVisible);
        // Only a fragment that was reset reloads, and only once per reset, because the flag is
        // cleared before the request.
        if (isVisibleToUser && isRested) {
            isRested = false;
            getParentData(HANDLER_WHAT_GET_PARENT_DATA);
        }
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this, getRootView());
        int[] wight = getWeight();
        // Width 0 with weights makes the two lists share the row's width. For example, weights {5,
        // 9} give the left list 5/14 and the right list 9/14.
        lvLeft.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, wight[0]));
        lvRight.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, wight[1]));
        mParentAdapter = makeParentAdapter(null);
        mChildAdapter = makeChildAdapter(null, null);
        lvLeft.setAdapter(mParentAdapter);
        lvRight.setAdapter(mChildAdapter);
        // Only the left list gets a click listener here. The right list gets one in
        // onChildDataObtained, when the first child reply arrives.
        lvLeft.setOnItemClickListener(this);
    }

    protected int[] getWeight() {
        return new int[]{1, 1};
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {
    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_GET_PARENT_DATA:
                mActivity.dismissProgressCircle();
                if (response.isSuccessful) {
                    onParentDataObtained((List<Displayable>) response.obj);
                } else {
                    mActivity.showToast(BaseCodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case HANDLER_WHAT_GET_CHILD_DATA:
                mActivity.dismissProgressCircle();
                if (response.isSuccessful) {
                    // A child reply carries an array with the parent item at index 0 and its child
                    // list at index 1.
                    Object[] results = (Object[]) response.obj;
                    onChildDataObtained((Displayable) results[0], (List<Displayable>) results[1]);
                } else {
                    // On failure the right list loses its adapter, so it shows nothing until the
                    // next successful child reply.
                    lvRight.setAdapter(null);
                    mActivity.showToast(BaseCodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }

    /**
     * 当成功获取全部的父项时
     *
     * @param parents 全部父项
     */
    protected void onParentDataObtained(List<Displayable> parents) {
        if (mParentAdapter != null) {
            mParentAdapter.setData(parents);
            // With an empty list or autoCheckFirstItem false, no parent is clicked and no child
            // request is made.
            if (!mParentAdapter.isEmpty() && autoCheckFirstItem) {
                // Goes through the overridable onParentItemClicked, so subclass rules also apply
                // to this automatic click.
                onParentItemClicked(0, mParentAdapter.getItem(0));
            }
        }
    }

    /**
     * 当成功获取 某个父Item下的所有的子项时
     *
     * @param parent 父项
     * @param childs 该父项下的子项
     */
    protected void onChildDataObtained(Displayable parent, List<Displayable> childs) {
        // Each reply builds a new child adapter tied to its parent. The adapter cleared in
        // onParentItemClicked is replaced rather than refilled.
        mChildAdapter = makeChildAdapter(parent, childs);
        lvRight.setOnItemClickListener(this);
        lvRight.setAdapter(mChildAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both lists share this listener, so the source list is told apart by identity.
        if (parent == lvLeft) {
            onParentItemClicked(position, mParentAdapter.getItem(position));
        } else if (parent == lvRight) {
            onChildItemClicked(mChildAdapter.getItem(position), position);
        }
    }

    protected void onChildItemClicked(Displayable item, int position) {
        // Calling check and then notifyDataSetChanged redraws the rows, and handleData reads each
        // row's checked state from isChecked.
        mChildAdapter.check(item.getUniqueID(), true);
        mChildAdapter.notifyDataSetChanged();
    }

    /**
     * 当左侧(父)列表Item被点击
     *
     * @param position 当前被点击的位置
     * @param data     当前被点击的Item的数据
     */
    protected void onParentItemClicked(int position, Displayable data) {
        mParentAdapter.check(data.getUniqueID(), true);
        mParentAdapter.notifyDataSetChanged();

        //清空子Item数据
        mChildAdapter.clear();
        mActivity.showProgressCircle();
        getChildData(data, HANDLER_WHAT_GET_CHILD_DATA);
    }

    /**
     * 创建父列表Adapter
     *
     * @param data 父数据
     * @return 父列表Adapter
     */
    protected ParentAdapter makeParentAdapter(List<Displayable> data) {
        ParentAdapter parentAdapter = new ParentAdapter(data, mActivity);
        parentAdapter.setCheckMode(1);
        return parentAdapter;
    }

    /**
     * 创建子列表Adapter
     *
     * @param datas 子数据
     * @return 子键表Adapter
     */
    protected ChildAdapter makeChildAdapter(Displayable parentItem, List<Displayable> datas) {
        ChildAdapter childAdapter = new ChildAdapter(datas, parentItem, mActivity);
        childAdapter.setCheckMode(1);
        return childAdapter;
    }

    /**
     * 当父Item被点击时,获取对应的Child列表
     *
     * @param parent 被点击的父item
     */
    protected abstract void getChildData(Displayable parent, int what);

    /**
     * 当进入Fragment时,应该加载全部List
     */
    protected abstract void getParentData(int what);

    @Override
    public void reset() {
        if (mParentAdapter != null) {
            mParentAdapter.clear();
        }
        if (mChildAdapter != null) {
            mChildAdapter.clear();
        }
        isRested = true;
    }

    @Override
    protected void onHostAccessibilityChanged(boolean isConnected) {
        super.onHostAccessibilityChanged(isConnected);
        // Reconnecting while the parent list is empty marks the fragment for reload. The data is
        // then fetched the next time the fragment becomes visible.
        if (isConnected && mParentAdapter != null && mParentAdapter.getCount() == 0) {
            reset();
        }
    }

    public static class ParentAdapter extends ListAdapter<Displayable> {
        public ParentAdapter(List<Displayable> datas, Context context) {
            super(datas, context);
        }

        @NonNull
        @Override
        public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
            return new ViewHolder(getLayoutInflater().inflate(R.layout.view_tow_col_left, parent, false));
        }

        @Override
        public void handleData(int position, @NonNull BaseViewHolder holder) {
            Displayable item = getItem(position);
            ViewHolder holder1 = (ViewHolder) holder;
            holder1.tvText.setText(item.display());
            // The row's checked mark comes from the adapter's check state, keyed by the item's
            // unique ID.
            holder1.tvText.setChecked(isChecked(item.getUniqueID()));
        }

        public static class ViewHolder extends BaseViewHolder {
            @Bind(R.id.tv_view_simple_text_list_item)
            CheckedTextView tvText;

            public ViewHolder(View rootView) {
                super(rootView);
            }
        }
    }

    public static class ChildAdapter extends ListAdapter<Displayable> {

        private final Displayable mParent;

        public ChildAdapter(List<Displayable> childs, Displayable parent, Context context) {
            super(childs, context);
            mParent = parent;
        }

        @NonNull
        @Override
        public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
            return new ViewHolder(getLayoutInflater().inflate(R.layout.view_tow_col_right, parent, false));
        }

        @Override
        public void handleData(int position, @NonNull BaseViewHolder holder) {
            Displayable item = getItem(position);
            ViewHolder holder1 = (ViewHolder) holder;
            holder1.tvText.setText(item.display());
            holder1.tvText.setChecked(isChecked(item.getUniqueID()));
        }

        public static class ViewHolder extends BaseViewHolder {
            @Bind(R.id.tv_view_simple_text_list_item)
            CheckedTextView tvText;

            public ViewHolder(View rootView) {
                super(rootView);
            }
        }
    }
}

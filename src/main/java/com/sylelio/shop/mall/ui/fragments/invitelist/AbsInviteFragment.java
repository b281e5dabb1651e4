/*
 * Fragment that shows a paged invite list of LevelBean items, filtered by an int type given to
 * newInstance. initViews binds the views, and onViewInitialized reads the type and creates the
 * request object and adapter. The first load, a retry click, refresh and load more each set
 * currentIndex and then call getListData. handleResponseMessage takes the result and either
 * replaces the adapter data or appends to it, depending on the page the response is tagged with.
 */
package com.sylelio.shop.mall.ui.fragments.invitelist;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnelin.common.activities.refresh.CanLoadMore;
import com.alnelin.common.activities.refresh.CanRefresh;
import com.alnelin.common.fragments.PLEFragment;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.LevelAdapter;
import com.sylelio.shop.mall.beans.LevelBean;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.UserRequest;

import java.util.List;

public class AbsInviteFragment extends PLEFragment implements View.OnClickListener, CanRefresh, CanLoadMore {

    /**
     * Argument key written by newInstance and read back in onViewInitialized.
     */
    private static final String EXTRA_TYPE = "extra.type";
    /**
     * what value sent with each invite-list request; handleResponseMessage matches msg.what
     * against this same constant.
     */
    private static final int HANDLER_WHAT_GET_LIST_DATA = 2;
    private LevelAdapter mLevelAdapter;
    private UserRequest mRequest;
    @Bind(R.id.list_activity)
    ListView list_activity;
    /**
     * List type sent with every request; it stays 0 when the fragment has no arguments Bundle.
     */
    private int mType;

    @Override
    protected int getContentView() {
        return R.layout.activity_list_utils;

    }

    /**
     * Use this factory instead of the constructor, so the type is kept in the fragment's
     * arguments, where onViewInitialized looks for it.
     */
    public static AbsInviteFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, type);
        AbsInviteFragment fragment = new AbsInviteFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must run before onViewInitialized uses list_activity, which is null until it is bound
        // here.
        ButterKnife.bind(this, mRootView);
    }

    @Override
    protected void onViewInitialized() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getInt(EXTRA_TYPE);
        }
        mRequest = new UserRequest(getHandler());
        // The adapter starts with no data; the first successful response fills it through
        // setListData.
        mLevelAdapter = new LevelAdapter(null, mActivity);
        list_activity.setAdapter(mLevelAdapter);
    }

    @Override
    protected void shouldLoadData() {
        super.shouldLoadData();

        currentIndex = 0;

        // 设置指示为正在加载
        onContentStatusChanged(2);
        getListData();
    }

    private void getListData() {
        mRequest.getInviteList(mType, currentIndex, HANDLER_WHAT_GET_LIST_DATA);
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);

        switch (msg.what) {
            case HANDLER_WHAT_GET_LIST_DATA: {
                // Called for every list response, successful or not, before any data is applied.
                handleRefreshState(response, mLevelAdapter);
                if (response.isSuccessful) {
                    // Unchecked cast: the list's elements are not checked here. response.addtional
                    // is passed on as the page tag that picks replace or append.
                    setListData((List<LevelBean>) response.obj, response.addtional);
                    onContentStatusChanged(3);
                } else {
                    // Only a failed first page changes the status; a failed later page leaves the
                    // rows already shown in place.
                    if (response.addtional == 0) {
                        // This fragment is passed as the listener, so onClick below restarts
                        // loading from page 0.
                        onContentStatusChanged(4, CodeTable.getInstance().getCodeDescription(response), this);
                    }
                }

                break;

            }
        }

    }

    @Override
    protected void discardResponse(Response response) {
        super.discardResponse(response);
    }

    private void setListData(List<LevelBean> bean, int addtional) {
        if (mLevelAdapter != null) {
            // Example: a response tagged 0, as after a refresh, replaces the whole list; one
            // tagged 1 or higher, as after load more, is appended at the end. Nothing happens
            // while the adapter is still null.
            switch (addtional) {

                case 0:
                    mLevelAdapter.setData(bean);
                    break;
                default:
                    mLevelAdapter.addDataToLast(bean);
                    break;

            }

        }

    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    public void onBeginRefresh() {
        currentIndex = 0;
        getListData();
    }

    @Override
    public void onBeginLoadMore() {
        // Starting from page 0, the first load more asks for page 1 and the next one for page 2.
        currentIndex++;
        getListData();
    }

    @Override
    protected ViewGroup getEmptyContainerView() {
        return (ViewGroup) ButterKnife.findById(getRootView(), R.id.fl_payment_details);
    }

    @Override
    public void onClick(View v) {

        // Same steps as shouldLoadData, but without calling the base method.
        currentIndex = 0;
        // 设置指示为正在加载
        onContentStatusChanged(2);
        getListData();

    }

}

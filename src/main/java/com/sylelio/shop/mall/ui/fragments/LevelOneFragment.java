/*
 * Shows level entries in a list fragment whose base class drives refresh and load-more. The list
 * is bound in initViews and given a LevelAdapter in onViewInitialized. Refresh, load-more and
 * retry set the inherited currentIndex page counter and then call GetListData. Replies tagged
 * GET_LEVEL_LIST_DATA come back through handleResponseMessage, which updates state and replaces or
 * appends rows according to response.addtional.
 */
package com.sylelio.shop.mall.ui.fragments;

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
import com.alnelin.common.utils.CommonUtils;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.LevelAdapter;
import com.sylelio.shop.mall.beans.LevelBean;

import java.util.List;

public class LevelOneFragment extends PLEFragment implements View.OnClickListener, CanRefresh, CanLoadMore {
    @Bind(R.id.list_activity)
    ListView list_activity;

    private LevelAdapter levelAdapter;//列表的适配器

    /**
     * Only messages whose what equals this value touch the list in handleResponseMessage; all
     * others fall through to default.
     */
    private static final int GET_LEVEL_LIST_DATA = 1;


    @Override
    protected int getContentView() {
        return R.layout.activity_list_utils;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The binder requires a list_activity view under mRootView, so the layout from
        // getContentView must provide one.
        ButterKnife.bind(this, mRootView);
    }

    @Override
    protected void onViewInitialized() {
        levelAdapter = new LevelAdapter(CommonUtils.createRangeData(LevelBean.class, 10), mActivity);
        list_activity.setAdapter(levelAdapter);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    private void GetListData(boolean showAnim) {


    }

    @Override
    public void onBeginRefresh() {
        currentIndex = 0;
        GetListData(true);
    }

    @Override
    public void onBeginLoadMore() {
        // Load-more moves to the next page, e.g. from 0 to 1 after the first page.
        currentIndex++;
        GetListData(true);
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);

        switch (msg.what) {
            case GET_LEVEL_LIST_DATA:
                handleRefreshState(response, levelAdapter);
                if (response.isSuccessful) {
                    onContentStatusChanged(3);
                    SetListData((List<LevelBean>) response.obj, response.addtional);

                } else {//请求失败.
                    // Only a failed replace (addtional 0) switches to the error status, with this
                    // fragment as click listener so onClick can retry; a failed append keeps the
                    // current rows.
                    if (response.addtional == 0) {
                        onContentStatusChanged(4, response.errorCode, this);
                    }
                }

                break;

                default:
                break;
        }
    }

    /**
     * 设置列表信息
     * @param bean   集合
     * @param addtional  为0时替换数据，否则追加到末尾
     */
    private void SetListData(List<LevelBean> bean, int addtional) {
        if (levelAdapter != null) {

            // For example addtional 0 swaps in the new list via setData, while 1 or any other
            // value appends it via addDataToLast.
            switch (addtional) {
                case 0:
                    levelAdapter.setData(bean);
                    break;
                default:
                    levelAdapter.addDataToLast(bean);
                    break;
            }
        }

    }


    /**
     * 获取用于显示空视图的容器
     *
     * @return ContentView
     */
    @Override
    protected ViewGroup getEmptyContainerView() {
        // Looks the container up in the host activity rather than in mRootView; that view must be
        // a ViewGroup for the cast to succeed.
        return ((ViewGroup) ButterKnife.findById(mActivity, R.id.fl_payment_details));
    }

    /**
     * 点击后重新加载数据
     */
    @Override
    public void onClick(View v) {
        handleLoadingContent();
        currentIndex = 0;
        GetListData(true);
    }
}

/*
 * Shows a paged list of system notifications through a list adapter. Pull-to-refresh, load-more
 * and the retry button all set the inherited page index before calling loadData. loadData sends
 * the request on the activity's handler. The reply carries its page number in addtional: page 0
 * replaces the list and any other page appends. Load failures show an error state with a retry
 * button only for page 0.
 */
package com.sylelio.shop.mall.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnelin.common.activities.refresh.CanLoadMore;
import com.alnelin.common.activities.refresh.CanRefresh;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.SystemNotificationListAdapter;
import com.sylelio.shop.mall.beans.SystemNotification;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.MiscRequest;
import com.sylelio.shop.mall.ui.activities.base.PLEActivity;

import java.util.List;

//系统消息列表
public class SystemNotificationListActivity extends PLEActivity implements CanRefresh,CanLoadMore
{
    /**
     * The handler tag for the notification list request; handleResponseMessage matches replies on
     * it.
     */
    private static final int HANDLER_WHAT_GET_MSGS = 0x12;
    @Override
    public void onBeginRefresh()
    {
        // Refresh restarts at page 0 and loads silently, so the loaded content stays shown while
        // the list updates.
        currentIndex = 0;
        loadData(true);
    }

    @Override
    public void onBeginLoadMore()
    {
        // The index is moved forward before the request. If that page fails, handleResponseMessage
        // moves it back.
        currentIndex++;
        loadData(true);
    }

    /**
     * 重试
     */
    private View.OnClickListener retryListener = new View.OnClickListener()
    {

        @Override
        public void onClick(View v)
        {
            // Retry is not silent, so it calls onContentStatusChanged(2) before reloading from
            // page 0.
            currentIndex = 0;
            loadData(false);
        }
    };

    /**
     * 系统消息列表
     */
    @Bind(R.id.lv_activity_system_notification_list_list)
    ListView lvList;
    /**
     * 空提示容器
     */
    @Bind(R.id.ll_activity_system_notification_list_empty_tip_container)
    FrameLayout llEmptyTipContainer;

    /**
     * 杂项请求
     */
    private MiscRequest mMiscRequest;

    /**
     * 列表适配器
     */
    private SystemNotificationListAdapter mAdapter;

    @Override
    protected ViewGroup getEmptyContainerView()
    {
        return llEmptyTipContainer;
    }

    @Override
    protected int getContentView()
    {
        return R.layout.activity_system_notification_list;
    }

    @Override
    protected void initViews()
    {
        super.initViews();
        //绑定ButterKnife
        ButterKnife.bind(this);
        setTitle(R.string.syetm_notification);
    }

    @Override
    protected void onViewInitialized()
    {
        // Replies come to handleResponseMessage through the activity's handler.
        mMiscRequest = new MiscRequest(getHandler());
        // The adapter starts with no data; the first reply fills it through setData.
        lvList.setAdapter(mAdapter = new SystemNotificationListAdapter(null,this));
    }

    @Override
    protected void shouldLoadData()
    {
        super.shouldLoadData();
        // The first load is not silent.
        loadData(false);
    }

    /**
     * 加载数据
     * @param silent 是否静默加载(不切换到加载中状态)
     */
    private void loadData(boolean silent)
    {
        if(!silent)
        {
            onContentStatusChanged(2);
        }
        // The current index goes out as the page, and the reply carries it back in addtional.
        mMiscRequest.getSystemNotification(currentIndex,HANDLER_WHAT_GET_MSGS);
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response)
    {
        super.handleResponseMessage(msg, response);
        switch (msg.what)
        {
            case HANDLER_WHAT_GET_MSGS:
                // Called for every reply, success or failure, before the result is checked.
                handleRefreshState(response);
                if(response.isSuccessful) {
                    onSystemNotificationListObtained((List<SystemNotification>) response.obj,
                            response.addtional);
                    onContentStatusChanged(3);
                }
                else
                {
                    // A failure on page 0 means nothing could be shown, so this branch shows the
                    // error with a retry button.
                    if(response.addtional == 0) {
                        onContentStatusChanged(4, CodeTable.getInstance()
                                .getCodeDescription(response),retryListener);
                    }
                    else
                    {
                        // Undoes the load-more increment only when the failed page is the current
                        // one. Example: index 2 becomes 3 on load-more; a failed reply for page 3
                        // sets it back to 2, so the next load-more asks for page 3 again.
                        if(currentIndex == response.addtional) currentIndex--;
                        onContentStatusChanged(3);
                    }
                }
                break;
        }
    }

    /**
     * 处理加载到的数据
     * @param notifications 系统消息
     * @param page 页码,第0页替换数据,其余追加
     */
    private void onSystemNotificationListObtained(List<SystemNotification> notifications, int page)
    {
        // Page 0 is the only case that replaces data; any other page value, negative included,
        // appends.
        switch (page)
        {
            default:
                mAdapter.addDataToLast(notifications);
                break;
            case 0:
                mAdapter.setData(notifications);
                break;
        }

    }

    /**
     * Nothing is saved for this screen, so nothing is restored; the list is loaded again.
     */
    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }
}

/*
 * Shows a paged message list. Requests go through MiscRequest, and the replies come back on the
 * activity handler to handleResponseMessage. Each successful page either replaces or extends the
 * adapter data, depending on the page index returned with the response. The inherited currentIndex
 * is the page cursor: first load, retry and pull-to-refresh reset it to 0, and load-more raises
 * it. Tapping a message opens a detail screen chosen by the message type.
 */
package com.sylelio.shop.mall.ui.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnelin.common.activities.refresh.CanLoadMore;
import com.alnelin.common.activities.refresh.CanRefresh;
import com.alnelin.common.adapter.ListAdapter;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.MessageListAdapter;
import com.sylelio.shop.mall.beans.Message;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.MiscRequest;
import com.sylelio.shop.mall.ui.activities.base.PLEActivity;
import com.sylelio.shop.mall.ui.activities.order.orderdetails.OrderDetailsWithWaitingDeliverActivity;
import com.sylelio.shop.mall.ui.activities.order.orderdetails.OrderDetailsWithWaitingReceiveActivity;

import java.util.List;

/**
 * 消息列表Actiity
 * <p/>
 */
public class MessageActivity extends PLEActivity implements CanRefresh, CanLoadMore, ListAdapter.OnItemClickedListener<Message> {
    /**
     * 获取消息列表
     */
    private final static int HANDLER_WHAT_GET_MSG_LIST = 1;

    /**
     * 读取错误时的重试监听器
     */
    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Retry restarts from the first page and loads non-silently, so the content status
            // changes the same way as on a first load.
            currentIndex = 0;
            loadData(false);
        }
    };
    /**
     * 消息列表适配器
     */
    private MessageListAdapter mMessageListAdapter;
    /**
     * 杂项请求
     */
    private MiscRequest mMiscRequest;
    /**
     * 消息列表相关组件 begin
     */
    @Bind(R.id.lv_activity_message_list)
    ListView lvList;
    /**
     * 消息列表相关组件 end
     */

    /**
     * 错误
     */
    @Bind(R.id.fl_activity_message_empty_tip_container)
    ViewGroup vpEmptyTipContainer;

    @Override
    protected int getContentView() {
        return R.layout.activity_message;
    }


    @Override
    protected void onViewInitialized() {
        // The adapter starts with no data. Pages arrive later through onMsgListObtained.
        lvList.setAdapter(mMessageListAdapter = new MessageListAdapter(null, this));
        // Replies are posted to this activity's handler and reach handleResponseMessage under the
        // what code given to each request.
        mMiscRequest = new MiscRequest(getHandler());
        mMessageListAdapter.setOnItemClickedListener(this);
    }

    @Override
    protected void shouldLoadData() {
        super.shouldLoadData();
        currentIndex = 0;
        loadData(false);
    }

    /**
     * 加载数据
     */
    private void loadData(boolean silent) {
        // Only non-silent loads (first load and retry) switch the content status to 2. Refresh and
        // load-more leave the shown list in place while they wait.
        if (!silent) onContentStatusChanged(2);
        mMiscRequest.getMsgList(currentIndex, HANDLER_WHAT_GET_MSG_LIST);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle(R.string.message);
        whiteStatusBar();
        // Fills lvList and vpEmptyTipContainer, which onViewInitialized and getEmptyContainerView
        // read.
        ButterKnife.bind(this);
    }

    @Override
    public void onBeginRefresh() {
        currentIndex = 0;
        loadData(true);
    }

    @Override
    public void onBeginLoadMore() {
        // The page index is raised before the request is sent. The reply carries it back in
        // addtional, and that value decides between append and replace.
        currentIndex++;
        loadData(true);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    protected ViewGroup getEmptyContainerView() {
        return vpEmptyTipContainer;
    }

    @Override
    protected void handleResponseMessage(android.os.Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_GET_MSG_LIST:
                // Refresh state is settled on every reply, whether it succeeded or failed.
                handleRefreshState(response, mMessageListAdapter);
                if (response.isSuccessful) {
                    onMsgListObtained((List<Message>) response.obj, response.addtional);
                    onContentStatusChanged(3);
                } else if (response.addtional == 0) {
                    onContentStatusChanged(4, CodeTable.getInstance().getCodeDescription(response), retryListener);
                }
                break;
        }
    }

    /**
     * 当消息列表数据获取成功
     *
     * @param messages 消息列表
     * @param index    这是第几页数据
     */
    private void onMsgListObtained(List<Message> messages, int index) {
        // Page 0 replaces the list, for example after a refresh. Any other page, such as page 2
        // after two load-mores, is appended at the end.
        switch (index) {
            case 0:
                mMessageListAdapter.setData(messages);
                break;
            default:
                mMessageListAdapter.addDataToLast(messages);
                break;
        }
    }

    @Override
    public void onClicked(int position, Message message) {
        // Types with no case here, for example 7, are ignored, so the tap does nothing. Types 12
        // and 13 both open the refund details, and 11 and 15 both open the waiting-receive order
        // details. In each case the message id goes in as extra.order.id.
        switch (message.getMessage_type()) {
            case 5://提现
                WithdrawDetailsActivity.launchMe(this, message.getId());
                break;
            case 6://支付
                PayRecordDetailsActivity.launchMe(this, String.valueOf(0), String.valueOf(2), message.getId());
                break;
            case 11://确认收货后拒绝退款，信息通知
                launchActivity(OrderDetailsWithWaitingReceiveActivity.class, "extra.order.id", message.getId());
                break;
            case 12://同意退款后（未收货）
                launchActivity(RefundDetailsActivity.class, "extra.order.id", message.getId());
                break;
            case 13://同意退款后（已收货）
                launchActivity(RefundDetailsActivity.class, "extra.order.id", message.getId());
                break;
            case 14://再次确认发货
                launchActivity(OrderDetailsWithWaitingDeliverActivity.class, "extra.order.id", message.getId());
                break;
            case 15://确认收货
                launchActivity(OrderDetailsWithWaitingReceiveActivity.class, "extra.order.id", message.getId());
                break;
        }
    }
}

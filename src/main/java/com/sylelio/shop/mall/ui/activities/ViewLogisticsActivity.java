/*
 * Shows the shipment tracking of one order: a list of transport steps, a status icon, a status
 * label and the carrier's company, waybill number and phone. The order id arrives as the
 * EXTRA_ORDER_ID extra, and a HomeRequest started in onViewInitialized fetches the details. The
 * reply comes back through the activity handler into handleResponseMessage, which passes a
 * LogisticsItem to showPageData. Views are bound by ButterKnife in initViews, and lvDetails must
 * already be bound when onViewInitialized sets its adapter.
 */
package com.sylelio.shop.mall.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnelin.common.utils.Response;
import com.alnelin.imageloader.ImageLoader;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.ViewLogisticsListAdapter;
import com.sylelio.shop.mall.beans.LogisticsItem;
import com.sylelio.shop.mall.beans.TransBean;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.HomeRequest;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;

import java.util.List;

public class ViewLogisticsActivity extends TitleActivity {
    public static final String EXTRA_ORDER_ID = "extra.order.id";

    /**
     * Message what code that ties the transport details request to its case in
     * handleResponseMessage.
     */
    private static final int GET_TANSPORT_DETAILS = 1;
    /**
     * Order id read from the launching extras; Bundle.getString gives null if the extra was not
     * supplied.
     */
    private String trans_number;
    private HomeRequest homeRequest;

    @Bind(R.id.lv_activity_view_logistics_details)
    ListView lvDetails;

    @Bind(R.id.iv_activity_view_logistics_5)
    ImageView iv_activity_view_logistics_5;

    @Bind(R.id.tv_activity_view_logistics_9)
    TextView tv_activity_view_logistics_9;

    @Bind(R.id.tv_activity_view_logistics_12)
    TextView tv_activity_view_logistics_12;

    @Bind(R.id.tv_activity_view_logistics_15)
    TextView tv_activity_view_logistics_15;

    @Bind(R.id.tv_activity_view_logistics_18)
    TextView tv_activity_view_logistics_18;

    @Bind(R.id.tv_activity_view_logistics_24)
    TextView tv_activity_view_logistics_24;

    @Bind(R.id.tv_activity_view_logistics_27)
    TextView tv_activity_view_logistics_27;


    private ViewLogisticsListAdapter viewLogisticsListAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_view_logistics;
    }

    @Override
    protected void onViewInitialized() {
        // The adapter starts with no data; showPageData fills it once the transport details
        // arrive.
        viewLogisticsListAdapter = new ViewLogisticsListAdapter(null,mActivity);
        lvDetails.setAdapter(viewLogisticsListAdapter);
        homeRequest = new HomeRequest(getHandler());


        String trans_id = "YOUR_TRANS_ID";
        // Sends the request without waiting; the result is delivered as a message with what equal
        // to GET_TANSPORT_DETAILS on this activity's handler.
        homeRequest.GetTransportDetails(trans_number,trans_id,GET_TANSPORT_DETAILS);

    }

    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        super.onInitExtras(bundle);
        // Stores the order id so the transport details request can send it as its first argument.
        trans_number = bundle.getString(EXTRA_ORDER_ID);
    }

    @Override
    protected void shouldLoadData() {
        super.shouldLoadData();


    }

    @Override
    protected void initViews() {
        setTitle(R.string.view_logistics);
        whiteStatusBar();
        ButterKnife.bind(this);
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
            case GET_TANSPORT_DETAILS:
                // On failure the response code is turned into readable text by CodeTable and shown
                // as a toast, and showPageData is not called, so the views keep what they showed
                // before.
                if (response.isSuccessful) {
                    showPageData((LogisticsItem) response.obj);
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }

    private void showPageData(LogisticsItem logisticsItem) {

        //发货明细列表
        List<TransBean> listdata = logisticsItem.getData();
        // The TransBean list becomes the rows of lvDetails.
        viewLogisticsListAdapter.setData(listdata);

        //顶部图标
        ImageLoader.getInstance().displayGif(iv_activity_view_logistics_5, logisticsItem.getIco());

        // Maps the numeric status to a label; statuses 1 and 2, and any value outside 0 and 3 to
        // 9, match no branch and leave the label text unchanged.
        if (logisticsItem.getStatus() == 0) {
            tv_activity_view_logistics_9.setText("物流单号暂无结果");
        } else if (logisticsItem.getStatus() == 3) {
            tv_activity_view_logistics_9.setText("在途");
        } else if (logisticsItem.getStatus() == 4) {
            tv_activity_view_logistics_9.setText("揽件");
        } else if (logisticsItem.getStatus() == 5) {
            tv_activity_view_logistics_9.setText("疑难");
        } else if (logisticsItem.getStatus() == 6) {
            tv_activity_view_logistics_9.setText("签收");
        } else if (logisticsItem.getStatus() == 7) {
            tv_activity_view_logistics_9.setText("退签");
        } else if (logisticsItem.getStatus() == 8) {
            tv_activity_view_logistics_9.setText("派件");
        } else if (logisticsItem.getStatus() == 9) {
            tv_activity_view_logistics_9.setText("退回");
        }

        //公司
        tv_activity_view_logistics_12.setText(logisticsItem.getCompany());

        //运单号
        tv_activity_view_logistics_15.setText(logisticsItem.getNu());

        //联系电话
        tv_activity_view_logistics_18.setText(logisticsItem.getPhone());

    }
}

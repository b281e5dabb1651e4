/*
 * Shows a paged list of pay records in one of three classes (integral, balance, consumer details)
 * and lets the user filter by class and by a sub-type. The title opens a popup that switches
 * class, and the top-right icon opens a popup for the current class that sets mType; either change
 * resets currentIndex, clears the adapter and calls loadData. loadData picks the PayRecordRequest
 * method from mClassesType. handleResponseMessage feeds the result into the adapter, replacing the
 * rows when resp.addtional is 0 and appending otherwise. Each popup dismisses the other three
 * before it opens, and the back key closes an open popup before leaving.
 */
package com.sylelio.shop.mall.ui.activities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.PopupWindowCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.activities.refresh.CanLoadMore;
import com.alnelin.common.activities.refresh.CanRefresh;
import com.alnelin.common.adapter.ListAdapter;
import com.alnelin.common.utils.Response;
import com.alnelin.common.utils.ViewUtils;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.PayRecordListAdapter;
import com.sylelio.shop.mall.beans.PayRecord;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.PayRecordRequest;
import com.sylelio.shop.mall.ui.activities.base.PLEActivity;

import java.util.List;

/**
 * 此类主要显示消费明细、积分、金额的列表
 */
public class PayRecordListActivity extends PLEActivity implements CanRefresh, CanLoadMore, ListAdapter.OnItemClickedListener<PayRecord> {

    /**
     * Class codes held in mClassesType; the same value is passed as a string to
     * PayRecordDetailsActivity when a row is clicked, e.g. consumer details sends "2".
     */
    public static final int BIG_TYPE_INTEGRAL = 0; //积分
    public static final int BIG_TYPE_BALANCE = 1; //金额
    public static final int BIG_TYPE_CONSUMER_DETAILS = 2; //消费明细

    /**
     * Starts as consumer details, which matches the default title set in initViews. Only the title
     * popup changes it, and only to one of the three codes above, so the switches in loadData and
     * onMoreClicked always hit a case.
     */
    private int mClassesType = BIG_TYPE_CONSUMER_DETAILS; //标题点击筛选后选择的种类

    /**
     * Sub-type sent with every request: 0 at start and after a class switch, and 1 up to 6 after a
     * pick in one of the more popups.
     */
    private int mType; //更多筛选类型
    private PayRecordRequest mPayRecordRequest; //网络接口

    /**
     * The four popups are created lazily on first use and then reused.
     */
    private PopupWindow mFilterPopWindow; //筛选的PopupWindow
    private PopupWindow mConsumerClassesPopWindow; //消费明细的Popupwindow
    private PopupWindow mBalanceClassesPopWindow;//余额的Popupwindow
    private PopupWindow mIntegralClassesPopWindow;//积分的popupwindow

    /**
     * Bound by the ViewBinder and returned by getEmptyContainerView as the container for the empty
     * or error tip.
     */
    @Bind(R.id.fl_activity_pay_record_list_empty_tip_container)
    ViewGroup vgContainer;//网络错误

    @Bind(R.id.lv_activity_pay_record_list_list)
    ListView lvRecordList; //列表
    private PayRecordListAdapter mPayRecordListAdapter; //数据适配器

    /**
     * Message code passed with each list request and matched in handleResponseMessage to recognise
     * the list response.
     */
    private static final int HANDLER_WHAT_GET_DATA = 0x12; //获取数据
    /**
     * Retry from the error state restarts at index 0 and passes false, so loadData also calls
     * onContentStatusChanged(2) before requesting.
     */
    private View.OnClickListener mRetryListener = new View.OnClickListener() {//点击重试
        @Override
        public void onClick(View v) {
            currentIndex = 0;
            loadData(false);
        }
    };

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }


    /**
     * Pull-to-refresh reloads from index 0; passing true skips onContentStatusChanged(2) in
     * loadData.
     */
    @Override
    public void onBeginRefresh() {
        //下拉刷新
        currentIndex = 0;
        loadData(true);
    }

    /**
     * Load-more advances currentIndex by one before requesting, e.g. from 0 to 1 after the first
     * page, and keeps the current rows because the adapter is not cleared here.
     */
    @Override
    public void onBeginLoadMore() {
        //加载更多
        currentIndex++;
        loadData(true);
    }

    /**
     * Sends the list request for the current class with currentIndex and mType. False (first load,
     * retry, filter change) first calls onContentStatusChanged(2); true (refresh and load-more)
     * skips it. mPayRecordRequest must already exist, so this cannot run before onViewInitialized.
     */
    private void loadData(boolean showProgress) {
        if (!showProgress) {
            onContentStatusChanged(2);
        }

        // One request per call; the class picks the request method, while currentIndex and mType
        // go unchanged to all three.
        switch (mClassesType) {//接口请求
            case BIG_TYPE_INTEGRAL:
                mPayRecordRequest.getIntegralDetailsList(currentIndex, mType, HANDLER_WHAT_GET_DATA);
                break;
            case BIG_TYPE_BALANCE:
                mPayRecordRequest.getBalanceDetailsList(currentIndex, mType, HANDLER_WHAT_GET_DATA);
                break;
            case BIG_TYPE_CONSUMER_DETAILS:
                mPayRecordRequest.getConsumerDetailsList(currentIndex, mType, HANDLER_WHAT_GET_DATA);
                break;
        }

    }


    @Override
    protected ViewGroup getEmptyContainerView() {
        //空容器
        return vgContainer;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_record_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle(R.string.consumer_details); //设置默认Title

        whiteStatusBar();//白色状态栏
        // The more icon is added with the id the binder looks up. It must be added before
        // ButterKnife.bind, or the required-view lookup would not find it.
        addRightIcon(R.drawable.icon_more_gray, R.id.iv_activity_payment_record_list);//右上角更多按钮
        ButterKnife.bind(this);

        // Sets the gap between the title text and the arrow drawable that showOrHideTitleArrow
        // puts beside it.
        getTvTitle().setCompoundDrawablePadding(ViewUtils.dp2pxF(5)); //修改标题间距
        showOrHideTitleArrow(true);//显示标题三角
    }

    /**
     * True puts the down arrow and false the up arrow on the title's right side; the left, top and
     * bottom drawables are set to null.
     */
    private void showOrHideTitleArrow(boolean isShow) {
        //显示或者隐藏标题三角，上三角，下三角之分
        if (isShow)
            getTvTitle().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_more_arrow_down), null);
        else
            getTvTitle().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_more_arrow_up), null);

    }


    @Override
    protected void onViewInitialized() {
        // The adapter starts with null data; rows arrive through setData or addDataToLast in
        // onDataObtained.
        mPayRecordListAdapter = new PayRecordListAdapter(null, this);
        lvRecordList.setAdapter(mPayRecordListAdapter);
        mPayRecordListAdapter.setOnItemClickedListener(this);

        // Built with the activity's handler; the what code given to each request call is the one
        // handleResponseMessage matches.
        mPayRecordRequest = new PayRecordRequest(getHandler());
    }

    @Override
    protected void shouldLoadData() {
        super.shouldLoadData();
        loadData(false);
    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    public void onClicked(int position, PayRecord payRecord) {
        // Opens the detail page with the class code as a string, plus the record's consume type
        // and id, e.g. class "1" while the balance list is shown.
        PayRecordDetailsActivity.launchMe(this, String.valueOf(mClassesType), payRecord.getConsumetype(), payRecord.getId());//进入明细详情页面
    }

    /**
     * Sends the top-right icon click to the popup for the current class; the ViewBinder calls this
     * through a debouncing listener.
     */
    @OnClick(R.id.iv_activity_payment_record_list)
    public void onMoreClicked() {
        //更多筛选
        switch (mClassesType) {
            case BIG_TYPE_INTEGRAL:
                onIntegralMoreClicked();
                break;
            case BIG_TYPE_BALANCE:
                onBalanceMoreClicked();
                break;
            case BIG_TYPE_CONSUMER_DETAILS:
                onConsumerDetailsMoreClicked();
                break;

        }

    }

    /**
     * Opens the balance sub-type popup. It first dismisses the other three popups. It then creates
     * this one once, sized to the title content, with a transparent background and outside-touch
     * dismissal. Finally it shows the popup below the title container, but only if it is not
     * already showing.
     */
    protected void onBalanceMoreClicked() {
        //余额的更多选项

        if (mFilterPopWindow != null && mFilterPopWindow.isShowing())
            mFilterPopWindow.dismiss();
        if (mIntegralClassesPopWindow != null && mIntegralClassesPopWindow.isShowing())
            mIntegralClassesPopWindow.dismiss();
        if (mConsumerClassesPopWindow != null && mConsumerClassesPopWindow.isShowing())
            mConsumerClassesPopWindow.dismiss();
        if (mBalanceClassesPopWindow == null) {
            //初始化余额的popupwindow
            mBalanceClassesPopWindow = new PopupWindow(this);
            // The size is read once at creation; later size changes of the title content do not
            // reach the popup.
            mBalanceClassesPopWindow.setHeight(getTitleContent().getHeight());
            mBalanceClassesPopWindow.setWidth(getTitleContent().getWidth());
            mBalanceClassesPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mBalanceClassesPopWindow.setOutsideTouchable(true);
            mBalanceClassesPopWindow.setAnimationStyle(android.R.style.Animation_Toast);
            mBalanceClassesPopWindow.setContentView(getLayoutInflater().inflate(R.layout.view_balance_details_more, null, false));
        }

        // A click while this popup is already showing leaves it open and binds nothing again.
        if (!mBalanceClassesPopWindow.isShowing()) {
            PopupWindowCompat.showAsDropDown(mBalanceClassesPopWindow, getTitleContainer(), 0, 0, Gravity.END | Gravity.TOP);
            // The child views are looked up and the listener set on every show; each view's
            // previous listener is replaced by the new one.
            View background = mBalanceClassesPopWindow.getContentView().findViewById(R.id.fl_view_money_or_integral_details_more_background);
            View payOrderInSeller = mBalanceClassesPopWindow.getContentView().findViewById(R.id.tv_view_balance_details_more_pay_order_in_seller);
            View buyShopping = mBalanceClassesPopWindow.getContentView().findViewById(R.id.tv_view_balance_details_more_buy_shopping);
            View buyPoints = mBalanceClassesPopWindow.getContentView().findViewById(R.id.tv_view_balance_details_more_buy_points);
            View balanceRecharge = mBalanceClassesPopWindow.getContentView().findViewById(R.id.tv_view_balance_details_more_balance_recharge);
            View balanceWithdraw = mBalanceClassesPopWindow.getContentView().findViewById(R.id.tv_view_balance_details_more_balance_withdraw);
            View integralConvert = mBalanceClassesPopWindow.getContentView().findViewById(R.id.tv_view_balance_details_more_integral_convert);

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each option sets mType to its number (pay order in seller 1 through integral
                    // convert 6) and reloads. A click on the background view matches no case, so
                    // it only dismisses.
                    switch (v.getId()) {
                        case R.id.tv_view_balance_details_more_pay_order_in_seller:
                            mType = 1;
                            onTypeChanged();
                            break;
                        case R.id.tv_view_balance_details_more_buy_shopping:
                            mType = 2;
                            onTypeChanged();
                            break;
                        case R.id.tv_view_balance_details_more_buy_points:
                            mType = 3;
                            onTypeChanged();
                            break;
                        case R.id.tv_view_balance_details_more_balance_recharge:
                            mType = 4;
                            onTypeChanged();
                            break;
                        case R.id.tv_view_balance_details_more_balance_withdraw:
                            mType = 5;
                            onTypeChanged();
                            break;
                        case R.id.tv_view_balance_details_more_integral_convert:
                            mType = 6;
                            onTypeChanged();
                            break;
                    }

                    mBalanceClassesPopWindow.dismiss();
                }
            };
            //加点击事件
            background.setOnClickListener(clickListener);
            payOrderInSeller.setOnClickListener(clickListener);
            buyShopping.setOnClickListener(clickListener);
            buyPoints.setOnClickListener(clickListener);
            balanceRecharge.setOnClickListener(clickListener);
            balanceWithdraw.setOnClickListener(clickListener);
            integralConvert.setOnClickListener(clickListener);
        }
    }

    /**
     * Same flow as the balance popup, for the integral layout, with four options mapping to mType
     * 1 to 4.
     */
    protected void onIntegralMoreClicked() {
        //积分的更多选项
        if (mFilterPopWindow != null && mFilterPopWindow.isShowing())
            mFilterPopWindow.dismiss();
        if (mBalanceClassesPopWindow != null && mBalanceClassesPopWindow.isShowing())
            mBalanceClassesPopWindow.dismiss();
        if (mConsumerClassesPopWindow != null && mConsumerClassesPopWindow.isShowing())
            mConsumerClassesPopWindow.dismiss();
        if (mIntegralClassesPopWindow == null) {
            //初始化积分的popupwindow
            mIntegralClassesPopWindow = new PopupWindow(this);
            mIntegralClassesPopWindow.setHeight(getTitleContent().getHeight());
            mIntegralClassesPopWindow.setWidth(getTitleContent().getWidth());
            mIntegralClassesPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mIntegralClassesPopWindow.setOutsideTouchable(true);
            mIntegralClassesPopWindow.setAnimationStyle(android.R.style.Animation_Toast);
            mIntegralClassesPopWindow.setContentView(getLayoutInflater().inflate(R.layout.view_integral_details_more, null, false));
        }

        if (!mIntegralClassesPopWindow.isShowing()) {
            PopupWindowCompat.showAsDropDown(mIntegralClassesPopWindow, getTitleContainer(), 0, 0, Gravity.END | Gravity.TOP);
            View background = mIntegralClassesPopWindow.getContentView().findViewById(R.id.fl_view_money_or_integral_details_more_background);
            View payARebate = mIntegralClassesPopWindow.getContentView().findViewById(R.id.tv_view_integral_details_more_pay_a_rebate);
            View buyShopping = mIntegralClassesPopWindow.getContentView().findViewById(R.id.tv_view_integral_details_more_buy_shopping);
            View pointsHonored = mIntegralClassesPopWindow.getContentView().findViewById(R.id.tv_view_integral_details_more_points_honored);
            View buyIntegrals = mIntegralClassesPopWindow.getContentView().findViewById(R.id.tv_view_integral_details_more_buy_integrals);

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // E.g. tapping the buy integrals option sets mType 4 and reloads index 0
                    // through getIntegralDetailsList; the background only dismisses.
                    switch (v.getId()) {
                        case R.id.tv_view_integral_details_more_pay_a_rebate:
                            mType = 1;
                            onTypeChanged();
                            break;
                        case R.id.tv_view_integral_details_more_buy_shopping:
                            mType = 2;
                            onTypeChanged();
                            break;
                        case R.id.tv_view_integral_details_more_points_honored:
                            mType = 3;
                            onTypeChanged();
                            break;
                        case R.id.tv_view_integral_details_more_buy_integrals:
                            mType = 4;
                            onTypeChanged();
                            break;
                    }
                    mIntegralClassesPopWindow.dismiss();
                }
            };
            //加点击事件
            background.setOnClickListener(listener);
            payARebate.setOnClickListener(listener);
            buyShopping.setOnClickListener(listener);
            pointsHonored.setOnClickListener(listener);
            buyIntegrals.setOnClickListener(listener);

        }
    }

    /**
     * Consumer details version of the more popup: it dismisses the other three popups, builds its
     * own once, and shows it if hidden.
     */
    protected void onConsumerDetailsMoreClicked() {
        //消费明细的更多选项
        if (mFilterPopWindow != null && mFilterPopWindow.isShowing())
            mFilterPopWindow.dismiss();
        if (mBalanceClassesPopWindow != null && mBalanceClassesPopWindow.isShowing())
            mBalanceClassesPopWindow.dismiss();
        if (mIntegralClassesPopWindow != null && mIntegralClassesPopWindow.isShowing())
            mIntegralClassesPopWindow.dismiss();

        if (mConsumerClassesPopWindow == null) {
            //初始化消费明细的popupwindow
            mConsumerClassesPopWindow = new PopupWindow(this);
            mConsumerClassesPopWindow.setHeight(getTitleContent().getHeight());
            mConsumerClassesPopWindow.setWidth(getTitleContent().getWidth());
            mConsumerClassesPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mConsumerClassesPopWindow.setOutsideTouchable(true);
            mConsumerClassesPopWindow.setAnimationStyle(android.R.style.Animation_Toast);
            mConsumerClassesPopWindow.setContentView(getLayoutInflater().inflate(R.layout.view_consumer_details_more, null, false));
        }

        if (!mConsumerClassesPopWindow.isShowing()) {
            PopupWindowCompat.showAsDropDown(mConsumerClassesPopWindow, getTitleContainer(), 0, 0, Gravity.END | Gravity.TOP);
            View background = mConsumerClassesPopWindow.getContentView().findViewById(R.id.fl_view_money_or_integral_details_more_background);
            View payOrderInSeller = mConsumerClassesPopWindow.getContentView().findViewById(R.id.tv_view_consumer_details_more_pay_order_in_seller);
            View buyShopping = mConsumerClassesPopWindow.getContentView().findViewById(R.id.tv_view_consumer_details_more_buy_shopping);
            View buyPoints = mConsumerClassesPopWindow.getContentView().findViewById(R.id.tv_view_consumer_details_more_buy_points);
            View rechargeBalance = mConsumerClassesPopWindow.getContentView().findViewById(R.id.tv_view_consumer_details_more_recharge_balance);

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Options map to mType 1 to 4 in order; background clicks only dismiss.
                    switch (v.getId()) {
                        case R.id.tv_view_consumer_details_more_pay_order_in_seller:
                            mType = 1;
                            onTypeChanged();
                            break;
                        case R.id.tv_view_consumer_details_more_buy_shopping:
                            mType = 2;
                            onTypeChanged();
                            break;
                        case R.id.tv_view_consumer_details_more_buy_points:
                            mType = 3;
                            onTypeChanged();
                            break;
                        case R.id.tv_view_consumer_details_more_recharge_balance:
                            mType = 4;
                            onTypeChanged();
                            break;
                    }

                    mConsumerClassesPopWindow.dismiss();
                }
            };
            //加点击事件
            background.setOnClickListener(clickListener);
            payOrderInSeller.setOnClickListener(clickListener);
            buyShopping.setOnClickListener(clickListener);
            buyPoints.setOnClickListener(clickListener);
            rechargeBalance.setOnClickListener(clickListener);
        }
    }

    /**
     * Opens the class switcher below the title after dismissing the three more popups. The row for
     * the class already shown is hidden, e.g. while balance is shown only consumer details and
     * integral remain. Every click, including the background, dismisses and then makes all three
     * rows visible again.
     */
    @Override
    public void onTitleClicked() {
        //标题点击事件
        if (mIntegralClassesPopWindow != null && mIntegralClassesPopWindow.isShowing())
            mIntegralClassesPopWindow.dismiss();
        if (mBalanceClassesPopWindow != null && mBalanceClassesPopWindow.isShowing())
            mBalanceClassesPopWindow.dismiss();
        if (mConsumerClassesPopWindow != null && mConsumerClassesPopWindow.isShowing())
            mConsumerClassesPopWindow.dismiss();

        if (mFilterPopWindow == null) {
            //初始化筛选popupwindow
            mFilterPopWindow = new PopupWindow(this);
            mFilterPopWindow.setHeight(getTitleContent().getHeight());
            mFilterPopWindow.setWidth(getTitleContent().getWidth());
            mFilterPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mFilterPopWindow.setOutsideTouchable(true);
            mFilterPopWindow.setAnimationStyle(android.R.style.Animation_Toast);
            mFilterPopWindow.setContentView(getLayoutInflater().inflate(R.layout.view_pay_record_filter, null, false));
        }

        // The show is guarded, so a title click while the switcher is open adds nothing.
        if (!mFilterPopWindow.isShowing()) {
            PopupWindowCompat.showAsDropDown(mFilterPopWindow, getTitleContainer(), 0, 0, Gravity.END | Gravity.TOP);

            View background = mFilterPopWindow.getContentView().findViewById(R.id.fl_view_money_or_integral_details_more_background);
            View amount = mFilterPopWindow.getContentView().findViewById(R.id.tv_view_pay_record_filter_amount);
            View integral = mFilterPopWindow.getContentView().findViewById(R.id.tv_view_pay_record_filter_integral);
            View consumerDetails = mFilterPopWindow.getContentView().findViewById(R.id.tv_view_pay_record_filter_consumer_details);

            View consumerDetailsContainer = mFilterPopWindow.getContentView().findViewById(R.id.ll_view_pay_record_filter_consumer_details);
            View integralContainer = mFilterPopWindow.getContentView().findViewById(R.id.ll_view_pay_record_filter_consumer_integral);
            View balanceContainer = mFilterPopWindow.getContentView().findViewById(R.id.ll_view_pay_record_filter_consumer_balance);

            switch (mClassesType) {
                //隐藏当前已选择的种类
                case BIG_TYPE_CONSUMER_DETAILS:
                    consumerDetailsContainer.setVisibility(View.GONE);
                    break;
                case BIG_TYPE_BALANCE:
                    balanceContainer.setVisibility(View.GONE);
                    break;
                case BIG_TYPE_INTEGRAL:
                    integralContainer.setVisibility(View.GONE);
                    break;
            }

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A class pick sets the title text and mClassesType and resets mType to 0.
                    // onTypeChanged then resets the index, clears the adapter and loads with
                    // false.
                    switch (v.getId()) {

                        case R.id.tv_view_pay_record_filter_consumer_details:

                            tvTitle.setText(R.string.consumer_details);
                            mClassesType = BIG_TYPE_CONSUMER_DETAILS;
                            mType = 0;
                            currentIndex = 0;
                            mPayRecordListAdapter.clear();
                            onTypeChanged();

                            break;
                        case R.id.tv_view_pay_record_filter_amount:

                            tvTitle.setText(R.string.balance);
                            mClassesType = BIG_TYPE_BALANCE;
                            mType = 0;
                            currentIndex = 0;
                            mPayRecordListAdapter.clear();
                            onTypeChanged();

                            break;
                        case R.id.tv_view_pay_record_filter_integral:
                            tvTitle.setText(R.string.integral_);
                            mClassesType = BIG_TYPE_INTEGRAL;
                            mType = 0;
                            currentIndex = 0;
                            mPayRecordListAdapter.clear();
                            onTypeChanged();
                            break;
                    }
                    mFilterPopWindow.dismiss();

                    //点击完成后将三个item显示出来
                    consumerDetailsContainer.setVisibility(View.VISIBLE);
                    balanceContainer.setVisibility(View.VISIBLE);
                    integralContainer.setVisibility(View.VISIBLE);
                }
            };
            //添加监听
            background.setOnClickListener(clickListener);
            amount.setOnClickListener(clickListener);
            integral.setOnClickListener(clickListener);
            consumerDetails.setOnClickListener(clickListener);
        }
    }

    /**
     * Closes at most one open popup per press, checked in the order integral, filter, consumer,
     * balance. Only when none is showing does the back key reach the default handler.
     */
    @Override
    public void onBackPressed() {
        //返回键关闭popupwindow
        if (mIntegralClassesPopWindow != null && mIntegralClassesPopWindow.isShowing())
            mIntegralClassesPopWindow.dismiss();
        else if (mFilterPopWindow != null && mFilterPopWindow.isShowing())
            mFilterPopWindow.dismiss();
        else if (mConsumerClassesPopWindow != null && mConsumerClassesPopWindow.isShowing())
            mConsumerClassesPopWindow.dismiss();
        else if (mBalanceClassesPopWindow != null && mBalanceClassesPopWindow.isShowing())
            mBalanceClassesPopWindow.dismiss();
        else
            super.onBackPressed();
    }

    /**
     * Common reload after any filter change: it restarts at index 0 and clears the list before the
     * request, so rows of the old filter are not mixed with the new ones.
     */
    public void onTypeChanged() {
        //更多筛选后选择了某种类型，刷新
        currentIndex = 0;
        mPayRecordListAdapter.clear();
        loadData(false);
    }

    /**
     * Handles list responses. handleRefreshState runs for success and failure alike, before the
     * data is applied. On success the rows go to onDataObtained and status 3 is set. On failure
     * the error description and retry listener are shown only when resp.addtional is 0, so a
     * failed non-zero response changes nothing beyond handleRefreshState.
     */
    @Override
    protected void handleResponseMessage(Message msg, Response resp) {
        super.handleResponseMessage(msg, resp);
        switch (msg.what) {
            case HANDLER_WHAT_GET_DATA://获取列表
                handleRefreshState(resp, mPayRecordListAdapter);//处理列表刷新状态
                if (resp.isSuccessful) {
                    //成功，切换状态码，显示数据
                    onDataObtained((List<PayRecord>) resp.obj, resp.addtional);
                    onContentStatusChanged(3);
                } else {
                    //失败，显示错误码描述
                    if (resp.addtional == 0)
                        onContentStatusChanged(4, CodeTable.getInstance().getCodeDescription(resp), mRetryListener);
                }
                break;
        }
    }

    /**
     * An addtional of 0 replaces the whole list with data; any other value, e.g. 1, appends data
     * after the current rows.
     */
    private void onDataObtained(List<PayRecord> data, int addtional) {
        //显示数据
        switch (addtional) {
            case 0://0 刷新
                mPayRecordListAdapter.setData(data);
                break;
            default:
                mPayRecordListAdapter.addDataToLast(data);
                break;
        }
    }
}

/*
 * Base screen that lists one month of pocket detail records, where the user changes the month with
 * the minus and plus icons or by typing a year or month. A single Calendar holds the chosen month,
 * and recomputeDate copies it into year and month and rewrites both text fields. It then calls
 * onMonthChanged, which clears the list, cancels the pending request and asks loadData for page
 * zero. Responses come back through handleResponseMessage, where page zero replaces the adapter's
 * rows and later pages append. Subclasses supply the title, the data type and the top bar
 * handling, and may replace the adapter, the request and the column labels.
 */
package com.sylelio.shop.mall.ui.activities.pocketdetails;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.activities.refresh.CanLoadMore;
import com.alnelin.common.activities.refresh.CanRefresh;
import com.alnelin.common.adapter.ListAdapter;
import com.alnelin.common.utils.Response;
import com.alnelin.common.utils.SimpleTextWatcher;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.PocketDetailsAdapter;
import com.sylelio.shop.mall.beans.PocketDetails;
import com.sylelio.shop.mall.beans.PocketInfo;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.UserRequest;
import com.sylelio.shop.mall.ui.activities.base.PLEActivity;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 按月份显示的明细列表界面的基类
 */
public abstract class AbsPocketDetailsActivity extends PLEActivity implements CanRefresh, CanLoadMore, View.OnClickListener {
    public static final String EXTRA_POCKET_INFO = "extra.pocket.detail";
    private static final int HANDLER_WHAT_GET_DATA = 1;
    /**
     * Debounce for typed input: a year or month is applied only 1500 ms after the last keystroke
     * in that field.
     */
    private static final long DATE_CHANGE_DELAY = 1500;
    private static final int MAX_MONTH = 12;
    private static final int MIN_MONTH = 1;
    /**
     * Starts at the current date and is the only source of the selected month; the year and month
     * fields below are copies refreshed by recomputeDate.
     */
    private final Calendar mCalendar = Calendar.getInstance();
    @Bind(R.id.lv_details)
    ListView lv_details;  //列表数据
    @Bind(R.id.fl_activity_pocket_details_container)
    FrameLayout flContainer;
    @Bind(R.id.fl_activity_pocket_details_title_container)
    FrameLayout flTitleContainer;//标题栏
    @Bind(R.id.fl_activity_pocket_detials_second_title_container)
    FrameLayout flSecondTitleContainer;//二级标题

    @Bind(R.id.tv_activity_pocket_details_year)
    TextView tvYear;

    @Bind(R.id.tv_activity_pocket_details_month)
    TextView tvMonth;

    @Bind(R.id.iv_activity_pocket_details_sub)
    ImageView ivSub;
    @Bind(R.id.iv_activity_pocket_details_add)
    ImageView ivAdd;
    private UserRequest mUserRequest;  //用于加载数据的帮助对象
    private PocketInfo mPocketInfo;
    private ListAdapter mPocketDetailsAdapter;//适配器
    private int year;
    private int month;
    /**
     * Typed years are clamped to MIN_YEAR..MAX_YEAR; initViews sets both bounds, and MAX_YEAR is
     * the calendar's year at that moment.
     */
    private int MAX_YEAR;
    private int MIN_YEAR;
    /**
     * Pending debounce tasks, kept so that the next keystroke can remove the previous task from
     * the handler before posting a new one.
     */
    private Runnable YEAR_CHANGE_RUNNABLE;
    private Runnable MONTH_CHANGE_RUNNABLE;
    private int type;

    @Override
    protected int getContentView() {
        return R.layout.activity_pocket_details;
    }

    @Override
    protected void initViews() {
        super.initViews();
        whiteStatusBar();
        setTitle(getDisplayTitleRes());//设置标题
        // Binding has to happen before any bound field is used. Both header containers are then
        // emptied and refilled by the overridable getTopBar and getSecondTitle, before the handle
        // methods look up child views inside them.
        ButterKnife.bind(this);
        MIN_YEAR = 1971;
        MAX_YEAR = mCalendar.get(Calendar.YEAR);

        flTitleContainer.removeAllViews();
        getTopBar(flTitleContainer);

        handleTopBar(flTitleContainer);

        flSecondTitleContainer.removeAllViews();
        getSecondTitle(flSecondTitleContainer);

        handleSecondTitle(flSecondTitleContainer);
        // Shows the current month and starts its first load through onMonthChanged; if
        // mUserRequest does not exist yet, the base loadData skips the request.
        recomputeDate();

        /**
         * 监听年份数据的改变
         */
        tvYear.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // Every keystroke cancels the previous pending task, so only the text present 1500
                // ms after the last change is applied.
                if (YEAR_CHANGE_RUNNABLE != null) {
                    getHandler().removeCallbacks(YEAR_CHANGE_RUNNABLE);
                }
                YEAR_CHANGE_RUNNABLE = new Runnable() {
                    @Override
                    public void run() {
                        if (s.length() > 0) {
                            int year = Integer.parseInt(String.valueOf(s), 10);
                            // Out-of-range years are pulled back into range, e.g. 1900 becomes
                            // 1971 and any later year becomes the current year. Rewriting the text
                            // fires this watcher again, and that later run finds the year equal to
                            // the stored one and does nothing.
                            if (year > MAX_YEAR || year < MIN_YEAR) {
                                year = Math.min(year, MAX_YEAR);
                                year = Math.max(year, MIN_YEAR);
                                tvYear.setText(String.format(Locale.US, "%02d", year));
                            }
                            // Only a real change reloads. This check also ends the cycle caused by
                            // the setText calls in recomputeDate, because their delayed run sees
                            // an equal year.
                            if (year != AbsPocketDetailsActivity.this.year) {
                                mCalendar.set(Calendar.YEAR, year);
                                recomputeDate();
                            }
                        } else {
                            // An emptied field is refilled with the stored year once the delay
                            // passes.
                            tvYear.setText(String.format(Locale.US, "%02d", AbsPocketDetailsActivity.this.year));
                        }
                    }
                };
                getHandler().postDelayed(YEAR_CHANGE_RUNNABLE, DATE_CHANGE_DELAY);
            }
        });

        /**
         * 监听月份数据的改变
         */
        tvMonth.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final String str = String.valueOf(s);
                if (MONTH_CHANGE_RUNNABLE != null) {
                    getHandler().removeCallbacks(MONTH_CHANGE_RUNNABLE);
                }
                MONTH_CHANGE_RUNNABLE = new Runnable() {
                    @Override
                    public void run() {
                        if (str.length() > 0) {
                            // The text is parsed in base 10 and clamped to 1..12, e.g. 0 is shown
                            // as 01 and 13 as 12.
                            int month = Integer.parseInt(String.valueOf(str), 10);
                            if (month > MAX_MONTH || month < MIN_MONTH) {
                                month = Math.max(Math.min(month, MAX_MONTH), MIN_MONTH);
                                tvMonth.setText(String.format(Locale.US, "%02d", month));
                            }
                            if (month != AbsPocketDetailsActivity.this.month) {
                                // Calendar months are zero-based, so a shown month of 3 is stored
                                // as 2; recomputeDate adds the 1 back.
                                mCalendar.set(Calendar.MONTH, month - 1);
                                recomputeDate();
                            }
                        } else {
                            tvMonth.setText(String.format(Locale.US, "%02d", AbsPocketDetailsActivity.this.month));
                        }
                    }
                };
                getHandler().postDelayed(MONTH_CHANGE_RUNNABLE, DATE_CHANGE_DELAY);
            }
        });
    }

    @Override
    protected void shouldLoadData() {
        super.shouldLoadData();
        // Page counting restarts at zero before the first request.
        onContentStatusChanged(2);
        currentIndex = 0;
        loadData(HANDLER_WHAT_GET_DATA);
    }

    @Override
    public void onBeginRefresh() {
        currentIndex = 0;
        loadData(HANDLER_WHAT_GET_DATA);
    }

    @Override
    public void onBeginLoadMore() {
        // Load more asks for the next page of the same month; the page number in the response
        // later decides that its rows are appended.
        currentIndex++;
        loadData(HANDLER_WHAT_GET_DATA);
    }

    /**
     * 获取用户积分记录
     */
    public void loadData(int what) {
        // Does nothing until onViewInitialized has created mUserRequest. The page comes from
        // currentIndex and the month from the year and month fields.
        if (mUserRequest != null)
            mUserRequest.getIntegralLogList(currentIndex, year, month, what);
    }

    @Override
    protected void onViewInitialized() {

        type = getDataType();

        // The request is given this activity's handler; loadData passes HANDLER_WHAT_GET_DATA as
        // the what value that handleResponseMessage switches on.
        mUserRequest = new UserRequest(getHandler());
        mPocketDetailsAdapter = createAdapter();
        lv_details.setAdapter(mPocketDetailsAdapter);
    }

    public ListAdapter getPocketDetailsAdapter() {
        return mPocketDetailsAdapter;
    }

    public ListView getListView() {
        return lv_details;
    }

    /**
     * 创建适配器 ,子类可重写
     */
    public ListAdapter createAdapter() {
        // The adapter is created with null data; rows arrive later through setData and
        // addDataToLast in onDataObtained.
        return new PocketDetailsAdapter(null, mActivity);
    }

    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        super.onInitExtras(bundle);
        // getParcelable returns null when the caller put no PocketInfo under EXTRA_POCKET_INFO, so
        // getPocketDetails can return null.
        mPocketInfo = bundle.getParcelable(EXTRA_POCKET_INFO);
    }

    /**
     * 获取零钱明细
     */
    public PocketInfo getPocketDetails() {
        return mPocketInfo;
    }


    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    protected ViewGroup getEmptyContainerView() {
        return flContainer;
    }

    /**
     * 获取type
     *
     * @return 类型ID
     */
    protected abstract int getDataType();

    /**
     * 标题ID
     */
    protected abstract int getDisplayTitleRes();

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }


    /*以下为处理明细头部显示以及二级标题UI部分*/

    /**
     * 处理显示
     */
    public void handleTopBar(FrameLayout flTopContainer) {
        // Both ids come from the layout that getTopBar inflates. A subclass that inflates a
        // different layout gets null views here.
        TextView tvTopTip = (TextView) flTopContainer.findViewById(R.id.tv_view_default_pocket_details_top_bar_title_tip);
        TextView tvTopValue = (TextView) flTopContainer.findViewById(R.id.tv_view_default_pocket_details_top_bar_title);
        simpleHandleTopBar(tvTopTip, tvTopValue);
    }

    /**
     * 简单处理
     */
    public abstract void simpleHandleTopBar(TextView tvTopTip, TextView tvTopValue);

    /**
     * 获取
     */
    public void getTopBar(FrameLayout flTopContainer) {
        getLayoutInflater().inflate(R.layout.view_default_pocket_details_top_bar, flTopContainer, true);
    }

    /**
     * 处理二级标题栏
     *
     * @param frameLayoutSecondContainer 二级标题容器
     */
    public void handleSecondTitle(FrameLayout frameLayoutSecondContainer) {
        // These ids come from the layout inflated by getSecondTitle, so that method must run
        // first, as it does in initViews.
        TextView subTitle1 = (TextView) frameLayoutSecondContainer.findViewById(R.id.tv_view_pocket_details_second_title_1);
        TextView subTitle2 = (TextView) frameLayoutSecondContainer.findViewById(R.id.tv_view_pocket_details_second_title_2);
        TextView subTitle3 = (TextView) frameLayoutSecondContainer.findViewById(R.id.tv_view_pocket_details_second_title_3);
        simpleHandleSecondTitle(subTitle1, subTitle2, subTitle3);
    }

    /**
     * 简单处理二级标题
     *
     * @param subTitle1 子标题1
     * @param subTitle2 子标题2
     * @param subTitle3 子标题3
     */
    public void simpleHandleSecondTitle(TextView subTitle1, TextView subTitle2, TextView subTitle3) {
        // Default column labels; subclasses call this first and then relabel only the second
        // column.
        subTitle1.setText(R.string.time);
        subTitle2.setText(R.string.money);
        subTitle3.setText(R.string.content);
    }

    /**
     * 获取二级标题栏
     */
    public void getSecondTitle(FrameLayout flSecondTitleContainer) {
        getLayoutInflater().inflate(R.layout.view_pocket_details_second_title, flSecondTitleContainer, true);
    }

    public void handleContentView(ListView lv) {

    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_GET_DATA:
                // handleRefreshState runs on success and on failure, before any rows are touched.
                handleRefreshState(response, mPocketDetailsAdapter);
                if (response.isSuccessful) {//加载数据成功
                    // response.addtional carries the page number of this answer, e.g. 0 replaces
                    // the list and 2 appends to it.
                    onDataObtained((List<PocketDetails>) response.obj, response.addtional);
                    onContentStatusChanged(3);
                } else {
                    // A failed later page keeps the rows already shown. Only a failed first page
                    // switches to the failure state, with this activity as the listener, so a tap
                    // reloads page zero through onClick.
                    if (response.addtional == 0) {//第一页加载失败了,加载失败视图
                        onContentStatusChanged(4, CodeTable.getInstance().getCodeDescription(response), this);
                    }
                }
                break;
        }
    }

    /**
     * 获取到数据
     */
    protected void onDataObtained(List<PocketDetails> pocketDetailses, int page) {
        // Page 0 replaces all rows; any other value appends the rows to the end.
        switch (page) {
            case 0:
                mPocketDetailsAdapter.setData(pocketDetailses);
                break;
            default:
                mPocketDetailsAdapter.addDataToLast(pocketDetailses);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Retry from the failure state: restarts at page zero of the month currently shown.
        onContentStatusChanged(2);
        currentIndex = 0;
        loadData(HANDLER_WHAT_GET_DATA);
    }

    /**
     * 月份改变之后会调用次方法
     *
     * @param year  年
     * @param month 月
     */
    public void onMonthChanged(int year, int month) {
        // Clear the old month's rows and cancel its in-flight request, so a late response cannot
        // fill the new month; the new month starts at its first page.
        currentIndex = 0;
        if (mPocketDetailsAdapter != null) mPocketDetailsAdapter.clear();
        if (mUserRequest != null) mUserRequest.cancelTasks(HANDLER_WHAT_GET_DATA);
        onContentStatusChanged(2);
        loadData(HANDLER_WHAT_GET_DATA);
    }

    //重新计算时间
    private void recomputeDate() {
        // The month is shown with two digits, e.g. March as 03, and the year without padding. Both
        // setText calls fire the watchers, whose delayed runs see equal values and do nothing.
        year = mCalendar.get(Calendar.YEAR);
        month = mCalendar.get(Calendar.MONTH) + 1;
        tvYear.setText(String.valueOf(year));
        tvMonth.setText(String.format(Locale.US, "%02d", month));
        onMonthChanged(year, month);
    }

    //月份减1
    @OnClick(R.id.iv_activity_pocket_details_sub)
    public void subMonth() {
        // Calendar.add rolls across years, e.g. January minus one month gives December of the
        // previous year.
        mCalendar.add(Calendar.MONTH, -1);
        recomputeDate();
    }

    //月份加1
    @OnClick(R.id.iv_activity_pocket_details_add)
    public void addMonth() {
        // December plus one month gives January of the next year.
        mCalendar.add(Calendar.MONTH, 1);
        recomputeDate();
    }


}

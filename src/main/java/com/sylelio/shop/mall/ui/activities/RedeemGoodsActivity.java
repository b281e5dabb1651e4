package com.sylelio.shop.mall.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnelin.common.activities.refresh.CanLoadMore;
import com.alnelin.common.activities.refresh.CanRefresh;
import com.alnelin.common.utils.CommonUtils;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.RedeemListAdapter;
import com.sylelio.shop.mall.beans.Redeem;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.ShoppingCentreRequest;
import com.sylelio.shop.mall.ui.activities.base.PLEActivity;

import java.util.List;

/**
 * 兑换商品
 *
 */
public class RedeemGoodsActivity extends PLEActivity implements CanRefresh, CanLoadMore, AdapterView.OnItemClickListener {

    /**
     * 启动本界面的 intent 数据的 bundle 中，程序员定义的默认标题的键值
     */
    public static final String INTENT_BUNDLE_KEY_DEFAULT_TITLE_NAME = "intent.bundle.key.default.title.name";

    /**
     * 获取数据的处理器 Handler What
     */
    protected static final int HANDLER_WHAT_GET_DATA = 1;

    /**
     * 程序员定义的默认标题内容
     */
    private String intentDefaultTitleName;

    @Bind(R.id.gvwhaf_activity_redeem_data_list)
    GridView lvDataList;

    /**
     * 存放 Content（lvDataList） 显示状态的View的容器
     */
    @Bind(R.id.fl_activity_redeem_empty_tip_container)
    ViewGroup vgContainer;

    /**
     * 列表适配器
     **/
    private RedeemListAdapter mRedeemListAdapter;


    /**
     * 商城请求类
     **/
    protected ShoppingCentreRequest mShoppingCentreRequest;

    /**
     * 点击重试 {@link View.OnClickListener}
     */
    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Retry restarts from page 0 and is not silent, so the content status is changed
            // before the request.
            currentIndex = 0;
            loadData(false);
        }
    };


    @Override
    public void onBeginRefresh() {
        // Refresh restarts from page 0 in silent mode, so onContentStatusChanged is not called
        // before the request.
        currentIndex = 0;
        loadData(true);
    }

    @Override
    public void onBeginLoadMore() {
        // The page index is advanced before the request, so the reply for the next page carries a
        // non-zero index and is appended.
        currentIndex++;
        loadData(true);
    }

    /**
     * 获取用来展示EmptyTip的容器
     *
     * @return 容器 {@link ViewGroup}
     */
    @Override
    protected ViewGroup getEmptyContainerView() {
        return vgContainer;
    }

    /**
     * 获取你定义的布局资源,该函数用在 setContentView中
     * <b><p><p>
     * Recommend<p>
     * <code><pre>
     * public int getContentView(){
     * return R.layout.XXXX;
     * }
     * </pre></code></b></p></p>
     *
     * @return your layout's resource
     * @see android.app.Activity#setContentView(int)
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_redeem_goods;
    }


    /**
     * 当初始化了{@link Intent} 条目后回调 , 之后回调 {@link #initViews()}.用来初始化一些变量等.
     *
     * @param intentExtras {@link Intent} 的 extras Bundle.
     */
    @Override
    protected void onInitExtras(@NonNull Bundle intentExtras) {
        super.onInitExtras(intentExtras);
        intentDefaultTitleName = intentExtras.getString(INTENT_BUNDLE_KEY_DEFAULT_TITLE_NAME);
    }

    /**
     * 初始化视图，你可以利用 ButterKnife之类的工具来初始化视图
     */
    @Override
    protected void initViews() {
        super.initViews();
        // Falls back to the built-in string when the launching intent gave no title.
        setTitle(intentDefaultTitleName != null ? intentDefaultTitleName : getString(R.string.redeemm));

        // 状态栏背景白色
        whiteStatusBar();
        // Binding must come before lvDataList is used below.
        ButterKnife.bind(this);

        // 设置加载更多的字体颜色
        ((TextView) getLoadMoreLayout().getLoadMoreView().findViewById(R.id.cube_views_load_more_default_footer_text_view)).setTextColor(Color.WHITE);
        lvDataList.setOnItemClickListener(this);

    }

    /**
     * 该函数在初始化试图之后被调用,
     * 你可以在这里做一些你初始化需要的事情
     */
    @Override
    protected void onViewInitialized() {
        // The adapter starts with ten items from createRangeData, and they stay until the first
        // successful reply reaches setData.
        mRedeemListAdapter = new RedeemListAdapter(CommonUtils.createRangeData(Redeem.class, 10), mActivity);
        lvDataList.setAdapter(mRedeemListAdapter);
        // 初始化商城请求类
        mShoppingCentreRequest = new ShoppingCentreRequest(getHandler());
        loadData(false);
    }

    /**
     * 加载数据
     *
     * @param silent 是否静默模式 <code>true</code> 是 <code>false</code> 否
     */
    protected void loadData(boolean silent) {
        if (!silent) {
            onContentStatusChanged(2);
        }
        // The second argument is 1, the same value handled as HANDLER_WHAT_GET_DATA in
        // handleResponseMessage. Keep them equal or the reply falls through the switch unhandled.
        mShoppingCentreRequest.getIntegralCashGoodsList(currentIndex, 1);
    }

    /**
     * 当该界面在{@link Activity#onCreate(Bundle)}创建时被调用但是在{@link #onViewInitialized()}函数
     * 执行之前被调用.
     * 子类可实现该函数，来还原一些在{@link #onSaveInstanceState(Bundle)}函数中的一些变量
     *
     * @param savedInstance a bundle used to retore value for variable.
     */
    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    /**
     * 当该界面在{@link Activity#onCreate(Bundle)}创建时被调用但是在{@link #onViewInitialized()}函数
     * 执行之后被调用.
     * 子类可实现该函数，来还原一些在{@link #onSaveInstanceState(Bundle)}函数中的一些变量
     *
     * @param savedInstance a bundle used to retore value for variable.
     */
    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    /**
     * 跳转到商品详情界面
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter's current data, which includes every appended page.
        Redeem item = mRedeemListAdapter.getItem(position);
        PlatformSelfGoodsDetailsActivity.launchMe(this, item.getShopping_id());
    }

    /**
     * 对服务器响应{@link Response} 进行处理.子类可以重写并调用
     * {@link #getHandler()}.{@link Handler#handleMessage(Message)}执行
     *
     * @param msg      The message
     * @param response 返回的响应对象
     * @see #getHandler()
     * @see #getHandler()
     * @see #getHandler()
     * @see Handler#handleMessage(Message)
     * @see Message
     * @see Response
     */
    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_GET_DATA:
                if (response.isSuccessful) {
                    onContentStatusChanged(3);
                    // response.addtional carries the page index the reply belongs to, and
                    // onDataObtained uses it to decide whether to replace or append.
                    onDataObtained((List<Redeem>) response.obj, response.addtional);
                } else {
                    // Only a failure whose addtional is 0 (the first page) replaces the content
                    // with the error tip and retry button. A failed load-more page leaves the list
                    // that is already shown.
                    if (response.addtional == 0) {
                        onContentStatusChanged(4, CodeTable.getInstance().getCodeDescription(response), retryListener);
                    } else {
                        // Step back so that the next load-more asks for the same page again.
                        currentIndex--;
                    }
                }
                break;
        }
    }

    /**
     * 当获取到了数据
     */
    private void onDataObtained(List<Redeem> data, int index) {
        // Index 0 means a first page or a refresh, so the list is replaced. Any later page is
        // appended to the end.
        switch (index) {
            case 0:
                mRedeemListAdapter.setData(data);
                break;
            default:
                mRedeemListAdapter.addDataToLast(data);
                break;
        }

    }
}

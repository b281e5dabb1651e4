/*
 * Base fragment for order lists: it loads pages of orders and fills a list whose rows each show
 * one order together with its goods. Subclasses choose the order type, click handling and
 * per-state row content. onViewInitialized creates the request object and adapter. shouldLoadData,
 * refresh, load more, the retry listener and reloadData all call getOrderData with currentIndex as
 * the page, and handleResponseMessage replaces the adapter data for a response tagged 0 and
 * appends later pages. OrderListAdapter calls back into the fragment for row views, view types and
 * binding, and handItemViewData fills the common fields, the optional operation bar, the subclass
 * content and a nested goods adapter.
 */
package com.sylelio.shop.mall.ui.fragments.orderlist;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.alnelin.common.CommonApplication;
import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.activities.refresh.CanLoadMore;
import com.alnelin.common.activities.refresh.CanRefresh;
import com.alnelin.common.adapter.BaseViewHolder;
import com.alnelin.common.adapter.ListAdapter;
import com.alnelin.common.fragments.ListFragment;
import com.alnelin.common.utils.ALog;
import com.alnelin.common.utils.Response;
import com.alnelin.common.utils.ViewUtils;
import com.alnelin.imageloader.ImageDisplayOptions;
import com.alnelin.imageloader.ImageLoader;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.Goods;
import com.sylelio.shop.mall.beans.OrderItem;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.OrderRequest;
import com.sylelio.shop.mall.ui.widgets.LightWeightListView;

import java.util.List;
import java.util.Locale;

/**
 * 所有订单类型列表的基类
 */
public abstract class AbsOrderListFragment<T extends OrderItem> extends ListFragment implements CanRefresh, CanLoadMore, CommonActivity.ActivityResultListener {

    /**
     * 获取订单列表的Handler what参数
     */
    private static final int HANDLER_WHAT_GET_ORDER_LIST_DATA = 1;

    /**
     * One loader for the fragment. The display options below are used only for the seller logo;
     * goods pictures are displayed without them.
     */
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    private final ImageDisplayOptions options = CommonApplication.getInstance().getImageLoaderDisplayOptionsBuilder().build();

    /**
     * Null until onViewInitialized creates it with the fragment's handler, so getRequest and
     * getOrderData depend on that method having run.
     */
    protected OrderRequest mRequest;

    /**
     * The same adapter that is passed to setAdapter; the item click listener and
     * onOrderItemsObtained read from it and write to it directly.
     */
    private ListAdapter<OrderItem> mAdapter;

    /**
     * Handed over with the error status when the first page fails; it shows the loading status
     * again and restarts from page 0.
     */
    private final View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onContentStatusChanged(2);
            currentIndex = 0;
            getOrderData(currentIndex, HANDLER_WHAT_GET_ORDER_LIST_DATA);
        }
    };

    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // The clicked position indexes mAdapter directly, and the item is cast to OrderItem
            // before the subclass hook receives it.
            handleItemClicked(position, (OrderItem) mAdapter.getItem(position));
        }
    };

    /**
     * 得到要获取的订单列表的类型
     *
     * @return 要获取的订单列表的类型
     */
    public abstract int getOrderDataType();

    /**
     * 当具体的列表条目被点击时要做的操作
     *
     * @param position 当前被点击item的索引位置
     * @param data     被点击的item的数据
     */
    protected abstract void handleItemClicked(int position, @NonNull OrderItem data);

    public OrderRequest getRequest() {
        return mRequest;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach, which must leave mActivity set; onDetach removes this same
        // registration.
        mActivity.addActivityResultListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity.removeActivityResultListener(this);
    }

    @Override
    public void onBeginRefresh() {
        // Refresh always asks for page 0, so a successful response replaces the list instead of
        // adding to it.
        currentIndex = 0;
        getOrderData(currentIndex, HANDLER_WHAT_GET_ORDER_LIST_DATA);
    }

    @Override
    public void onBeginLoadMore() {
        // Example: after a refresh currentIndex is 0, and the next two load-more calls request
        // pages 1 and 2.
        currentIndex++;
        getOrderData(currentIndex, HANDLER_WHAT_GET_ORDER_LIST_DATA);
    }

    @Override
    protected void restoreInstanceOnCreateBefore(Bundle savedInstance) {
    }

    @Override
    protected void restoreInstanceOnCreateAfter(Bundle savedInstance) {
    }

    @Override
    protected void initViews() {
        super.initViews();
        getListView().setFooterDividersEnabled(true);
        // A color resource is used as the divider drawable, so the gaps between orders take the
        // gray background color at wide_divider height.
        getListView().setDivider(getResources().getDrawable(R.color.bg_gray));
        getListView().setDividerHeight(getResources().getDimensionPixelOffset(R.dimen.wide_divider));
        // With clipping to padding turned off, the 10dp top padding is a gap above the first row
        // that rows scroll through rather than being cut at.
        getListView().setClipToPadding(false);
        getListView().setPadding(0, ViewUtils.dp2pxF(10), 0, 0);
        getListView().setBackgroundColor(getResources().getColor(R.color.bg_gray));
    }

    /**
     * Overrides must call this method, because it creates mRequest and mAdapter, which every load
     * and bind path uses.
     */
    @CallSuper
    @Override
    protected void onViewInitialized() {
        getListView().setOnItemClickListener(mItemClickListener);
        mRequest = new OrderRequest(getHandler());
        // createAdapter is called only once, here, and its result is installed right away.
        mAdapter = createAdapter();
        setAdapter(mAdapter);
    }

    @Override
    protected void shouldLoadData() {
        super.shouldLoadData();
        onContentStatusChanged(2);
        currentIndex = 0;
        getOrderData(currentIndex, HANDLER_WHAT_GET_ORDER_LIST_DATA);
    }

    /**
     * 得到当前列表中不同的Item的类型数量
     *
     * @return 当前列表中不同的Item的类型数量
     */
    protected int getOrderItemTypeCount() {
        // Returned as getViewTypeCount. ListView needs each value from getOrderItemType to be in 0
        // to count-1, so order types here must lie between 0 and 99.
        return 100;
    }

    /**
     * 针对某条数据得到相应的Item的类型
     *
     * @param data 当前条目的数据
     */
    protected int getOrderItemType(T data, int position) {
        // 默认按该item的状态进行分类
        return data.getOrderType();
    }

    /**
     * 获取订单列表数据
     *
     * @param index       要访问的页号
     * @param handlerWhat 接受返回数据到Handler的what参数
     */
    protected void getOrderData(int index, int handlerWhat) {
        // The page index comes first, then the subclass's order type; handlerWhat is the value
        // handleResponseMessage later switches on.
        mRequest.getOrderList(index, getOrderDataType(), handlerWhat);
    }

    /**
     * 重新加载数据
     *
     * @param silent 是否在数据重新获取时显示加载状态指示
     */
    public void reloadData(boolean silent) {
        // With silent true the current content status stays as it is while reloading; in both
        // cases the list restarts from page 0.
        if (!silent) {
            onContentStatusChanged(2);
        }
        currentIndex = 0;
        getOrderData(currentIndex, HANDLER_WHAT_GET_ORDER_LIST_DATA);
    }

    /**
     * 得到单个item的视图
     *
     * @param position 当前项的位置
     * @param data     当前项的数据
     * @param parent   当前项的父视图
     * @return 单个item的视图
     */
    protected View getOrderItemView(int position, T data, ViewGroup parent) {
        // With attachToRoot false, parent only supplies layout params and the list adds the row
        // itself.
        return getLayoutInflater().inflate(R.layout.view_list_adapter_order_list_item, parent, false);
    }

    /**
     * 得到显示在订单列表条目中的订单操作条
     *
     * @param position 重条目的序号
     * @param data     条目的数据
     * @param type     条目的类型
     * @return 具体的操作条，如果不需要显示，返回null
     */
    protected View getOperationBar(int position, T data, int type, ViewGroup container) {
        // Default is no bar: handItemViewData then leaves the container unchanged and passes null
        // to handleOperationBar.
        return null;
    }

    /**
     * 处理操作条(需要在getOperationBar之后调用)
     *
     * @param position     条目的位置
     * @param data         条目的数据
     * @param type         条目的类型
     * @param operationBar 操作条(getOperationBar的返回值)
     */
    protected void handleOperationBar(int position, T data, int type, View operationBar) {

    }

    /**
     * 处理条目数据
     * <p/>
     * 该方法不需要复写，如果需要针对获取条目的特殊内容可以通过{@link #handleSpecItemView(int, OrderItem, int, com.sylelio.shop.mall.ui.fragments.orderlist.AbsOrderListFragment.OrderListAdapter.ViewHolder)}展开
     *
     * @param position 条目的位置
     * @param data     条目的数据
     * @param holder   item的容器,不同的Item对应不同的ViewHolder
     */
    protected void handItemViewData(int position, T data, OrderListAdapter.ViewHolder holder) {
        ALog.i(TAG, "Handle item view data => " + position + " State => " + data.getOrderType());
        // 处理基础的内容
        handleBasicData(position, data, holder);
        // type is this row's view type and is used for the bar. handleSpecItemView below gets the
        // raw order type instead, which is different only when getOrderItemType is overridden.
        int type = getOrderItemType(data, position);
        // 处理操作条
        if (holder.operationBar == null) {
            // The bar is built only once per holder and then kept. ListView recycles rows only
            // within one view type, so later items of the same type reuse it; getOperationBar
            // should therefore depend on type, and per-item state belongs in handleOperationBar. A
            // null result is not stored, so getOperationBar is asked again on the next bind.
            holder.operationBar = getOperationBar(position, data, type, holder.operationBarContainer);
            if (holder.operationBar != null) {
                // Clears anything the container held before the bar is added.
                holder.operationBarContainer.removeAllViews();
                holder.operationBarContainer.addView(holder.operationBar);
            }
        }
        // Runs on every bind, even when operationBar is null. After the subclass content, a new
        // goods adapter built from this order's goods is set on the row each time.
        handleOperationBar(position, data, type, holder.operationBar);
        // 根据订单状态获取
        handleSpecItemView(position, data, data.getOrderType(), holder);
        // 初始化商品列表
        holder.lwlGoodsList.setAdapter(new GoodsListOfOrderAdapter(this, data.getIndentshop(), getContext()));
    }

    /**
     * 处理每个条目的公共数据
     *
     * @param position 条目的位置
     * @param data     条目的数据
     * @param holder   item的容器
     */
    protected void handleBasicData(int position, T data, OrderListAdapter.ViewHolder holder) {
        holder.tvSellerName.setText(R.string.platform_self);//卖家名称。 订单里面只有一家店铺，就是平台自营。所以名称用自定义的。

        imageLoader.display(holder.ivSellerPic, data.getLogo(), options);

        // 总金额
        //是否需要配送。0表示不需要，1表示需要
        if (data.getDeliverytype() == 1) {
            //是否有运费
            if (Double.parseDouble(data.getFreight()) > 0) {
                // Example: deliverytype 1 with freight "5.00" and paymoney "30" uses the format
                // with 30.0 and 5.0; freight "0" uses the no-delivery-amount format with only
                // 30.0. Any deliverytype other than 1 uses the from-mentioning format.
                // Double.parseDouble throws on a null or non-numeric string, and the number is
                // formatted in the default locale.
                holder.tvTotalAmount.setText(String.format(getString(
                        R.string.format_prepare_order_goods_price), Double.parseDouble(data.getPaymoney()), Double.parseDouble(data.getFreight())));
            } else {
                holder.tvTotalAmount.setText(String.format(getString(
                        R.string.format_prepare_order_goods_price_no_delivery_amount), Double.parseDouble(data.getPaymoney())));
            }
        } else {
            holder.tvTotalAmount.setText(String.format(getString(
                    R.string.format_prepare_order_goods_price_with_from_mentioning), Double.parseDouble(data.getPaymoney())));
        }

    }

    /**
     * 处理不同类型视图的特殊内容
     *
     * @param position 当前条目的位置
     * @param data     当前条目的内容
     * @param type     当前条目的类型
     * @param holder   条目的容器
     */
    protected abstract void handleSpecItemView(int position, T data, int type, OrderListAdapter.ViewHolder holder);

    /**
     * 当从服务器获取到订单项
     *
     * @param data  订单项
     * @param index 将订单填充到的位置
     */
    protected void onOrderItemsObtained(List<OrderItem> data, int index) {
        // index is the page tag of the response. Page 0, as after a refresh or retry, replaces the
        // data and invalidates the list; any other page is appended.
        switch (index) {
            case 0:
                mAdapter.setData(data);
                mAdapter.notifyDataSetInvalidated();
                break;
            default:
                mAdapter.addDataToLast(data);
                break;
        }
    }

    /**
     * 创建一个Adapter,该方法创建的Adapter将作为订单的Adapter
     *
     * @return 列表的adapter
     */
    protected ListAdapter<OrderItem> createAdapter() {
        // Starts with no data. An override may return a different adapter, and onViewInitialized
        // installs whatever is returned here.
        return new OrderListAdapter(this, null, getContext());
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_GET_ORDER_LIST_DATA:
                // Called for every order-list response, successful or not.
                handleRefreshState(response);
                if (response.isSuccessful) {
                    // Unchecked cast: the elements of the response list are not checked here.
                    onOrderItemsObtained((List<OrderItem>) response.obj, response.addtional);
                    onContentStatusChanged(3);
                } else {
                    // Example: after a load more, currentIndex is 2; a failure tagged 2 drops it
                    // to 1, so the next load more asks for 2 again. A failure tagged with any
                    // other nonzero page leaves currentIndex unchanged.
                    if (response.addtional == 0) {
                        onContentStatusChanged(4, CodeTable.getInstance().getCodeDescription(response), retryListener);
                    } else if (response.addtional == currentIndex) {
                        // Step back so the next load more asks for the same page again.
                        currentIndex--;
                    }
                }
                break;
        }
    }

    @Override
    public ListAdapter getAdapter() {
        return super.getAdapter();
    }

    /**
     * 订单列表的adapter
     */
    public static class OrderListAdapter extends ListAdapter<OrderItem> {

        /**
         * Fragment that supplies row views, view types and binding; every hook this adapter uses
         * is called on it.
         */
        private final AbsOrderListFragment mOrderListFragment;

        public OrderListAdapter(AbsOrderListFragment litFragment, List<? extends OrderItem> data, Context context) {
            // The cast lets a list of any OrderItem subtype act as the base list; the cast does
            // not check the elements.
            super((List<OrderItem>) data, context);
            mOrderListFragment = litFragment;
        }

        @NonNull
        @Override
        public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
            // The row's view type is stored in the holder when the holder is created.
            return new ViewHolder(mOrderListFragment.getOrderItemView(position, getItem(position), parent), getItemViewType(position));
        }

        /**
         * getItem returns an OrderItem that reaches hooks typed T without a check, so a subclass
         * whose T is narrower gets a ClassCastException if the list holds some other OrderItem.
         */
        @Override
        public void handleData(int position, @NonNull BaseViewHolder holder) {
            //noinspection unchecked
            mOrderListFragment.handItemViewData(position, getItem(position), (ViewHolder) holder);
        }

        @Override
        public int getViewTypeCount() {
            return mOrderListFragment.getOrderItemTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            //noinspection unchecked
            return mOrderListFragment.getOrderItemType(getItem(position), position);
        }

        public static class ViewHolder extends BaseViewHolder {

            // 卖家名称
            @Bind(R.id.tv_view_list_adapter_order_list_item_seller_name)
            TextView tvSellerName;

            // 卖家头像
            @Bind(R.id.iv_view_list_adapter_order_list_item_seller_pic)
            ImageView ivSellerPic;

            // 商品列表
            @Bind(R.id.lwl_view_list_adapter_order_list_item_goods_list)
            LightWeightListView lwlGoodsList;

            // 总金额
            @Bind(R.id.tv_view_list_adapter_order_list_item_total_amount)
            TextView tvTotalAmount;

            @Bind(R.id.fl_view_list_adapter_order_list_item_operation_bar_container)
            FrameLayout operationBarContainer;

            /**
             * Not bound from the layout; handItemViewData sets it the first time getOperationBar
             * returns a view, and the holder keeps it after that.
             */
            View operationBar;

            @Bind(R.id.tv_view_list_adapter_order_list_item_order_state)
            TextView tvOrderState;

            public ViewHolder(View mRootView, int type) {
                super(mRootView, type);
            }
        }
    }

    /**
     * 条目内的商品列表adapter
     */
    public static class GoodsListOfOrderAdapter extends ListAdapter<Goods> {

        /**
         * Wildcard type, because goods rows do not depend on the order type T.
         */
        private final AbsOrderListFragment<?> mOrderListFragment;

        public GoodsListOfOrderAdapter(AbsOrderListFragment<?> listFragment, List<Goods> datas, Context context) {
            super(datas, context);
            mOrderListFragment = listFragment;
        }

        @NonNull
        @Override
        public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
            // Inflated with the adapter's own inflater; unlike order rows, this holder is created
            // without a view type.
            return new ViewHolder(getLayoutInflater().inflate(R.layout.view_list_adapte_order_goods_list, parent, false));
        }

        @Override
        public void handleData(int position, @NonNull BaseViewHolder holder) {
            // Passes the work to the fragment, so subclasses can change how goods rows are bound.
            mOrderListFragment.handGoodsListItemViewData(position, getItem(position), (ViewHolder) holder);
        }

        public static class ViewHolder extends BaseViewHolder {

            // 商品图片
            @Bind(R.id.iv_view_list_adapte_order_goods_list_goods_pic)
            ImageView ivGoodsPic;

            // 商品名称
            @Bind(R.id.tv_view_list_adapte_order_goods_list_goods_name)
            TextView tvGoodsName;

            // 商品销售规格
            @Bind(R.id.tv_view_list_adapte_order_goods_list_goods_sale)
            TextView tvGoodsSale;

            // 商品金额
            @Bind(R.id.tv_view_list_adapte_order_goods_list_goods_amount)
            TextView tvGoodsAmount;

            // 商品数量
            @Bind(R.id.tv_view_list_adapte_order_goods_list_goods_num)
            TextView tvGoodsNum;


            public ViewHolder(View rootView) {
                super(rootView);
            }
        }
    }

    /**
     * 处理商品列表项的数据
     *
     * @param position 当前项的位置
     * @param item     当前项的数据
     * @param holder   当前项的容器
     */
    protected void handGoodsListItemViewData(int position, Goods item, GoodsListOfOrderAdapter.ViewHolder holder) {
        // By default only the basic fields are filled; overrides can add to them or replace them.
        handBasicGoodsListItemViewData(position, item, holder);
    }

    /**
     * 处理商品基本数据(图片,名称,价格)
     *
     * @param position 当前项的位置
     * @param item     当前项的数据
     * @param holder   当前项的容器
     */
    protected void handBasicGoodsListItemViewData(int position, Goods item, GoodsListOfOrderAdapter.ViewHolder holder) {
        // Unlike the seller logo, goods pictures use the loader's default display options.
        imageLoader.display(holder.ivGoodsPic, item.getImgpath());
        // %s inserts the money value as given, so "12.50" shows as ¥12.50; a count of 3 shows as
        // x3.
        holder.tvGoodsAmount.setText(String.format(Locale.US, "¥%s", item.getMoney()));
        holder.tvGoodsName.setText(item.getShopname());
        holder.tvGoodsNum.setText(String.format("x%s", item.getNumber()));
        holder.tvGoodsSale.setText(item.getAttribute());
    }
}

/*
 * Runs a search screen whose results mix stores and goods, and sends each result to the matching
 * detail screen. Searches go through the HomeRequest. Answers and the collect-store reply come
 * back on the fragment's handler into handleResponseMessage. The nested adapter picks a seller or
 * goods row from each item's storeshoptype. The fragment listens for clicks on a seller row's
 * collect button and sends a starSeller request through the ShoppingCentreRequest. A successful
 * reply marks that item collected and redraws the list. createAdapter is the hook subclasses
 * override to show other result types.
 */
package com.sylelio.shop.mall.ui.activities.search;

import android.content.Context;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.alnelin.common.adapter.BaseViewHolder;
import com.alnelin.common.adapter.ListAdapter;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.beans.SearchResultWithHome;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.HomeRequest;
import com.sylelio.shop.mall.request.ShoppingCentreRequest;
import com.sylelio.shop.mall.ui.activities.BusinessDetailsActivity;
import com.sylelio.shop.mall.ui.activities.PlatformSelfGoodsDetailsActivity;
import com.sylelio.shop.mall.ui.activities.SearchActivity;
import com.sylelio.shop.mall.ui.widgets.StarBar;

import java.util.List;

public class SearchFragment extends BaseSearchFragment<AbsSearchFragment.Record, SearchResult> implements ListAdapter.ViewClickedListener {

    private ListAdapter mAdapter;
    /**
     * Message code shared by the starSeller call and the case in handleResponseMessage that
     * handles its reply; the two must stay equal.
     */
    private static final int HANDLER_WHAT_STAR_SELLER = 18;
    private ShoppingCentreRequest mShopCentreRequest;
    /** the combined search of stores and goods, whose answer the result adapter reads */
    private HomeRequest mHomeRequest;

    @Override
    public ListAdapter createResultSetAdapter() {
        // mAdapter is kept because onViewClicked and handleResponseMessage look items up in it
        // later. The fragment registers itself so collect-button clicks reach onViewClicked.
        mAdapter = createAdapter();
        mAdapter.setOnViewClickedListener(this);
        return mAdapter;
    }

    /**
     * 创建结果表的adpater
     *
     * @return adapter
     */
    @NonNull
    protected ListAdapter createAdapter() {
        return new ResultSetListAdapter(null, mActivity);
    }

    @Override
    protected void onViewInitialized() {
        super.onViewInitialized();
        // Both requests post to this fragment's handler, so their results arrive in
        // handleResponseMessage; search and getShopCentreRequest return null or fail until this
        // has run.
        mShopCentreRequest = new ShoppingCentreRequest(getHandler());
        mHomeRequest = new HomeRequest(getHandler());
    }

    public ShoppingCentreRequest getShopCentreRequest() {
        return mShopCentreRequest;
    }

    @Override
    protected String getSearchText() {
        // Assumes the fragment is hosted by SearchActivity; any other host makes this cast throw.
        return ((SearchActivity) mActivity).getSearchText();
    }

    @Override
    public void search(String keywords, int what) {
        // Pending work under the same what code is cancelled before the new search is issued, so
        // an earlier query should not answer after a newer one.
        mHomeRequest.cancelTasks(what);
        mHomeRequest.search(keywords, what);
    }

    @Override
    public void onViewClicked(int position, View view) {
        switch (view.getId()) {
            case com.sylelio.shop.mall.R.id.tv_view_search_result_seller_list_item_collect:// 收藏
                // Only the collect button is handled; a store already collected is skipped, so no
                // request or progress circle is started twice for it.
                SearchResultWithHome item = (SearchResultWithHome) mAdapter.getItem(position);
                if (!item.getIscollect()) {
                    // 设置显示进度条
                    mActivity.showProgressCircle();
                    mShopCentreRequest.starSeller(item.getStoreshopid(), HANDLER_WHAT_STAR_SELLER);
                }
                break;
        }
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        // The base class handles its own message codes first; only the collect reply is handled
        // here.
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_STAR_SELLER:
                mActivity.dismissProgressCircle();
                if (response.isSuccessful) {
                    // The reply carries the store id as a String. A null lookup, for example when
                    // the list was replaced while the request was pending, leaves the list
                    // untouched.
                    SearchResultWithHome item = (SearchResultWithHome) mAdapter.findItemById((String) response.obj);
                    if(item != null){
                        item.setIscollect(true);
                        // The redraw makes handleData show already_collect on that row's button.
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A failed reply shows the code table's description of the response instead.
                    mActivity.showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }

    @Override
    public void onHistoryItemClicked(AbsSearchFragment.Record item) {
        ((SearchActivity) mActivity).setSearchText(item.content);
    }

    @Override
    protected void onResultSetItemClicked(SearchResult item) {
        // parseInt throws on a null or non-numeric field. For example, storeshoptype "1" with type
        // "0" opens the goods details, while type "1" opens the seller details. In each case
        // storeshopid is passed as the id.
        SearchResultWithHome result = (SearchResultWithHome) item;
        // 0是商家  1是自营商品
        if(Integer.parseInt(result.getStoreshoptype()) == 0) {
            mActivity.launchActivity(BusinessDetailsActivity.class,
                    new Object[]{"extra.seller.id", result.getStoreshopid()});
        } else {
            if (Integer.parseInt(result.getType()) == 0) {// 0是自营商品
                mActivity.launchActivity(PlatformSelfGoodsDetailsActivity.class,
                        new Object[]{"extra.goods.id", result.getStoreshopid()});
            } else {// 1是自营商家商品
                mActivity.launchActivity(BusinessDetailsActivity.class,
                        new Object[]{"extra.seller.id", result.getStoreshopid()});
            }
        }
    }

    /**
     * Chooses a row layout per item: getItemViewType reads storeshoptype, where 0 gives a seller
     * row and 1 gives a goods row. createViewHolder and handleData switch on the same value.
     */
    public static class ResultSetListAdapter<R extends SearchResult> extends ListAdapter<R> {

        /**
         * 创建一个 Adapter
         *
         * @param datas   数据源
         * @param context
         */
        public ResultSetListAdapter(List<R> datas, Context context) {
            super(datas, context);
        }

        @Override
        @NonNull
        public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
            BaseViewHolder holder;
            switch (getItemViewType(position)) {
                case 0:// 商家
                    // Any type other than 0 or 1 reaches the default branch and throws, so every
                    // item must carry one of those two values.
                    holder = new SellerViewHolder(getLayoutInflater().inflate(com.sylelio.shop.mall.R.layout.view_search_result_seller_list_item, parent, false));
                    break;
                case 1:// 自营商品
                    holder = new GoodsViewHolder(getLayoutInflater().inflate(com.sylelio.shop.mall.R.layout.view_search_result_goods_list_item, parent, false));
                    break;
                default:
                    throw new IllegalArgumentException();
            }
            return holder;
        }

        @Override
        public int getItemViewType(int position) {
            // Items must be SearchResultWithHome, and storeshoptype must parse as an integer, or
            // this throws.
            return Integer.parseInt(((SearchResultWithHome) getItem(position)).getStoreshoptype());
        }

        @Override
        public void handleData(final int position, @NonNull BaseViewHolder holder) {
            SearchResultWithHome item = (SearchResultWithHome) getItem(position);
            switch (getItemViewType(position)) {
                case 0:// 商家
                    SellerViewHolder sellerViewHolder = (SellerViewHolder) holder;
                    // handleData rebinds every field on each call, so a recycled holder shows no
                    // values from its previous item.
                    imageLoader.display(sellerViewHolder.ivPic, item.getLogo());
                    sellerViewHolder.tvAddress.setText(item.getAddress());
                    sellerViewHolder.tvName.setText(item.getName());
                    // The format_score string receives the grade, and the same grade sets the star
                    // bar, so text and stars always agree.
                    sellerViewHolder.tvScore.setText(String.format(mContext.getString(com.sylelio.shop.mall.R.string.format_score), item.getGrade()));
                    sellerViewHolder.sbScore.setStarMark(item.getGrade());
                    sellerViewHolder.tvStar.setText(item.getIscollect() ? mContext.getString(com.sylelio.shop.mall.R.string.already_collect) : mContext.getString(com.sylelio.shop.mall.R.string.collection_short));
                    // A fresh listener is set on each bind so the captured position is that of the
                    // row's current item. With no listener registered the click is ignored.
                    sellerViewHolder.tvStar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mViewClickedListener != null) {
                                mViewClickedListener.onViewClicked(position, view);
                            }
                        }
                    });
                    break;
                case 1:// 自营商品
                    GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
                    // Goods rows have no collect button. Price and sales count are filled through
                    // the format_goods_price and format_sales strings.
                    imageLoader.display(goodsViewHolder.ivPic, item.getLogo());
                    goodsViewHolder.tvName.setText(item.getName());
                    goodsViewHolder.tvPrice.setText(String.format(mContext.getString(com.sylelio.shop.mall.R.string.format_goods_price), item.getPrice()));
                    goodsViewHolder.tvSales.setText(String.format(mContext.getString(com.sylelio.shop.mall.R.string.format_sales), item.getSellnumber()));
                    break;
            }
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }


        /**
         * 商家的viewholder
         */
        public static class SellerViewHolder extends BaseViewHolder {
            /**
             * Fields are package-private so the ViewBinder in this package can assign them; each
             * id must match the one used there.
             */
            @Bind(com.sylelio.shop.mall.R.id.iv_view_search_result_seller_list_item_pic)
            ImageView ivPic;
            @Bind(com.sylelio.shop.mall.R.id.tv_view_search_result_seller_list_item_collect)
            TextView tvStar;
            @Bind(com.sylelio.shop.mall.R.id.tv_view_search_result_seller_list_item_address)
            TextView tvAddress;
            @Bind(com.sylelio.shop.mall.R.id.tv_view_search_result_seller_list_item_score)
            TextView tvScore;
            @Bind(com.sylelio.shop.mall.R.id.sb_view_search_result_seller_list_item_score)
            StarBar sbScore;
            @Bind(com.sylelio.shop.mall.R.id.tv_view_search_result_seller_list_item_name)
            TextView tvName;
            public SellerViewHolder(View rootView) {
                super(rootView);
            }
        }
        /**
         * 自营商品的viewholder
         */
        public static class GoodsViewHolder extends BaseViewHolder {
            /**
             * Same binding rule as the seller holder, with four views for a goods row.
             */
            @Bind(com.sylelio.shop.mall.R.id.tv_view_search_result_goods_list_item_price)
            TextView tvPrice;
            @Bind(com.sylelio.shop.mall.R.id.tv_view_search_result_goods_list_item_sales)
            TextView tvSales;
            @Bind(com.sylelio.shop.mall.R.id.tv_view_search_result_goods_list_item_name)
            TextView tvName;
            @Bind(com.sylelio.shop.mall.R.id.iv_view_search_result_goods_list_item_pic)
            ImageView ivPic;
            public GoodsViewHolder(View rootView) {
                super(rootView);
            }
        }
    }
}

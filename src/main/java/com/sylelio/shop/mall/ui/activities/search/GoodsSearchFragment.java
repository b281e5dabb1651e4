/*
 * Goods search built on SearchFragment. A keyword search cancels any request under the same code
 * and sends a goods search. Results appear as rows with image, name, price and sales, and tapping
 * a goods result opens its detail screen by shopping id.
 */
package com.sylelio.shop.mall.ui.activities.search;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.alnelin.common.adapter.BaseViewHolder;
import com.alnelin.common.adapter.ListAdapter;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.GoodsSearchResult;
import com.sylelio.shop.mall.ui.activities.PlatformSelfGoodsDetailsActivity;

import java.util.List;

/**
 * 商品搜索
 */
public class GoodsSearchFragment extends SearchFragment {


    @Override
    public void search(String keywords, int what) {
        // Cancelling first leaves only the latest keyword's request pending under this code.
        getShopCentreRequest().cancelTasks(what);
        getShopCentreRequest().searchGoods(keywords, what);
    }

    @Override
    protected void onResultSetItemClicked(SearchResult item) {
        // Only goods results open a detail screen; any other result type is ignored.
        if (item instanceof GoodsSearchResult){
            PlatformSelfGoodsDetailsActivity.launchMe(mActivity,((GoodsSearchResult) item).getShopping_id());
        }
    }

    @Override
    @NonNull
    protected ListAdapter createAdapter() {
        // Starts empty; search replies fill it later through the adapter's setData.
        return new ListAdapter<GoodsSearchResult>((List<GoodsSearchResult>) null, getContext()) {
            @NonNull
            @Override
            public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
                return new ResultSetListAdapter.GoodsViewHolder(getLayoutInflater().inflate(R.layout.view_search_result_goods_list_item, parent, false));
            }

            @Override
            public void handleData(int position, @NonNull BaseViewHolder holder) {
                GoodsSearchResult item = getItem(position);
                ResultSetListAdapter.GoodsViewHolder viewHolder = (ResultSetListAdapter.GoodsViewHolder) holder;
                // Shows the product image from its path through the shared image loader.
                imageLoader.display(viewHolder.ivPic, item.getImgpath());
                viewHolder.tvName.setText(item.getShop_name());
                // Price and sales figures are put into format strings from resources, formatted
                // with the default locale.
                viewHolder.tvPrice.setText(String.format(mContext.getString(R.string.format_goods_price), item.getMoney()));
                viewHolder.tvSales.setText(String.format(mContext.getString(R.string.format_sales), item.getSlod()));
            }
        };
    }
}

/*
 * Shows collected goods as list rows. createViewHolder inflates the row layout into a ViewHolder
 * whose views are bound by id. handleData fills that holder for one position with the item's
 * picture, name, sales count and price.
 */
package com.sylelio.shop.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.alnelin.common.adapter.BaseViewHolder;
import com.alnelin.common.adapter.ListAdapter;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.CollectionGoods;

import java.util.List;
import java.util.Locale;

/**
 * 商品的收藏列表适配器
 */
public class GoodsCollectionListAdapter extends ListAdapter<CollectionGoods> {

    public GoodsCollectionListAdapter(List<CollectionGoods> datas, Context context) {
        super(datas, context);
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.view_goods_collection_list_adapter_item, parent, false));
    }

    @Override
    public void handleData(int position, @NonNull BaseViewHolder holder) {
        CollectionGoods item = getItem(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // imageLoader is not declared in this class; it comes from the ListAdapter base. It loads
        // the picture from the item's image path into ivPic.
        imageLoader.display(viewHolder.ivPic, item.getImgpath());
        viewHolder.tvName.setText(item.getShop_name());
        // The sales number is turned into a String first, so the format_sales_ pattern receives
        // text, not a number. Locale.US keeps any locale-dependent formatting the same on every
        // device.
        viewHolder.tvSales.setText(String.format(Locale.US, mContext.getString(R.string.format_sales_), String.valueOf(item.getSlod())));
        // getMoney is passed unchanged to the format_goods_price pattern, so the pattern decides
        // how the price is shown.
        viewHolder.tvPrice.setText(String.format(Locale.US, mContext.getString(R.string.format_goods_price), item.getMoney()));
    }

    class ViewHolder extends BaseViewHolder{
        @Bind(R.id.iv_view_goods_collection_list_adapter_item_pic)
        ImageView ivPic;
        @Bind(R.id.tv_view_goods_collection_list_adapter_item_name)
        TextView tvName;
        @Bind(R.id.tv_view_goods_collection_list_adapter_item_sales)
        TextView tvSales;
        @Bind(R.id.tv_view_goods_collection_list_adapter_item_price)
        TextView tvPrice;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}

/*
 * Lists recommended goods entries from the shop centre data as rows. createViewHolder inflates the
 * hot-recommend row layout into a ViewHolder. handleData fills that holder for one position with
 * the entry's picture, name, price and sales count.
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
import com.sylelio.shop.mall.beans.ShopCentre;

import java.util.List;
import java.util.Locale;

/**
 * 精品推荐 hot recommend
 */
public class GuessForYouGoodsListAdapter extends ListAdapter<ShopCentre.LoveshopEntity> {
    public GuessForYouGoodsListAdapter(List<ShopCentre.LoveshopEntity> datas, Context context) {
        super(datas, context);
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.view_hot_recommend_goods_list_adapter, parent, false));
    }

    @Override
    public void handleData(int position, @NonNull BaseViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ShopCentre.LoveshopEntity item = getItem(position);
        // The inherited imageLoader loads the entry's image path into ivPic.
        imageLoader.display(viewHolder.ivPic, item.getImgpath());
        viewHolder.tvName.setText(item.getShop_name());
        // The price is prefixed with a fixed fullwidth ￥ literal rather than a string resource. %s
        // prints the string form of whatever getMoney returns, so 12.5 reads as ￥12.5.
        viewHolder.tvPrice.setText(String.format(Locale.US,"￥%s",item.getMoney()));
        // Unlike the collection list, getSlod is passed as it is, without String.valueOf, so the
        // format_shop_centre_sales pattern receives its raw value.
        viewHolder.tvSales.setText(String.format(Locale.US, mContext.getString(R.string.format_shop_centre_sales), item.getSlod()));
    }

    static class ViewHolder extends BaseViewHolder {
        @Bind(R.id.hfwiv_view_hot_recommend_goods_list_adapter_pic)
        ImageView ivPic;
        @Bind(R.id.tv_view_hot_recommend_goods_list_adapter_name)
        TextView tvName;
        @Bind(R.id.tv_view_hot_recommend_goods_list_adapter_sales)
        TextView tvSales;
        @Bind(R.id.tv_fragment_shop_centre_list_price)
        TextView tvPrice;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}

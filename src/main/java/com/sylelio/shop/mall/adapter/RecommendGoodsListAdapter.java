/*
 * Lists ShopCentre.InviteshopEntity goods as rows of recommend_goods_list_item_b, on top of
 * ListAdapter. createViewHolder inflates a row into the static ViewHolder that the matching binder
 * fills. handleData writes the name, price and sales text and loads the picture. Unlike the seller
 * adapters, it attaches no click listener to the row.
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
 * 推荐商品列表适配器
 */

public class RecommendGoodsListAdapter extends ListAdapter<ShopCentre.InviteshopEntity> {

    public RecommendGoodsListAdapter(List<ShopCentre.InviteshopEntity> datas, Context context) {
        super(datas, context);
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.recommend_goods_list_item_b, parent, false));
    }

    @Override
    public void handleData(int position, @NonNull BaseViewHolder holder) {
        ViewHolder h = (ViewHolder) holder;

        ShopCentre.InviteshopEntity entity = getItem(position);
        h.name.setText(entity.getShop_name());
        // The money value follows a fixed yuan sign through %s, so it appears exactly as its
        // string form; a value whose text is 12.5 shows as ￥12.5.
        h.price.setText(String.format(Locale.US, "￥%s", entity.getMoney()));
        // The count from getSlod is inserted into the format_sales resource string under
        // Locale.US, so digits do not change with the device locale.
        h.sales.setText(String.format(Locale.US, mContext.getString(R.string.format_sales), entity.getSlod()));
        // The picture is loaded without the display options that the seller adapters pass.
        imageLoader.display(h.ivPic, entity.getImgpath());
    }

    static class ViewHolder extends BaseViewHolder {

        @Bind(R.id.hfwiv_recommend_goods_list_item_pic)
        ImageView ivPic;
        @Bind(R.id.tv_recommend_goods_list_item_sales)
        TextView sales;
        @Bind(R.id.tv_recommend_goods_list_item_name)
        TextView name;
        @Bind(R.id.tv_recommend_goods_list_item_price)
        TextView price;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}

/*
 * Shows the goods of one order as list rows. createViewHolder inflates the row layout and wraps it
 * in ViewHolder, whose annotated fields name the five views to fill. handleData then reads the
 * Goods at the given position and writes its picture, name, attributes, price and quantity into
 * that holder. getItem, imageLoader, options and mContext all come from the ListAdapter base
 * class, which owns the data list.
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
import com.sylelio.shop.mall.beans.Goods;

import java.util.List;
import java.util.Locale;

public class OrderDetailsGoodsListAdapter extends ListAdapter<Goods> {


    /**
     * Hands the goods list and the context to ListAdapter, which keeps them for getItem and for
     * inflating rows.
     */
    public OrderDetailsGoodsListAdapter(List<Goods> datas, Context context) {
        super(datas, context);
    }

    /**
     * 获取新的BaseViewHolder
     *
     * @param position 加载该view的position
     */
    @Override
    @NonNull
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        // Inflating with the parent but with attach set to false gives the row the parent's layout
        // params without adding it to the parent, which is left to the list itself.
        return new ViewHolder(getLayoutInflater().inflate(R.layout.view_list_adapter_order_details_goods_list, parent, false));
    }

    /**
     * 处理一些ui逻辑
     *
     * @param position   当前数据在{@link ListAdapter#datas} 中的position
     * @param viewHolder 当前position 对应的viewHolder
     */
    @Override
    public void handleData(final int position, @NonNull final BaseViewHolder viewHolder) {

        // The cast holds only because createViewHolder always returns this adapter's ViewHolder.
        ViewHolder holder = (ViewHolder) viewHolder;

        final Goods info = getItem(position);

        imageLoader.display(holder.ivGoodsPic, info.getImgpath(),options);
        holder.tvGoodsName.setText(info.getShopname());
        holder.tvGoodsAttr.setText(info.getAttribute());
        // Locale.US keeps the number formatting the same whatever the device locale is, and the
        // pattern comes from the format_goods_price string resource.
        holder.tvGoodsPrice.setText(String.format(Locale.US,mContext.getString(R.string.format_goods_price),info.getMoney()));
        // Prefixes the quantity with x, so a number of 3 is shown as "x3".
        holder.tvGoodsNum.setText(String.format(Locale.US,"x%s",info.getNumber()));
    }

    /**
     * The fields are package-private so that the binder in this same package can assign them by
     * id.
     */
    public static class ViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_view_list_adapter_order_details_goods_list_goods_num)
        TextView tvGoodsNum;
        @Bind(R.id.iv_view_list_adapter_order_details_goods_list_goods_pic)
        ImageView ivGoodsPic;
        @Bind(R.id.tv_view_list_adapter_order_details_goods_list_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_view_list_adapter_order_details_goods_list_goods_attrs)
        TextView tvGoodsAttr;
        @Bind(R.id.tv_view_list_adapter_order_details_goods_list_goods_price)
        TextView tvGoodsPrice;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}

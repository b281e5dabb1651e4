/*
 * Shows the platform's own goods as list rows. createViewHolder inflates the row layout into
 * ViewHolder, whose annotated fields name the four views. handleData reads the PlatformSelfGoods
 * at the given position and writes its picture, name, sales count and price into those views,
 * using the imageLoader and mContext of the ListAdapter base.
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
import com.sylelio.shop.mall.beans.PlatformSelfGoods;

import java.util.List;
import java.util.Locale;

public class PlatformSelfListAdapter extends ListAdapter<PlatformSelfGoods> {


    /**
     * Passes the goods list and the context to ListAdapter, which keeps them for getItem.
     */
    public PlatformSelfListAdapter(List<PlatformSelfGoods> datas, Context context) {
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
        // Inflating with attach set to false lets the list add the row itself while the row still
        // gets the parent's layout params.
        return new ViewHolder(getLayoutInflater().inflate(R.layout.view_list_adapter_self_list, parent, false));
    }

    /**
     * 处理一些ui逻辑
     *
     * @param position   当前数据在{@link ListAdapter#datas} 中的position
     * @param viewHolder 当前position 对应的viewHolder
     */
    @Override
    public void handleData(final int position, @NonNull final BaseViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final PlatformSelfGoods info = getItem(position);
        // Loads the picture through the base class's imageLoader, without display options.
        imageLoader.display(holder.ivGoodsPic, info.getImgpath());
        holder.tvGoodsName.setText(info.getShopname());
        // Both the sales text and the price text use string-resource patterns with Locale.US, so
        // the numbers are formatted the same on every device locale.
        holder.tvSale.setText(String.format(Locale.US,mContext.getString(R.string.format_sales), info.getSellnumber()));
        holder.tvPrice.setText(String.format(Locale.US,mContext.getString(R.string.format_goods_price),info.getPrice()));
    }



    /**
     * Its fields are package-private so that the binder in this package can assign them.
     */
    public static class ViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_view_list_adapter_self_list_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.hfwiv_view_list_adapter_self_list_goods_pic)
        ImageView ivGoodsPic;
        @Bind(R.id.tv_view_list_adapter_self_list_goods_price)
        TextView tvPrice;
        @Bind(R.id.tv_view_list_adapter_self_list_goods_sale)
        TextView tvSale;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}

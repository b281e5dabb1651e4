/*
 * Shows recommended goods as rows. createViewHolder inflates the recommends row layout into
 * ViewHolder, and handleData writes one PlatformRecommendGoods into it: the image through the base
 * imageLoader, then the name, price and sales count. Data, context and loader are all owned by the
 * ListAdapter base.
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
import com.sylelio.shop.mall.beans.PlatformRecommendGoods;

import java.util.List;
import java.util.Locale;

public class PlatformRecommendGoodsListAdapter extends ListAdapter<PlatformRecommendGoods> {


    /**
     * The list and the context are handed to the base class, which holds them.
     */
    public PlatformRecommendGoodsListAdapter(List<PlatformRecommendGoods> data, Context context) {
        super(data, context);
    }

    /**
     * 获取新的BaseViewHolder
     *
     * @param position 加载该view的position
     */
    @Override
    @NonNull
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        // Inflates without attaching to the parent, so the list stays in charge of adding the row.
        return new ViewHolder(getLayoutInflater().inflate(R.layout.view_self_own_goods_detail_recommends_list_adapter, parent, false));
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

      final PlatformRecommendGoods info = getItem(position);

        // This call passes no display options, unlike the order-details adapter.
        imageLoader.display(holder.ivPic, info.getImgpath());
        holder.tvGoodsName.setText(info.getShop_name());
        // Puts the escaped currency character in front of the money value. For example, money
        // "9.90" gives that character followed by 9.90.
        holder.tvPrice.setText(String.format(Locale.US, "\uffe5%s",info.getMoney()));
        // The sales pattern comes from the format_sales string resource and is filled with getSlod
        // under Locale.US.
        holder.tvSales.setText(String.format(Locale.US,mContext.getString(R.string.format_sales),info.getSlod()));
    }

    /**
     * Package-private fields let the binder assign them.
     */
    public static class ViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_view_self_own_goods_detail_recommends_list_adapter_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_view_self_own_goods_detail_recommends_list_adapter_price)
        TextView tvPrice;
        @Bind(R.id.hfwiv_view_self_own_goods_detail_recommends_list_adapter_pic)
        ImageView ivPic;
        @Bind(R.id.tv_view_self_own_goods_detail_recommends_list_adapter_sales)
        TextView tvSales;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}

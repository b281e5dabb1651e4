/*
 * Lists Redeem goods as rows of view_redeem_goods_list_adapter, on top of ListAdapter.
 * createViewHolder inflates a row into the static ViewHolder filled by its binder. handleData
 * loads the picture and writes the name and the money value. No click listener is attached here.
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
import com.sylelio.shop.mall.beans.Redeem;

import java.util.List;

/**
 * 兑换商品列表适配器
 */
public class RedeemListAdapter extends ListAdapter<Redeem> {

    public RedeemListAdapter(List<Redeem> datas, Context context) {
        super(datas, context);
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.view_redeem_goods_list_adapter, parent, false));
    }

    @Override
    public void handleData(int position, @NonNull BaseViewHolder holder) {
        ViewHolder h = (ViewHolder) holder;

        Redeem item = getItem(position);
        // Loaded without display options, as in RecommendGoodsListAdapter.
        imageLoader.display(h.ivPic,item.getImgpath());
        h.tvName.setText(item.getShop_name());
        // getMoney goes into tvIntegral with no prefix or formatting, unlike the ￥ prefix in
        // RecommendGoodsListAdapter.
        h.tvIntegral.setText(item.getMoney());

    }

    static class ViewHolder extends BaseViewHolder {

        @Bind(R.id.iv43_view_redeem_goods_list_adapter_pic)
        ImageView ivPic;
        @Bind(R.id.tv_view_redeem_goods_list_adapter_integral)
        TextView tvIntegral;
        @Bind(R.id.tv_view_redeem_goods_list_adapter_goods_name)
        TextView tvName;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}

/*
 * Lists NewUserGoods items as rows with a picture loaded from the item's image path, the shop name
 * and the money value. createViewHolder inflates the row layout without attaching it. handleData,
 * called by the base ListAdapter for each position, fills the bound views.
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
import com.sylelio.shop.mall.beans.NewUserGoods;

import java.util.List;

public class NewUserGoodsListAdapter extends ListAdapter<NewUserGoods> {

    public NewUserGoodsListAdapter(List<NewUserGoods> datas, Context context) {
        super(datas, context);
    }

    @Override
    @NonNull
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.view_new_user_goods_list_adapter, parent, false));
    }

    @Override
    public void handleData(int position, @NonNull BaseViewHolder holder) {
        ViewHolder vh = (ViewHolder) holder;
        NewUserGoods item = getItem(position);
        // imageLoader comes from the ListAdapter base. Unlike the order-confirmation adapters, no
        // display options are passed here.
        imageLoader.display(vh.ivPic, item.getImgpath());
        vh.tvName.setText(item.getShop_name());
        vh.tvIntegral.setText(item.getMoney());
    }


    static class ViewHolder extends BaseViewHolder {

        @Bind(R.id.iv43_view_new_user_goods_list_adapter_pic)
        ImageView ivPic;
        @Bind(R.id.tv_view_new_user_goods_list_adapter_name)
        TextView tvName;
        @Bind(R.id.tv_view_new_user_goods_list_adapter_integral)
        TextView tvIntegral;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }

}

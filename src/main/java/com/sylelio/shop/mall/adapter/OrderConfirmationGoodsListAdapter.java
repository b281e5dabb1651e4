/*
 * Renders the order-confirmation goods list as one block per Seller, each holding a nested list of
 * that seller's Goods. The outer adapter fills the seller name and picture. It then hands the
 * seller's goods to a new OrderConfirmationGoodsListListAdapter set on the block's
 * LightWeightListView. That inner adapter fills each goods line with picture, name, attributes,
 * price and quantity. Both follow the base ListAdapter contract: createViewHolder inflates a row,
 * and handleData binds one position.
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
import com.sylelio.shop.mall.ui.widgets.LightWeightListView;
import com.sylelio.shop.mall.utils.shoppingcart.Goods;
import com.sylelio.shop.mall.utils.shoppingcart.Seller;

import java.util.List;
import java.util.Locale;

public class OrderConfirmationGoodsListAdapter extends ListAdapter<Seller> {


    public OrderConfirmationGoodsListAdapter(List<Seller> datas, Context context) {
        super(datas, context);
    }

    @Override
    @NonNull
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.view_list_adapter_order_confirmation_goods,
                parent, false));
    }

    @Override
    public void handleData(int position, @NonNull BaseViewHolder holder) {
        ViewHolder vh = (ViewHolder) holder;
        Seller item = getItem(position);
        // Despite their names, tvGoodsName and ivGoodsPic in the outer holder show the seller's
        // name and image.
        vh.tvGoodsName.setText(item.getSellerName());
        imageLoader.display(vh.ivGoodsPic, item.getSellerImg(), options);
        // Each bind sets an adapter built from this seller's goods, so the block's list follows
        // the current position. The inner adapter shares this adapter's context.
        vh.lwlGoodsList.setAdapter(new OrderConfirmationGoodsListListAdapter(item.getGoodses(), getContext()));
    }

    public static class ViewHolder extends BaseViewHolder {

        @Bind(R.id.iv_view_list_adapter_order_confirmation_goods_seller_pic)
        ImageView ivGoodsPic;
        @Bind(R.id.tv_view_list_adapter_order_confirmation_goods_seller_name)
        TextView tvGoodsName;
        @Bind(R.id.lwl_view_list_adapter_confirmation_goods_list)
        LightWeightListView lwlGoodsList;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }

    /**
     * Static nested adapter for the goods under one seller. Its own ViewHolder shadows the outer
     * one, so ViewHolder inside this class means the inner type.
     */
    public static class OrderConfirmationGoodsListListAdapter extends ListAdapter<Goods> {

        public OrderConfirmationGoodsListListAdapter(List<Goods> datas, Context context) {
            super(datas, context);
        }

        @Override
        @NonNull
        public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
            return new ViewHolder(getLayoutInflater().inflate(R.layout.view_list_adapter_order_confirmation_goods_list,
                    parent, false));
        }

        @Override
        public void handleData(int position, @NonNull BaseViewHolder holder) {
            ViewHolder vh = (ViewHolder) holder;
            Goods item = getItem(position);
            imageLoader.display(vh.ivGoodsPic, item.getGoodsPic(), options);
            vh.tvGoodsName.setText(item.getGoodsName());
            // Quantity is shown after an x, so a num of 3 reads x3.
            vh.tvGoodsNum.setText(String.format(Locale.US, "x%s", item.getNum()));
            vh.tvAttrs.setText(item.buildAttrSet());
            // The price pattern comes from the format_goods_price string resource. It is filled
            // with getPrice() under Locale.US rather than the device locale.
            vh.tvGoodsPrice.setText(String.format(Locale.US, mContext.getString(R.string.format_goods_price), item.getPrice()));
        }

        public static class ViewHolder extends BaseViewHolder {
            @Bind(R.id.iv_view_list_adapter_order_confirmation_goods_list_goods_pic)
            ImageView ivGoodsPic;
            @Bind(R.id.tv_view_list_adapter_order_confirmation_goods_list_goods_name)
            TextView tvGoodsName;
            @Bind(R.id.tv_view_list_adapter_order_confirmation_goods_list_item_attrs)
            TextView tvAttrs;
            @Bind(R.id.tv_view_list_adapter_order_confirmation_goods_list_goods_price)
            TextView tvGoodsPrice;
            @Bind(R.id.tv_view_list_adapter_order_confirmation_goods_list_goods_num)
            TextView tvGoodsNum;

            public ViewHolder(View rootView) {
                super(rootView);
            }
        }
    }
}

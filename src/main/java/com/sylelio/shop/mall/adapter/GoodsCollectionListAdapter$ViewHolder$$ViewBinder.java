/*
 * Attaches the four views of a collected-goods row to a GoodsCollectionListAdapter.ViewHolder.
 * bind finds the picture, name, sales and price views by id in the row and casts each to its field
 * type. unbind sets all four fields back to null so the holder drops them.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

/**
 * ButterKnife view binding
 */
public class GoodsCollectionListAdapter$ViewHolder$$ViewBinder<T extends GoodsCollectionListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Each lookup is required. If the row layout has no view with this id, ButterKnife fails
        // with a message that names the field, here ivPic.
        view = finder.findRequiredView(source, R.id.iv_view_goods_collection_list_adapter_item_pic, "field 'ivPic'");
        target.ivPic = finder.castView(view, R.id.iv_view_goods_collection_list_adapter_item_pic, "field 'ivPic'");

        view = finder.findRequiredView(source, R.id.tv_view_goods_collection_list_adapter_item_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_view_goods_collection_list_adapter_item_name, "field 'tvName'");

        view = finder.findRequiredView(source, R.id.tv_view_goods_collection_list_adapter_item_sales, "field 'tvSales'");
        target.tvSales = finder.castView(view, R.id.tv_view_goods_collection_list_adapter_item_sales, "field 'tvSales'");

        view = finder.findRequiredView(source, R.id.tv_view_goods_collection_list_adapter_item_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_view_goods_collection_list_adapter_item_price, "field 'tvPrice'");
    }

    @Override
    public void unbind(T target) {

        target.ivPic = null;
        target.tvName = null;
        target.tvSales = null;
        target.tvPrice = null;
    }
}

/*
 * Binds the name, sales, price and picture views of a guess-for-you goods row into
 * GuessForYouGoodsListAdapter.ViewHolder, and unbind nulls all four fields. Each view is required,
 * so a row layout missing any of these ids makes bind fail with the quoted field name.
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
public class GuessForYouGoodsListAdapter$ViewHolder$$ViewBinder<T extends GuessForYouGoodsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_view_hot_recommend_goods_list_adapter_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_view_hot_recommend_goods_list_adapter_name, "field 'tvName'");

        view = finder.findRequiredView(source, R.id.tv_view_hot_recommend_goods_list_adapter_sales, "field 'tvSales'");
        target.tvSales = finder.castView(view, R.id.tv_view_hot_recommend_goods_list_adapter_sales, "field 'tvSales'");

        // This price id comes from a differently named layout than the other three. It must still
        // exist in the view_hot_recommend_goods_list_adapter row, since that is the layout this
        // holder wraps.
        view = finder.findRequiredView(source, R.id.tv_fragment_shop_centre_list_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_fragment_shop_centre_list_price, "field 'tvPrice'");

        view = finder.findRequiredView(source, R.id.hfwiv_view_hot_recommend_goods_list_adapter_pic, "field 'ivPic'");
        target.ivPic = finder.castView(view, R.id.hfwiv_view_hot_recommend_goods_list_adapter_pic, "field 'ivPic'");
    }

    @Override
    public void unbind(T target) {

        target.tvName = null;
        target.tvSales = null;
        target.tvPrice = null;
        target.ivPic = null;
    }
}

/*
 * Binds the eight views of one cart goods row (check box, picture, name, attributes, price, minus
 * button, quantity, plus button) to the fields of a GoodsListViewHolder, and clears them again in
 * unbind. For each field, bind looks up the id under source with findRequiredView, so a layout
 * that lacks any of these ids fails during bind with the quoted field name in the error. castView
 * then converts the found view to the field's declared type. unbind sets every field back to null
 * so the holder no longer keeps the row's views.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class ShoppingCartListAdapter$GoodsListAdapter$GoodsListViewHolder$$ViewBinder<T extends ShoppingCartListAdapter.GoodsListAdapter.GoodsListViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup. The quoted string only names the field in an
        // error message and has no effect on which view is found.
        View view;
        view = finder.findRequiredView(source, R.id.accb_view_list_adapter_goods_list_check, "field 'accbCheck'");
        target.accbCheck = finder.castView(view, R.id.accb_view_list_adapter_goods_list_check, "field 'accbCheck'");
        view = finder.findRequiredView(source, R.id.iv_view_list_adapter_goods_list_goods_pic, "field 'ivGoodsPic'");
        target.ivGoodsPic = finder.castView(view, R.id.iv_view_list_adapter_goods_list_goods_pic, "field 'ivGoodsPic'");
        view = finder.findRequiredView(source, R.id.tv_view_list_adapter_goods_list_goods_name, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, R.id.tv_view_list_adapter_goods_list_goods_name, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.tv_view_list_adapter_goods_list_goods_attrs, "field 'tvAttrs'");
        target.tvAttrs = finder.castView(view, R.id.tv_view_list_adapter_goods_list_goods_attrs, "field 'tvAttrs'");
        view = finder.findRequiredView(source, R.id.tv_view_list_adapter_goods_list_goods_price, "field 'tvGoodsPrice'");
        target.tvGoodsPrice = finder.castView(view, R.id.tv_view_list_adapter_goods_list_goods_price, "field 'tvGoodsPrice'");
        view = finder.findRequiredView(source, R.id.iv_view_list_adapter_goods_list_subtract, "field 'ivSub'");
        target.ivSub = finder.castView(view, R.id.iv_view_list_adapter_goods_list_subtract, "field 'ivSub'");
        view = finder.findRequiredView(source, R.id.tv_view_list_adapter_goods_list_goods_num, "field 'tvGoodsNum'");
        target.tvGoodsNum = finder.castView(view, R.id.tv_view_list_adapter_goods_list_goods_num, "field 'tvGoodsNum'");
        view = finder.findRequiredView(source, R.id.iv_view_list_adapter_goods_list_plus, "field 'ivPlus'");
        target.ivPlus = finder.castView(view, R.id.iv_view_list_adapter_goods_list_plus, "field 'ivPlus'");
    }

    @Override
    public void unbind(T target) {
        // Unbind nulls exactly the eight fields that bind assigned, so a field added to the holder
        // needs a line here as well as in bind.
        target.accbCheck = null;
        target.ivGoodsPic = null;
        target.tvGoodsName = null;
        target.tvAttrs = null;
        target.tvGoodsPrice = null;
        target.ivSub = null;
        target.tvGoodsNum = null;
        target.ivPlus = null;
    }
}

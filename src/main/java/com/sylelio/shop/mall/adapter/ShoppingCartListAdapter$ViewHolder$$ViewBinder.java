/*
 * Binds the seller picture, seller name, seller bar and nested goods list of one cart group to
 * ShoppingCartListAdapter.ViewHolder, and nulls them in unbind. Each id is looked up with
 * findRequiredView, so a layout missing any of them fails during bind.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class ShoppingCartListAdapter$ViewHolder$$ViewBinder<T extends ShoppingCartListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lwl_view_list_adapter_shopping_cart_goods_list, "field 'lwlGoodsList'");
        target.lwlGoodsList = finder.castView(view, R.id.lwl_view_list_adapter_shopping_cart_goods_list, "field 'lwlGoodsList'");
        view = finder.findRequiredView(source, R.id.tv_view_list_adapter_shopping_cart_seller_name, "field 'tvSellerName'");
        target.tvSellerName = finder.castView(view, R.id.tv_view_list_adapter_shopping_cart_seller_name, "field 'tvSellerName'");
        view = finder.findRequiredView(source, R.id.iv_view_list_adapter_shopping_cart_seller_pic, "field 'sellerPic'");
        target.sellerPic = finder.castView(view, R.id.iv_view_list_adapter_shopping_cart_seller_pic, "field 'sellerPic'");
        // The seller bar field is a plain View, so the found view is assigned directly without a
        // castView step. handleData only attaches a click listener to it.
        view = finder.findRequiredView(source, R.id.ll_view_list_adapter_shopping_cart_seller_bar, "field 'viewSellerBar'");
        target.viewSellerBar = view;
    }

    @Override
    public void unbind(T target) {
        target.lwlGoodsList = null;
        target.tvSellerName = null;
        target.sellerPic = null;
        target.viewSellerBar = null;
    }
}

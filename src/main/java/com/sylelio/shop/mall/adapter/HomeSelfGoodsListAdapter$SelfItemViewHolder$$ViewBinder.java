/*
 * Binds a SelfItemViewHolder's title bar TextView and column container LinearLayout by id, and
 * sets both fields to null on unbind.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

/**
 * Because T only needs to extend SelfItemViewHolder, this binder also serves the left and right
 * holder subclasses.
 */
public class HomeSelfGoodsListAdapter$SelfItemViewHolder$$ViewBinder<T extends HomeSelfGoodsListAdapter.SelfItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_view_self_item_list_item_title_bar, "field 'tvTitleBar'");
        target.tvTitleBar = finder.castView(view, R.id.tv_view_self_item_list_item_title_bar, "field 'tvTitleBar'");
        view = finder.findRequiredView(source, R.id.ll_view_self_item_list_item_container, "field 'llColumnContainer'");
        target.llColumnContainer = finder.castView(view, R.id.ll_view_self_item_list_item_container, "field 'llColumnContainer'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitleBar = null;
        target.llColumnContainer = null;
    }
}

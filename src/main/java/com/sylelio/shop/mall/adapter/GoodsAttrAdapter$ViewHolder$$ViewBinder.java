/*
 * Wires the two views of a goods attribute row into a GoodsAttrAdapter.ViewHolder. bind looks up
 * the group name text and the attribute grid by id in the inflated row. unbind clears both fields
 * so the holder no longer keeps those views.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

/**
 * ButterKnife view binding
 */
public class GoodsAttrAdapter$ViewHolder$$ViewBinder<T extends GoodsAttrAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails, naming the quoted field, if the row layout has no view with this
        // id.
        view = finder.findRequiredView(source, R.id.tv_view_goods_attr_list_item_attr_name, "field 'tvAttrName'");
        target.tvAttrName = finder.castView(view, R.id.tv_view_goods_attr_list_item_attr_name, "field 'tvAttrName'");

        view = finder.findRequiredView(source, R.id.ehgv_view_goods_attr_list_item_attrs, "field 'gvAttrs'");
        target.gvAttrs = finder.castView(view, R.id.ehgv_view_goods_attr_list_item_attrs, "field 'gvAttrs'");
    }

    @Override
    public void unbind(T target) {

        target.tvAttrName = null;

        target.gvAttrs = null;
    }
}

/*
 * Binds the single image view of a grid image cell into GridImgsAdapter.ViewHolder.ivImg, casting
 * it to ImageView. unbind clears that field. A cell layout without that id makes the required
 * lookup fail.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

/**
 * ButterKnife view binding
 */
public class GridImgsAdapter$ViewHolder$$ViewBinder<T extends GridImgsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.iv_view_dynamic_img_item, "field 'ivImg'");
        target.ivImg = (ImageView) finder.castView(view, R.id.iv_view_dynamic_img_item, "field 'ivImg'");
    }

    @Override
    public void unbind(T target) {
        target.ivImg = null;
    }
}

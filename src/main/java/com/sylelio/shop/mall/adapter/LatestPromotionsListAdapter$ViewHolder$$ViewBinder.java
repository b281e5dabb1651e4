/*
 * Binds a LatestPromotionsListAdapter row's main picture, subtitle text, title image and small
 * icon by id, casting each view to its field's type. unbind sets all four fields back to null.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

/**
 * T may be LatestPromotionsListAdapter.ViewHolder or any subtype of it.
 */
public class LatestPromotionsListAdapter$ViewHolder$$ViewBinder<T extends LatestPromotionsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_view_latest_promotions_list_adapter_pic, "field 'ivImg'");
        target.ivImg = finder.castView(view, R.id.iv_view_latest_promotions_list_adapter_pic, "field 'ivImg'");
        view = finder.findRequiredView(source, R.id.tv_view_latest_promotions_list_adapter_sub_title, "field 'tvSubTitle'");
        target.tvSubTitle = finder.castView(view, R.id.tv_view_latest_promotions_list_adapter_sub_title, "field 'tvSubTitle'");
        // The view with this id is cast to ImageView for ivTitle, so the layout must hold an
        // ImageView there.
        view = finder.findRequiredView(source, R.id.iv_view_latest_promotions_list_adapter_title, "field 'ivTitle'");
        target.ivTitle = finder.castView(view, R.id.iv_view_latest_promotions_list_adapter_title, "field 'ivTitle'");
        view = finder.findRequiredView(source, R.id.iv_view_latest_promotions_list_adapter_title_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_view_latest_promotions_list_adapter_title_icon, "field 'ivIcon'");
    }

    @Override
    public void unbind(T target) {
        target.ivImg = null;
        target.tvSubTitle = null;
        target.ivTitle = null;
        target.ivIcon = null;
    }
}

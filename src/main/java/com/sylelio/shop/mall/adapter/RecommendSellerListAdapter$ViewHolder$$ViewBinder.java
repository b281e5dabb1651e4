/*
 * Attaches the seven views of a seller row to RecommendSellerListAdapter.ViewHolder and releases
 * them again. For each field, bind finds the view by resource id in the source and casts it to the
 * field's type. A missing id or a wrong view class makes the finder fail with the quoted field
 * description. unbind nulls the fields. It shares its ids with RecommendBusinessListAdapter's
 * binder, because both adapters inflate the same view_recommend_seller_list_item_item layout.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ui.widgets.StarBar;

/**
 * Sets up field and method bindings for the specified {@link com.sylelio.shop.mall.adapter.RecommendSellerListAdapter.ViewHolder} class for use with
 * {@link ButterKnife.Finder}.
 */
public class RecommendSellerListAdapter$ViewHolder$$ViewBinder<T extends com.sylelio.shop.mall.adapter.RecommendSellerListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookup comes before the cast; the quoted name only serves to identify the field in an error.
    view = finder.findRequiredView(source, R.id.iv_view_recommend_seller_list_item_item_seller_pic, "field 'ivSellerPic'");
    target.ivSellerPic = finder.castView(view, R.id.iv_view_recommend_seller_list_item_item_seller_pic, "field 'ivSellerPic'");
    view = finder.findRequiredView(source, R.id.tv_view_recommend_seller_list_item_item_seller_name, "field 'tvSellerName'");
    target.tvSellerName = finder.castView(view, R.id.tv_view_recommend_seller_list_item_item_seller_name, "field 'tvSellerName'");
    view = finder.findRequiredView(source, R.id.tv_view_recommend_seller_list_item_item_seller_type, "field 'tvSellerType'");
    target.tvSellerType = finder.castView(view, R.id.tv_view_recommend_seller_list_item_item_seller_type, "field 'tvSellerType'");
    // sbScore is typed StarBar, so the view under this id must be that widget or a subclass of it,
    // or the cast fails.
    view = finder.findRequiredView(source, R.id.sb_view_recommend_seller_list_item_item_score, "field 'sbScore'");
    target.sbScore = finder.castView(view, R.id.sb_view_recommend_seller_list_item_item_score, "field 'sbScore'");
    view = finder.findRequiredView(source, R.id.tv_view_recommend_seller_list_item_item_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_view_recommend_seller_list_item_item_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_view_recommend_seller_list_item_item_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_view_recommend_seller_list_item_item_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.tv_view_recommend_seller_list_item_item_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_view_recommend_seller_list_item_item_address, "field 'tvAddress'");
  }

  /**
   * Clears the same seven fields bind set, so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.ivSellerPic = null;
    target.tvSellerName = null;
    target.tvSellerType = null;
    target.sbScore = null;
    target.tvScore = null;
    target.tvDistance = null;
    target.tvAddress = null;
  }
}

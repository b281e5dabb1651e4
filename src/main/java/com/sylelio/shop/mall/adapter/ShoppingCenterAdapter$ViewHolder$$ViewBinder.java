/*
 * Binds the seven views of one shopping center seller item to ShoppingCenterAdapter.ViewHolder:
 * the logo, name, type, score text, description, distance and star bar. bind finds each id under
 * source with findRequiredView, so a layout missing any id fails during bind with the quoted field
 * name. castView then converts each found view to the field's type. unbind nulls all seven fields.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class ShoppingCenterAdapter$ViewHolder$$ViewBinder<T extends ShoppingCenterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_shopping_center_seller_img, "field 'ivSellerImg'");
    target.ivSellerImg = finder.castView(view, R.id.iv_item_shopping_center_seller_img, "field 'ivSellerImg'");
    view = finder.findRequiredView(source, R.id.tv_item_shopping_center_seller_name, "field 'tvSellerName'");
    target.tvSellerName = finder.castView(view, R.id.tv_item_shopping_center_seller_name, "field 'tvSellerName'");
    view = finder.findRequiredView(source, R.id.tv_item_shopping_center_seller_type, "field 'tvSellerType'");
    target.tvSellerType = finder.castView(view, R.id.tv_item_shopping_center_seller_type, "field 'tvSellerType'");
    view = finder.findRequiredView(source, R.id.tv_item_shopping_center_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_item_shopping_center_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_item_shopping_center_seller_desc, "field 'tvSellerDesc'");
    target.tvSellerDesc = finder.castView(view, R.id.tv_item_shopping_center_seller_desc, "field 'tvSellerDesc'");
    view = finder.findRequiredView(source, R.id.tv_item_shopping_center_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_item_shopping_center_distance, "field 'tvDistance'");
    // The star bar is cast to the holder's StarBar type, so the view under this id must be of that
    // class or the cast fails.
    view = finder.findRequiredView(source, R.id.sb_item_shopping_center_score_stars, "field 'sbScore'");
    target.sbScore = finder.castView(view, R.id.sb_item_shopping_center_score_stars, "field 'sbScore'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind, so a field added to the holder needs a line in both
    // methods.
    target.ivSellerImg = null;
    target.tvSellerName = null;
    target.tvSellerType = null;
    target.tvScore = null;
    target.tvSellerDesc = null;
    target.tvDistance = null;
    target.sbScore = null;
  }
}

/*
 * Copies the row views of a collected-store list item into the matching fields of
 * CollectStoreListAdapter.ViewHolder, and clears them again. bind looks up each view by its
 * resource id with findRequiredView, which fails when the id is missing from the inflated row.
 * castView then turns it into the field's widget type. unbind sets the same seven fields back to
 * null, so it should only run after bind.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ui.widgets.StarBar;

/**
 * The type bound T lets this binder fill any ViewHolder subclass, because it writes only the
 * package-visible fields declared on CollectStoreListAdapter.ViewHolder.
 */
public class CollectStoreListAdapter$ViewHolder$$ViewBinder<T extends CollectStoreListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row root passed to the finder. The quoted field names appear only in the error
   * message thrown for a missing or mistyped view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_view_recommend_seller_list_item_item_seller_pic, "field 'ivSellerPic'");
    target.ivSellerPic = (ImageView) finder.castView(view, R.id.iv_view_recommend_seller_list_item_item_seller_pic, "field 'ivSellerPic'");
    view = finder.findRequiredView(source, R.id.tv_view_recommend_seller_list_item_item_seller_name, "field 'tvSellerName'");
    target.tvSellerName = (TextView) finder.castView(view, R.id.tv_view_recommend_seller_list_item_item_seller_name, "field 'tvSellerName'");
    view = finder.findRequiredView(source, R.id.tv_view_recommend_seller_list_item_item_seller_type, "field 'tvSellerType'");
    target.tvSellerType = (TextView) finder.castView(view, R.id.tv_view_recommend_seller_list_item_item_seller_type, "field 'tvSellerType'");
    // StarBar is the app's own widget, so the cast works only if the layout declares that exact
    // class under this id.
    view = finder.findRequiredView(source, R.id.sb_view_recommend_seller_list_item_item_score, "field 'sbScore'");
    target.sbScore = (StarBar) finder.castView(view, R.id.sb_view_recommend_seller_list_item_item_score, "field 'sbScore'");
    view = finder.findRequiredView(source, R.id.tv_view_recommend_seller_list_item_item_score, "field 'tvScore'");
    target.tvScore = (TextView) finder.castView(view, R.id.tv_view_recommend_seller_list_item_item_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_view_recommend_seller_list_item_item_distance, "field 'tvDistance'");
    target.tvDistance = (TextView) finder.castView(view, R.id.tv_view_recommend_seller_list_item_item_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.tv_view_recommend_seller_list_item_item_address, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tv_view_recommend_seller_list_item_item_address, "field 'tvAddress'");
  }

  /**
   * Dropping these references lets the row's views be released once the holder is no longer in
   * use.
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

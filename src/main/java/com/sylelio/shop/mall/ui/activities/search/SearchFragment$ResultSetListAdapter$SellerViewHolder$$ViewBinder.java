/*
 * Connects a seller result row to its SellerViewHolder. bind looks up six views by resource id in
 * the source, including a StarBar widget for the score. It assigns each view to its matching
 * field, and unbind clears those fields again. The id-to-field pairs must match the holder's own
 * Bind annotations.
 */
package com.sylelio.shop.mall.ui.activities.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ui.widgets.StarBar;

public class SearchFragment$ResultSetListAdapter$SellerViewHolder$$ViewBinder<T extends SearchFragment.ResultSetListAdapter.SellerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error that quotes the field name if the seller row layout has no
    // view with that id, so a renamed id shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.iv_view_search_result_seller_list_item_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_view_search_result_seller_list_item_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_view_search_result_seller_list_item_collect, "field 'tvStar'");
    target.tvStar = finder.castView(view, R.id.tv_view_search_result_seller_list_item_collect, "field 'tvStar'");
    view = finder.findRequiredView(source, R.id.tv_view_search_result_seller_list_item_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_view_search_result_seller_list_item_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_view_search_result_seller_list_item_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_view_search_result_seller_list_item_score, "field 'tvScore'");
    // castView converts the found view to StarBar here, so the layout must place that widget under
    // this id.
    view = finder.findRequiredView(source, R.id.sb_view_search_result_seller_list_item_score, "field 'sbScore'");
    target.sbScore = finder.castView(view, R.id.sb_view_search_result_seller_list_item_score, "field 'sbScore'");
    view = finder.findRequiredView(source, R.id.tv_view_search_result_seller_list_item_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_view_search_result_seller_list_item_name, "field 'tvName'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field releases the row's views from the holder; the order of clearing does
    // not matter.
    target.ivPic = null;
    target.tvStar = null;
    target.tvAddress = null;
    target.tvScore = null;
    target.sbScore = null;
    target.tvName = null;
  }
}

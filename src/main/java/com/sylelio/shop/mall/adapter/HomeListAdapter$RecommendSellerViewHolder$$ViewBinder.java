/*
 * Fills the recommended-seller holder's two fields from its row: the nested seller list and the
 * "more" text view. Each is found as a required view, so a missing id stops binding. Each result
 * is cast to the field's declared type before assignment, and unbind clears both references.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ui.widgets.LightWeightListView;

public class HomeListAdapter$RecommendSellerViewHolder$$ViewBinder<T extends HomeListAdapter.RecommendSellerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_view_recommend_seller_list_item_seller_list, "field 'lvSellers'");
    target.lvSellers = finder.castView(view, R.id.lv_view_recommend_seller_list_item_seller_list, "field 'lvSellers'");
    view = finder.findRequiredView(source, R.id.tv_view_recommend_seller_list_item_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_view_recommend_seller_list_item_more, "field 'tvMore'");
  }

  @Override public void unbind(T target) {
    target.lvSellers = null;
    target.tvMore = null;
  }
}

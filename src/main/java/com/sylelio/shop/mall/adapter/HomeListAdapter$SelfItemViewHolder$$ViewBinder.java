/*
 * Stores the row's required LightWeightListView, id lwl_self_item_list_list, in the self-item
 * holder's lwlList field, cast to that type; unbind sets the field back to null to release the
 * view.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ui.widgets.LightWeightListView;

public class HomeListAdapter$SelfItemViewHolder$$ViewBinder<T extends HomeListAdapter.SelfItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lwl_self_item_list_list, "field 'lwlList'");
    target.lwlList = finder.castView(view, R.id.lwl_self_item_list_list, "field 'lwlList'");
  }

  @Override public void unbind(T target) {
    target.lwlList = null;
  }
}

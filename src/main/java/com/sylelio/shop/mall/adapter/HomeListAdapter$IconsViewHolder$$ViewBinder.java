/*
 * Looks up the required grid view with id ehgv_view_banner_list_item_types_grid in the row and
 * stores it, cast, in the icons holder's gvTypes field; unbind nulls that field so the holder
 * stops referencing the view.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class HomeListAdapter$IconsViewHolder$$ViewBinder<T extends HomeListAdapter.IconsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ehgv_view_banner_list_item_types_grid, "field 'gvTypes'");
    target.gvTypes = finder.castView(view, R.id.ehgv_view_banner_list_item_types_grid, "field 'gvTypes'");
  }

  @Override public void unbind(T target) {
    target.gvTypes = null;
  }
}

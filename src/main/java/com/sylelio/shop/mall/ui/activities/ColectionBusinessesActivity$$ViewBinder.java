/*
 * Binds the favourites screen's SwipeMenuListView to its field by resource id and nulls it on
 * unbind. A missing view makes findRequiredView fail.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.sylelio.shop.mall.R;

public class ColectionBusinessesActivity$$ViewBinder<T extends ColectionBusinessesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_my_colection, "field 'lv_my_colection'");
    target.lv_my_colection = finder.castView(view, R.id.lv_my_colection, "field 'lv_my_colection'");
  }

  @Override public void unbind(T target) {
    target.lv_my_colection = null;
  }
}

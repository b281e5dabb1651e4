/*
 * Connects the list and the empty-tip container in the layout of a GoodsCollectionFragment to its
 * fields, and clears both fields again on unbind.
 */
package com.sylelio.shop.mall.ui.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class GoodsCollectionFragment$$ViewBinder<T extends com.sylelio.shop.mall.ui.fragments.GoodsCollectionFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when the id is missing from source,
   * so both views must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_fragment_goods_collection_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_fragment_goods_collection_list, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.fl_fragment_goods_collection_empty_tip_container, "field 'flEmptyTipContainer'");
    target.flEmptyTipContainer = finder.castView(view, R.id.fl_fragment_goods_collection_empty_tip_container, "field 'flEmptyTipContainer'");
  }

  /**
   * Drops the target's references to both views.
   */
  @Override public void unbind(T target) {
    target.lvList = null;
    target.flEmptyTipContainer = null;
  }
}

/*
 * Connects ShopCollectionFragment to its layout through Butter Knife's ViewBinder: bind finds the
 * list view and the empty-tip container by id, casts each to its field type and stores it on the
 * target, throwing at the first missing id, and unbind sets both fields back to null.
 */
package com.sylelio.shop.mall.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

// Generated code from Butter Knife. Do not modify!
public class ShopCollectionFragment$$ViewBinder<T extends com.sylelio.shop.mall.ui.fragments.ShopCollectionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_fragment_shop_collection_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_fragment_shop_collection_list, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.fl_fragment_shop_collection_empty_tip_container, "field 'flEmptyTipContainer'");
    target.flEmptyTipContainer = finder.castView(view, R.id.fl_fragment_shop_collection_empty_tip_container, "field 'flEmptyTipContainer'");
  }

  @Override public void unbind(T target) {
    target.lvList = null;
    target.flEmptyTipContainer = null;
  }
}

/*
 * Binds the single CheckedTextView of a goods-type row into its holder field by id, and nulls it
 * on unbind.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class CommodityTypeAdapter$ViewHolder$$ViewBinder<T extends CommodityTypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tv_class'");
    target.tv_class = (CheckedTextView) finder.castView(view, R.id.tv_class, "field 'tv_class'");
  }

  /**
   * Releases the row's only view reference.
   */
  @Override public void unbind(T target) {
    target.tv_class = null;
  }
}

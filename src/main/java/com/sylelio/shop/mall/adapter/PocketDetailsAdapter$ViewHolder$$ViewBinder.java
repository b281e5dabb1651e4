/*
 * Wires the three text views of a pocket-details row into the matching ViewHolder fields, and
 * clears them again. bind looks each view up by resource id in the source and casts it to the
 * field's type. unbind sets the same fields back to null, so the fields are only usable between a
 * bind and the next unbind.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

/**
 * Sets up field and method bindings for the specified {@link com.sylelio.shop.mall.adapter.PocketDetailsAdapter.ViewHolder} class for use with
 * {@link ButterKnife.Finder}.
 */
public class PocketDetailsAdapter$ViewHolder$$ViewBinder<T extends com.sylelio.shop.mall.adapter.PocketDetailsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source, so each of these ids must exist in the row layout.
    view = finder.findRequiredView(source, R.id.tv_item_pocket_details_date, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_item_pocket_details_date, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_item_pocket_details_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_item_pocket_details_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_item_pocket_details_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_item_pocket_details_content, "field 'tvContent'");
  }

  /**
   * Drops the view references so the holder stops pointing at the row's views.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvAmount = null;
    target.tvContent = null;
  }
}

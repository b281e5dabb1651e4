/*
 * Fills the icon and title fields of an FAQ category row holder from the row layout, and clears
 * them again on unbind.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class FAQListAdapter$ViewHolder$$ViewBinder<T extends FAQListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
  }

  /**
   * Releasing both references lets the row's views be freed apart from the holder.
   */
  @Override public void unbind(T target) {
    target.img = null;
    target.tv = null;
  }
}

/*
 * Binds and clears the single text view field of ChooseCategoryAdapter.ViewHolder. bind fails if
 * the row lacks that id or if the view found there is not a TextView.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class ChooseCategoryAdapter$ViewHolder$$ViewBinder<T extends ChooseCategoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view1 = finder.findRequiredView(source, R.id.tv_textview, "field 'tv_textview'");
    target.tv_textview = finder.castView(view1, R.id.tv_textview, "field 'tv_textview'");
  }

  @Override
  public void unbind(T target) {
    target.tv_textview = null;
  }
}

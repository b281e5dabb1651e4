/*
 * Wires a ShowBankCardAdapter row holder to its views: bind looks up the three required TextViews
 * by id in the source view and stores them in the holder's fields, and unbind clears those fields
 * again.
 */
package com.sylelio.shop.mall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class ShowBankCardAdapter$ViewHolder$$ViewBinder<T extends ShowBankCardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field name when the id is absent from the row layout,
    // and castView does the same when the found view is not a TextView.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_bind_bank, "field 'tv_bind_bank'");
    target.tv_bind_bank = (TextView) finder.castView(view, R.id.tv_bind_bank, "field 'tv_bind_bank'");
    view = (View) finder.findRequiredView(source, R.id.tv_bind_number, "field 'tv_bind_number'");
    target.tv_bind_number = (TextView) finder.castView(view, R.id.tv_bind_number, "field 'tv_bind_number'");
    view = (View) finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit'");
    target.tv_edit = (TextView) finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
  }

  @Override
  public void unbind(T target) {
    target.tv_bind_bank = null;
    target.tv_bind_number = null;
    target.tv_edit = null;
  }
}

/*
 * Binds BankCardListActivity's ListView field to the required view with id lv_show_bank_card,
 * failing if the source lacks it, and clears the field again on unbind; there are no click
 * bindings.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class BankCardListActivity$$ViewBinder<T extends com.sylelio.shop.mall.ui.activities.BankCardListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_show_bank_card, "field 'lv_show_bank_card'");
    target.lv_show_bank_card = finder.castView(view, R.id.lv_show_bank_card, "field 'lv_show_bank_card'");
  }

  @Override
  public void unbind(T target) {
    target.lv_show_bank_card = null;
  }
}

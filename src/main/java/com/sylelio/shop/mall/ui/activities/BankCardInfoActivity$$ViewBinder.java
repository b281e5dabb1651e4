/*
 * Connects BankCardInfoActivity's five EditText fields and two buttons to views found in the given
 * source, and releases them again. bind looks up each required view by id, casts it into the
 * matching target field, then gives the edit and delect buttons debouncing click listeners. Both
 * listeners call target.OnClicked, which tells the buttons apart by view id. unbind nulls only the
 * fields and leaves the listeners on the views. bind must run before the activity reads any field.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;

public class BankCardInfoActivity$$ViewBinder<T extends com.sylelio.shop.mall.ui.activities.BankCardInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, and the quoted text names the
    // field in that failure's message.
    view = finder.findRequiredView(source, R.id.et_bank_card_name, "field 'et_bank_card_name'");
    target.et_bank_card_name = finder.castView(view, R.id.et_bank_card_name, "field 'et_bank_card_name'");
    view = finder.findRequiredView(source, R.id.et_bank_card_number, "field 'et_bank_card_number'");
    target.et_bank_card_number = finder.castView(view, R.id.et_bank_card_number, "field 'et_bank_card_number'");
    view = finder.findRequiredView(source, R.id.et_bank, "field 'et_bank'");
    target.et_bank = finder.castView(view, R.id.et_bank, "field 'et_bank'");
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'et_mobile'");
    target.et_mobile = finder.castView(view, R.id.et_mobile, "field 'et_mobile'");
    view = finder.findRequiredView(source, R.id.et_bank_banks, "field 'etBankBanksAddress'");
    target.etBankBanksAddress = finder.castView(view, R.id.et_bank_banks, "field 'etBankBanksAddress'");
    // Both buttons route to one handler, and the same view variable is reused once all the fields
    // are set.
    view = finder.findRequiredView(source, R.id.edit, "method 'OnClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.delect, "method 'OnClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.et_bank_card_name = null;
    target.et_bank_card_number = null;
    target.et_bank = null;
    target.et_mobile = null;
    target.etBankBanksAddress = null;
  }
}

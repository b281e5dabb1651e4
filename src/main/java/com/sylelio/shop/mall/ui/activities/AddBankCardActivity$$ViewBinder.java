/*
 * Connects AddBankCardActivity's five input fields to their layout views and sends debounced taps
 * on the submit view to OnClicked. Each field is looked up as a required view and cast to the
 * field's type. So a layout missing any of these ids fails while binding, rather than later in
 * OnClicked. unbind nulls the five EditText fields and leaves the submit listener in place.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;

public class AddBankCardActivity$$ViewBinder<T extends com.sylelio.shop.mall.ui.activities.AddBankCardActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_bank_card_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_bank_card_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.et_bank_card_number, "field 'et_bank_card_number'");
        target.et_bank_card_number = finder.castView(view, R.id.et_bank_card_number, "field 'et_bank_card_number'");
        view = finder.findRequiredView(source, R.id.et_bank, "field 'et_bank'");
        target.et_bank = finder.castView(view, R.id.et_bank, "field 'et_bank'");
        view = finder.findRequiredView(source, R.id.et_mobile, "field 'et_mobile'");
        target.et_mobile = finder.castView(view, R.id.et_mobile, "field 'et_mobile'");
        view = finder.findRequiredView(source, R.id.et_banks_address, "field 'etBankAddress'");
        target.etBankAddress = finder.castView(view, R.id.et_banks_address, "field 'etBankAddress'");
        // The submit listener calls OnClicked with no argument, matching the handler's empty
        // parameter list, because it serves only this one view.
        view = finder.findRequiredView(source, R.id.tv_submit, "method 'OnClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.OnClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.etName = null;
        target.et_bank_card_number = null;
        target.et_bank = null;
        target.et_mobile = null;
        target.etBankAddress = null;
    }
}

/*
 * Wires the scanner screen's back icon to the activity's onBackPressed through a debouncing click
 * listener, so repeated rapid taps are collapsed. unbind has nothing to clear because no view is
 * stored in a field.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;

public class QRCodeScannerActivity$$ViewBinder<T extends QRCodeScannerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails binding if the layout lacks this id; the string only names the
        // member in that error.
        view = finder.findRequiredView(source, R.id.iv_activity_q_r_code_scanner_back, "method 'onBackPressed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressed();
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}

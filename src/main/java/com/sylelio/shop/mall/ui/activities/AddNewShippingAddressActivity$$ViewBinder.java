/*
 * Connects AddNewShippingAddressActivity's name, phone, detail address, default checkbox and area
 * label to their layout views. Debounced taps on both the submit button and the area row go to the
 * same OnClicked handler. Each view is fetched as required and cast to the field's type, so a
 * layout lacking any of these ids fails while binding. unbind clears the five view fields and
 * leaves the listeners on the two click views.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylelio.shop.mall.R;

public class AddNewShippingAddressActivity$$ViewBinder<T extends com.sylelio.shop.mall.ui.activities.AddNewShippingAddressActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_receive_name, "field 'et_receive_name'");
        target.et_receive_name = finder.castView(view, R.id.et_receive_name, "field 'et_receive_name'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
        view = finder.findRequiredView(source, R.id.et_details_address, "field 'et_details_address'");
        target.et_details_address = finder.castView(view, R.id.et_details_address, "field 'et_details_address'");
        view = finder.findRequiredView(source, R.id.cb_default, "field 'cb_default'");
        target.cb_default = finder.castView(view, R.id.cb_default, "field 'cb_default'");
        view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
        target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
        // Both click targets pass the tapped view, and OnClicked tells them apart by id. The area
        // row is only a click target and gets no field.
        view = finder.findRequiredView(source, R.id.btn_submit, "method 'OnClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.OnClicked(p0);
            }
        });
        // Each view gets its own listener instance, and both call the same method.
        view = finder.findRequiredView(source, R.id.rl_area, "method 'OnClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.OnClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.et_receive_name = null;
        target.et_phone = null;
        target.et_details_address = null;
        target.cb_default = null;
        target.tv_area = null;
    }
}

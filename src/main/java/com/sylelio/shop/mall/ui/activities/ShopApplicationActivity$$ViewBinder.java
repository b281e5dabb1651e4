/*
 * ButterKnife binder that looks up the QR code image, stores it in ivQrCode and forwards its long
 * presses to onQrLongPressed; unbind clears the field but leaves the listener on the view.
 */
package com.sylelio.shop.mall.ui.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;

public class ShopApplicationActivity$$ViewBinder<T extends com.sylelio.shop.mall.ui.activities.ShopApplicationActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_activity_shop_application_qr_code, "field 'ivQrCode' and method 'onQrLongPressed'");
        target.ivQrCode = finder.castView(view, R.id.iv_activity_shop_application_qr_code, "field 'ivQrCode'");
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                // The method's boolean is passed through, so true marks the long press as
                // consumed.
                return target.onQrLongPressed();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivQrCode = null;
    }
}

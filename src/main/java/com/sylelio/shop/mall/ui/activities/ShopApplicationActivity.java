/*
 * Screen showing a shop application layout with a QR code image; a long press decodes a bundled
 * drawable through QRCodeUtils and logs whatever text the parse listener receives.
 */
package com.sylelio.shop.mall.ui.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnLongClick;

import com.alnelin.common.utils.ALog;
import com.alnelin.qrcode.utils.QRCodeUtils;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;

public class ShopApplicationActivity extends TitleActivity {

    @Bind(R.id.iv_activity_shop_application_qr_code)
    ImageView ivQrCode;

    @Override
    protected int getContentView() {
        return R.layout.activity_shop_application;
    }

    @Override
    protected void onViewInitialized() {

    }

    @OnLongClick(R.id.iv_activity_shop_application_qr_code)
    public boolean onQrLongPressed() {
        // The bitmap is decoded from the drawable resource, not read from ivQrCode, and the
        // listener only logs the parsed string.
        final Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.icon_test_qr_code);
        QRCodeUtils.getStringFromQrCode(bm, new QRCodeUtils.QRCodeParseListener() {
            @Override
            public void onQRCodeParsed(String qrCodeString) {
                ALog.e(TAG, "QrCode parsed " + qrCodeString);
            }
        });
        // Returns true whatever the parse result, consuming the long press.
        return true;
    }

    @Override
    protected void initViews() {
        setTitle(R.string.shop_application);
        // Binding assigns ivQrCode and registers the long-press listener from the generated
        // binder.
        ButterKnife.bind(this);
        whiteStatusBar();
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }
}

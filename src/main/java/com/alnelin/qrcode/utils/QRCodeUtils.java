package com.alnelin.qrcode.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * Reads QR codes with zxing.
 */
public class QRCodeUtils {

    public interface QRCodeParseListener {
        /** @param qrCodeString the text of the code, null when the image holds none */
        void onQRCodeParsed(String qrCodeString);
    }

    /** reads the QR code of bitmap off the main thread and tells listener on it */
    public static void getStringFromQrCode(final Bitmap bitmap, final QRCodeParseListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String text = null;
                try {
                    int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                    bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                    text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                            new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
                } catch (Exception e) {
                    text = null;
                }
                final String result = text;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onQRCodeParsed(result);
                    }
                });
            }
        }).start();
    }
}

/*
 * Runs the back camera in a QR reader view and acts on the first code it decodes. A caller starts
 * it with launchMe, which places an optional target activity class and a Bundle in the intent;
 * onInitExtras reads both back into fields. On the first successful read the target activity, if
 * any, is started with the original bundle plus the decoded text, and the scanner finishes. The
 * camera is started in onCreate and onResume and stopped in onPause, onDestroy and after each
 * read, with any camera exception ignored.
 */
package com.sylelio.shop.mall.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.alnelin.common.activities.CommonActivity;
import com.sylelio.shop.mall.R;

/**
 * 二维码扫描Activity
 */
public class QRCodeScannerActivity extends CommonActivity implements QRCodeReaderView.OnQRCodeReadListener {

    /**
     * Key for the caller's Bundle, carried unchanged from launchMe to the target activity.
     */
    public final static String EXTRA_ORIGINAL_DATA = "extra.original.data";
    /**
     * Key for the decoded QR text handed to the target activity.
     */
    public final static String EXTRA_SCAN_RESULT = "extra.scan.result";

    /**
     * Key for the target activity class, stored as a Serializable extra.
     */
    public final static String EXTRA_TARGET_ACT = "extra.target.act";

    private QRCodeReaderView mQRCodeReaderView;
    /**
     * Target activity read from the extras; null means the scanner just closes after a read.
     */
    private Class<? extends Activity> mAct;
    /**
     * Set on the first decoded code so later callbacks for the same or other codes do nothing but
     * stop the camera.
     */
    private boolean scanFlag;
    /**
     * Caller's bundle, forwarded as-is to the target activity.
     */
    private Bundle mOriginalData;

    /**
     * 启动扫描Activity
     *
     * @param commonActivity 上下文
     * @param targetAct      扫描成功后跳转的Activity
     * @param originalData   附加数据 将带至扫描成功后的Activity
     */
    public static void launchMe(CommonActivity commonActivity, @Nullable Class<? extends Activity> targetAct, Bundle originalData) {
        final Intent intent = new Intent(commonActivity, QRCodeScannerActivity.class);
        // A null targetAct is allowed and leads to the scanner finishing without opening another
        // screen.
        intent.putExtra(EXTRA_TARGET_ACT, targetAct);
        intent.putExtra(EXTRA_ORIGINAL_DATA, originalData);
        commonActivity.startActivity(intent);
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        // The reader can report codes on several frames before the camera stops; without this flag
        // each report would start another target activity.
        if (!scanFlag) {
            scanFlag = true;
            // With no target the decoded text is dropped; no result is set for the caller.
            if (mAct != null) {
                Intent intent = new Intent(this, mAct);
                intent.putExtra(EXTRA_ORIGINAL_DATA, mOriginalData);
                intent.putExtra(EXTRA_SCAN_RESULT, text);
                startActivity(intent);
            }
            finish();
        }
        try {
            // Runs on every callback, also after the first read, so a second report still tries to
            // halt the camera.
            mQRCodeReaderView.stopCamera();
        } catch (Exception e) {
        }
    }

    @Override
    public void applyTranslationStatusBarAndNavigationBar(boolean translationStatusBar, boolean translationNavigationBar, int statusBarColor, int navigationBarColor, boolean automatic, boolean dark) {
        // Leave the status and navigation bars untouched on the scanner screen
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            mQRCodeReaderView.startCamera();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            mQRCodeReaderView.stopCamera();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            mQRCodeReaderView.stopCamera();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_q_r_code_scanner);
        ButterKnife.bind(this);
        mQRCodeReaderView = (QRCodeReaderView) findViewById(R.id.qrcrv_activity_q_r_code_scanner_reader_view);
        // Camera choice and listener must be set before startCamera so the first frames are
        // decoded and reported here.
        mQRCodeReaderView.setBackCamera();
        mQRCodeReaderView.setOnQRCodeReadListener(QRCodeScannerActivity.this);
        mQRCodeReaderView.startCamera();
    }

    /**
     * Also bound to the back icon by the generated binder, so the icon behaves like the system
     * back key.
     */
    @OnClick(R.id.iv_activity_q_r_code_scanner_back)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onInitExtras(@NonNull Bundle savedInstance) {
        super.onInitExtras(savedInstance);
        // Unchecked cast; a missing extra yields null, which onQRCodeRead treats as "no target".
        mAct = (Class<? extends Activity>) savedInstance.getSerializable(EXTRA_TARGET_ACT);
        // Reads the Bundle launchMe stored with putExtra, which is Parcelable.
        mOriginalData = savedInstance.getParcelable(EXTRA_ORIGINAL_DATA);
    }
}

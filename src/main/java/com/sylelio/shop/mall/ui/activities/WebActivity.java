package com.sylelio.shop.mall.ui.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alnelin.common.activities.CommonActivity;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;

/**
 * 网页: 在带标题栏的 WebView 中打开给定的地址, 标题取网页标题
 */
public class WebActivity extends TitleActivity {

    public static final String EXTRA_URL = "extra.url";

    private String mUrl;
    private WebView mWebView;

    public static void launchMe(CommonActivity activity, String url) {
        activity.launchActivity(WebActivity.class, EXTRA_URL, url);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_web;
    }

    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        mUrl = bundle.getString(EXTRA_URL);
    }

    @Override
    protected void initViews() {
        whiteStatusBar();
        mWebView = (WebView) findViewById(R.id.wv_activity_web);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }
        });
    }

    @Override
    protected void onViewInitialized() {
        mWebView.loadUrl(mUrl);
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

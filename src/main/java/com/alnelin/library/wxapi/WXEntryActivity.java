/*
 * Receives WeChat callback intents, hands them to Umeng's WeChat handler, then closes itself. Both
 * onCreate and onNewIntent fetch the handler from UMShareAPI, initialise it with the WeChat
 * platform config, and ask its WeChat API to parse the intent with this activity as the event
 * handler. The parsed request or response arrives in onReq or onResp, which forward it to the
 * handler's event handler and then finish the activity.
 */
package com.alnelin.library.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alnelin.common.activities.CommonActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.UMWXHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信返回Activity
 */
public class WXEntryActivity extends CommonActivity implements IWXAPIEventHandler {
    /**
     * The tag is the simple name of WXCallbackActivity, so log lines appear under that name rather
     * than this class's.
     */
    private final String TAG = WXCallbackActivity.class.getSimpleName();
    protected UMWXHandler mWxHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UMShareAPI api = UMShareAPI.get(getApplicationContext());
        mWxHandler = ((UMWXHandler) api.getHandler(SHARE_MEDIA.WEIXIN));
        // The handler is initialised before getWXApi is used, because handleIntent relies on that
        // API.
        mWxHandler.onCreate(getApplicationContext(), PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN));
        mWxHandler.getWXApi().handleIntent(getIntent(), this);
    }

    protected final void onNewIntent(Intent paramIntent) {

        Log.d(TAG, "### WXCallbackActivity   onNewIntent");
        super.onNewIntent(paramIntent);
        // Stores the new intent so that later getIntent calls return it instead of the one that
        // first started the activity.
        setIntent(paramIntent);

        UMShareAPI api = UMShareAPI.get(getApplicationContext());
        mWxHandler = ((UMWXHandler) api.getHandler(SHARE_MEDIA.WEIXIN));
        mWxHandler.onCreate(getApplicationContext(), PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN));
        mWxHandler.getWXApi().handleIntent(paramIntent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        if ((this.mWxHandler != null) && (resp != null)) {
            try {
                // Any exception from the forwarded handler is swallowed, so finish below still
                // runs.
                this.mWxHandler.getWXEventHandler().onResp(resp);
            } catch (Exception localException) {
            }
        }
        // The activity finishes whether or not the response was forwarded.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        if (this.mWxHandler != null)
            this.mWxHandler.getWXEventHandler().onReq(req);
        finish();
    }

    /**
     * Both overrides have empty bodies, so no status bar or navigation bar styling is applied
     * here.
     */
    @Override
    public void applyTranslationStatusBarAndNavigationBar(boolean showStatusBar, boolean showNavigationBar, int statusBarColor, int navigationBarColor, boolean tint, boolean darkMode) {
    }

    @Override
    public void applyTranslationStatusBarAndNavigationBar(Tint tint) {
    }
}

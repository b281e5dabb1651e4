/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize), a share and sign-in service that can't be
 * had here: it answers through the same listener calls as the service. A share completes for the
 * chosen platform; an authorisation hands back the profile of its one account, read from the system
 * properties umeng.account.openid, .name, .gender and .iconurl (defaults when unset).
 */
package com.umeng.socialize.handler;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.PlatformConfig;

/** The WeChat part of the service: its api, and what it does with WeChat's answers. */
public class UMWXHandler {

    private IWXAPI mApi;

    public void onCreate(Context context, PlatformConfig.Platform platform) {
        mApi = WXAPIFactory.createWXAPI(context, platform == null ? null : platform.appId);
    }

    public IWXAPI getWXApi() {
        return mApi;
    }

    public IWXAPIEventHandler getWXEventHandler() {
        return new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
            }

            @Override
            public void onResp(BaseResp resp) {
            }
        };
    }
}

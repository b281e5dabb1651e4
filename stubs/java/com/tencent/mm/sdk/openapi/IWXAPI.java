/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk), a service that can't be had here: this device
 * has no WeChat app, so requests are not sent (sendReq answers false, as the SDK does then) and no
 * answer comes back through handleIntent.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** @return false when the request could not be handed to WeChat */
    boolean sendReq(BaseReq req);

    /** @return true when the intent carried an answer of WeChat, handed to handler */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}

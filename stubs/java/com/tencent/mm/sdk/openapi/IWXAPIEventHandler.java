/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk), a service that can't be had here: this device
 * has no WeChat app, so requests are not sent (sendReq answers false, as the SDK does then) and no
 * answer comes back through handleIntent.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}

/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk), a service that can't be had here: this device
 * has no WeChat app, so requests are not sent (sendReq answers false, as the SDK does then) and no
 * answer comes back through handleIntent.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;
}

/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk), a service that can't be had here: this device
 * has no WeChat app, so requests are not sent (sendReq answers false, as the SDK does then) and no
 * answer comes back through handleIntent.
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

/** A payment that WeChat is asked to make. */
public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}

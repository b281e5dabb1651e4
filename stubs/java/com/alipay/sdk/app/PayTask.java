/*
 * Stand-in for the Alipay SDK's PayTask, a payment service that can't be had here: no payment is
 * made; it answers as the SDK does when the user leaves the cashier, resultStatus 6001.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** @return resultStatus, result and memo of the payment */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}

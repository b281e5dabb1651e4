/*
 * Stand-in for UnionPay's UPPayAssistEx, a payment plug-in that can't be had here: the plug-in is
 * not installed, so startPay answers -1 as the SDK does then, and installing it does nothing.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Context;

public class UPPayAssistEx {

    /** @return -1: the payment plug-in is not installed */
    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        return -1;
    }

    public static void installUPPayPlugin(Context context) {
    }
}

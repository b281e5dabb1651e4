package com.alnelin.common.requests;

import android.os.Handler;
import android.os.Looper;

/**
 * Requests whose outcome reaches a Handler.
 */
public abstract class HandlerRequest extends BaseRequests {

    private static Handler sMainHandler;

    protected HandlerRequest(Handler handler) {
        super(handler);
    }

    /** @return a Handler of the main thread */
    public static synchronized Handler getMainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }
}

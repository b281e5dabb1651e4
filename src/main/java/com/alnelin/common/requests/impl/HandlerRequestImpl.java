package com.alnelin.common.requests.impl;

import android.os.Handler;

import com.alnelin.common.requests.HandlerRequest;

public abstract class HandlerRequestImpl extends HandlerRequest {

    public HandlerRequestImpl(Handler handler) {
        super(handler);
    }

    /** no Handler: only synchronous requests report back */
    public HandlerRequestImpl() {
        super(null);
    }
}

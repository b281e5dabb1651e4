package com.alnelin.common.utils;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that holds its owner weakly, so a pending message does not keep a closed
 * screen.
 */
public abstract class BaseWeakHandler<T> extends Handler {

    protected final WeakReference<T> mOwner;

    public BaseWeakHandler(T owner) {
        super(Looper.getMainLooper());
        mOwner = new WeakReference<>(owner);
    }
}

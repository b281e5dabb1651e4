package com.alnelin.common.utils;

/** Hands a result back, with a code of the caller's. */
public interface Callback<T> {
    void onCallback(T t, int code);
}

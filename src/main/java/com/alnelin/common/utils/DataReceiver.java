package com.alnelin.common.utils;

/** Takes data handed on to it. */
public interface DataReceiver<T> {
    void onReceive(T t);
}

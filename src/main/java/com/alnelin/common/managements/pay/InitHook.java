package com.alnelin.common.managements.pay;

/** Runs when what it is registered on starts. */
public interface InitHook<T> {
    void onInit(T t);
}

package com.alnelin.common.utils;

/** Goes back to its first state. */
public interface Resetable {
    void reset();
}

package com.alnelin.common.utils;

/** Something that has an id of its own. */
public interface Identity {
    String getUniqueID();
}

package com.alnelin.common.utils;

import android.os.Parcelable;

/** Something shown by a text (or an image address), with an id of its own. */
public interface Displayable extends Identity, Parcelable {
    String display();
}

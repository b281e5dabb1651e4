package com.alnelin.common.widgets.sidebar;

/**
 * The interface To on touching letter changed listener.
 */
public interface OnTouchingLetterChangedListener {

    /**
     * On touching letter changed.
     */
    void onTouchingLetterChanged(String s);
}

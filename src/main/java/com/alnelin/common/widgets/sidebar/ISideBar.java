/*
 * Declares two setters, one for a touched-letter listener and one for a TextView.
 */
package com.alnelin.common.widgets.sidebar;

import android.widget.TextView;

public interface ISideBar {
    void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener);

    void setTextView(TextView textView);
}

package com.alnelin.common.animations;

import android.view.View;
import android.widget.FrameLayout;

/**
 * A panel that slides out from the top over a dimmed background (out) and back (in);
 * the container shows only while the panel is out.
 */
public class TranslationFromTop extends TranslationFromBottom {

    public TranslationFromTop(FrameLayout container, View background, FrameLayout content) {
        super(container, background, content, -1);
    }
}

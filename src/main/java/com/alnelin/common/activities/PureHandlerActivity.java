package com.alnelin.common.activities;

/**
 * A screen with nothing but its own views and Handler, such as a dialog-like overlay.
 */
public abstract class PureHandlerActivity extends CommonActivity {
}

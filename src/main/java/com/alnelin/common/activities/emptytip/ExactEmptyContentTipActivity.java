package com.alnelin.common.activities.emptytip;

import com.alnelin.common.activities.TitleActivity;

/**
 * A titled screen whose content shows a tip while loading, when empty and on an error
 * (in getEmptyContainerView).
 */
public abstract class ExactEmptyContentTipActivity extends TitleActivity {

    public void handleLoadingContent() {
        onContentStatusChanged(CONTENT_LOADING);
    }

    public void handleLoadSuccessful() {
        onContentStatusChanged(CONTENT_SHOWN);
    }
}

package com.alnelin.common.fragments.emptytip;

import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.fragments.BaseCommonFragment;

/**
 * A fragment whose content shows a tip while loading, when empty and on an error
 * (in getEmptyContainerView).
 */
public abstract class ExactEmptyContentTipFragment extends BaseCommonFragment {

    public void handleLoadingContent() {
        onContentStatusChanged(CommonActivity.CONTENT_LOADING);
    }
}

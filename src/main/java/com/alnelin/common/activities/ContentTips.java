package com.alnelin.common.activities;

import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.TextView;

import com.alnelin.common.R;

/**
 * The tip over a screen's content (common_view_content_tip) for a status of
 * onContentStatusChanged: loading, error with retry, empty. When the content shows, the tip hides,
 * unless the container's list is empty: then the empty tip shows until the list gets data.
 */
public final class ContentTips {

    private View mTip;
    private Adapter mWatched;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (mTip != null && mWatched != null && !mWatched.isEmpty()) {
                show(CommonActivity.CONTENT_SHOWN, null, null);
            }
        }
    };

    public void onStatus(ViewGroup container, LayoutInflater inflater, int status, String message, View.OnClickListener retry) {
        if (container == null) {
            return;
        }
        if (status == CommonActivity.CONTENT_SHOWN) {
            AbsListView list = findList(container);
            watch(list == null ? null : list.getAdapter());
            if (mWatched != null && mWatched.isEmpty()) {
                status = CommonActivity.CONTENT_EMPTY;
            }
        } else {
            watch(null);
        }
        if (mTip == null || mTip.getParent() != container) {
            mTip = inflater.inflate(R.layout.common_view_content_tip, container, false);
            container.addView(mTip);
        }
        show(status, message, retry);
    }

    /** forgets the watched list */
    public void release() {
        watch(null);
    }

    private void show(int status, String message, View.OnClickListener retry) {
        View progress = mTip.findViewById(R.id.common_tip_progress);
        TextView text = (TextView) mTip.findViewById(R.id.common_tip_message);
        View retryButton = mTip.findViewById(R.id.common_tip_retry);
        mTip.setVisibility(status == CommonActivity.CONTENT_SHOWN ? View.GONE : View.VISIBLE);
        progress.setVisibility(status == CommonActivity.CONTENT_LOADING ? View.VISIBLE : View.GONE);
        if (status == CommonActivity.CONTENT_LOADING) {
            text.setText(R.string.common_loading);
        } else if (status == CommonActivity.CONTENT_EMPTY) {
            text.setText(R.string.common_no_data);
        } else if (status == CommonActivity.CONTENT_ERROR) {
            text.setText(message);
        }
        retryButton.setVisibility(status == CommonActivity.CONTENT_ERROR && retry != null ? View.VISIBLE : View.GONE);
        retryButton.setOnClickListener(retry);
    }

    private void watch(Adapter adapter) {
        if (mWatched == adapter) {
            return;
        }
        if (mWatched != null) {
            mWatched.unregisterDataSetObserver(mObserver);
        }
        mWatched = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
    }

    private static AbsListView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof AbsListView) {
                return (AbsListView) child;
            }
            if (child instanceof ViewGroup) {
                AbsListView found = findList((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

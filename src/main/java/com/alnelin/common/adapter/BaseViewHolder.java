package com.alnelin.common.adapter;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Holds the views of one row; its @Bind fields are bound to the row's view.
 */
public abstract class BaseViewHolder {

    public final View mRootView;
    /** the row type it was made for */
    public final int viewType;

    public BaseViewHolder(View rootView) {
        this(rootView, 0);
    }

    public BaseViewHolder(View rootView, int viewType) {
        this.mRootView = rootView;
        this.viewType = viewType;
        ButterKnife.bind(this, rootView);
    }

    /** a holder without fields of its own */
    public static class SimpleViewHolder extends BaseViewHolder {
        public SimpleViewHolder(View rootView) {
            super(rootView);
        }
    }
}

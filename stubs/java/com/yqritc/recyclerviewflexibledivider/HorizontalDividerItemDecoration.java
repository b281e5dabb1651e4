/*
 * Stand-in for recyclerview-flexibledivider's HorizontalDividerItemDecoration, which no registry
 * here serves: a working replacement with only the members this app calls. It draws the drawable
 * (or a 1px line of the theme's divider) under each item but the last, size pixels high.
 */
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDrawable;
    private final int mSize;

    private HorizontalDividerItemDecoration(Builder builder) {
        mDrawable = builder.mDrawable;
        mSize = builder.mSize >= 0 ? builder.mSize
                : mDrawable != null && mDrawable.getIntrinsicHeight() > 0 ? mDrawable.getIntrinsicHeight() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean last = parent.getAdapter() != null && position == parent.getAdapter().getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : mSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDrawable == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            mDrawable.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mSize);
            mDrawable.draw(c);
        }
    }

    public static class Builder {
        private Drawable mDrawable;
        private int mSize = -1;

        public Builder(Context context) {
            TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            mDrawable = a.getDrawable(0);
            a.recycle();
        }

        public Builder drawable(Drawable drawable) {
            mDrawable = drawable;
            return this;
        }

        public Builder size(int size) {
            mSize = size;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}

/*
 * Stacks one child view per adapter item vertically with a divider drawn between neighbours,
 * without scrolling or recycling on screen. Any adapter or divider change calls reloadAllView. It
 * removes every child and asks the adapter for each position again, passing the view last built
 * for that position as convertView. A data change with the same item count rebinds the existing
 * views in place. The reloadView flag shares rebuild state with measure and layout, which skip
 * their work while children are being replaced.
 */
package com.sylelio.shop.mall.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.alnelin.common.adapter.ListAdapter;
import com.alnelin.common.utils.ALog;
import com.sylelio.shop.mall.R;

/**
 * 轻量级ListView,只适用于item少的情况
 * 1,不能处理点击事件
 * 2,不能处理列表滚动效果
 * 可以自定义分割线
 */
public class LightWeightListView extends ViewGroup {

    /**
     * Registered with the current adapter only; setAdapter moves it from the old adapter to the
     * new one.
     */
    private final ListDataSetObserver dataSetObserver = new ListDataSetObserver();
    /**
     * RecyclerBins
     */
    private final SparseArray<RecyclerBin> recyclerBins = new SparseArray<>();
    /**
     * 分割线
     */
    private Drawable divider;
    /**
     * 分割线的高度
     */
    private int dividerHeight;
    /**
     * True only during reloadAllView.
     */
    private boolean reloadView;
    /**
     * Adapter
     */
    private ListAdapter mAdapter;

    public LightWeightListView(Context context) {
        this(context, null);
    }

    public LightWeightListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightWeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化默认属性
        divider = new ColorDrawable(context.getResources().getColor(R.color.light_divider_color));
        // Defaults are a 1dp line in the light divider colour. The android:divider and
        // android:dividerHeight attributes replace them, and a missing drawable keeps the default.
        dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        if (attrs != null) {
            TypedArray typedArr = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.divider, android.R.attr.dividerHeight});
            Drawable tempDivider = typedArr.getDrawable(0);
            if (tempDivider != null) divider = tempDivider;
            dividerHeight = typedArr.getDimensionPixelOffset(1, dividerHeight);
            typedArr.recycle();
        }
    }

    /**
     * set item's divider 's height
     *
     * @param dividerHeight divider's height
     */
    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
        // Reloads without clearing the bins, so existing item views are reused and only spacing
        // changes.
        reloadAllView(false);
    }

    /**
     * get item's divider
     *
     * @return Drawable's divider
     */
    public Drawable getDivider() {
        return divider;
    }

    /**
     * Set item's divider
     *
     * @param divider Drawable's drawable
     */
    public void setDivider(Drawable divider) {
        this.divider = divider;
        reloadAllView(false);
    }

    /**
     * Get item's divider's height
     *
     * @return divider's height
     */
    public int getDividerHeight() {
        return dividerHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored; height is always the content's own total.
        measureChild(widthMeasureSpec);
    }

    protected void measureChild(int widthMeasureSpec) {
        if (reloadView) {
            //正在reload
            setMeasuredDimension(0, 0);
        } else {
            int height = 0;
            int width = 0;
            if (getChildCount() > 0) {
                int count = getChildCount();
                for (int i = 0; i < count; i++) {
                    View view = getChildAt(i);
                    // Children get an unspecified height so each takes its natural height, while
                    // the width spec is passed through unchanged.
                    view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.UNSPECIFIED));
                    height += view.getMeasuredHeight();
                    // Dividers are counted only between items: three 50px children with a 1px
                    // divider measure 50+50+1+50+1 = 152.
                    height += (i == 0) ? 0 : dividerHeight;
                    width = Math.max(width, view.getMeasuredWidth());
                }
            }
            setMeasuredDimension(width, height);
        }
    }

    /**
     * Set list adapter .AND will refresh items
     *
     * @param adapter list's adapter
     */
    public void setAdapter(ListAdapter adapter) {
        // Unregistering first stops the old adapter from driving this view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) mAdapter.registerDataSetObserver(dataSetObserver);
        // Clearing the bins keeps the previous adapter's views from being passed as convertView to
        // the new one.
        reloadAllView(true);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //将数据布局
        if (reloadView || getChildCount() <= 0) return;

        int offset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Child i is placed at i times (its own height plus divider). With 50px items and a
            // 1px divider, the third child spans 102 to 152, matching the measured height when all
            // items share one height.
            int deltaValue = child.getMeasuredHeight() * i + dividerHeight * i;
            int top = deltaValue + offset;
            int bottom = deltaValue + offset + child.getMeasuredHeight();

            //记录布局边界
            ALog.i("LightWeightListView", String.format("Left  == %s Top == %s Right == %s Bottom == %s ", l, top, r, bottom));
            // Each child spans the full width of this view.
            child.layout(0, top, r - l, bottom);
        }
    }

    /**
     * reload All View should refresh recyclerbins ?
     * 在updateDataSet的时候，不应该刷新RecyclerBins
     */
    private void reloadAllView(boolean clearRecyclers) {
        // Clearing the flag and requesting layout in finally keeps measure and layout from staying
        // disabled if the adapter throws during getView.
        reloadView = true;
        try {
            if (clearRecyclers) recyclerBins.clear();
            removeAllViews();

            if (mAdapter != null && mAdapter.getCount() > 0) {
                int count = mAdapter.getCount();
                for (int i = 0; i < count; i++) {
                    RecyclerBin bin = recyclerBins.get(i);
                    View view = mAdapter.getView(i, (bin == null) ? null : bin.view, this);
                    addView(view);
                    //reload recyclerbin
                    recyclerBins.put(i, new RecyclerBin(i, mAdapter.getItemId(i), view));
                }
            }
        } finally {
            reloadView = false;
            requestLayout();
        }
    }

    /**
     * Only called from the observer, so an adapter is set. If the count changed, everything is
     * rebuilt. Otherwise getView's return value is ignored, so the update relies on the adapter
     * rebinding the passed view in place, and no new layout is requested.
     */
    private void refreshViewData() {
        int count = mAdapter.getCount();
        if (count != getChildCount()) {
            reloadAllView(false);
            return;
        }
        for (int i = 0; i < count; i++) {
            RecyclerBin bin = recyclerBins.get(i);
            mAdapter.getView(i, (bin == null) ? null : bin.view, this);
        }
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (getChildCount() > 0) {
            // Drawn after the children, so dividers sit on top. Every gap is placed using the
            // first child's height, the same spacing as onLayout when items share one height.
            divider.setBounds(0, 0, getRight(), dividerHeight);
            int itemHeight = getChildAt(0).getMeasuredHeight();
            int maxDividerNum = getChildCount() - 1;
            for (int i = 0; i < maxDividerNum; i++) {
                canvas.save();
                canvas.translate(0, itemHeight * (i + 1) + dividerHeight * i);
                divider.draw(canvas);
                canvas.restore();
            }
        }
    }

    /**
     * Position and id are recorded, but only the view is read back here.
     */
    public static class RecyclerBin {
        private int position;
        private long id;
        private View view;

        public RecyclerBin() {
        }

        public RecyclerBin(int position, long id, View view) {
            this.position = position;
            this.id = id;
            this.view = view;
        }
    }

    public class ListDataSetObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            // A change with the same item count rebinds the existing views; a different count
            // triggers a full rebuild.
            refreshViewData();
        }

        @Override
        public void onInvalidated() {
            // Invalidation rebuilds all rows but keeps the bins, so old views are still offered as
            // convertView.
            reloadAllView(false);
        }
    }
}

/*
 * Adapts a RecyclerView to a pull-to-refresh load-more container and draws a horizontal divider
 * between items. A plain ListAdapter passed to the generic setAdapter gets a vertical
 * LinearLayoutManager and a divider, and is wrapped in an AdvancedAdapter2. That wrapper then goes
 * through the overridden setAdapter. If the view's parent is a LoadMoreRecycleViewContainer, that
 * override hands the wrapper to the container. Divider drawable and height come from XML or the
 * setters, and each change rebuilds the single item decoration.
 */
package com.sylelio.shop.mall.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.alnelin.common.adapter.BaseViewHolder;
import com.alnelin.common.adapter.ListAdapter;
import com.sylelio.shop.mall.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import in.srain.cube.views.ptr.list.AdvancedAdapter2;
import in.srain.cube.views.ptr.loadmore.LoadMoreRecycleViewContainer;

/**
 * 对开源下拉加载控件做兼容
 */
public class CompatRecyclerView extends RecyclerView {

    /**
     * The one decoration currently added, kept so the next rebuild can remove it before adding its
     * replacement.
     */
    private RecyclerView.ItemDecoration mDivider;//分割线
    /**
     * -1 means no explicit height, so the divider builder keeps its own default size.
     */
    private int mDividerHeight = -1;
    private Drawable mDividerDrawable;

    public CompatRecyclerView(Context context) {
        this(context, null);
    }

    public CompatRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompatRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            // Attributes are read by index, so index 0 must be the drawable and index 1 the height
            // in the CompatRecyclerView styleable. The height falls back to 1dp when it is not
            // set.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CompatRecyclerView, 0, defStyle);
            mDividerDrawable = a.getDrawable(0);
            mDividerHeight = a.getDimensionPixelSize(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics()));
            a.recycle();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // The container is only wired when both the parent and adapter types match; otherwise this
        // behaves like a plain RecyclerView. The container's current load-more view is set again
        // after the new adapter is handed over.
        if (getParent() instanceof LoadMoreRecycleViewContainer && adapter instanceof AdvancedAdapter2) {
            LoadMoreRecycleViewContainer loadMoreLayout = (LoadMoreRecycleViewContainer) getParent();
            loadMoreLayout.setCubeRecyclerViewAdapter((AdvancedAdapter2) adapter);
            loadMoreLayout.setLoadMoreView(loadMoreLayout.getLoadMoreView());
        }
    }

    /**
     * 设置分割线的高度
     *
     * @param dividerHeight 分割线的高度
     */
    public void setDividerHeight(int dividerHeight) {
        mDividerHeight = dividerHeight;
        refreshDivider();
    }

    /**
     * 设置分割线
     *
     * @param divider 分割线
     */
    public void setDivider(Drawable divider) {
        mDividerDrawable = divider;
        refreshDivider();
    }

    /**
     * Builds a fresh decoration from the current drawable and height, then swaps it for the old
     * one so decorations never stack up.
     */
    void refreshDivider() {

        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(getContext());

        if (mDividerDrawable != null) {
            builder.drawable(mDividerDrawable);
        }
        if (mDividerHeight != -1) {
            builder.size(mDividerHeight).build();
        }

        if (mDivider != null) {
            removeItemDecoration(mDivider);
        }

        mDivider = builder.build();
        addItemDecoration(mDivider);
    }

    /**
     * 初始化Item兼容属性
     *
     * @param adapter 列表的 adapter
     */
    public void initCompatAttr(ListAdapter adapter) {
        // The divider is applied before the layout manager, which uses the adapter's context.
        refreshDivider();
        //初始化
        setLayoutManager(new LinearLayoutManager(adapter.getContext()));
    }

    /**
     * Bridges a ListAdapter into AdvancedAdapter2: view types, counts, holder creation and binding
     * are all delegated to it.
     */
    public <T> void setAdapter(final ListAdapter<T> adapter) {
        //初始化一些自定义属性
        initCompatAttr(adapter);
        // This resolves to the overridden setAdapter(Adapter), so the load-more container hookup
        // applies to the wrapper.
        setAdapter(new AdvancedAdapter2() {

            @Override
            public int getAdvanceViewType(int position) {
                return adapter.getItemViewType(position);
            }

            @Override
            protected int getAdvanceCount() {
                return adapter.getCount();
            }

            @Override
            protected void onBindAdvanceViewHolder(ViewHolder viewHolder, int position) {
                // The cast relies on onCreateAdvanceViewHolder below wrapping every created holder
                // in CompatViewHolder.
                adapter.handleData(position, ((CompatViewHolder) viewHolder).mBaseViewHolder);
            }

            @Override
            protected ViewHolder onCreateAdvanceViewHolder(ViewGroup viewGroup, int viewType) {
                BaseViewHolder viewHolder = adapter.createViewHolder(viewType, viewGroup);
                return new CompatViewHolder(viewHolder);
            }
        });
    }

    /**
     * 兼容+ViewHolder
     */
    public static class CompatViewHolder extends ViewHolder {
        /**
         * Wraps a BaseViewHolder and uses its root view as the RecyclerView item view, so
         * ListAdapter binding code can still be used.
         */
        private final BaseViewHolder mBaseViewHolder;

        public CompatViewHolder(BaseViewHolder viewHolder) {
            super(viewHolder.mRootView);
            this.mBaseViewHolder = viewHolder;
        }
    }
}

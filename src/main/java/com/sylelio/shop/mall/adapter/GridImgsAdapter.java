/*
 * Shows a list of image URIs as square thumbnails in a grid that sits inside one row of an outer
 * list. createViewHolder sizes each cell from the grid's width and padding and hooks up a click
 * that reports both the cell position and the outer row position. handleData only hands the URI to
 * Universal Image Loader for the bound cell.
 */
package com.sylelio.shop.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.alnelin.common.adapter.BaseViewHolder;
import com.alnelin.common.adapter.ListAdapter;
import com.alnelin.common.utils.ViewUtils;
import com.alnelin.common.viewcache.ViewPool;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.common.EnoughHeightGridView;

import java.util.List;

/**
 * 用于显示动态中的 GridView中的图片的适配器
 * 显示GridView中的图片
 */
public class GridImgsAdapter extends ListAdapter<String> {

    /**
     * Self cache view type. 当前view的缓存类型
     */
    public static final int CACHE_VIEW_TYPE;

    static {
        // Assigned once, when the class is loaded, so every instance shares this value.
        CACHE_VIEW_TYPE = ViewPool.findUniquenessViewType();
    }

    private final ImageLoader mImageLoader;
    private final EnoughHeightGridView mGridView;
    private final int mParentPosition; // parent list position
    private ImageClickedListener mGridImageViewClickLitener;
    /**
     * Divisor for the cell width. The four-argument constructor passes 4.
     */
    private int cols = 4;

    public GridImgsAdapter(List<String> datas, int parentPosition, Context context, EnoughHeightGridView gridView, int cols) {
        super(datas, context);
        mGridView = gridView;
        mImageLoader = ImageLoader.getInstance();
        mParentPosition = parentPosition;
        this.cols = cols;
    }

    public GridImgsAdapter(List<String> datas, int parentPosition, Context context, EnoughHeightGridView gridView) {
        this(datas, parentPosition, context, gridView, 4);
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(final int position, ViewGroup parent) {
        View v = getLayoutInflater().inflate(R.layout.view_dynamic_img_item, parent, false);
        int width = ViewUtils.getWidth();
        int columnNum = mGridView.getNumColumns();
        // Cell side = (ViewUtils width minus the grid's left and right padding minus half the
        // grid's column count, rounded up) / cols, truncated to int. The column count is read from
        // the grid, but the divisor is cols. Example: width 1080, padding 20 on each side, 4
        // columns and cols 4 give (1080 − 40 − 2) / 4 = 259.5, so each cell is 259 px square.
        int itemSize = (int) (1.0 * (width - mGridView.getPaddingRight() - mGridView.getPaddingLeft() - (columnNum % 2 == 0 ? columnNum / 2 : columnNum / 2 + 1)) / cols);
        ViewGroup.LayoutParams lp;
        lp = new LinearLayout.LayoutParams(itemSize, itemSize);

        ViewHolder viewHolder = new ViewHolder(v);
        viewHolder.ivImg.setLayoutParams(lp);
        // A click first goes to the inherited mViewClickedListener with the cell position. It then
        // goes to the image listener, which also receives the outer row position.
        viewHolder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewClickedListener != null) {
                    mViewClickedListener.onViewClicked(position, v);
                }
                if (mGridImageViewClickLitener != null) {
                    mGridImageViewClickLitener.onImageClicked(mParentPosition, position,v);
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void handleData(int position, @NonNull BaseViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String item = getDatas().get(position);
        // Only the image changes per bind. Size and click handling were fixed when the holder was
        // created.
        mImageLoader.displayImage(item, viewHolder.ivImg);
    }

    /**
     * 设置 图片被点击监听回调 set the listener for when the image view in the grid view clicked.
     */
    public void setOnImgViewClickedListener(ImageClickedListener listener) {
        // Kept apart from the inherited mViewClickedListener. When both are set, a click calls
        // both.
        mGridImageViewClickLitener = listener;
    }

    public static class ViewHolder extends BaseViewHolder {
        @Bind(R.id.iv_view_dynamic_img_item)
        ImageView ivImg;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }

    /**
     * 图片被点击的回调监听 the click listener for image view in the grid view
     */
    public interface ImageClickedListener {
        void onImageClicked(int parentPosition, int position,View view);
    }
}

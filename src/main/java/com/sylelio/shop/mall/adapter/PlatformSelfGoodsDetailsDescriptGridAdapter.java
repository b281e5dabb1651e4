/*
 * Shows a list of image files, one SubsamplingScaleImageView per row, with no layout file and no
 * bound fields. handleData turns the view's gestures off and then loads the file at the given
 * position. If that file is missing, it loads a bundled drawable instead. It reads this.datas from
 * the ListAdapter base directly rather than through getItem.
 */
package com.sylelio.shop.mall.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.alnelin.common.adapter.BaseViewHolder;
import com.alnelin.common.adapter.ListAdapter;
import com.alnelin.common.image.displayer.ImageSource;
import com.alnelin.common.image.displayer.SubsamplingScaleImageView;
import com.alnelin.common.utils.ALog;
import com.sylelio.shop.mall.R;

import java.io.File;
import java.util.List;

public class PlatformSelfGoodsDetailsDescriptGridAdapter extends ListAdapter<File> {
    public PlatformSelfGoodsDetailsDescriptGridAdapter(List<File> datas, Context context) {
        super(datas, context);
    }

    /**
     * 获取新的BaseViewHolder
     *
     * @param position 加载该view的position
     */
    @Override
    @NonNull
    public BaseViewHolder createViewHolder(final int position, ViewGroup parent) {
        // The image view itself is the row's root view, so handleData gets it back through
        // mRootView.
        return new ViewHolder(new SubsamplingScaleImageView(getContext()));
    }

    /**
     * 处理一些ui逻辑
     *
     * @param position   当前数据在{@link ListAdapter#datas} 中的position
     * @param viewHolder 当前position 对应的viewHolder
     */
    @Override
    public void handleData(final int position, @NonNull final BaseViewHolder viewHolder) {

        final SubsamplingScaleImageView ssivGoodsDetails = (SubsamplingScaleImageView) viewHolder.mRootView;

        // Turns off pan, zoom and quick scale, so the image does not respond to those gestures.
        ssivGoodsDetails.setPanEnabled(false);
        ssivGoodsDetails.setZoomEnabled(false);
        ssivGoodsDetails.setQuickScaleEnabled(false);
        // The checks short-circuit from left to right, so the size test stops get from running out
        // of range. For example, with 3 files and position 3, 3 >= 4 is false and the default
        // image is shown. A null entry, or a file that is not on disk, also falls through to the
        // default.
        if (this.datas != null && this.datas.size() >= position + 1 && this.datas.get(position) != null && this.datas.get(position).exists()) {
            ssivGoodsDetails.setImage(ImageSource.uri(Uri.fromFile(this.datas.get(position))));
            ALog.d("Base  --->1", this.datas.get(position).getAbsoluteFile() + "<--");
        } else {
            ssivGoodsDetails.setImage(ImageSource.resource(R.drawable.autor));
            ALog.d("Base  --->2", "默认");
        }

        // Logs the view's measured height and width.
        ALog.d("Base", ssivGoodsDetails.getMeasuredHeight() + "--" + ssivGoodsDetails.getMeasuredWidth());
    }


    /**
     * Holds only the root view. It is private and non-static, so it is used only inside this
     * adapter.
     */
    private class ViewHolder extends BaseViewHolder {
        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}

/*
 * Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry serves: a working
 * replacement with only the members this app calls (pages, turning, indicator, clicks); its two
 * image holders show images through com.alnelin.imageloader.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alnelin.common.utils.Displayable;
import com.alnelin.imageloader.ImageLoader;
import com.bigkoo.convenientbanner.holder.Holder;

/** A page that shows the image of a Displayable (its display() address). */
public class DisplayableNetWorkImageHolderView<T> implements Holder<Displayable> {

    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return mImageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Displayable data) {
        ImageLoader.getInstance().display(mImageView, data == null ? null : data.display());
    }

    public ImageView getImageView() {
        return mImageView;
    }
}

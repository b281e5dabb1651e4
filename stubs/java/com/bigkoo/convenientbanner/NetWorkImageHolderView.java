/*
 * Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry serves: a working
 * replacement with only the members this app calls (pages, turning, indicator, clicks); its two
 * image holders show images through com.alnelin.imageloader.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alnelin.imageloader.ImageLoader;
import com.bigkoo.convenientbanner.holder.Holder;

/** A page that shows the image at an address. */
public class NetWorkImageHolderView implements Holder<String> {

    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return mImageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        ImageLoader.getInstance().display(mImageView, data);
    }

    public ImageView getImageView() {
        return mImageView;
    }
}

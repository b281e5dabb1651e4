package com.alnelin.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.alnelin.common.CommonApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Shows images from addresses, on Universal Image Loader, with the application's placeholders.
 */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    private DisplayImageOptions mDefaults = new DisplayImageOptions.Builder().build();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        DisplayImageOptions.Builder defaults = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true);
        if (context.getApplicationContext() instanceof CommonApplication) {
            CommonApplication application = (CommonApplication) context.getApplicationContext();
            defaults.showImageOnLoading(application.getLoadingImgResId())
                    .showImageOnFail(application.getLoadingFailureResId())
                    .showImageForEmptyUri(application.getEmptyURIImgResId());
        }
        mDefaults = defaults.build();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(
                new ImageLoaderConfiguration.Builder(context.getApplicationContext()).defaultDisplayImageOptions(mDefaults).build());
    }

    DisplayImageOptions defaults() {
        return mDefaults;
    }

    public void display(ImageView view, String uri) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(uri, view);
    }

    public void display(ImageView view, String uri, ImageDisplayOptions options) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(uri, view, options.options);
    }

    /** shows an animated image's first frame, as a still image */
    public void displayGif(ImageView view, String uri) {
        display(view, uri);
    }
}

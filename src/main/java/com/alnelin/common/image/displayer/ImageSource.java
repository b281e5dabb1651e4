package com.alnelin.common.image.displayer;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Where the image of a SubsamplingScaleImageView comes from.
 */
public final class ImageSource {

    private ImageSource() {
    }

    public static com.davemorrissey.labs.subscaleview.ImageSource uri(Uri uri) {
        return com.davemorrissey.labs.subscaleview.ImageSource.uri(uri);
    }

    public static com.davemorrissey.labs.subscaleview.ImageSource resource(int resId) {
        return com.davemorrissey.labs.subscaleview.ImageSource.resource(resId);
    }

    public static com.davemorrissey.labs.subscaleview.ImageSource bitmap(Bitmap bitmap) {
        return com.davemorrissey.labs.subscaleview.ImageSource.bitmap(bitmap);
    }
}

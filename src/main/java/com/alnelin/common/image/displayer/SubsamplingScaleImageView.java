package com.alnelin.common.image.displayer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A zoomable view of one big image, on subsampling-scale-image-view.
 */
public class SubsamplingScaleImageView extends com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView {

    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.alnelin.imageloader;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * How an image is shown: caching and the placeholders while loading and on failure.
 */
public class ImageDisplayOptions {

    final DisplayImageOptions options;

    private ImageDisplayOptions(DisplayImageOptions options) {
        this.options = options;
    }

    public static class Builder {
        private final DisplayImageOptions.Builder mBuilder;

        public Builder() {
            mBuilder = new DisplayImageOptions.Builder().cloneFrom(ImageLoader.getInstance().defaults());
        }

        public Builder cacheInMemory(boolean cache) {
            mBuilder.cacheInMemory(cache);
            return this;
        }

        public Builder cacheInDisk(boolean cache) {
            mBuilder.cacheOnDisk(cache);
            return this;
        }

        public Builder loadFailImgResource(int resId) {
            mBuilder.showImageOnFail(resId).showImageForEmptyUri(resId);
            return this;
        }

        public Builder loadingImgResource(int resId) {
            mBuilder.showImageOnLoading(resId);
            return this;
        }

        public ImageDisplayOptions build() {
            return new ImageDisplayOptions(mBuilder.build());
        }
    }
}

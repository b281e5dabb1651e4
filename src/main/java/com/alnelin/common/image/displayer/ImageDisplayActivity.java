package com.alnelin.common.image.displayer;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.alnelin.common.activities.CommonActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

/**
 * Shows big images one a page, zoomable, starting at the given one: addresses (TYPE_HTTP, loaded
 * through the image loader) or local files and Uris (TYPE_LOCAL).
 */
public class ImageDisplayActivity extends CommonActivity {

    public static final int TYPE_HTTP = 2, TYPE_LOCAL = 3;
    public static final String EXTRA_IMAGES = "extra.images", EXTRA_TYPE = "extra.type", EXTRA_INDEX = "extra.index";

    private ArrayList<String> mImages;
    private int mType;
    private int mIndex;
    private ViewPager mPager;

    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        mImages = bundle.getStringArrayList(EXTRA_IMAGES);
        mType = bundle.getInt(EXTRA_TYPE, TYPE_HTTP);
        mIndex = bundle.getInt(EXTRA_INDEX);
    }

    @Override
    protected View getInflatedContentView() {
        mPager = new ViewPager(this);
        mPager.setBackgroundColor(0xFF000000);
        return mPager;
    }

    @Override
    protected void initViews() {
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages == null ? 0 : mImages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final SubsamplingScaleImageView view = new SubsamplingScaleImageView(ImageDisplayActivity.this);
                String image = mImages.get(position);
                if (mType == TYPE_LOCAL) {
                    Uri uri = Uri.parse(image);
                    view.setImage(ImageSource.uri(uri.getScheme() == null ? Uri.fromFile(new java.io.File(image)) : uri));
                } else {
                    ImageLoader.getInstance().loadImage(image, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View v, Bitmap bitmap) {
                            view.setImage(ImageSource.bitmap(bitmap));
                        }
                    });
                }
                container.addView(view, new ViewGroup.LayoutParams(-1, -1));
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mPager.setCurrentItem(mIndex);
    }
}

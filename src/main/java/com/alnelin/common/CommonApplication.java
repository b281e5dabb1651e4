package com.alnelin.common;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

import com.alnelin.imageloader.ImageDisplayOptions;

import okhttp3.OkHttpClient;

/**
 * The application base: starts the slow work on the main thread and the rest on a background
 * thread, and keeps the one OkHttpClient of the requests.
 */
public abstract class CommonApplication extends Application {

    private static CommonApplication sInstance;
    private static Handler sBackgroundHandler;

    private OkHttpClient mOkHttpClient;

    public static CommonApplication getInstance() {
        return sInstance;
    }

    /** @return a Handler of the application's background thread */
    public static synchronized Handler getBackgroundHandler() {
        if (sBackgroundHandler == null) {
            HandlerThread thread = new HandlerThread("background");
            thread.start();
            sBackgroundHandler = new Handler(thread.getLooper());
        }
        return sBackgroundHandler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        initSlowEvent();
        getBackgroundHandler().post(new Runnable() {
            @Override
            public void run() {
                initOnBackground();
            }
        });
    }

    /** what must be ready before the first screen, on the main thread */
    public void initSlowEvent() {
    }

    /** what may get ready later, on the background thread */
    protected void initOnBackground() {
    }

    public abstract int getLoadingFailureResId();

    public abstract int getEmptyURIImgResId();

    public abstract int getLoadingImgResId();

    /** @return options with the application's placeholders, to add to */
    public ImageDisplayOptions.Builder getImageLoaderDisplayOptionsBuilder() {
        return new ImageDisplayOptions.Builder().loadingImgResource(getLoadingImgResId()).loadFailImgResource(getLoadingFailureResId());
    }

    protected OkHttpClient initOkHttpClient() {
        return new OkHttpClient();
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = initOkHttpClient();
        }
        return mOkHttpClient;
    }
}

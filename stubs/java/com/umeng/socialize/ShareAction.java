/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize), a share and sign-in service that can't be
 * had here: it answers through the same listener calls as the service. A share completes for the
 * chosen platform; an authorisation hands back the profile of its one account, read from the system
 * properties umeng.account.openid, .name, .gender and .iconurl (defaults when unset).
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/** Shares a text, a link and an image to one platform. */
public class ShareAction {

    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public ShareAction withTitle(String title) {
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    /** the share completes for the chosen platform, on the main thread */
    public void share() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onResult(mPlatform);
                }
            }
        });
    }
}

/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize), a share and sign-in service that can't be
 * had here: it answers through the same listener calls as the service. A share completes for the
 * chosen platform; an authorisation hands back the profile of its one account, read from the system
 * properties umeng.account.openid, .name, .gender and .iconurl (defaults when unset).
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.UMWXHandler;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static UMShareAPI sInstance;
    private final UMWXHandler mWxHandler = new UMWXHandler();

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /** hands the listener the profile of the platform's account, on the main thread */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> data = new HashMap<>();
        String openid = System.getProperty("umeng.account.openid", "openid-" + platform.name().toLowerCase());
        data.put("openid", openid);
        data.put("uid", openid);
        data.put("name", System.getProperty("umeng.account.name", "微信用户"));
        data.put("gender", System.getProperty("umeng.account.gender", "男"));
        String icon = System.getProperty("umeng.account.iconurl", "");
        data.put("iconurl", icon);
        data.put("profile_image_url", icon);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, 2, data);
            }
        });
    }

    public Object getHandler(SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE ? mWxHandler : null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }
}

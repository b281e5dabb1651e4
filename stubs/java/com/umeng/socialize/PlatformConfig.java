/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize), a share and sign-in service that can't be
 * had here: it answers through the same listener calls as the service. A share completes for the
 * chosen platform; an authorisation hands back the profile of its one account, read from the system
 * properties umeng.account.openid, .name, .gender and .iconurl (defaults when unset).
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

/** The keys of each platform. */
public class PlatformConfig {

    /** one platform's keys */
    public static class Platform {
        public final SHARE_MEDIA media;
        public final String appId;
        public final String appKey;

        Platform(SHARE_MEDIA media, String appId, String appKey) {
            this.media = media;
            this.appId = appId;
            this.appKey = appKey;
        }
    }

    private static final Map<SHARE_MEDIA, Platform> PLATFORMS = new EnumMap<>(SHARE_MEDIA.class);

    public static void setWeixin(String appId, String appSecret) {
        PLATFORMS.put(SHARE_MEDIA.WEIXIN, new Platform(SHARE_MEDIA.WEIXIN, appId, appSecret));
    }

    public static void setSinaWeibo(String appKey, String appSecret) {
        PLATFORMS.put(SHARE_MEDIA.SINA, new Platform(SHARE_MEDIA.SINA, appKey, appSecret));
    }

    public static void setQQZone(String appId, String appKey) {
        PLATFORMS.put(SHARE_MEDIA.QQ, new Platform(SHARE_MEDIA.QQ, appId, appKey));
    }

    public static Platform getPlatform(SHARE_MEDIA media) {
        return PLATFORMS.get(media);
    }
}

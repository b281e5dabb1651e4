/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize), a share and sign-in service that can't be
 * had here: it answers through the same listener calls as the service. A share completes for the
 * chosen platform; an authorisation hands back the profile of its one account, read from the system
 * properties umeng.account.openid, .name, .gender and .iconurl (defaults when unset).
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}

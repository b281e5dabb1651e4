package com.sylelio.shop.mall.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alnelin.common.managements.user.UserManager;
import com.alnelin.library.activityies.ShareActivity;
import com.alnelin.library.benas.ShareContent;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ServerRule;
import com.sylelio.shop.mall.beans.ThirdPartUser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Signing in through WeChat, and the share sheet. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @After
    public void forgetTheAccount() {
        System.clearProperty("umeng.account.openid");
        System.clearProperty("umeng.account.name");
    }

    @Test
    public void weChatLoginLandsSignedInAndTheNewAccountIsAskedToBindAPhone() throws Exception {
        System.setProperty("umeng.account.openid", "wx-open-1");
        System.setProperty("umeng.account.name", "微信小王");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.iv_activity_login_wechat_login).performClick();
        ServerRule.waitFor(() -> UserManager.getInstance().isSigned());
        ThirdPartUser user = (ThirdPartUser) UserManager.getInstance().getCurrentUser();
        ServerRule.waitFor(() -> "微信小王".equals(user.getNickname()));
        assertFalse(user.isphone());

        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        profile.findViewById(R.id.tv_activity_user_info_bindinfo).performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(PhoneBindActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void cancellingTheShareSheetReturnsNoPlatform() throws Exception {
        Intent intent = new Intent().putExtra(ShareActivity.EXTRA_SHARE_CONTENT,
                new ShareContent("好店", "http://127.0.0.1/store", "来看看", null));
        ShareActivity sheet = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        sheet.findViewById(R.id.tv_activity_share_cancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(sheet).getResultCode());
        assertNull(shadowOf(sheet).getResultIntent());
    }
}

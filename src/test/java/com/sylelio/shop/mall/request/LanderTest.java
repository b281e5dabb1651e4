package com.sylelio.shop.mall.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sylelio.shop.mall.TestApplication;
import com.sylelio.shop.mall.beans.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The signed-in users are kept in the ORM's tab_user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class LanderTest {

    @Test
    public void lastUserIsTheOneWhoSignedInLatest() {
        Lander lander = new Lander();
        lander.updateOrInsertUser(user(13800000011L, 1000, "first"));
        lander.updateOrInsertUser(user(13800000012L, 3000, "latest"));
        lander.updateOrInsertUser(user(13800000013L, 2000, "middle"));
        UserInfo again = user(13800000011L, 500, "first again");
        lander.updateOrInsertUser(again);

        Lander fresh = new Lander();
        UserInfo last = (UserInfo) fresh.getLastUser();
        assertEquals(13800000012L, last.getPhone());
        assertEquals("latest", last.getNickname());
        assertTrue(last.issign());
        assertEquals(3, fresh.getAllUserFromDatabases().size());
    }

    private static UserInfo user(long phone, long lastLogin, String nickname) {
        UserInfo user = new UserInfo();
        user.setPhone(phone);
        user.setLastLoginTime(lastLogin);
        user.setNickname(nickname);
        user.setIssign(true);
        return user;
    }
}

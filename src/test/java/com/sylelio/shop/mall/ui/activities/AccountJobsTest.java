package com.sylelio.shop.mall.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.alnelin.common.managements.user.UserManager;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The account jobs, typed and tapped into their screens as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** taps a view once the clicks before it have settled */
    private static void tap(Activity screen, int id) {
        ShadowLooper.idleMainLooper();
        screen.findViewById(id).performClick();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void logInWithPhoneAndPasswordOpensTheMainScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.account, "13800000001");
        type(login, R.id.password, "123456");
        login.findViewById(R.id.login).performClick();
        ServerRule.waitFor(() -> UserManager.getInstance().isSigned());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginRefusesAnEmptyPhoneAndShowsTheServersMessageForAWrongPassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.password, "123456");
        login.findViewById(R.id.login).performClick();
        assertEquals(login.getString(R.string.please_enter_correct_phone_number), ShadowToast.getTextOfLatestToast());

        type(login, R.id.account, "13800000001");
        type(login, R.id.password, "654321");
        tap(login, R.id.login);
        ServerRule.waitFor(() -> "用户名或密码错误!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.getInstance().isSigned());
    }
}

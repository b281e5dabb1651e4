package com.sylelio.shop.mall.ui.activities;

import static com.sylelio.shop.mall.ServerRule.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;
import android.widget.EditText;

import com.alnelin.common.managements.user.UserManager;
import com.alnelin.common.utils.Md5Utils;
import com.alnelin.common.widgets.FragmentTabHost;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.UserInfo;
import com.sylelio.shop.mall.ui.fragments.MeFragment;
import com.sylelio.shop.mall.widget.WheelView;
import com.sylelio.shop.mall.ui.activities.push.LoginConflictAlertActivity;

import cn.jpush.android.api.JPushInterface;
import com.sylelio.shop.mall.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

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

    private static void toast(String text) throws Exception {
        ServerRule.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void registerWithTheTextedCodeThenLandsSignedIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.regitser);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.phone_numbers, "13900000009");
        tap(register, R.id.send_verify_code);
        toast(register.getString(R.string.verify_code_sent));
        type(register, R.id.login_password, "abc123");
        type(register, R.id.sure_password, "abc123");
        type(register, R.id.invite_code, " SEED01 ");
        type(register, R.id.verify_code, "000000".equals(rule.server.sentCode("13900000009")) ? "111111" : "000000");
        tap(register, R.id.register);
        toast("验证码错误");

        type(register, R.id.verify_code, rule.server.sentCode("13900000009"));
        tap(register, R.id.register);
        // the login screen fills in the new account and signs in by itself
        next(register, LoginActivity.class);
        ServerRule.waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return UserManager.getInstance().isSigned();
        });
        assertEquals(13900000009L, ((UserInfo) UserManager.getInstance().getCurrentUser()).getPhone());
        assertEquals(rule.server.user(13800000001L).invitation, rule.server.user(13900000009L).inviter);
    }

    @Test
    public void forgottenPasswordIsResetWithTheTextedCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.forgot_password_);
        ForgotLoginPasswordActivity forgot = next(login, ForgotLoginPasswordActivity.class);
        type(forgot, R.id.phone_numbers, "13800000001");
        tap(forgot, R.id.send_verify_code);
        toast(forgot.getString(R.string.verify_code_sent));
        type(forgot, R.id.verify_code, rule.server.sentCode("13800000001"));
        type(forgot, R.id.new_password, "newpass1");
        type(forgot, R.id.sure_password, "newpass1");
        tap(forgot, R.id.modify_password);
        toast(forgot.getString(R.string.password_set_success));
        assertEquals(Md5Utils.getMD5Str("newpass1"), rule.server.user(13800000001L).password);
    }

    @Test
    public void changedPasswordIsTheOneTheNextLoginNeeds() throws Exception {
        ServerRule.signIn(13800000001L, "123456");
        ModifyLoginPasswordActivity modify = Robolectric.buildActivity(ModifyLoginPasswordActivity.class).setup().get();
        type(modify, R.id.et_old_password, "654321");
        type(modify, R.id.et_new_password, "abc1234");
        type(modify, R.id.et_repassword, "abc1234");
        tap(modify, R.id.submit);
        toast("原密码错误");

        type(modify, R.id.et_old_password, "123456");
        tap(modify, R.id.submit);
        next(modify, LoginActivity.class);
        assertEquals(Md5Utils.getMD5Str("abc1234"), rule.server.user(13800000001L).password);
    }

    @Test
    public void dailySignInAddsPointsOnceADay() throws Exception {
        ServerRule.signIn(13800000001L, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        ShadowLooper.idleMainLooper();
        int points = rule.server.user(13800000001L).integral;
        tap(main, R.id.sign_in);
        toast(main.getString(R.string.sign_success));
        assertEquals(points + 1, rule.server.user(13800000001L).integral);
        final TextView shown = (TextView) main.findViewById(R.id.tv_fragment_my_integral);
        ServerRule.waitFor(() -> String.valueOf(points + 1).equals(shown.getText().toString()));

        tap(main, R.id.sign_in);
        toast("今天已签到");
        assertEquals(points + 1, rule.server.user(13800000001L).integral);
    }

    @Test
    public void meTabShowsTheUsersNameAndBalance() throws Exception {
        ServerRule.signIn(13800000001L, "123456");
        rule.server.user(13800000001L).nickname = "小红";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        ShadowLooper.idleMainLooper();
        final TextView name = (TextView) main.findViewById(R.id.tv_user_nickName);
        // pulling the tab down fetches the user again
        ((SwipeRefreshLayout) main.findViewById(R.id.swipe_refresh_layout)).setRefreshing(true);
        ((MeFragment) main.getSupportFragmentManager().findFragmentByTag("3")).onRefresh();
        ServerRule.waitFor(() -> "小红".equals(name.getText().toString()));
        assertEquals(String.valueOf(rule.server.user(13800000001L).sparemoney),
                ((TextView) main.findViewById(R.id.tv_fragment_my_balance)).getText().toString());
    }

    @Test
    public void profileSavesTheNewNameAndSex() throws Exception {
        ServerRule.signIn(13800000001L, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        tap(main, R.id.rl_user_info);
        UserInfoActivity profile = next(main, UserInfoActivity.class);
        final TextView name = (TextView) profile.findViewById(R.id.tv_activity_user_info_nickname);
        ServerRule.waitFor(() -> "小明".equals(name.getText().toString()));
        ServerRule.settle(); // the profile is asked for by the Me tab too
        tap(profile, R.id.rl_nickname);
        type(profile, R.id.et_name, "小刚");
        tap(profile, R.id.commit);
        tap(profile, R.id.rl_activity_user_info_sex);
        ShadowLooper.idleMainLooper();
        Dialog sex = ShadowDialog.getLatestDialog();
        ((WheelView) sex.findViewById(R.id.wv_dialog_choice_sex)).setCurrentItem(1);
        sex.findViewById(R.id.tv_dialog_choice_sex_choice).performClick();
        tap(profile, R.id.tv_activity_user_info_save);
        ServerRule.waitFor(profile::isFinishing);
        assertEquals("小刚", rule.server.user(13800000001L).nickname);
        assertEquals(2, rule.server.user(13800000001L).sex);
    }

    @Test
    public void realNameDetailsAreSubmittedWithTwoPhotosAndThenShown() throws Exception {
        ServerRule.signIn(13800000001L, "123456");
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        tap(profile, R.id.rl_verified);
        PersonVerifiedActivity form = next(profile, PersonVerifiedActivity.class);
        type(form, R.id.et_name, "张三");
        type(form, R.id.et_idcard_number, "11010119900101123");
        type(form, R.id.et_idcard_address, "北京市公安局");
        tap(form, R.id.sure_submit);
        assertEquals(form.getString(R.string.Please_idcard_number), ShadowToast.getTextOfLatestToast());

        // the start date may be any month and day of a year
        tap(form, R.id.star_time);
        ShadowLooper.idleMainLooper();
        Dialog date = ((android.support.v4.app.DialogFragment) form.getSupportFragmentManager().findFragmentByTag("ChoiceDateDialog")).getDialog();
        assertEquals(12, ((WheelView) date.findViewById(R.id.wv_dialog_choice_date_month)).getViewAdapter().getItemsCount());
        assertEquals(31, ((WheelView) date.findViewById(R.id.wv_dialog_choice_date_day)).getViewAdapter().getItemsCount());
        date.findViewById(R.id.tv_dialog_choice_sex_choice).performClick();

        type(form, R.id.et_idcard_number, "110101199001011234");
        for (String name : new String[]{"front", "back"}) {
            // the device's album answers the system picker with a content Uri
            Uri photo = Uri.parse("content://media/external/images/media/" + name);
            shadowOf(form.getContentResolver()).registerInputStream(photo, new java.io.ByteArrayInputStream(name.getBytes()));
            tap(form, R.id.iv_activity_publish_vrified_img);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
            Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        }
        tap(form, R.id.sure_submit);
        ServerRule.waitFor(form::isFinishing);
        assertEquals(0, rule.server.user(13800000001L).isauth);
        assertEquals(2, rule.server.user(13800000001L).imglist.size());

        PersonVerifiedShowActivity shown = Robolectric.buildActivity(PersonVerifiedShowActivity.class).setup().get();
        final TextView card = (TextView) shown.findViewById(R.id.et_idcard_number);
        ServerRule.waitFor(() -> "110101199001011234".equals(card.getText().toString()));

        // once approved, the profile says so
        rule.server.user(13800000001L).isauth = 1;
        ServerRule.signIn(13800000001L, "123456");
        UserInfoActivity approved = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        final TextView state = (TextView) approved.findViewById(R.id.tv_activity_user_info_verified);
        ServerRule.waitFor(() -> "已认证".equals(state.getText().toString()));
    }

    @Test
    public void phoneIsBoundWithTheTextedCode() throws Exception {
        ServerRule.signIn(13800000001L, "123456");
        PhoneBindActivity bind = Robolectric.buildActivity(PhoneBindActivity.class).setup().get();
        type(bind, R.id.et_activity_phone_bind_phone_number, "13900000123");
        tap(bind, R.id.tv_activity_phone_bind_send_verify_code);
        toast(bind.getString(R.string.verify_code_sent));
        type(bind, R.id.et_activity_phone_bind_verify_code, rule.server.sentCode("13900000123"));
        tap(bind, R.id.tv_activity_phone_bind_bind);
        toast(bind.getString(R.string.phone_binded));
        assertTrue(rule.server.user(13900000123L) != null);
    }

    @Test
    public void logOutFromSettingsOpensLogin() throws Exception {
        ServerRule.signIn(13800000001L, "123456");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings, R.id.exit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerRule.waitFor(() -> !UserManager.getInstance().isSigned());
        next(settings, LoginActivity.class);
    }

    @Test
    public void loginElsewhereSignsOutAndAlerts() throws Exception {
        ServerRule.signIn(13800000001L, "123456");
        JPushInterface.deliverMessage("", "{\"messageType\":0,\"state\":\"0\"}");
        ServerRule.waitFor(() -> !UserManager.getInstance().isSigned());
        Intent alert = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginConflictAlertActivity.class.getName(), alert.getComponent().getClassName());
    }
}

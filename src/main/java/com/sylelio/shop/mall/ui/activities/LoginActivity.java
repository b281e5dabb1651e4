/*
 * Login screen for phone and password that also offers WeChat and QQ login through UMShareAPI. A
 * manual login validates the two text fields and builds a UserInfo. A third-party login turns the
 * platform's profile map into a ThirdPartUser. Both paths end in the inherited login call. Intent
 * extras can prefill the account and password and trigger a login after a delay. onNewIntent swaps
 * in the new intent and runs setup again so that its extras take effect.
 */
package com.sylelio.shop.mall.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.managements.user.UserManager;
import com.alnelin.common.utils.CommonUtils;
import com.alnelin.loginandresgiter.bean.SimpleUser;
import com.alnelin.loginandresgiter.login.SimpleLoginActivity;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.ThirdPartUser;
import com.sylelio.shop.mall.beans.UserInfo;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Locale;
import java.util.Map;

public class LoginActivity extends SimpleLoginActivity {


    /**
     * Delay in milliseconds before an intent-requested auto-login runs, for example a login 500 ms
     * after the screen is set up.
     */
    private static final long AUTO_LOGIN_DELAY = 500;

    /**
     * 是否自动登录{@link Boolean}
     */
    public static final String EXTRA_AUTO_LOGIN = "extra.auto.login";

    /**
     * 登录密码 {@link String}
     */
    public static final String EXTRA_LOGIN_PASSWORD = "extra.login.password";

    /**
     * 登录账号 {@link String}
     */
    public static final String EXTRA_LOGIN_ACCT = "extra.login.acct";

    @Bind(R.id.ll_activity_login_logo_margin)
    View viewTop;

    @Bind(R.id.ll_activity_login_login_bar)
    View loginBar;

    @Bind(R.id.sv_activity_login_scroll_view)
    ScrollView viewScrollBar;

    @Bind(R.id.fl_activity_login_register_and_forgot_password_bar)
    View viewRegAndForgot;

    @Bind(R.id.account)
    TextView account;

    @Bind(R.id.password)
    TextView password;

    //第三方登录
    private UMShareAPI mShareAPI;

    private void onThirdPartLoginSucceed(ThirdPartUser user) {
        //第三方已经登录了,那么就通知上层执行登录

        login(user);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void launchMainActivity() {
        // The true flag is passed the same way LauncherActivity passes it when it opens the main
        // screen.
        launchActivity(MainActivity.class, null, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login_b;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, because initDefaultValues reads getIntent and would otherwise
        // see the old extras.
        setIntent(intent);
        onViewInitialized();
    }

    @Override
    protected void onViewInitialized() {
        super.onViewInitialized();
        initThirdPartLoginConfig();
        permissionChecker();

        initDefaultValues();
    }

    private void initThirdPartLoginConfig() {
        mShareAPI = UMShareAPI.get(this);
    }

    /**
     * 初始化默认值
     */
    protected void initDefaultValues() {

        // An account extra takes priority over the stored user's phone. Because of the else-if, an
        // account extra that is present but invalid does not fall back to the stored phone.
        String acct = null;
        //如果有intent
        if (getIntent().hasExtra(EXTRA_LOGIN_ACCT)) {
            acct = getIntent().getStringExtra(EXTRA_LOGIN_ACCT);
        } else if (UserManager.getInstance().getCurrentUser() instanceof SimpleUser) {
            acct = String.valueOf(((SimpleUser) UserManager.getInstance().getCurrentUser()).getPhone());
        }

        // Only a non-empty, valid mobile number is shown. A password is filled in only from the
        // extra, only after the account passed, and only if it passes isCorrectPassword.
        // Auto-login also needs the boolean extra to be true, so all three checks must pass.
        if (!TextUtils.isEmpty(acct) && CommonUtils.isMobilePhone(acct)) {
            account.setText(acct);
            if (getIntent().hasExtra(EXTRA_LOGIN_PASSWORD)) {
                String pwd = getIntent().getStringExtra(EXTRA_LOGIN_PASSWORD);
                if (CommonUtils.isCorrectPassword(pwd)) {
                    password.setText(pwd);
                    //如果自动登录字段校验通过,做自动登录
                    if (getIntent().hasExtra(EXTRA_AUTO_LOGIN) && getIntent().getBooleanExtra(EXTRA_AUTO_LOGIN, false)) {
                        getHandler().postDelayed(AUTO_LOGIN_RUNNABLE, AUTO_LOGIN_DELAY);
                    }
                }
            }
        }
    }

    /**
     * Runs through the handler after AUTO_LOGIN_DELAY. It checks that the window still exists
     * before it clicks login for the user.
     */
    private Runnable AUTO_LOGIN_RUNNABLE = new Runnable() {
        @Override
        public void run() {
            if(LoginActivity.this.getWindow() != null){
                onLoginClicked();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Releases the UMShareAPI instance that this activity got from UMShareAPI.get.
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    private void onLoginClicked() {
        // Both fields are trimmed first, so spaces around the number or the password do not cause
        // a rejection.
        String phone = account.getText().toString().trim();
        String pwd = password.getText().toString().trim();


        // The phone is checked before the password, so only the first failing field shows a toast.
        if (!CommonUtils.isMobilePhone(phone)) {
            showToast(R.string.please_enter_correct_phone_number);
        } else if (!CommonUtils.isCorrectPassword(pwd, false)) {
            showToast(R.string.please_enter_correct_password);
        } else {
            UserInfo iUser = new UserInfo();
            // parseLong is reached only after isMobilePhone has accepted the text.
            iUser.setPhone(Long.parseLong(phone));
            iUser.setPassword(pwd);
            login(iUser);
        }
    }

    @OnClick({R.id.regitser, R.id.forgot_password_, R.id.login})
    void onClicked(View view) {

        switch (view.getId()) {
            case R.id.regitser:

                launchActivity(RegisterActivity.class);
                break;
            case R.id.forgot_password_:

                launchActivity(ForgotLoginPasswordActivity.class);
                break;
            case R.id.login:

                onLoginClicked();
                break;
        }
    }

    /**
     * Left empty, so the base status bar and navigation bar styling is not applied on this screen.
     */
    @Override
    public void applyTranslationStatusBarAndNavigationBar(boolean isTranslucentForStatusBar, boolean isTranslucentForNavigationBar, int statusBarColor, int navigationBarColor, boolean statusBarShadowEnbale, boolean navigationBarShadowEnabled) {
    }

    @OnClick(R.id.iv_activity_login_wechat_login)
    public void onWeChatLoginClicked() {
        // The progress circle stays visible until umAuthListener reports complete, error or
        // cancel, and each of those dismisses it.
        showProgressCircle();
        mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    @OnClick(R.id.iv_activity_login_qq_login)
    public void onQQLoginClicked() {
        showProgressCircle();
        mShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards the result to UMShareAPI so the platform's authorisation answer reaches
        // umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Turns the platform profile map into a ThirdPartUser with type 1 for WeChat and type 2 for
     * QQ. Any other platform leaves the user null, so no login happens.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            dismissProgressCircle();
            ThirdPartUser user = null;
            switch (platform) {
                case WEIXIN:
                    String openId = data.get("openid");
                    String gender = data.get("gender");
                    user = new ThirdPartUser();
                    user.setType(1);
                    user.setNickname(data.get("name"));
                    user.setOpenId(openId);
                    user.setHeadaddress(data.get("iconurl"));
                    // Sex is 1 only when gender equals the man string. Any other value, including
                    // a missing one, gives 2, the same result as in the QQ branch.
                    user.setSex(!getString(R.string.man).equals(gender) ? 2 : 1);
                    break;
                case QQ:
                    openId = data.get("openid");
                    gender = data.get("gender");
                    user = new ThirdPartUser();
                    user.setType(2);
                    user.setNickname(data.get("name"));
                    user.setOpenId(openId);
                    // QQ reports its avatar under a different key from WeChat.
                    user.setHeadaddress(data.get("profile_image_url"));
                    user.setSex(getString(R.string.man).equals(gender) ? 1 : 2);
                    break;
            }
            if (user != null) {
                onThirdPartLoginSucceed(user);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            dismissProgressCircle();
            // The failure reason comes from the throwable's message and is formatted with
            // Locale.US.
            showToast(String.format(Locale.US, getString(R.string.format_login_fail_reason), t.getMessage()));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            dismissProgressCircle();
        }
    };

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets UMShareAPI save its own state next to the activity's state.
        UMShareAPI.get(this).onSaveInstanceState(outState);

    }
}

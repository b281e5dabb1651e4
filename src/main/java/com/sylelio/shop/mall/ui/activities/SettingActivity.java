/*
 * Settings screen. It shows the cache size, clears the cache after a confirmation, opens the about
 * and feedback screens, and either logs out or opens login. In onViewInitialized it registers
 * itself with UserManager for login-state and user changes, and it unregisters both in onDestroy.
 * The logout callbacks lead to LoginActivity on success and on failure, and each user change
 * updates the exit label.
 */
package com.sylelio.shop.mall.ui.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.managements.user.IUser;
import com.alnelin.common.managements.user.UserChangedListener;
import com.alnelin.common.managements.user.UserLoginStateChangedListener;
import com.alnelin.common.managements.user.UserManager;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;
import com.sylelio.shop.mall.utils.DataCleanManager;

public class SettingActivity extends TitleActivity implements UserLoginStateChangedListener, UserChangedListener {
    @Bind(R.id.chesh_value)
    TextView chesh_value;
    @Bind(R.id.exit)
    TextView tvexit;
    /**
     * cachenum holds the size read when the screen opens; cachenums holds the size read after
     * clearing. Either stays unchanged if getTotalCacheSize throws.
     */
    String cachenum;
    String cachenums;

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setTitle(getString(R.string.set));
        whiteStatusBar();
    }

    @Override
    protected void onViewInitialized() {
        try {
            cachenum = DataCleanManager.getTotalCacheSize(mActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the size lookup threw, cachenum is still null when it is shown.
        chesh_value.setText(cachenum);

        // Registered here and removed in onDestroy, so UserManager calls this activity only while
        // it exists.
        UserManager.getInstance().addUserStateChangedListener(this);
        UserManager.getInstance().addUserChangedListener(this);

    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @OnClick({R.id.about_us, R.id.back_book, R.id.cach, R.id.exit})
    void OnClicked(View v) {
        switch (v.getId()) {
            case R.id.about_us:
                launchActivity(AboutUsActivity.class);
                break;
            case R.id.back_book:

                launchActivity(FeedbackActivity.class);

                break;
            case R.id.cach:
                new AlertDialog.Builder(this).setTitle(getString(R.string.hint)).setMessage(getString(R.string.are_you_sure_clear_cache))
                        .setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The cache is cleared first and its size recomputed afterwards,
                                // so the label shows the size that is left.
                                DataCleanManager.clearAllCache(mActivity);
                                try {
                                    cachenums = DataCleanManager.getTotalCacheSize(mActivity);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                chesh_value.setText(cachenums + "");
                            }
                        }).setNegativeButton(getString(R.string.cancel), null).show();

                break;
            case R.id.exit:
                // A signed-in user must confirm the logout; otherwise the login screen opens
                // straight away.
                if (UserManager.getInstance().isSigned()) {
                    new AlertDialog.Builder(this).setTitle(getString(R.string.hint)).setMessage(getString(R.string.back_go_login))
                            .setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The progress circle stays up until a logout callback arrives
                                    // and moves on to LoginActivity.
                                    showProgressCircle(R.string.Are_logged_out);
                                    UserManager.getInstance().logout();
                                }
                            }).setNegativeButton(getString(R.string.cancel), null).show();

                } else {
                    launchActivity(LoginActivity.class, null, true);

                }
                break;
        }
    }

    @Override
    public boolean onUserLoginFailure(IUser user, int i) {
        return false;
    }

    @Override
    public void onUserLoginSuccessful(IUser user) {

    }

    @Override
    public void onUserLogoutSuccessful(IUser user) {
        launchActivity(LoginActivity.class, null, true);
    }

    /**
     * A failed logout goes to the login screen just as a successful one does.
     */
    @Override
    public void onUserLogoutFailure(IUser user, int i) {

        launchActivity(LoginActivity.class, null, true);
    }

    @Override
    public void onUserChanged(IUser iUser, IUser iUser1) {
        // After any user change, the label reads exit when a user is signed in and the login text
        // otherwise.
        tvexit.setText(UserManager.getInstance().isSigned() ? R.string.exit : R.string.login_space);
    }

    @Override
    protected void onDestroy() {
        // Both listeners are removed so UserManager keeps no reference to a destroyed activity.
        super.onDestroy();
        UserManager.getInstance().removeUserChangedListener(this);
        UserManager.getInstance().removeUserStateChangedListener(this);
    }
}

/*
 * Base login screen that shows a progress circle while a login runs and clears it on either
 * outcome. onViewInitialized registers a listener with UserManager that forwards login success and
 * failure to onLoginSuccessful and onLoginFailure, and onDestroy removes that listener. On failure
 * the error code becomes a toast text through BaseCodeTable. On success the screen finishes when
 * isHoldHere is true, and otherwise calls the subclass's launchMainActivity.
 */
package com.alnelin.loginandresgiter.login;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.alnelin.common.activities.BaseLoginActivity;
import com.alnelin.common.managements.user.IUser;
import com.alnelin.common.managements.user.UserLoginStateChangedListener;
import com.alnelin.common.managements.user.UserManager;
import com.alnelin.common.requests.BaseCodeTable;
import com.alnelin.loginandresgiter.R;

/**
 * 页面登录时，会有小的圆圈显示正在登录
 */
public abstract class SimpleLoginActivity extends BaseLoginActivity {
    /**
     * Kept so onDestroy can unregister the exact instance that was added; it stays null if
     * onViewInitialized never ran.
     */
    private UserLoginStateChangedListener mUserStateListener;

    @Override
    public void onLoginFailure(@NonNull IUser user, int errorCode) {
        dismissProgressCircle();
        // The numeric error code is looked up in the shared code table to get readable text for
        // the toast.
        showToast(BaseCodeTable.getInstance().getCodeDescription(errorCode));
    }

    @Override
    public void onLoginSuccessful(@NonNull IUser user) {
        dismissProgressCircle();
        // When true, the screen closes and returns to whatever opened it instead of starting the
        // main screen.
        if (isHoldHere()) {
            finish();
        } else {
            launchMainActivity();
        }
    }

    @Override
    public void login(@NonNull IUser user) {
        super.login(user);
        // The title and message come from string resources, and the circle is shown after the base
        // class has started the login.
        showProgressCircle(getString(R.string.sign_up), getString(R.string.signing_please_wait_amoment));
    }

    protected abstract void launchMainActivity();

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    protected void onViewInitialized() {
        // The assignment inside the call keeps the reference needed later for removal.
        UserManager.getInstance().addUserStateChangedListener(mUserStateListener = new UserLoginStateChangedListener() {
            @Override
            public boolean onUserLoginFailure(IUser user, int errorCode) {
                SimpleLoginActivity.this.onLoginFailure(user, errorCode);
                return false;
            }

            @Override
            public void onUserLoginSuccessful(IUser user) {
                SimpleLoginActivity.this.onLoginSuccessful(user);
            }

            // Logout events are not handled on this screen.
            @Override
            public void onUserLogoutSuccessful(IUser user) {

            }

            @Override
            public void onUserLogoutFailure(IUser user, int errorCode) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard covers a screen destroyed before its views were initialized.
        if (mUserStateListener != null) {
            UserManager.getInstance().removeUserStateChangedListener(mUserStateListener);
        }
    }
}

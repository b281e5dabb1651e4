package com.alnelin.common.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.alnelin.common.managements.user.IUser;
import com.alnelin.common.managements.user.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The login screen: signs a user in through the UserManager and hears how it went.
 */
public abstract class BaseLoginActivity extends CommonActivity {

    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    public void login(@NonNull IUser user) {
        UserManager.getInstance().login(user);
    }

    public abstract void onLoginSuccessful(@NonNull IUser user);

    public abstract void onLoginFailure(@NonNull IUser user, int errorCode);

    /** @return true when the screen that opened this one wants the user back once signed in */
    public boolean isHoldHere() {
        return getIntent().getBooleanExtra(EXTRA_LOGIN_HOLD_HERE, false);
    }

    /** asks for the permissions that signing in uses (location) and that are not granted yet */
    public void permissionChecker() {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 1);
        }
    }
}

package com.alnelin.common.managements.user;

public interface UserLoginStateChangedListener {

    /** @return true to keep the failure from later listeners */
    boolean onUserLoginFailure(IUser user, int errorCode);

    void onUserLoginSuccessful(IUser user);

    void onUserLogoutSuccessful(IUser user);

    void onUserLogoutFailure(IUser user, int errorCode);
}

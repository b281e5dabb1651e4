package com.alnelin.common.managements.user;

public interface UserChangedListener {
    /** the current user changed, signed in or out, or got new data */
    void onUserChanged(IUser preUser, IUser currentUser);
}

package com.alnelin.common.managements.user;

import java.util.List;

/**
 * Signs users in and out against the server and keeps them on the device. login and logout run
 * off the main thread and answer 0 or the error code.
 */
public interface IUserLander {

    int login(IUser user);

    int logout(IUser user);

    void cancelLogin();

    void cancelLogout();

    List<IUser> getAllUserFromDatabases();

    /** @return the user who signed in last, or null */
    IUser getLastUser();

    void updateOrInsertUser(IUser user);
}

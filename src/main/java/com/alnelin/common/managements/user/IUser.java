package com.alnelin.common.managements.user;

/**
 * A user the application can sign in. State {@link #STATE_SIGNED} marks the one signed in.
 */
public interface IUser {

    int STATE_SIGNED = 1;

    void setState(int state);

    int getState();
}

package com.alnelin.common.managements.user;

/**
 * A user the application can sign in; a copy is made with clone. State {@link #STATE_SIGNED} marks the one signed in.
 */
public interface IUser extends Cloneable {

    int STATE_SIGNED = 1;

    void setState(int state);

    int getState();
}

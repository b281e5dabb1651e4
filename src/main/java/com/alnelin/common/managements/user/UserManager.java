package com.alnelin.common.managements.user;

import android.content.Context;

import com.alnelin.common.CommonApplication;
import com.alnelin.common.requests.HandlerRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Who is signed in. Signing in and out go through the lander on the background thread; the
 * listeners hear of it on the main thread.
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    private final List<UserChangedListener> mUserChangedListeners = new ArrayList<>();
    private final List<UserLoginStateChangedListener> mStateListeners = new ArrayList<>();
    private IUserLander mLander;
    private volatile IUser mCurrentUser;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public void setLander(IUserLander lander) {
        mLander = lander;
    }

    public IUserLander getLander() {
        return mLander;
    }

    /** throws IllegalStateException while there is no application to keep the users for */
    public void initCheck() {
        if (CommonApplication.getInstance() == null) {
            throw new IllegalStateException("UserManager needs the application to be created first");
        }
    }

    /**
     * Takes back the user who was signed in when the application last stopped.
     */
    public void init(Context context) {
        IUser last = mLander.getLastUser();
        mCurrentUser = last != null && last.getState() == IUser.STATE_SIGNED ? last : null;
        if (mCurrentUser == null) {
            TokenManager.getInstance().setTokenValue(null);
        }
    }

    public boolean isSigned() {
        return mCurrentUser != null;
    }

    public IUser getCurrentUser() {
        return mCurrentUser;
    }

    public void login(final IUser user) {
        CommonApplication.getBackgroundHandler().post(new Runnable() {
            @Override
            public void run() {
                final int code = mLander.login(user);
                if (code == 0) {
                    user.setState(IUser.STATE_SIGNED);
                    mLander.updateOrInsertUser(user);
                }
                HandlerRequest.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            IUser pre = mCurrentUser;
                            mCurrentUser = user;
                            for (UserLoginStateChangedListener l : new ArrayList<>(mStateListeners)) {
                                l.onUserLoginSuccessful(user);
                            }
                            notifyUserChanged(pre, user);
                        } else {
                            for (UserLoginStateChangedListener l : new ArrayList<>(mStateListeners)) {
                                if (l.onUserLoginFailure(user, code)) {
                                    break;
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    public void logout() {
        final IUser user = mCurrentUser;
        if (user == null) {
            return;
        }
        CommonApplication.getBackgroundHandler().post(new Runnable() {
            @Override
            public void run() {
                final int code = mLander.logout(user);
                HandlerRequest.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            signOut(user);
                            for (UserLoginStateChangedListener l : new ArrayList<>(mStateListeners)) {
                                l.onUserLogoutSuccessful(user);
                            }
                        } else {
                            for (UserLoginStateChangedListener l : new ArrayList<>(mStateListeners)) {
                                l.onUserLogoutFailure(user, code);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * The user is no longer signed in (signed in elsewhere, or the password changed): forget them
     * here without asking the server.
     */
    public void onUserExited() {
        final IUser user = mCurrentUser;
        if (user == null) {
            return;
        }
        user.setState(0);
        CommonApplication.getBackgroundHandler().post(new Runnable() {
            @Override
            public void run() {
                mLander.updateOrInsertUser(user);
            }
        });
        signOut(user);
    }

    private void signOut(IUser user) {
        mCurrentUser = null;
        TokenManager.getInstance().setTokenValue(null);
        notifyUserChanged(user, null);
    }

    /** The user's data changed. */
    public void notifyUserChanged(IUser user) {
        notifyUserChanged(user, user);
    }

    private void notifyUserChanged(IUser pre, IUser current) {
        for (UserChangedListener l : new ArrayList<>(mUserChangedListeners)) {
            l.onUserChanged(pre, current);
        }
    }

    /** adds the listener and tells it of the current user at once, so a screen fills itself */
    public void addUserChangedListener(UserChangedListener listener) {
        addUserChangedListener(listener, true);
    }

    /**
     * @param notifyNow also tell the listener of the current user at once
     */
    public void addUserChangedListener(UserChangedListener listener, boolean notifyNow) {
        if (!mUserChangedListeners.contains(listener)) {
            mUserChangedListeners.add(listener);
        }
        if (notifyNow) {
            listener.onUserChanged(mCurrentUser, mCurrentUser);
        }
    }

    public void removeUserChangedListener(UserChangedListener listener) {
        mUserChangedListeners.remove(listener);
    }

    public void addUserStateChangedListener(UserLoginStateChangedListener listener) {
        if (!mStateListeners.contains(listener)) {
            mStateListeners.add(listener);
        }
    }

    public void removeUserStateChangedListener(UserLoginStateChangedListener listener) {
        mStateListeners.remove(listener);
    }
}

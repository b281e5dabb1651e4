package com.alnelin.common.managements.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.alnelin.common.CommonApplication;

/**
 * The token the server handed the signed-in user; kept across starts.
 */
public class TokenManager {

    private static final TokenManager INSTANCE = new TokenManager();
    private static final String PREFERENCES = "token_manager";
    private static final String KEY_TOKEN = "token";

    private String mToken;
    private boolean mLoaded;

    public static TokenManager getInstance() {
        return INSTANCE;
    }

    public synchronized String getTokeValue() {
        if (!mLoaded && preferences() != null) {
            mToken = preferences().getString(KEY_TOKEN, null);
            mLoaded = true;
        }
        return mToken;
    }

    public synchronized void setTokenValue(String token) {
        mToken = token;
        mLoaded = true;
        if (preferences() != null) {
            preferences().edit().putString(KEY_TOKEN, token).apply();
        }
    }

    private static SharedPreferences preferences() {
        CommonApplication application = CommonApplication.getInstance();
        return application == null ? null : application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}

package com.alnelin.common.activities;

import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;

import com.alnelin.common.R;

/**
 * A screen without the title bar.
 */
public abstract class BaseCommonActivity extends CommonActivity {

    private static final String PREFERENCES = "common.entered.activities";

    /**
     * @return true the first time this screen asks, on this installation
     */
    public boolean isFirstEnterAct() {
        SharedPreferences sp = getSharedPreferences(PREFERENCES, MODE_PRIVATE);
        String key = getClass().getName();
        boolean first = !sp.getBoolean(key, false);
        if (first) {
            sp.edit().putBoolean(key, true).apply();
        }
        return first;
    }

    public void showAlertDialog(String message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(R.string.common_confirm, null).show();
    }
}

/*
 * Shows a non-cancelable alert for a login-conflict push message. Dismissing it opens the login
 * screen and closes this activity.
 */
package com.sylelio.shop.mall.ui.activities.push;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;

import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.PushMessage;
import com.sylelio.shop.mall.jpush.SimplePushAlertActivity;

/**
 * 登录冲突提示
 *
 */
public class LoginConflictAlertActivity extends SimplePushAlertActivity {

    @Override
    @Nullable
    public Dialog createDialog(@NonNull PushMessage pushMessage) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.alert)
                .setMessage(R.string.connect_conflict)
                .setPositiveButton(R.string.confirm, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Login is launched before finish so the user lands on the login screen
                        // rather than on whatever was underneath.
                        launchLoginActivity();
                        finish();
                    }
                })
                .create();
        // With cancel disabled, back presses and outside touches do not close it, so confirm is
        // the only way to reach onDismiss.
        dialog.setCancelable(false);
        return dialog;
    }
}

package com.alnelin.common.versioncontroller.impls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Opened from the download notification: asks the system to install the downloaded package, then
 * closes.
 */
public class ClickNotificationToInstallActivity extends Activity {

    private static final String EXTRA_FILE = "extra.install.file";

    public static Intent makeLaunchIntent(Context context, File file) {
        return new Intent(context, ClickNotificationToInstallActivity.class).putExtra(EXTRA_FILE, file.getAbsolutePath());
    }

    public static void launchMe(Context context, File file) {
        Intent intent = makeLaunchIntent(context, file);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(EXTRA_FILE);
        if (path != null) {
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path));
            startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        finish();
    }
}

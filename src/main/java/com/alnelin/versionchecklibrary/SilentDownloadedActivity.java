/*
 * Shows an install prompt for an update package that was already downloaded, then finishes itself.
 * The launching intent has to carry a Version under EXTRA_VERSION and the package path under
 * EXTRA_DOWNLOADED_FILE_PATH. Install hands that file to ClickNotificationToInstallActivity, and
 * any dismissal, including Cancel or after Install, finishes the activity.
 */
package com.alnelin.versionchecklibrary;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.versioncontroller.Version;
import com.alnelin.common.versioncontroller.impls.ClickNotificationToInstallActivity;

import java.io.File;

public class SilentDownloadedActivity extends CommonActivity {
	public static final String EXTRA_VERSION = "extra.version.obj";

	public static final String EXTRA_DOWNLOADED_FILE_PATH = "extra.downloaded.file.path";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		Version remoteVersion = intent.getParcelableExtra(EXTRA_VERSION);
		final String downloadedPath = intent.getStringExtra(EXTRA_DOWNLOADED_FILE_PATH);
		new AlertDialog.Builder(this).setTitle(R.string.new_version_already_downloaded)
				.setMessage(remoteVersion.getDescription())
				.setNegativeButton(R.string.cancel, null)
				.setPositiveButton(R.string.install, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						ClickNotificationToInstallActivity.launchMe(SilentDownloadedActivity.this, new File(downloadedPath));
					}
				})
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						// Finishing on every dismissal means the activity never stays open without
						// its dialog.
						finish();
					}
				}).show();
	}
}

/*
 * Base launcher activity that starts a version check in onCreate and calls the subclass's onEntry
 * only after the check has settled and at least MIN_WAIT_TIME has passed since creation. Results
 * arrive through the VersionChecker listener callbacks; each handled callback unregisters this
 * activity and posts to mHandler, where ENTER schedules onEntry and FINISH schedules finish after
 * EXIT_DELAY. After a forced update the activity does not enter. isFirstUse keeps a use flag and a
 * version code in shared preferences.
 */
package com.alnelin.versionchecklibrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;

import com.alnelin.common.activities.BaseCommonActivity;
import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.utils.ALog;
import com.alnelin.common.utils.BaseWeakHandler;
import com.alnelin.common.versioncontroller.Version;

/**
 * 基类，在启动Activity中继承此Activity 即可在进入方法(onEntry执行之前检查更新)当检查完毕之后在执行
 *
 */
public abstract class VersionCheckLauncherActivity extends BaseCommonActivity implements VersionChecker.VersionCheckListener {

	private static final String USE_RECORD_SHARE_REFERENCES = "use.recor._share.references";
	/**
	 * Delay in milliseconds between the failure toast and finishing the activity.
	 */
	private static final long EXIT_DELAY = 1000;
	private static final int HANDLER_WHAT_ENTER = 35;
	private static final int HANDLER_WHAT_FINISH = 36;
	private static final String KEY_IS_USE = "key_is_use";//是否使用过
	private static final String KEY_VERSION_CODE = "key_version_code";//当前版本好

	/**
	 * 最短等待时间
	 * 设为3s
	 */
	private static final long MIN_WAIT_TIME = 3000L;

	/**
	 * 入口时间nao秒
	 */
	private long entryTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// nanoTime is monotonic, so the elapsed time used for the minimum wait is not affected by
		// clock changes.
		entryTime = System.nanoTime();
		VersionChecker vc = VersionChecker.getInstance();
		vc.registerVersionCheckListener(this);
		// The listener is registered before check runs, so a result reported during the check
		// still reaches this activity.
		vc.check(getApplicationContext(), getVersionCheckUrl());
	}

	@Override
	protected void onDestroy() {
		VersionChecker.getInstance().unregisterVersionCheckListener(this);
		// Clears pending delayed runnables so that onEntry or finish do not run after the activity
		// is destroyed.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * Returns true when the stored version code differs from the installed one or the use flag was
	 * never set, and always writes both back; for example, stored 5 with installed 6 returns true,
	 * and the next call on 6 returns false.
	 */
	private boolean isFirstUse() {
		boolean isFirst = false;
		SharedPreferences sp = null;
		int currentVersionCode = 0;
		try {
			sp = getSharedPreferences(USE_RECORD_SHARE_REFERENCES, Context.MODE_PRIVATE);
			boolean oldVersionIsUse = sp.getBoolean(KEY_IS_USE, false);
			int oldVersionCode = sp.getInt(KEY_VERSION_CODE, 1);
			// If the package lookup throws, currentVersionCode stays 0, isFirst stays false, and 0
			// is stored as the version code.
			currentVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;

			if (oldVersionCode != currentVersionCode) {
				isFirst = true;
			} else if (!oldVersionIsUse) {
				isFirst = true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			ALog.e(TAG, e);
		}
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(KEY_IS_USE, true);
		editor.putInt(KEY_VERSION_CODE, currentVersionCode);
		editor.commit();

		return isFirst;
	}

	/**
	 * 在进入Activity是执行
	 *
	 * @param isFirstUse true 是第一次使用，false 不是第一次使用
	 */
	public abstract void onEntry(boolean isFirstUse);

	/**
	 * 获取版本检查的URL地址
	 *
	 * @return 需要在子类实现此
	 */
	public abstract String getVersionCheckUrl();

	@Override
	public void applyTranslationStatusBarAndNavigationBar(CommonActivity.Tint tint) {
		//nothing to do this
	}

	/**
	 * 版本检查Handler
	 */
	private BaseWeakHandler mHandler = new BaseWeakHandler<VersionCheckLauncherActivity>(this) {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case HANDLER_WHAT_ENTER:
					// Converts to milliseconds; a check taking 1200 ms waits 1800 more, and one
					// taking 4000 ms enters at once because the delay is clamped at 0.
					long consumedTime = (System.nanoTime() - entryTime) / 1000000L;
					postDelayed(new Runnable() {
						@Override
						public void run() {
							// isFirstUse runs at entry time, so the preferences are updated only
							// when the subclass is actually entered.
							onEntry(isFirstUse());
						}
					}, Math.max(MIN_WAIT_TIME - consumedTime, 0L));
					break;
				case HANDLER_WHAT_FINISH:
					postDelayed(new Runnable() {
						@Override
						public void run() {
							finish();
						}
					}, EXIT_DELAY);
				default:
					break;
			}
		}
	};

	/**
	 * 判断是否是前台更新
	 *
	 * @return true 是前台更新，否则false
	 */
	public abstract boolean foreVersionCheck();

	@Override
	public void onUpdateDialogDismissed(VersionChecker vc, Version remoteVersion) {
		vc.unregisterVersionCheckListener(this);
		// A forced update or a null version never schedules entry, so the activity waits on the
		// update dialog.
		if (remoteVersion != null && !remoteVersion.isForceUpdate()) {
			//非强制更新才跳转
			mHandler.sendEmptyMessage(HANDLER_WHAT_ENTER);
		}
	}

	@Override
	public void onLatestVersion(VersionChecker vc, Version locVersion, Version remoteVersion) {
		vc.unregisterVersionCheckListener(this);
		mHandler.sendEmptyMessage(HANDLER_WHAT_ENTER);
	}

	@Override
	public void onNewVersionFound(VersionChecker vc, Version locVersion, Version remoteVersion, boolean forceUpdate) {
		/**
		 * 这个不做处理，有VersionChecker处理
		 */
	}

	@Override
	public void onVersionCheckFailure(VersionChecker vc, Exception e) {
		vc.unregisterVersionCheckListener(this);
		// In foreground mode a failed check exits after the toast; otherwise the app enters as if
		// the version were current.
		if (foreVersionCheck()) {
			showToast(R.string.connect_failure_exit_application);
			mHandler.sendEmptyMessage(HANDLER_WHAT_FINISH);
		} else {
			//非前台更新
			mHandler.sendEmptyMessage(HANDLER_WHAT_ENTER);
		}
	}
}

/*
 * Runs an app version check as a singleton on top of JobServiceManager and reports the outcome to
 * registered VersionCheckListener objects. check() or silentCheck() stores the URL and context and
 * registers this object as a job-service listener. Once the service is up, onServiceInitialized()
 * queues a VersionCheckTask, and onTaskExecuted() handles its result by the task's "what" id. In
 * normal mode a newer version opens FoundNewVersionActivity. In silent mode the new version is
 * downloaded first, and SilentDownloadedActivity opens only after the download finishes. The
 * mutable fields are shared by all callers, so a second check overwrites the URL, context and mode
 * of the first.
 */
package com.alnelin.versionchecklibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alnelin.common.versioncontroller.ApplicationUtils;
import com.alnelin.common.versioncontroller.Version;
import com.alnelin.jobservice.JobServiceManager;
import com.alnelin.jobservice.executors.extensions.downloader2.DownloadTask;
import com.alnelin.jobservice.executors.extensions.version.VersionCheckTask;
import com.alnelin.jobservice.executors.extensions.version.executor.VersionCheckProgress;
import com.alnelin.jobservice.task.Progress;
import com.alnelin.jobservice.task.Task;

import java.io.File;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;

public class VersionChecker extends JobServiceManager.SimpleJobServiceListener {
    /**
     * Created eagerly when the class loads, so getInstance() never returns null and every caller
     * shares the same fields and listener queue.
     */
    private static VersionChecker INSTANCE = new VersionChecker();
    private String          mUrl;
    private Context         mContext;
    private File            mDownloadFile;
    private Version         mRemoteVersion;
    /**
     * Id of the current check task; onTaskExecuted compares each finished task's id with it to
     * tell check results from download results.
     */
    private long            mVersionCheckWhat;
    /**
     * Fixed id for the silent download task, so an earlier download with this id can be removed
     * before a new one is queued.
     */
    private long            mNewVersionDownloadWhat = 10323;

    /**
     * True after silentCheck and false after check; it decides whether a found version is
     * downloaded in the background or shown to the user.
     */
    private boolean                                     silent;
    /**
     * A queue allows duplicates, so registering the same listener twice delivers every callback
     * twice, and one unregister call removes only one copy.
     */
    private LinkedBlockingQueue<VersionCheckListener>   mListeners        = new LinkedBlockingQueue<VersionCheckListener>();

    private VersionChecker() {
    }

    public static VersionChecker getInstance() {
        return INSTANCE;
    }

    /**
     * 检查更新
     */
    public void check(Context context, String url) {
        mUrl = url;
        silent = false;
        mContext = context;
        JobServiceManager jsm = JobServiceManager.getInstance();
        jsm.init(context);
        jsm.registerJobServiceListener(this);
        // If the service already exists, the task is queued at once; otherwise it is queued only
        // when onServiceInitialized is called back.
        if (jsm.jobServiceIsCreated()) {
            onServiceInitialized();
        }
    }

    public void silentCheck(Activity context, String url) {
        mUrl = url;
        // Keeps the application context rather than the Activity; the later startActivity calls
        // use FLAG_ACTIVITY_NEW_TASK, which a non-Activity context needs.
        mContext = context.getApplicationContext();
        silent = true;
        JobServiceManager jsm = JobServiceManager.getInstance();
        jsm.init(context);
        jsm.registerJobServiceListener(this);
        if (jsm.jobServiceIsCreated()) {
            onServiceInitialized();
        }

    }

    @Override
    public void onServiceInitialized() {
        // The Random is built with a constant seed, so nextLong returns the same value on each
        // call; the id changes only through System.nanoTime(). The sum may overflow and wrap,
        // which is harmless for an equality check.
        mVersionCheckWhat = System.nanoTime() + new Random(Long.MAX_VALUE).nextLong();
        VersionCheckTask task = new VersionCheckTask(mVersionCheckWhat, System.currentTimeMillis(), "version_check", 0, mUrl);
        JobServiceManager.getInstance().addTask(task);
    }

    @Override
    public void onProgress(HashMap<Task, Progress> progresses) {
    }

    @Override
    public void onTaskExecuted(Task task, Exception e, Progress progress) {
        if (task.getWhat() == mVersionCheckWhat) {//检查更新
            if (e == null) {
                VersionCheckProgress vcp = (VersionCheckProgress) progress;
                mRemoteVersion = vcp.getRemoteVersion();
                // Compares the remote and local versions from the finished task. Each branch below
                // informs the listeners before any UI starts.
                boolean isLatest = ApplicationUtils.isLatestVersion(vcp.getRemoteVersion(), vcp.getLocVersion());
                if (!isLatest) {//如果不是最新版本
                    //通知各个观察者发现了新版本
                    for (VersionCheckListener listener : mListeners) {
                        listener.onNewVersionFound(this, vcp.getLocVersion(), vcp.getRemoteVersion(), vcp.getRemoteVersion().isForceUpdate());
                    }
                    // The finished check task is removed only in the new-version branch; in the
                    // latest-version branch the task and the job-service registration are left in
                    // place.
                    JobServiceManager.getInstance().removeTask(task.getWhat());
                    if (silent) {
                        // Drops any earlier silent download with the same fixed id before queuing
                        // a new one for this version.
                        JobServiceManager.getInstance().removeTask(mNewVersionDownloadWhat);
                        mDownloadFile = ApplicationUtils.getNewVersionDownloadFile(mContext, vcp.getRemoteVersion());
                        JobServiceManager.getInstance().addTask(new DownloadTask(vcp.remoteVersion.getUrl(), mDownloadFile.getAbsolutePath(), "GET", 1, mNewVersionDownloadWhat, "downloader"));
                    } else {
                        // Unregistered before the dialog activity starts, because non-silent mode
                        // waits for no further tasks. Silent mode stays registered so it can
                        // receive the download result.
                        JobServiceManager.getInstance().unregisterJobServiceListener(this);
                        Intent intent = new Intent(mContext, FoundNewVersionActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("extra.version.obj", vcp.getRemoteVersion());
                        mContext.startActivity(intent);
                    }
                } else {
                    //通知各个观察者当前为最新版本
                    for (VersionCheckListener listener : mListeners) {
                        listener.onLatestVersion(this, vcp.getLocVersion(), vcp.getRemoteVersion());
                    }
                }

            } else {
                // Any exception from the check task goes to every listener, and no UI is shown.
                for (VersionCheckListener listener : mListeners) {
                    listener.onVersionCheckFailure(this, e);
                }
            }

        } else if (task.getWhat() == mNewVersionDownloadWhat) {
            if (e == null) {//静默更新文件下载完成
                // The activity reads mRemoteVersion and mDownloadFile, which were set when the
                // check found a new version, so these fields must still hold that check's values.
                JobServiceManager.getInstance().removeTask(task.getWhat());
                Intent intent = new Intent(mContext, SilentDownloadedActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("extra.version.obj", mRemoteVersion);
                intent.putExtra("extra.downloaded.file.path", mDownloadFile.getAbsolutePath());
                mContext.startActivity(intent);
                JobServiceManager.getInstance().unregisterJobServiceListener(this);
            } else {
                // A failed download is resumed under the same id, so failures keep retrying until
                // one attempt succeeds.
                JobServiceManager.getInstance().resumeTask(task.getWhat());
            }
        }

    }

    /**
     * Null is ignored so that the loops in onTaskExecuted never call a null listener.
     */
    public void registerVersionCheckListener(VersionCheckListener versionCheckListener) {
        if (versionCheckListener != null) {
            mListeners.add(versionCheckListener);
        }
    }

    public void unregisterVersionCheckListener(VersionCheckListener versionCheckListener) {
        if (versionCheckListener != null) {
            mListeners.remove(versionCheckListener);
        }
    }

    /**
     * Forwards the dismissed version to each registered listener in queue order.
     */
    public void onUpdateDialogDismiss(Version remoteVersion) {
        for (VersionCheckListener versionCheckListener : mListeners) {
            versionCheckListener.onUpdateDialogDismissed(this, remoteVersion);
        }
    }

    /**
     * 版本检测监听
     */
    public interface VersionCheckListener {

        /**
         * 当版本检测失败时触发
         *
         * @param checker 版本检测调用类
         * @param e       异常
         */
        void onVersionCheckFailure(VersionChecker checker, Exception e);

        /**
         * 获取新版本时触发
         *
         * @param checker       版本检测调用类
         * @param newVersion    获取到的新版本
         * @param localVersion  本地版本
         * @param forceUpdate   是否强制更新
         */
        void onNewVersionFound(VersionChecker checker, Version localVersion, Version newVersion, boolean forceUpdate);

        /**
         * 当前已是最新版时触发
         *
         * @param checker       版本检测调用类
         * @param localVersion  本地版本
         * @param remoteVersion 远程版本
         */
        void onLatestVersion(VersionChecker checker, Version localVersion, Version remoteVersion);

        /**
         * 升级框关闭时触发
         *
         * @param checker       版本检测调用类
         * @param remoteVersion 远程版本对象
         */
        void onUpdateDialogDismissed(VersionChecker checker, Version remoteVersion);
    }
}

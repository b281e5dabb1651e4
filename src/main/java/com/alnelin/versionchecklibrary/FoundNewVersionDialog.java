/*
 * Shows a new-version prompt and drives the download and install of the update package through the
 * shared JobServiceManager. onCreateDialog reads the remote Version, builds the views and
 * registers a listener that reacts only to tasks whose what equals mNewVersionDownloadWhat. While
 * the dialog is showing, progress and results update its views; otherwise they are posted as
 * notifications under DOWNLOAD_NOTIFY_ID. The listener also rewrites the button texts, and onClick
 * picks its action from the current text, so those texts act as the dialog's state. Dismissing the
 * dialog finishes the host activity and reports the dismissal to VersionChecker.
 */
package com.alnelin.versionchecklibrary;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnelin.common.CommonApplication;
import com.alnelin.common.versioncontroller.ApplicationUtils;
import com.alnelin.common.versioncontroller.Version;
import com.alnelin.common.versioncontroller.impls.ClickNotificationToInstallActivity;
import com.alnelin.jobservice.JobService;
import com.alnelin.jobservice.JobServiceManager;
import com.alnelin.jobservice.executors.extensions.downloader2.DownloadTask;
import com.alnelin.jobservice.executors.extensions.downloader2.exception.CancelException;
import com.alnelin.jobservice.executors.extensions.downloader2.executor.DownloadProgress;
import com.alnelin.jobservice.task.Progress;
import com.alnelin.jobservice.task.Task;

import java.io.File;
import java.util.HashMap;
import java.util.Random;

/**
 * Expects its arguments bundle to carry the remote Version under EXTRA_VERSION, as
 * FoundNewVersionActivity supplies it.
 */
public class FoundNewVersionDialog extends DialogFragment implements View.OnClickListener {
    public static final String EXTRA_VERSION = "extra.version.obj";
    public static final String EXTRA_TASK_WHAT = "extra.task.what";
    public static final String EXTRA_TASK_FILE = "extra.task.file";

    /**
     * One ID is shared by the progress, downloaded and retry notifications, so each new one
     * replaces the previous, and opening the dialog clears whichever is present.
     */
    private static final int DOWNLOAD_NOTIFY_ID = 3421;

    private Button mBtnNegative;
    private Button mBtnPositive;
    private TextView mTvTitle;
    private TextView mTvMessage;
    private ProgressBar mPbProgress;
    /**
     * Non-null once onCreateDialog passes its check; the listener, download and onDismiss all read
     * it without further checks.
     */
    private Version remoteVersion;
    /**
     * 默认的任务ID
     */
    private long mNewVersionDownloadWhat = 4323102345748523L;

    /**
     * Within this class the listener is unregistered only when a downloaded package's version code
     * matches remoteVersion.
     */
    private JobServiceManager.SimpleJobServiceListener mSJSL;

    /**
     * 新安装包存储的文件
     */
    private File mDownloadFile;


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Assumes arguments were set before the dialog is shown; a missing bundle fails here
        // before the null check below.
        remoteVersion = getArguments().getParcelable(EXTRA_VERSION);

        // Falls back to the copy written by onSaveInstanceState when the arguments lack the
        // version.
        if (savedInstanceState != null && remoteVersion == null) {
            remoteVersion = savedInstanceState.getParcelable(EXTRA_VERSION);
        }

        // download, install and the listener all use mDownloadFile, so it has to be resolved here
        // before any of them can run.
        mDownloadFile = getStoreFile(getContext());

        if (remoteVersion == null) {
            throw new IllegalArgumentException("Remote version can't be null. ");
        }

        // Captured as final so the anonymous listener can post and cancel notifications after this
        // method returns.
        final NotificationManager nm = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(DOWNLOAD_NOTIFY_ID);

        JobServiceManager.getInstance().registerJobServiceListener(mSJSL = new JobServiceManager.SimpleJobServiceListener() {
            @Override
            public void onTaskResumed(Task task, Exception e) {
                // A resumed task is handled like an error-free execution with no progress, so the
                // success path re-checks the stored file.
                onTaskExecuted(task, e, null);
            }

            @Override
            public void onTaskExecuted(Task task, Exception e, Progress progress) {

                // Tasks with any other what are ignored, so other jobs in the shared manager do
                // not touch this dialog.
                if (task.getWhat() == mNewVersionDownloadWhat) {
                    if (e == null) {
                        //下载成功
                        if (task instanceof DownloadTask) {
                            // When the fragment is detached, the application context is used so
                            // that a notification can still be built.
                            String path = ((DownloadTask) task).getStorePath();
                            Context context;
                            if (getActivity() == null) {
                                context = CommonApplication.getInstance();
                            } else {
                                context = getActivity();
                            }
                            Version archiveVersion = ApplicationUtils.getArchivePackageVersion(context, path);
                            File file = new File(path);
                            // A download counts as good only if the file exists, parses as a
                            // package and has the remote version code; for example, remote code 12
                            // against an archive reporting 11 takes the else branch.
                            if (file.exists() && archiveVersion != null && archiveVersion.getVersionCode() == remoteVersion.getVersionCode()) {
                                JobServiceManager.getInstance().unregisterJobServiceListener(this);
                                // Sets the Install text that onClick matches and fills the bar at
                                // 1 of 1; the return skips the notification while the dialog is
                                // visible.
                                if (getDialog() != null && getDialog().isShowing()) {
                                    mBtnPositive.setText(R.string.install);
                                    mBtnPositive.setVisibility(View.VISIBLE);
                                    mPbProgress.setMax(1);
                                    mPbProgress.setProgress(1);
                                    mPbProgress.setVisibility(View.VISIBLE);
                                    mTvMessage.setText(R.string.download_successful);
                                    mBtnNegative.setText(R.string.cancel);
                                    return;
                                }
                                // Otherwise a notification opens the installer for mDownloadFile
                                // on tap; the random request code gives each post its own
                                // PendingIntent, and auto-cancel is off so it stays after a tap.
                                Intent intent = ClickNotificationToInstallActivity.makeLaunchIntent(context, mDownloadFile);
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                PendingIntent pi = PendingIntent.getActivity(context, new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                Notification notification = new NotificationCompat.Builder(context)
                                        .setSmallIcon(R.mipmap.ic_launcher_small)
                                        .setContentTitle(context.getString(R.string.app_name))
                                        .setContentText(context.getString(R.string.downloaded_click_to_install))
                                        .setContentIntent(pi)
                                        .setAutoCancel(false)
                                        .setProgress(1, 1, false)
                                        .build();
                                nm.notify(DOWNLOAD_NOTIFY_ID, notification);
                            } else {
                                // The mismatched task is removed so the Download button set below
                                // can queue a fresh task under the same what.
                                JobServiceManager.getInstance().removeTask(mNewVersionDownloadWhat);
                                if (getDialog() != null && getDialog().isShowing()) {
                                    mBtnPositive.setText(R.string.download);
                                    mBtnPositive.setVisibility(View.VISIBLE);
                                    mTvMessage.setText(R.string.download_new_version_failure);
                                }
                            }
                        }
                    } else {
                        //显示错误信息
                        if (getDialog() != null && getDialog().isShowing()) {
                            // The Retry text sends the next positive click to resumeTask rather
                            // than queueing a new download.
                            mBtnPositive.setText(R.string.retry);
                            mBtnPositive.setVisibility(View.VISIBLE);
                            mTvMessage.setText(R.string.download_new_version_failure);
                        } else {
                            // When the dialog is not showing, a cancelled download only clears the
                            // notification instead of offering a retry.
                            if(e instanceof CancelException){
                                nm.cancel(DOWNLOAD_NOTIFY_ID);
                            }else {
                                Context context;
                                if (getActivity() == null) {
                                    context = CommonApplication.getInstance();
                                } else {
                                    context = getActivity();
                                }
                                // Tapping this notification sends JobService an intent with the
                                // task what, and swiping it away sends a second intent with a
                                // different action value.
                                RemoteViews retryView = new RemoteViews(context.getPackageName(), R.layout.notify_retry);
                                Intent intent = new Intent(context, JobService.class);
                                intent.putExtra("job.service.action", -6);
                                intent.putExtra("job.service.task.what", mNewVersionDownloadWhat);
                                PendingIntent retryIntent = PendingIntent.getService(context, RETRY_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                                Intent cancelIntent = new Intent(context, JobService.class);
                                cancelIntent.putExtra("job.service.action", -10);
                                // FLAG_CANCEL_CURRENT drops any existing matching PendingIntent
                                // before creating this one, whereas the retry intent uses
                                // FLAG_UPDATE_CURRENT, which keeps it and replaces its extras.
                                PendingIntent cancelPendingIntent = PendingIntent.getService(context,CANCEL_REQUEST_CODE,cancelIntent,PendingIntent.FLAG_CANCEL_CURRENT);

                                Notification notification = new NotificationCompat.Builder(context)
                                        .setAutoCancel(true)
                                        .setSmallIcon(R.mipmap.ic_launcher_small)
                                        .setContent(retryView)
                                        .setContentTitle(String.format("%sV%s%s", context.getString(R.string.app_name), remoteVersion.getVersionName(), context.getString(R.string.downloading)))
                                        .setDeleteIntent(cancelPendingIntent)
                                        .setContentIntent(retryIntent)
                                        .build();
                                nm.notify(DOWNLOAD_NOTIFY_ID, notification);
                            }
                        }
                    }
                }
            }

            @Override
            public void onProgress(HashMap<Task, Progress> progresses) {
                // Progress is ignored until onCreateDialog has bound the views, because the
                // branches below use them.
                if (mPbProgress != null) {
                    for (Task task : progresses.keySet()) {
                        if (task.getWhat() == mNewVersionDownloadWhat) {
                            // The cast assumes the manager reports a DownloadProgress for this
                            // task.
                            DownloadProgress progress = (DownloadProgress) progresses.get(task);
                            // Failure and completion states go through onTaskExecuted, with a
                            // placeholder exception or null, so they share one set of UI rules.
                            switch (progress.getState()) {
                                case 3://下载失败
                                    onTaskExecuted(task, new RuntimeException(), progress);
                                    break;
                                case 4://下载完成
                                    onTaskExecuted(task, null, progress);
                                    break;
                                default:
                                    if (getDialog() != null && getDialog().isShowing()) {
                                        // Max and current are narrowed from long to int for the
                                        // ProgressBar, and the positive button stays hidden while
                                        // a download runs.
                                        mPbProgress.setMax((int) progress.getMax());
                                        mPbProgress.setProgress((int) progress.getCurrent());
                                        mTvMessage.setText(R.string.downloading_please_wait_a_mount);
                                        mBtnPositive.setVisibility(View.GONE);
                                        mPbProgress.setVisibility(View.VISIBLE);
                                    } else {
                                        // 显示通知栏通知
                                        //创建通知
                                        Context context;
                                        if (getActivity() == null) {
                                            context = CommonApplication.getInstance();
                                        } else {
                                            context = getActivity();
                                        }
                                        // Reusing DOWNLOAD_NOTIFY_ID replaces the previous
                                        // progress notification instead of adding a new one for
                                        // each update.
                                        Notification notification = new NotificationCompat.Builder(context)
                                                .setSmallIcon(R.mipmap.ic_launcher_small)
                                                .setAutoCancel(true)
                                                .setContentTitle(context.getString(R.string.app_name))
                                                .setContentText(String.format("%sV%s%s", context.getString(R.string.app_name), remoteVersion.getVersionName(), context.getString(R.string.downloading)))
                                                .setProgress((int) progress.getMax(), (int) progress.getCurrent(), false)
                                                .build();
                                        nm.notify(DOWNLOAD_NOTIFY_ID, notification);
                                    }
                                    return;
                            }
                            // Returns after the first matching task, so each callback handles at
                            // most one entry from the map.
                            return;
                        }
                    }
                }
            }
        });

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_new_version_dialog, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext()).setView(view);
        // Both are set because DialogFragment applies its own cancelable flag to the dialog; a
        // forced update blocks back and outside-touch dismissal.
        builder.setCancelable(!remoteVersion.isForceUpdate());
        setCancelable(!remoteVersion.isForceUpdate());

        AlertDialog dialog = builder.create();

        mBtnNegative = (Button) ButterKnife.findById(view, R.id.btn_dialog_new_version_negative);
        mBtnPositive = (Button) ButterKnife.findById(view, R.id.btn_dialog_new_version_positive);
        mTvTitle = (TextView) ButterKnife.findById(view, R.id.tv_dialog_new_version_title);
        mTvMessage = (TextView) ButterKnife.findById(view, R.id.tv_dialog_new_version_message);
        mPbProgress = (ProgressBar) ButterKnife.findById(view, R.id.pb_dialog_new_version_progress);

        mBtnNegative.setOnClickListener(this);
        mBtnPositive.setOnClickListener(this);

        mTvMessage.setText(remoteVersion.getDescription());
        mTvTitle.setText(String.format("%s V%s", getString(R.string.found_new_version), remoteVersion.getVersionName()));
        // With the negative button hidden and cancelling disabled, a forced update leaves the user
        // only the positive actions.
        mBtnNegative.setVisibility(remoteVersion.isForceUpdate() ? View.GONE : View.VISIBLE);

        // Called after the listener is registered, so any progress published from here on reaches
        // onProgress.
        JobServiceManager.getInstance().autoPublish(true);

        return dialog;
    }

    /**
     * Fixed request codes keep the retry and cancel PendingIntents apart from each other.
     */
    private static final int CANCEL_REQUEST_CODE = 102343;
    private static final int RETRY_REQUEST_CODE = 10209399;

    public FoundNewVersionDialog() {
        super();
    }

    /**
     * 获取文件存储路径
     *
     * @param context {@link Context}
     * @return {@link File}
     */
    protected File getStoreFile(Context context) {
        // Protected so a subclass can choose another location; the listener and install both use
        // the file it returns.
        File file = ApplicationUtils.getNewVersionDownloadFile(context, remoteVersion);
        return file;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the views exist, so any progress it publishes finds mPbProgress already bound
        // in onProgress.
        JobServiceManager.getInstance().publishOnceProgress();
        if (mDownloadFile.exists()) {
            Version archiveVersion = ApplicationUtils.getArchivePackageVersion(getActivity(), mDownloadFile.getAbsolutePath());
            if (archiveVersion != null && archiveVersion.getVersionCode() == remoteVersion.getVersionCode()) {
            }
        }
    }

    /**
     * 下载新的安装包
     */
    public void download() {
        // Queues the download under the fixed what; the bar starts at 0 of 1 until the first
        // progress callback sets the real maximum.
        JobServiceManager.getInstance().addTask(new DownloadTask(remoteVersion.getUrl(), mDownloadFile.getAbsolutePath(), "GET", 1, mNewVersionDownloadWhat, "downloader"));
        mPbProgress.setProgress(0);
        mPbProgress.setMax(1);
        mTvMessage.setText(R.string.downloading_please_wait_a_mount);
        mBtnPositive.setVisibility(View.GONE);
        mPbProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(EXTRA_VERSION, remoteVersion);
        outState.putSerializable(EXTRA_TASK_WHAT, EXTRA_TASK_FILE);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The host activity exists only to show this dialog, so dismissing the dialog ends the
            // activity as well.
            activity.finish();
        }
        // Reports the dismissal along with the version, whether or not the update was installed.
        VersionChecker.getInstance().onUpdateDialogDismiss(remoteVersion);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Actions are chosen by matching the button text against string resources, so any change
        // to a text in the listener also changes what the click does.
        if (id == R.id.btn_dialog_new_version_negative) {
            //取消或者是前台更新
            String btnText = mBtnNegative.getText().toString();
            if (getString(R.string.foreground).equals(btnText)) {
                dismiss();//取消掉
            } else if (getString(R.string.cancel).equals(btnText)) {
                //取消下载
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.alert)
                        .setMessage(R.string.do_you_want_to_cancel_update)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Removes the task before closing both dialogs, so the download
                                // stops even though the listener may stay registered.
                                JobServiceManager.getInstance().removeTask(mNewVersionDownloadWhat);
                                dialog.dismiss();
                                FoundNewVersionDialog.this.dismiss();
                            }
                        }).show();
            }
        } else if (id == R.id.btn_dialog_new_version_positive) {
            //下载或者是安装
            String btnText1 = mBtnPositive.getText().toString();
            if (getString(R.string.install).equals(btnText1)) {
                install();
            } else if (getString(R.string.download).equals(btnText1)) {
                download();
            } else if (getString(R.string.retry).equals(btnText1)) {
                // Resumes the existing task under the same what instead of creating a new
                // DownloadTask.
                JobServiceManager.getInstance().resumeTask(mNewVersionDownloadWhat);
            }
        }
    }

    /**
     * 安装下载的安装包
     */
    private void install() {
        // Falls back to the application context when the fragment is detached, so the installer
        // can still be launched.
        Context context;
        if (getActivity() == null) {
            context = CommonApplication.getInstance();
        } else {
            context = getActivity();
        }
        ClickNotificationToInstallActivity.launchMe(context, mDownloadFile);
    }

}

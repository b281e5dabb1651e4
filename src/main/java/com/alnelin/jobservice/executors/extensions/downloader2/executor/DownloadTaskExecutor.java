/*
 * Runs a DownloadTask through a Downloader2 and blocks the calling thread until the downloader
 * reports an outcome. execute and resume each create a fresh Downloader2 with this object as its
 * listener, start it, and then wait on this object's monitor. They are released when onSuccessful
 * or onFailure sets mFinished and calls notifyAll. PROGRESS holds the state codes 2 (downloading),
 * 3 (failed) and 4 (succeeded), which stop and resume check.
 */
package com.alnelin.jobservice.executors.extensions.downloader2.executor;

import android.support.annotation.NonNull;

import com.alnelin.common.utils.ALog;
import com.alnelin.jobservice.executors.TaskExecutor;
import com.alnelin.jobservice.executors.extensions.downloader2.DownloadTask;
import com.alnelin.jobservice.serializer.TaskSerializer;
import com.alnelin.jobservice.task.Progress;
import com.alnelin.jobservice.task.Task;

import java.io.File;
import java.util.List;

public class DownloadTaskExecutor extends TaskExecutor.AbstractTaskExecutor implements Downloader2.DownloadProgressListener {

    public static final String DATA_TABLE = "tab_download_task_list";

    public static final String TAB_PROGRESS = "tab_download_progress";

    public static final String TAB_PARTS = "tab_download_task_parts";

    public static final int SINGLE_DOWNLOAD_THREAD = 1;

    public static final int NORMAL_DOWNLOAD_THREAD = 3;

    public static final int MAX_DOWNLOAD_THREAD = 12;

    /**
     * One progress object per executor, shared by every run and locked around each state change.
     */
    private final Progress PROGRESS = new DownloadProgress();

    private Downloader2 mDownloader;

    public static final String EXECUTOR_TYPE = "downloader";

    private Task mTask;

    /**
     * Set to null at the start of each run and filled only by onFailure, so a successful run
     * returns null.
     */
    private Exception executeResult;

    private boolean mFinished;

    @Override
    public Exception execute(Task task) {
        this.executeResult = null;
        this.mFinished = false;
        this.mTask = task;
        this.mDownloader = new Downloader2();
        this.mDownloader.setDownloadProgressListener(this);
        try {
            // Unlike resume, no saved parts are passed. An exception thrown while starting is
            // returned at once, without waiting.
            this.mDownloader.start((DownloadTask) task, PROGRESS, null);
        } catch (Exception e) {
            e.printStackTrace();
            return e;
        }

        // The loop keeps waiting through wakeups that arrive before mFinished is true. If a
        // callback already finished the run before this point, the flag is set and wait is
        // skipped.
        synchronized (this) {
            try {
                while (!mFinished) {
                    wait();
                }
            } catch (InterruptedException e) {
                return e;
            }
        }
        return this.executeResult;
    }

    @Override
    public Exception resume(Task task, Progress progress) {
        this.executeResult = null;

        // A task that is not a DownloadTask, or a null progress, falls through to the
        // NullPointerException returned at the end.
        if (task instanceof DownloadTask && progress != null) {
            DownloadTask downloadTask = (DownloadTask) task;
            // 4: 下载成功
            if (progress.getState() == 4) {
                // A task marked as succeeded is refused only when the file on disk has exactly
                // progress.getMax() bytes. For example, state 4 with max 1000 but an 800-byte file
                // goes on to restart.
                File f = new File(downloadTask.storePath);
                if (f.exists() && f.length() == progress.getMax()) {
                    return new IllegalStateException("任务已经完成");
                }
            }
            // 2: 正在下载
            if (progress.getState() == 2) {
                return new IllegalStateException("任务正在运行中，无需恢复。");
            }

            List<Part> parts = downloadTask.getDownloadParts();
            this.mFinished = false;
            this.mTask = task;
            this.mDownloader = new Downloader2();
            this.mDownloader.setDownloadProgressListener(this);
            // The checks above read the caller's progress, but the state written here is this
            // executor's own PROGRESS.
            synchronized (PROGRESS) {
                PROGRESS.setState(2);
            }
            try {
                this.mDownloader.start(downloadTask, PROGRESS, parts);
            } catch (Exception e) {
                e.printStackTrace();
                return e;
            }
            synchronized (this) {
                try {
                    // As in execute, an interrupt here is logged and returned as the task's exception.
                    while (!mFinished) {
                        wait();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return e;
                }
            }

            return executeResult;
        }

        return new NullPointerException("需要恢复的任务或进度对象为null");
    }


    @Override
    public boolean remove() {
        try {
            // Returns true even when nothing was ever started, and false only if stopping the
            // downloader throws.
            if (mDownloader != null) {
                mDownloader.stop();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public Exception stop() {
        if (mDownloader == null) {
            return new IllegalStateException();
        } else {
            // 4: 下载成功
            if (PROGRESS.getState() == 4) {
                return new IllegalStateException("任务已经完成");
            }
            // 3: 下载失败
            if (PROGRESS.getState() == 3) {
                return new IllegalStateException("任务已经失败");
            }
            try {
                // Stopping does not set mFinished here; a waiting execute or resume returns only
                // once a callback sets it.
                mDownloader.stop();
            } catch (Exception e) {
                return e;
            }
        }
        return null;
    }

    @Override
    public boolean handleable(Task task) {
        // Both conditions must hold, so a DownloadTask whose type string is not "downloader" is
        // rejected.
        return (task instanceof DownloadTask) && EXECUTOR_TYPE.equals(task.getTaskType());
    }

    @Override
    public
    @NonNull
    Progress getProgress() {
        // The lock guards only the read of the reference; callers get the live shared object, not
        // a snapshot.
        synchronized (PROGRESS) {
            return PROGRESS;
        }
    }

    @Override
    public void serialize(TaskSerializer taskSerializer) {
        // Nothing is written before a first execute or resume has set mTask.
        if (taskSerializer == null || mTask == null) {
            return;
        }
        taskSerializer.serialize(mTask);
        taskSerializer.serializeProgress(PROGRESS);
    }


    @Override
    public void onStart(long what) {

        ALog.i(TAG, String.format("%d 任务开始下载 ", what));

        synchronized (PROGRESS) {
            PROGRESS.setState(2);
        }
    }

    @Override
    public void onDoing(long what, long downloadLength, long totalLength) {

    }

    @Override
    public void onFailure(long what, Exception e) {
        // Stored before notifyAll so that the waiting thread sees it when it wakes.
        executeResult = e;

        synchronized (PROGRESS) {
            PROGRESS.setState(3);
        }

        ALog.i(TAG, String.format("%d 下载失败 原因 %s ", what, e));

        synchronized (this) {
            mFinished = true;
            try {
                notifyAll();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onSuccessful(long what, long downloadBytes) {
        ALog.i(TAG, String.format("%d 下载成功 下载字节数 %d", what, downloadBytes));
        synchronized (PROGRESS) {
            PROGRESS.setState(4);
        }

        synchronized (this) {
            mFinished = true;
            try {
                notifyAll();
            } catch (Exception e) {
                ALog.w(TAG, e);
            }
        }
    }

}

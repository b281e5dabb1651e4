/*
 * Performs one blocking HTTP GET to the task's URL, parses the body into a remote Version and
 * compares its version code with the installed package's. The outcome is published as a result
 * code in one shared VersionCheckProgress. execute() runs the whole check and records failures in
 * the progress instead of throwing, and remove() cancels the in-flight call that execute() stored.
 * The progress is written only inside synchronized blocks on itself, so a reader locking it sees
 * current, state and both versions updated together.
 */
package com.alnelin.jobservice.executors.extensions.version.executor;

import android.support.annotation.NonNull;

import com.alnelin.common.versioncontroller.ApplicationUtils;
import com.alnelin.common.versioncontroller.Version;
import com.alnelin.jobservice.executors.TaskExecutor;
import com.alnelin.jobservice.executors.extensions.version.VersionCheckTask;
import com.alnelin.jobservice.executors.extensions.version.factory.VersionCheckFactory;
import com.alnelin.jobservice.serializer.TaskSerializer;
import com.alnelin.jobservice.task.Progress;
import com.alnelin.jobservice.task.Task;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VersionCheckExecutor extends TaskExecutor.AbstractTaskExecutor {


    /**
     * 正在检查最新版本
     */
    public static final int VERSION_CHECK_RESULT_CHECKING = 1;
    /**
     * 系统为当前最新
     */
    public static final int VERSION_CHECK_RESULT_ALREADY_LATEST = 2;
    /**
     * 发现了新的版本
     */
    public static final int VERSION_CHECK_RESULT_FOUND_NEW_VERSION = 3;
    /**
     * 发现新的版本,并且这是一个强制升级操作
     */
    public static final int VERSION_CHECK_RESULT_FOUND_NEW_VERSION_FORCE_UPDATE = 4;
    /**
     * 监测失败
     */
    public static final int VERSION_CHECK_RESULT_FAILURE = 5;

    /**
     * 加了锁的 Progress
     */
    private final VersionCheckProgress PROGRESS = new VersionCheckProgress();

    /**
     * Replaced on each execute() so that remove() can cancel the request from another thread. It
     * is null until the first request is built.
     */
    private Call mCall;

    /**
     * 交给你一个任务,为了执行
     * <p>
     * 任务执行完成或发生异常 你需要给出最后的执行进度,并返回其发生的异常
     *
     * @param task task to execute
     * @return 异常
     */
    @Override
    public Exception execute(Task task) {
        Exception exception = null;
        try {
            // A wrong task type throws here but is caught below, so the caller gets the exception
            // back and the progress shows failure with state 3.
            if (!(task instanceof VersionCheckTask)) throw new UnsupportedOperationException();
            synchronized (PROGRESS) {
                PROGRESS.setCurrent(0);
                PROGRESS.setTask(task.getWhat());
                PROGRESS.setWhen(System.currentTimeMillis());
                // Resets the shared progress before any network work: current becomes 0, then the
                // task id, the start time and state 2 are set.
                PROGRESS.setState(2);
            }
            // 到指定的地方检查是否需要进行版本更新
            OkHttpClient ohc = new OkHttpClient();
            Request request = new Request.Builder().get().url(((VersionCheckTask) task).getVersionCheckUrl()).build();
            mCall = ohc.newCall(request);
            Response response = mCall.execute();
            Version remoteVersion;
            try {
                if (!response.isSuccessful()) {
                    // Any unsuccessful status becomes a failure carrying the response description.
                    // The finally block still closes the response, as it does when parsing throws.
                    throw new RuntimeException(response.toString());
                }
                remoteVersion = ApplicationUtils.parseVersion(response.body().byteStream());
            } finally {
                response.close();
            }
            Version locVersion = ApplicationUtils.getCurrentPackageVersion(mJobService);
            synchronized (PROGRESS) {
                PROGRESS.setRemoteVersion(remoteVersion);
                PROGRESS.setLocVersion(locVersion);
                // Worked cases: a remote code of 12 against a local 10 gives 3, or 4 if the remote
                // marks a forced update. A remote 10 against 10, or 9 against 10, gives 2. All
                // three end with state 4.
                if (remoteVersion != null && locVersion != null) {
                    if (remoteVersion.getVersionCode() > locVersion.getVersionCode()) {
                        PROGRESS.setCurrent(remoteVersion.isForceUpdate() ?
                                VERSION_CHECK_RESULT_FOUND_NEW_VERSION_FORCE_UPDATE :
                                VERSION_CHECK_RESULT_FOUND_NEW_VERSION);
                    } else {
                        PROGRESS.setCurrent(VERSION_CHECK_RESULT_ALREADY_LATEST);
                    }
                    PROGRESS.setState(4);
                } else { //识别错误
                    PROGRESS.setCurrent(VERSION_CHECK_RESULT_FAILURE);
                    PROGRESS.setState(3);
                }
            }
        } catch (Exception e) {
            exception = e;
            e.printStackTrace();
            synchronized (PROGRESS) {
                PROGRESS.setCurrent(VERSION_CHECK_RESULT_FAILURE);
                PROGRESS.setState(3);
            }
        }
        return exception;
    }

    /**
     * 移除该任务
     *
     * @return true 移除成功了, false 移除失败了
     */
    @Override
    public boolean remove() {
        // Returns true only when a call exists and was not already canceled, so a second remove(),
        // or one made before execute(), returns false. A cancel that throws is only printed and
        // still counts as removed.
        boolean r = false;
        if (mCall != null && !mCall.isCanceled()) {
            try {
                mCall.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
            r = true;
        }
        return r;
    }

    /**
     * 停止某项任务
     *
     * @return exception
     */
    @Override
    public Exception stop() {
        //什么都不做
        return null;
    }

    /**
     * 恢复某项任务
     *
     * @param task 需要恢复的任务
     * @return 发生的异常
     */
    @Override
    public Exception resume(Task task, Progress progress) {
        // Returns the exception rather than throwing it, so resuming is reported to the caller as
        // unsupported.
        return new UnsupportedOperationException();
    }

    @Override
    public boolean handleable(Task task) {
        // Uses the same rule as VersionCheckFactory.handleable: a non-null task whose type equals
        // its EXECUTOR_TYPE.
        return task != null && VersionCheckFactory.EXECUTOR_TYPE.equals(task.getTaskType());
    }

    /**
     * Return track execution progress
     *
     * @return Progress
     */
    @Override
    public
    @NonNull
    Progress getProgress() {
        // Always returns the same instance, so a caller holding it sees later updates from a
        // running check.
        return PROGRESS;
    }

    @Override
    public void serialize(TaskSerializer serializer) {
    }
}

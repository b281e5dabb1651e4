/*
 * Creates and tracks download executors for the job service and provides one shared
 * database-backed task serializer. onCreate must run first: it stores the JobService and builds
 * the serializer, and performOnCreate and performOnDestroy do nothing while no service is stored.
 * Each executor created for a matching task is kept in a list. isBusy scans that list for running
 * progress states, and onDestroy walks it to shut each executor down.
 */
package com.alnelin.jobservice.executors.extensions.downloader2.factory;

import android.support.annotation.MainThread;

import com.alnelin.jobservice.JobService;
import com.alnelin.jobservice.executors.TaskExecutor;
import com.alnelin.jobservice.executors.extensions.downloader2.DownloadTask;
import com.alnelin.jobservice.executors.extensions.downloader2.executor.DownloadTaskExecutor;
import com.alnelin.jobservice.executors.extensions.downloader2.serializer.DownloadTaskSerializer;
import com.alnelin.jobservice.factory.ExecutorFactory;
import com.alnelin.jobservice.serializer.TaskSerializer;
import com.alnelin.jobservice.task.Progress;
import com.alnelin.jobservice.task.Task;

import java.util.ArrayList;

/**
 * Describe : 下载执行器工厂
 */
public class DownloaderFactory implements ExecutorFactory {

    /**
     * 任务执行器类型
     */
    public static final String TASK_EXECUTOR_TYPE = "downloader";

    /**
     * 多少个正在下载的task,如果超过此数,则表示繁忙
     */
    private static final int BUSY_TASK_NUM = 3;

    /**
     * 缓存的下载任务执行器
     */
    private final ArrayList<DownloadTaskExecutor> DOWNLOAD_TASK_EXECUTORS = new ArrayList<>();

    private DownloadTaskSerializer mDownloadSerializer;

    private JobService mJobService;

    @Override
    public TaskExecutor createExecutor(Task task) {
        // Stays null, and null is returned, unless the task is a DownloadTask whose type is
        // "downloader". handleable checks only the type, so a task of that type that is not a
        // DownloadTask passes there but gets no executor here.
        DownloadTaskExecutor downloader = null;
        if (task != null && task instanceof DownloadTask && TASK_EXECUTOR_TYPE.equals(task.getTaskType())) {
            downloader = new DownloadTaskExecutor();
            // The executor is cached before performOnCreate runs, so isBusy and onDestroy both see
            // it.
            DOWNLOAD_TASK_EXECUTORS.add(downloader);
            performOnCreate(downloader);
        }
        return downloader;
    }

    @Override
    public TaskSerializer getTaskSerializer() {
        // Null until onCreate has run.
        return mDownloadSerializer;
    }

    @Override
    public boolean isBusy() {
        boolean busy = false;
        int runningTaskNum = 0;
        for (DownloadTaskExecutor taskExecutor : DOWNLOAD_TASK_EXECUTORS) {
            Progress progress = taskExecutor.getProgress();
            synchronized (progress) {
                switch (progress.getState()) {
                    // 2: 正在运行的状态
                    case 2:
                        runningTaskNum++;
                        break;
                }
            }
            // The count is checked after each executor, so with BUSY_TASK_NUM 3 the loop stops and
            // reports busy at the fourth running executor. Three running executors still count as
            // idle.
            if (runningTaskNum > BUSY_TASK_NUM) {
                busy = true;
                break;
            }
        }
        return busy;
    }

    @Override
    public boolean handleable(Task task) {
        return task != null && TASK_EXECUTOR_TYPE.equals(task.getTaskType());
    }

    @Override
    public void onCreate(JobService service) {
        mJobService = service;
        mDownloadSerializer = new DownloadTaskSerializer();
        mDownloadSerializer.onCreate(mJobService);
    }

    @Override
    public void onDestroy(JobService service) {
        mDownloadSerializer.onDestroy();
        // This loop must run before mJobService is cleared, because performOnDestroy skips
        // executors once the service is null.
        for (DownloadTaskExecutor executor : DOWNLOAD_TASK_EXECUTORS)
            performOnDestroy(executor);
        mJobService = null;
    }

    @Override
    @MainThread
    public void performOnCreate(TaskExecutor executor) {
        if (executor != null && mJobService != null) {
            executor.onCreate(mJobService);
        }
    }

    @Override
    @MainThread
    public void performOnDestroy(TaskExecutor executor) {
        if (executor != null && mJobService != null) {
            executor.onDestroy();
        }
    }
}

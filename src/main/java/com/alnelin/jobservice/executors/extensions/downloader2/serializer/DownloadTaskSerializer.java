/*
 * Persists download tasks and their progress records through a cascade LiteOrm database named
 * db_task_list. onCreate opens the database, and onDestroy closes it and clears the handle. Every
 * read, write and delete takes LOCK and checks the handle first. After onDestroy, or before
 * onCreate, saves and deletes return false and queries return null without touching the database.
 */
package com.alnelin.jobservice.executors.extensions.downloader2.serializer;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.alnelin.jobservice.JobService;
import com.alnelin.jobservice.executors.extensions.downloader2.DownloadTask;
import com.alnelin.jobservice.executors.extensions.downloader2.executor.DownloadProgress;
import com.alnelin.jobservice.serializer.TaskSerializer;
import com.alnelin.jobservice.task.Progress;
import com.alnelin.jobservice.task.Task;

import java.util.List;

public class DownloadTaskSerializer implements TaskSerializer {

    private final Object LOCK = new Object();
    private LiteOrm mLiteOrm;

    @Override
    public void onCreate(JobService jobService) {
        mLiteOrm = LiteOrm.newCascadeInstance(jobService, "db_task_list");
    }

    @Override
    public void onDestroy() {
        // Closing under LOCK means no save or query can be using the handle while it is closed.
        synchronized (LOCK) {
            if (mLiteOrm != null)
                try {
                    mLiteOrm.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Cleared even if close throws, so later calls see no database.
                    mLiteOrm = null;
                }
        }
    }

    @Override
    public boolean serialize(Task task) {
        synchronized (LOCK) {
            // True only when LiteOrm reports at least one row saved.
            return task != null && mLiteOrm != null && mLiteOrm.save(task) > 0;
        }
    }

    @Override
    public boolean serialize(List<? extends Task> tasks) {
        synchronized (LOCK) {
            // An empty list returns false without reaching the database.
            return tasks != null && !tasks.isEmpty() && mLiteOrm != null && mLiteOrm.save(tasks) > 0;
        }
    }

    @Override
    public boolean serializeProgress(Progress task) {
        synchronized (LOCK) {
            return mLiteOrm != null && mLiteOrm.save(task) > 0;
        }
    }

    @Override
    public boolean serializeProgresses(List<? extends Progress> tasks) {
        synchronized (LOCK) {
            return mLiteOrm != null && mLiteOrm.save(tasks) > 0;
        }
    }

    @Override
    public List<? extends Task> deserializeTask() {
        synchronized (LOCK) {
            return mLiteOrm == null ? null : mLiteOrm.query(DownloadTask.class);
        }
    }

    @Override
    public List<? extends Progress> deserializeProgress() {
        synchronized (LOCK) {
            return mLiteOrm == null ? null : mLiteOrm.query(DownloadProgress.class);
        }
    }

    @Override
    public boolean deleteTask(long taskWhat) {
        synchronized (LOCK) {
            // Rows are matched on the _what column against taskWhat as a string. For example,
            // taskWhat 42 deletes rows whose _what is "42". The result is true only if at least
            // one row was removed.
            return mLiteOrm != null && mLiteOrm.delete(WhereBuilder.create(DownloadTask.class).where("_what = ? ", String.valueOf(taskWhat))) > 0;
        }
    }

    @Override
    public boolean deleteProgress(long taskWhat) {
        synchronized (LOCK) {
            // Progress rows link to their task through the task_what column, so this clears one
            // task's progress and leaves the task row in place.
            return mLiteOrm != null && mLiteOrm.delete(WhereBuilder.create(DownloadProgress.class).where("task_what = ? ", String.valueOf(taskWhat))) > 0;
        }
    }

    @Override
    public boolean deleteProgresses() {
        synchronized (LOCK) {
            // Returns false when the table was already empty, since no rows were deleted.
            return mLiteOrm != null && mLiteOrm.deleteAll(DownloadProgress.class) > 0;
        }
    }

    @Override
    public boolean deleteTasks() {
        synchronized (LOCK) {
            return mLiteOrm != null && mLiteOrm.deleteAll(DownloadTask.class) > 0;
        }
    }
}

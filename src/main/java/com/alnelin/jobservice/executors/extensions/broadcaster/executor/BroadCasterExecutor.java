/*
 * Extends AbstractTaskExecutor, which stores the JobService in onCreate and clears it in
 * onDestroy, while the task methods here act on nothing: execute, stop and resume return null, and
 * remove and handleable return false.
 */
package com.alnelin.jobservice.executors.extensions.broadcaster.executor;

import android.support.annotation.NonNull;

import com.alnelin.jobservice.executors.TaskExecutor;
import com.alnelin.jobservice.executors.extensions.broadcaster.progress.BroadcastProgress;
import com.alnelin.jobservice.serializer.TaskSerializer;
import com.alnelin.jobservice.task.Progress;
import com.alnelin.jobservice.task.Task;

public class BroadCasterExecutor extends TaskExecutor.AbstractTaskExecutor {

    protected BroadcastProgress PROGRESS = new BroadcastProgress();

    @Override
    public Exception execute(Task task) {

        return null;
    }

    @Override
    public boolean remove() {
        return false;
    }

    @Override
    public Exception stop() {
        return null;
    }

    @Override
    public Exception resume(Task task,Progress progress) {
        return null;
    }

    /**
     * Returns false for every task, whatever its class or task type.
     */
    @Override
    public boolean handleable(Task task) {
        return false;
    }

    @NonNull
    @Override
    public Progress getProgress() {
        return null;
    }

    /**
     * Writes nothing to the serializer.
     */
    @Override
    public void serialize(TaskSerializer taskSerializer) {

    }
}

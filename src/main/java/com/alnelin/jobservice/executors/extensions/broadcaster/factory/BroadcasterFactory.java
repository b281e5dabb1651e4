/*
 * Implements ExecutorFactory for broadcast tasks with methods that hold no state: createExecutor
 * and getTaskSerializer return null, isBusy and handleable return false, and the four lifecycle
 * hooks do nothing. These are onCreate and onDestroy for the JobService, and performOnCreate and
 * performOnDestroy for an executor.
 */
package com.alnelin.jobservice.executors.extensions.broadcaster.factory;

import com.alnelin.jobservice.JobService;
import com.alnelin.jobservice.executors.TaskExecutor;
import com.alnelin.jobservice.factory.ExecutorFactory;
import com.alnelin.jobservice.serializer.TaskSerializer;
import com.alnelin.jobservice.task.Task;

public class BroadcasterFactory implements ExecutorFactory {

    @Override
    public TaskExecutor createExecutor(Task task) {
        return null;
    }

    @Override
    public boolean isBusy() {
        return false;
    }

    @Override
    public TaskSerializer getTaskSerializer() {
        return null;
    }

    @Override
    public boolean handleable(Task task) {
        return false;
    }

    @Override
    public void onCreate(JobService jobService) {

    }

    @Override
    public void onDestroy(JobService jobService) {

    }

    @Override
    public void performOnCreate(TaskExecutor taskExecutor) {

    }

    @Override
    public void performOnDestroy(TaskExecutor taskExecutor) {

    }
}

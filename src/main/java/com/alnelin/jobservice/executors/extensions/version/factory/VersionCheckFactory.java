/*
 * Creates a VersionCheckExecutor for each task whose type is "version_check". It passes each one
 * the JobService it received in onCreate and keeps every executor it made, so onDestroy can
 * destroy them all. It provides no task serializer, never reports itself busy and leaves both
 * executor lifecycle hooks empty.
 */
package com.alnelin.jobservice.executors.extensions.version.factory;

import com.alnelin.jobservice.JobService;
import com.alnelin.jobservice.executors.TaskExecutor;
import com.alnelin.jobservice.executors.extensions.version.executor.VersionCheckExecutor;
import com.alnelin.jobservice.factory.ExecutorFactory;
import com.alnelin.jobservice.serializer.TaskSerializer;
import com.alnelin.jobservice.task.Task;

import java.util.ArrayList;

public class VersionCheckFactory implements ExecutorFactory {
    /**
     * VersionCheckExecutor.handleable also reads this value, so the factory and its executors
     * accept the same tasks; changing it affects both.
     */
    public static final String EXECUTOR_TYPE = "version_check";

    /**
     * Null until onCreate and again after onDestroy. An executor created outside that window
     * receives null in its onCreate.
     */
    private JobService mJobService;


    /**
     * createExecutor adds entries and nothing in this class removes them, so onDestroy visits
     * every executor created since construction.
     */
    private final ArrayList<VersionCheckExecutor> executors = new ArrayList<>();

    /**
     * 创建执行器
     *
     * @return TaskExecutor
     */
    @Override
    public TaskExecutor createExecutor(Task task) {
        // Returns null rather than throwing for a null task or a task of another type.
        if (task == null || !EXECUTOR_TYPE.equals(task.getTaskType())) return null;
        VersionCheckExecutor executor = new VersionCheckExecutor();
        executors.add(executor);
        executor.onCreate(mJobService);
        return executor;
    }

    /**
     * 这个工厂不序列化任务,返回null
     *
     * @return {@link TaskSerializer}
     */
    @Override
    public TaskSerializer getTaskSerializer() {
        // A null serializer means tasks and progress from this factory are not persisted.
        return null;
    }

    /**
     * @return 如果繁忙返回true,否则返回false
     */
    @Override
    public boolean isBusy() {
        return false;
    }

    /**
     * 判断这个任务能否被这个工厂创建的执行器处理
     *
     * @param task 任务
     * @return Return true if this task will be Executed.
     */
    @Override
    public boolean handleable(Task task) {
        return task != null && EXECUTOR_TYPE.equals(task.getTaskType());
    }

    /**
     * @param service {@link JobService}
     */
    @Override
    public void onCreate(JobService service) {
        this.mJobService = service;
    }

    /**
     * 销毁所有创建过的执行器
     *
     * @param service {@link JobService}
     */
    @Override
    public void onDestroy(JobService service) {
        for (VersionCheckExecutor versionCheckExecutor : executors) {
            versionCheckExecutor.onDestroy();
        }
        mJobService = null;
    }

    /**
     * @param executor 刚完成{@link TaskExecutor#onCreate(JobService)}方法执行器
     */
    @Override
    public void performOnCreate(TaskExecutor executor) {

    }

    /**
     * @param executor 将执行的执行器{@link TaskExecutor#onDestroy()}方法
     */
    @Override
    public void performOnDestroy(TaskExecutor executor) {

    }
}

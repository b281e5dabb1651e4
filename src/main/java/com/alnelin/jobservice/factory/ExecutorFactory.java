package com.alnelin.jobservice.factory;

import android.support.annotation.MainThread;

import com.alnelin.jobservice.JobService;
import com.alnelin.jobservice.executors.TaskExecutor;
import com.alnelin.jobservice.serializer.TaskSerializer;
import com.alnelin.jobservice.task.Task;

/**
 * Job执行器工厂
 */
public interface ExecutorFactory {


    /**
     * 创建执行器
     *
     * @return TaskExecutor
     */
    @MainThread
    TaskExecutor createExecutor(Task task);

    /**
     * 如果你想序列化将会返回一个实现{@link TaskSerializer}的类,如不想,
     * 返回null 即可
     *
     * @return {@link TaskSerializer}
     */
    TaskSerializer getTaskSerializer();

    /**
     * @return 如果繁忙返回true,否则返回false
     */
    @MainThread
    boolean isBusy();

    /**
     * 判断这个任务能否被这个工厂创建的执行器处理
     *
     * @param task 任务
     * @return Return true if this task will be Executed.
     */
    boolean handleable(Task task);

    /**
     * @param service {@link JobService}
     */
    @MainThread
    void onCreate(JobService service);

    /**
     * @param service {@link JobService}
     */
    @MainThread
    void onDestroy(JobService service);

    /**
     * @param executor 刚完成{@link TaskExecutor#onCreate(JobService)}方法执行器
     */
    @MainThread
    void performOnCreate(TaskExecutor executor);

    /**
     * @param executor 将执行的执行器{@link TaskExecutor#onDestroy()}方法
     */
    @MainThread
    void performOnDestroy(TaskExecutor executor);
}

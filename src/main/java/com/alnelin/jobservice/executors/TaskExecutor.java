package com.alnelin.jobservice.executors;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.alnelin.jobservice.JobService;
import com.alnelin.jobservice.serializer.TaskSerializer;
import com.alnelin.jobservice.task.Progress;
import com.alnelin.jobservice.task.Task;

/**
 * 任务执行器,负责实际的工作
 */
public interface TaskExecutor {

    /**
     * 控制是否打印调试信息
     */
    boolean DEBUG = true;

    /**
     * 在此处执行任务
     *
     * @param task 要执行的任务
     * @return 执行的异常,如果没有返回null
     */
    @WorkerThread
    Exception execute(Task task);

    /**
     * resume the task
     * 此处恢复任务
     *
     * @param task     要恢复的任务
     * @param progress 任务的进度
     */
    @MainThread
    Exception resume(Task task, Progress progress);


    /**
     * 回收收集,就是说 在这里可以做一些 任务执行之后的操作
     *
     * @return true if handled, or false.
     */
    boolean recycle();

    /**
     * 移除任务
     *
     * @return true if end, or false
     */
    @MainThread
    boolean remove();

    /**
     * 停止任务
     */
    @MainThread
    Exception stop();

    /**
     * 此任务是否能够被此执行器处理
     *
     * @param task 需要处理的任务
     * @return true 可以处理 false 不能处理
     */
    @MainThread
    boolean handleable(Task task);

    /**
     * 获取任务进度
     *
     * @return 任务进度
     */
    @NonNull
    Progress getProgress();

    /**
     * 序列化任务
     *
     * @param taskSerializer 序列化器
     */
    @WorkerThread
    void serialize(TaskSerializer taskSerializer);

    /**
     * perform onCreate operation
     */
    void onCreate(@NonNull JobService jobService);


    /**
     * Called when executor was destroyed
     */
    void onDestroy();


    /**
     * is this executor was initialized
     */
    boolean isInitialized();


    boolean isDestroyed();


    /**
     * Base executor whose lifecycle state is only whether a JobService is held. onCreate sets it
     * and onDestroy clears it.
     */
    abstract class AbstractTaskExecutor implements TaskExecutor {

        public static final boolean DEBUG = true;

        /**
         * Uses the runtime subclass's simple name, so logs show the concrete executor.
         */
        public final String TAG = getClass().getSimpleName();

        protected JobService mJobService;

        @Override
        @MainThread
        public void onCreate(@NonNull JobService jobService) {
            mJobService = jobService;
        }

        @Override
        @MainThread
        public void onDestroy() {
            mJobService = null;
        }

        @Override
        public boolean isInitialized() {
            // Initialized and destroyed are exact opposites here. An executor that was never
            // created also reports destroyed.
            return mJobService != null;
        }

        @Override
        public boolean isDestroyed() {
            return mJobService == null;
        }

        @Override
        public boolean recycle() {
            // False means no post-run work was handled. Subclasses override this to report
            // otherwise.
            return false;
        }



    }

}

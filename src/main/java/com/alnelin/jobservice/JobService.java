/*
 * Runs as a started Android service that takes commands through Intent extras, hands each
 * submitted Task to an executor made by the first registered ExecutorFactory that reports it can
 * handle the task, and reports every outcome through broadcasts. onStartCommand routes the
 * EXTRA_ACTION code to add, pause, cancel, resume, progress, factory and foreground handlers.
 * Executors run on a fixed thread pool, while pause, cancel and restore run one at a time on a
 * single-thread executor, and results are posted to the main-thread Handler before being
 * broadcast. EXEC_TASK is the shared list of live wrappers, guarded by synchronizing on the list
 * itself. Two monitor threads poll that list: one periodically serializes each task, the other
 * schedules stopSelf after a delay once no task is running and cancels it if work shows up again.
 */
package com.alnelin.jobservice;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcelable;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.alnelin.common.utils.ALog;
import com.alnelin.jobservice.executors.TaskExecutor;
import com.alnelin.jobservice.executors.extensions.downloader2.factory.DownloaderFactory;
import com.alnelin.jobservice.executors.extensions.version.factory.VersionCheckFactory;
import com.alnelin.jobservice.factory.ExecutorFactory;
import com.alnelin.jobservice.task.Progress;
import com.alnelin.jobservice.task.Task;
import com.alnelin.jobservice.utils.ArrayMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class JobService extends Service {

    public static final String TAG = "JobService";
    public static final boolean DEBUG = true;

    /**
     * ACTION 相关
     */
    public static final int ACTION_CANCEL_TASK = -1;
    /**
     * 停止任务
     */
    public static final int ACTION_PAUSE_TASK = -2;
    /**
     * Notification id used by ACTION_START_FOREGROUND when the intent carries no EXTRA_NOTIFY_ID
     * extra.
     */
    public static final int DEFAULT_NOTIFY_ID = 16777780;
    /**
     * 添加一个任务处理器
     */
    public static final int ACTION_ADD_FACTORY = -3;

    public static final int ACTION_GET_TASKS = -5;
    /**
     * 恢复一个任务 ACTION
     */
    public static final int ACTION_RESUME_TASK = -6;
    public static final int ACTION_RESUME_ALL_TASK = -7;
    public static final int ACTION_PAUSE_ALL_TASK = -4;
    public static final int ACTION_ADD_TASK = 1;

    public static final int ACTION_AUTOMATIC_UPDATE_PROGRESS = -8;
    public static final int ACTION_UPDATE_PROGRESS_ONCE = -9;
    public static final int ACTION_STOP_SERVICE = -10;
    /**
     * Starting the service with this action creates it if needed; onCommand re-sends the
     * initialized broadcast only when restoration has already finished, because the restore step
     * sends it by itself otherwise.
     */
    public static final int ACTION_CREATE_SERVICE_IF_NEED = -17;

    public static final int ACTION_START_FOREGROUND = -18;

    public static final int ACTION_STOP_FOREGROUND = -19;

    /**
     * ACTION Flow 相关
     */
    public static final int TYPE_EXEC = 0x1;
    public static final int TYPE_RESUME = 0x2;
    public static final String DB_NAME = "db_task_list";

    /**
     * Waiting tasks mapped to TYPE_EXEC or TYPE_RESUME. cmdAddTask puts a task here when its
     * factory is busy, and poolTaskQueue drains one entry each time an executed task finishes.
     */
    protected final ArrayMap<Task, Integer> TASK_QUEUE = new ArrayMap<>();

    /**
     * 私有线程池,用于执行耗时的任务,比如 下载,网络请求等等
     */
    protected ExecutorService TASK_EXECUTORS_POOL;

    /**
     * 所有任务执行器的单线程执行器,解决任务执行器线程安全问题
     */
    protected ExecutorService TASK_SINGLE_THREAD;

    /**
     * 主线程的 Handler
     */
    protected final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Registered factories in registration order. cmdAddTask uses the first one whose handleable
     * accepts the task, so this order decides which factory wins when several could handle it.
     * Filled in onCreate by makeExecutorFactories and later by ACTION_ADD_FACTORY, which adds
     * under a lock on this list.
     */
    protected final ArrayList<ExecutorFactory> EXECUTOR_FACTORIES = new ArrayList<>();

    /**
     * Every task the service knows about, whether running, paused, finished or restored from a
     * serializer; entries leave only when a cancel succeeds. Every access from the main thread,
     * pool threads and both monitors synchronizes on this list.
     */
    protected final ArrayList<ExecWrapper> EXEC_TASK = new ArrayList<>();

    /**
     * Holds the latest progress loop posted by postProgress, so a later post or onDestroy can
     * remove it from the Handler.
     */
    protected Runnable mAutoProgressRunnable;

    /**
     * Set by ACTION_AUTOMATIC_UPDATE_PROGRESS. While true, each progress broadcast reposts itself
     * after mAutomaticUpdateProgressInterval milliseconds, 2000 unless the intent gives another
     * value.
     */
    protected boolean mAutomaticUpdateProgress = false;
    protected long mAutomaticUpdateProgressInterval = 2 * 1000;

    protected ExecutorsStateMonitor mExecutorsScanner;
    private SerialMonitor mSerialMonitor;

    /**
     * 检测 {@link #EXEC_TASK} 中的执行体状态间隔
     */
    protected long stateScanInterval = 1000;
    /**
     * 无任务执行后自行 destroy 延迟时间
     * 3分钟
     */
    protected long serviceExitDelay = 180 * 1000;

    /**
     * 序列化执行体操作的间隔,默认5秒
     */
    protected int serialInterval = 5 * 1000;

    /**
     * Background loop that, every mSerializeInterval milliseconds, asks each wrapper's factory
     * serializer to persist its task, so restoreTaskListFromSerializer can rebuild the list when
     * the service is created again.
     */
    public static class SerialMonitor extends Thread {

        private final JobService mJobService;
        private final long mSerializeInterval;

        public SerialMonitor(JobService jobService, int serializeInterval) {
            super("Serial-Monitor");
            mJobService = jobService;
            mSerializeInterval = serializeInterval;
        }

        @Override
        public void run() {
            // A caught InterruptedException clears the interrupt flag, so this loop ends through
            // isDestroyed, which onDestroy sets to true before interrupting the thread.
            while (!mJobService.isDestroyed && !isInterrupted()) {
                try {
                    // Holding EXEC_TASK for the whole pass keeps other threads from adding or
                    // removing wrappers while it is iterated.
                    synchronized (mJobService.EXEC_TASK) {
                        for (final ExecWrapper task : mJobService.EXEC_TASK) {
                            // Each serializer failure is caught per task, so one bad task does not
                            // stop the rest from being saved.
                            try {
                                if (task.factory.getTaskSerializer() != null) {
                                    task.factory.getTaskSerializer().serialize(task.task);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // wait needs the monitor of this thread object; the pause lasts the full
                    // interval unless the interrupt from onDestroy cuts it short.
                    synchronized (this) {
                        wait(mSerializeInterval);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 任务执行情况探测线程
     */
    public static class ExecutorsStateMonitor extends Thread {

        public static final String TAG = "ExecutorsStateMonitor";
        private final JobService mJobService;
        private final long mScanInterval;
        private final long exitServiceDelay;

        /**
         * As a daemon thread at minimum priority it does not hold the JVM open and is scheduled
         * behind the task threads.
         */
        public ExecutorsStateMonitor(JobService jobService, long scanInterval, long exitServiceDelay) {
            super("Thread-Executors-State-Monitor");
            setDaemon(true);
            setPriority(Thread.MIN_PRIORITY);

            mJobService = jobService;
            mScanInterval = scanInterval;
            this.exitServiceDelay = exitServiceDelay;
        }

        @Override
        public void run() {
            // Tracks whether selfKiller is currently queued on the main Handler, so it is posted
            // once per idle period and removed when a running task appears again.
            boolean exitScheduled = false;
            while (!mJobService.isDestroyed && !isInterrupted()) {
                synchronized (this) {
                    // Example with the defaults: the list is scanned every 1000 ms; once no task
                    // is running, selfKiller is posted with a 180000 ms delay, and if a scan
                    // within those three minutes finds a running task the post is removed.
                    if (executorsIsExecuted()) {
                        if (!exitScheduled) {
                            ALog.i(TAG, String.format("当前所有的任务已经执行完毕 %d 后退出服务", exitServiceDelay));
                            mJobService.executeOnMainThread(mJobService.selfKiller, exitServiceDelay);
                            exitScheduled = true;
                        }
                    } else if (exitScheduled) {
                        mJobService.UI_HANDLER.removeCallbacks(mJobService.selfKiller);
                        exitScheduled = false;
                    }
                    try {
                        // onDestroy calls notifyAll on this thread object under its lock, which
                        // ends this wait at once; the loop then stops because isDestroyed is
                        // already true.
                        wait(mScanInterval);
                    } catch (InterruptedException ignore) {
                    }
                }
            }
        }

        /**
         * 判断所有的任务是否被执行
         *
         * @return 如果所有的任务已经执行完 return true否则 return false
         */
        public boolean executorsIsExecuted() {
            // Starts true, so an empty list, or one whose wrappers all lack progress, counts as
            // finished and lets the exit timer start.
            boolean isExecuted = true;
            // 检查所有的任务是否执行完毕
            synchronized (mJobService.EXEC_TASK) {
                for (ExecWrapper wrapper : mJobService.EXEC_TASK) {
                    if (wrapper.progress == null) {
                        continue;
                    }
                    synchronized (wrapper.progress) {
                        // 状态 2 表示任务仍在执行
                        if (wrapper.progress.getState() == 2) {
                            isExecuted = false;
                            // One running task is enough to keep the service alive, so the scan
                            // stops at the first one found.
                            break;
                        }
                    }
                }
            }
            return isExecuted;
        }
    }

    /**
     * Posted with a delay by ExecutorsStateMonitor and removed by the monitor, onCreate or
     * onStartCommand, so any new command cancels a pending shutdown.
     */
    protected Runnable selfKiller = new Runnable() {
        @Override
        public void run() {
            stopSelf();
        }
    };

    /**
     * 任务执行体包装类
     */
    public static class ExecWrapper {
        /**
         * Groups what the service needs per task: the executor that runs it, the progress it
         * reports, the factory whose serializer persists it, and the task itself. Progress is
         * normally the executor's own object from getProgress; in the restore path it stays null
         * when no saved record matches, and the scanner and progress broadcasts skip such
         * wrappers.
         */
        public TaskExecutor executor;
        public Progress progress;
        public ExecutorFactory factory;
        public Task task;
    }

    /**
     * Binding is not offered; clients drive the service only through start intents handled in
     * onStartCommand.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Pool size is four threads per available core, e.g. 16 threads on a 4-core device. The
        // single-thread executor makes pause, cancel and restore jobs run one after another.
        TASK_EXECUTORS_POOL = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 4);
        TASK_SINGLE_THREAD = Executors.newSingleThreadExecutor();
        UI_HANDLER.removeCallbacks(selfKiller);
        isDestroyed = false;
        broadcastOnServiceCreated();
        // Factories are built before callBackOnCreate notifies them and before the restore step
        // asks them for serializers.
        makeExecutorFactories();
        callBackOnCreate();
        mExecutorsScanner = new ExecutorsStateMonitor(this, stateScanInterval, serviceExitDelay);
        mExecutorsScanner.start();
        mSerialMonitor = new SerialMonitor(this, serialInterval);
        mSerialMonitor.start();
        // Restoration runs asynchronously on TASK_SINGLE_THREAD, so onCreate returns before saved
        // tasks are back; clients learn it has finished from BROAD_ACTION_SERVICE_INITIALIZED.
        restoreTaskListFromSerializer();
    }

    /**
     * callback in {#onCreate} method .
     */
    @MainThread
    protected void callBackOnCreate() {
        for (ExecutorFactory ef : EXECUTOR_FACTORIES) {
            ef.onCreate(this);
        }
    }

    @MainThread
    protected void callBackOnDestroy() {
        for (ExecutorFactory ef : EXECUTOR_FACTORIES) {
            ef.onDestroy(this);
        }
    }

    /**
     * Sets the flag checked by ACTION_CREATE_SERVICE_IF_NEED, so later callers can ask for this
     * broadcast again; onDestroy clears it.
     */
    protected void broadcastServiceInitialized() {
        mServiceInitialized = true;
        sendBroadcast(new Intent(BROAD_ACTION_SERVICE_INITIALIZED));
    }

    /**
     * Sent at the start of onCreate, before factories exist or tasks are restored, so listeners
     * should wait for the initialized broadcast before expecting a task list.
     */
    protected void broadcastOnServiceCreated() {
        sendBroadcast(new Intent(BROAD_ACTION_SERVICE_CREATED));
    }

    protected void broadcastOnServiceDestroyed() {
        sendBroadcast(new Intent(BROAD_ACTION_SERVICE_DESTROYED));
    }

    private boolean mServiceInitialized;

    /**
     * Rebuilds EXEC_TASK from each factory's serializer on TASK_SINGLE_THREAD. Every saved task
     * gets a fresh executor from its factory; when saved progress exists, the record whose task id
     * equals the task's what value is copied into the executor's own progress object. Factories
     * without a serializer, or whose serializer returns no task list, are skipped. After all
     * factories are done it posts to the main thread to broadcast the task list and then the
     * initialized signal.
     */
    @WorkerThread
    protected void restoreTaskListFromSerializer() {
        // 加载之前没有执行完毕的任务
        TASK_SINGLE_THREAD.execute(new Runnable() {
            @Override
            public void run() {
                // Holding the factory list keeps ACTION_ADD_FACTORY from adding to it during this
                // pass.
                synchronized (EXECUTOR_FACTORIES) {
                    for (ExecutorFactory ef : EXECUTOR_FACTORIES) {
                        if (ef.getTaskSerializer() != null) {
                            // 反序列化出任务
                            final List<? extends Task> tasks = ef.getTaskSerializer().deserializeTask();
                            // 反序列化出任务进度
                            final List<? extends Progress> progresses = ef.getTaskSerializer().deserializeProgress();
                            if (tasks == null) {
                                continue;
                            }
                            // Example: saved tasks A and B with no progress records both keep
                            // their executors' progress objects as they are; with a record for A
                            // only, A's record is copied and B ends with a null progress.
                            if (progresses == null || progresses.isEmpty()) {
                                // 如果进度信息为空,这说明
                                // 此任务还没有产生中间数据,只是一个纯粹的任务
                                synchronized (EXEC_TASK) {
                                    for (Task task : tasks) {
                                        final ExecWrapper taskWrapper = new ExecWrapper();
                                        taskWrapper.factory = ef;
                                        taskWrapper.task = task;
                                        taskWrapper.executor = ef.createExecutor(task);
                                        taskWrapper.progress = taskWrapper.executor.getProgress();
                                        EXEC_TASK.add(taskWrapper);
                                    }
                                }
                            } else {
                                // 否则有任务也有中间数据
                                synchronized (EXEC_TASK) {
                                    for (Task task : tasks) {
                                        final ExecWrapper taskWrapper = new ExecWrapper();
                                        taskWrapper.factory = ef;
                                        taskWrapper.task = task;
                                        taskWrapper.executor = ef.createExecutor(task);
                                        for (Progress p : progresses) {
                                            // Records are matched by comparing getTask with the
                                            // task's getWhat; the first match wins and later
                                            // duplicates are ignored.
                                            if (p.getTask() != task.getWhat()) {
                                                continue;
                                            }
                                            // 复用执行器的进度对象,减少内存分配的次数
                                            final Progress progress = taskWrapper.executor.getProgress();
                                            progress.setTask(p.getTask());
                                            progress.setState(p.getState());
                                            progress.setWhen(p.getWhen());
                                            progress.setMax(p.getMax());
                                            progress.setCurrent(p.getCurrent());
                                            taskWrapper.progress = progress;
                                            break;
                                        }
                                        EXEC_TASK.add(taskWrapper);
                                    }
                                }
                            }
                        }
                    }
                    // Posted only after every factory has been processed, so both broadcasts
                    // follow a complete restore.
                    executeOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            broadcastTaskList();
                            broadcastServiceInitialized();
                        }
                    });
                }
            }
        });
    }

    @WorkerThread
    protected void saveTaskListToSerializer() {

    }

    /**
     * Instantiates each class from getFactories in order; a class that fails to instantiate is
     * dropped, so EXECUTOR_FACTORIES can end up shorter than that list.
     */
    protected void makeExecutorFactories() {
        List<Class<? extends ExecutorFactory>> factories = getFactories();
        for (Class<? extends ExecutorFactory> factory : factories) {
            ExecutorFactory factoryObject = makeExecutorFactory(factory);
            if (factoryObject != null) {
                EXECUTOR_FACTORIES.add(factoryObject);
            }
        }
    }

    /*
     * 根据 ExecutorFactory 的类生成一个工厂实例
     *
     * @param factory factory 的类别
     * @return 返回一个生成的任务执行器的工厂
     */
    protected ExecutorFactory makeExecutorFactory(Class<? extends ExecutorFactory> factory) {
        ExecutorFactory executorFactory = null;
        try {
            // Class.newInstance needs an accessible no-argument constructor; any failure,
            // including an exception thrown by the constructor, is logged and null is returned.
            executorFactory = factory.newInstance();
        } catch (Exception e) {
            ALog.w(TAG, e);
        }
        return executorFactory;
    }

    /**
     * 返回 Service 所要是使用的类型
     *
     * @return 返回一个工厂的类列表
     */
    protected List<Class<? extends ExecutorFactory>> getFactories() {
        // Subclasses can override this to change which factories load and their precedence; here
        // the downloader factory is asked before the version-check factory.
        List<Class<? extends ExecutorFactory>> factories = new ArrayList<>();
        factories.add(DownloaderFactory.class);
        factories.add(VersionCheckFactory.class);
        return factories;
    }

    /**
     * The boolean extra is true exactly when the executor's stop returned no exception; the
     * exception itself is attached as well, null on success.
     */
    @MainThread
    protected void broadcastPauseResult(Task task, Exception e) {
        Intent intent = new Intent(BROAD_ACTION_PAUSE_TASK_RESULT);
        intent.putExtra(EXTRA_TASK_PAUSE_RESULT, e == null);
        intent.putExtra(EXTRA_EXCEPTION, e);
        intent.putExtra(EXTRA_TASK, task);
        sendBroadcast(intent);
    }

    /**
     * Stop condition for both monitor loops and the progress loop; set in onDestroy and reset in
     * onCreate.
     */
    protected boolean isDestroyed = false;

    /**
     * 广播列表改变
     */
    public static final String BROAD_ACTION_TASK_LIST = "job.service.broad.action.task.list";

    /**
     * 通知任务进度
     */
    public static final String BROAD_ACTION_PROGRESS = "job.service.broad.action.progress";

    /**
     * 通知任务执行结束
     */
    public static final String BROAD_ACTION_TASK_EXECUTED = "job.service.broad.action.task.executed";

    /**
     * 通知任务移除后的结果
     */
    public static final String BROAD_ACTION_REMOVE_RESULT = "job.service.broad.action.remove.task.result";

    /**
     * 通知开始任务的结果
     */
    public static final String BROAD_ACTION_STARTED_TASK_RESULT = "job.service.broad.action.started.task.result";
    /**
     * 通知恢复任务的结果
     */
    public static final String BROAD_ACTION_RESUME_RESULT = "job.service.broad.action.resume.task.result";

    /**
     * 通知停止任务的结果
     */
    public static final String BROAD_ACTION_PAUSE_TASK_RESULT = "job.service.broad.action.stop.task.result";

    /**
     * 广播 JobService 初始化完毕
     */
    public static final String BROAD_ACTION_SERVICE_INITIALIZED = "job.service.broad.action.service.initialized";

    /**
     * Sent at the start of onCreate; the destroyed broadcast below is sent at the end of
     * onDestroy.
     */
    public static final String BROAD_ACTION_SERVICE_CREATED = "job.service.broad.action.service.created";

    public static final String BROAD_ACTION_SERVICE_DESTROYED = "job.service.broad.action.service.destroyed";

    /***
     * 任务相关的数据
     */
    public static final String EXTRA_TASK = "job.service.task";
    public static final String EXTRA_TASK_LIST = "job.service.extra.task.list";
    public static final String EXTRA_TASK_WHAT = "job.service.task.what";

    /**
     * 任务进度相关的数据
     */

    public static final String EXTRA_PROGRESS = "job.service.progress";

    /**
     * 添加Executor相关的数据
     */
    public static final String EXTRA_FACTORY_CLASS_NAME = "job.service.factory.clazz.name";
    /**
     * Int extra carrying one of the ACTION_ codes that onCommand dispatches on.
     */
    public static final String EXTRA_ACTION = "job.service.action";

    /**
     * 任务移除状态的数据
     */
    public static final String EXTRA_TASK_REMOVE_RESULT = "job.service.task.remove.result";

    /**
     * 任务执行状态的数据
     */
    public static final String EXTRA_TASK_EXECUTED_RESULT = "job.service.task.executed.result";
    public static final String EXTRA_RESUME_TASK_RESULT = "job.service.task.resume.result";

    public static final String EXTRA_NOTIFICATION = "job.service.broad.extra.notification";
    public static final String EXTRA_NOTIFY_ID = "job.service.broad.extra.notify.id";
    public static final String EXTRA_REMOVE_NOTIFICATION = "job.service.broad.extra.remove.notification";

    /**
     * 任务暂停的操作数据
     */
    public static final String EXTRA_TASK_PAUSE_RESULT = "job.service.task.stop.result";

    /**
     * 任务操作时出现的异常对象
     */
    public static final String EXTRA_EXCEPTION = "job.service.broad.extra.exception";
    public static final String EXTRA_AUTOMATIC_UPDATE_PROGRESS = "job.service.task.automatic.update.progress";
    public static final String EXTRA_AUTOMATIC_UPDATE_PROGRESS_INTERVAL = "job.service.task.automatic.progress.interval";
    /**
     * Same value as the initial mAutomaticUpdateProgressInterval.
     */
    public static final long DEFAULT_AUTOMATIC_UPDATE_PROGRESS_INTERVAL = 2 * 1000;
    public static final String EXTRA_EXECUTOR_NAME = "job.service.extra.add.executor.name";

    /**
     * These match the initial serialInterval, stateScanInterval and serviceExitDelay, which
     * onCreate passes to the monitors.
     */
    public static final int DEFAULT_SERIALIZE_INTERVAL = 5000;
    public static final long DEFAULT_STATE_SCAN_INTERVAL = 1000L;
    /**
     * 默认情况下,JobService 在 三分钟后消亡
     */
    public static final long DEFAULT_SERVICE_EXIT_DELAY = 180 * 1000L;

    /**
     * Each incoming command first removes a pending selfKiller, so an intent sent within the exit
     * delay keeps the service running; a null intent is ignored.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        UI_HANDLER.removeCallbacks(selfKiller);
        if (intent != null) {
            onCommand(intent);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Entry point for ACTION_RESUME_TASK and for queued TYPE_RESUME entries; the work is done by
     * performResumeTask.
     */
    @MainThread
    protected void cmdResumeTask(long taskWhat) {
        performResumeTask(taskWhat);
    }

    /**
     * Walks factories in order and stops at the first whose handleable accepts the task. If that
     * factory is not busy it creates an executor, stamps the commit time, lists the wrapper in
     * EXEC_TASK, starts it on the pool, broadcasts the start and returns true; if busy, the task
     * goes into TASK_QUEUE as TYPE_EXEC and false is returned. A null executor moves on to the
     * next factory, and false also means no factory accepted the task.
     */
    @MainThread
    protected boolean cmdAddTask(Task task) {
        synchronized (EXECUTOR_FACTORIES) {
            for (ExecutorFactory ef : EXECUTOR_FACTORIES) {
                if (ef == null) {
                    continue;
                }

                if (!ef.handleable(task)) {
                    continue;
                }
                if (!ef.isBusy()) {
                    TaskExecutor executor = ef.createExecutor(task);
                    if (executor == null) {
                        continue;
                    }
                    ExecWrapper exec = new ExecWrapper();
                    exec.progress = executor.getProgress();
                    exec.task = task;
                    exec.factory = ef;
                    exec.executor = executor;
                    exec.task.setCommitTime(System.currentTimeMillis());
                    // The wrapper is listed before execution starts, so the monitors and progress
                    // broadcasts see it while it runs.
                    synchronized (EXEC_TASK) {
                        EXEC_TASK.add(exec);
                    }
                    performExecTask(exec, task);
                    broadcastTaskStarted(task);
                    return true;
                } else {
                    // Queued tasks are retried by poolTaskQueue when an executed task finishes,
                    // one per completion.
                    TASK_QUEUE.put(task, TYPE_EXEC);
                    ALog.d(TAG, String.format("任务执行器 %s 当前状态繁忙，任务 %s 被放入等待队列", ef, task.getWhat()));
                    return false;
                }
            }
            return false;
        }
    }

    /**
     * Carries only the task's what id, not the task object.
     */
    private void broadcastTaskStarted(Task task) {
        Intent intent = new Intent(BROAD_ACTION_STARTED_TASK_RESULT);
        intent.putExtra(EXTRA_TASK_WHAT, task.getWhat());
        sendBroadcast(intent);
    }

    /**
     * Reads EXTRA_ACTION with default 0, which matches no case, so an intent without it is
     * ignored. Task-targeted actions read EXTRA_TASK_WHAT with default -1 and skip the command
     * when it is absent, so -1 cannot serve as a task id.
     */
    private void onCommand(@NonNull Intent intent) {
        final int action = intent.getIntExtra(EXTRA_ACTION, 0);
        ALog.i(TAG, "onCommand ->  " + action);
        switch (action) {
            case ACTION_ADD_TASK:
                Parcelable task = intent.getParcelableExtra(EXTRA_TASK);
                ALog.i(TAG, "Add task " + task);
                // instanceof also rejects a missing or null extra.
                if (task instanceof Task) {
                    cmdAddTask(((Task) task));
                }
                break;
            case ACTION_PAUSE_TASK:
                final long w = intent.getLongExtra(EXTRA_TASK_WHAT, -1);
                if (w != -1) {
                    cmdPauseTask(w);
                }
                break;
            case ACTION_CANCEL_TASK:
                final long when = intent.getLongExtra(EXTRA_TASK_WHAT, -1);
                ALog.i(TAG, "Cancel task " + when);
                if (when != -1) {
                    cmdCancelTask(when);
                }
                break;
            case ACTION_PAUSE_ALL_TASK:
                performPauseAllTask();
                break;
            case ACTION_GET_TASKS:
                broadcastTaskList();
                break;
            case ACTION_RESUME_TASK:
                final long rw = intent.getLongExtra(EXTRA_TASK_WHAT, -1);
                if (rw != -1) {
                    cmdResumeTask(rw);
                } else {
                    ALog.i(TAG, "无法恢复任务，因为这个任务的标志未指定");
                }
                break;
            case ACTION_RESUME_ALL_TASK:
                performResumeAllTask();
                break;
            case ACTION_ADD_FACTORY:
                String clazzName = intent.getStringExtra(EXTRA_FACTORY_CLASS_NAME);
                // A class name that is already registered ends onCommand through return. Otherwise
                // the class is loaded with initialization deferred, checked to be an
                // ExecutorFactory subtype, instantiated, given onCreate and appended, so it has
                // the lowest precedence in cmdAddTask.
                if (!TextUtils.isEmpty(clazzName)) {
                    try {
                        // 防止重复添加
                        synchronized (EXECUTOR_FACTORIES) {
                            for (ExecutorFactory factory : EXECUTOR_FACTORIES) {
                                if (factory == null) {
                                    continue;
                                }
                                if (factory.getClass().getName().equals(clazzName)) {
                                    return;
                                }
                            }
                        }
                        Class<?> loadedClass = Class.forName(clazzName, false, getClassLoader());
                        if (!ExecutorFactory.class.isAssignableFrom(loadedClass)) {
                            ALog.i(TAG, "Not an executor factory: " + clazzName);
                            break;
                        }
                        Class<? extends ExecutorFactory> factoryClass = loadedClass.asSubclass(ExecutorFactory.class);
                        ExecutorFactory executorFactory = makeExecutorFactory(factoryClass);
                        if (executorFactory != null) {
                            synchronized (EXECUTOR_FACTORIES) {
                                executorFactory.onCreate(this);
                                EXECUTOR_FACTORIES.add(executorFactory);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case ACTION_AUTOMATIC_UPDATE_PROGRESS:
                boolean openAuto = intent.getBooleanExtra(EXTRA_AUTOMATIC_UPDATE_PROGRESS, false);
                // Turning automatic updates off still posts one broadcast, after which the loop
                // stops because the flag is false; a missing interval extra keeps the previous
                // interval.
                mAutomaticUpdateProgress = openAuto;
                if (openAuto) {
                    mAutomaticUpdateProgressInterval = intent.getLongExtra(EXTRA_AUTOMATIC_UPDATE_PROGRESS_INTERVAL, mAutomaticUpdateProgressInterval);
                }
                postProgress();
                break;
            case ACTION_STOP_SERVICE:
                stopSelf();
                break;
            case ACTION_UPDATE_PROGRESS_ONCE:
                postProgress();
                break;
            case ACTION_CREATE_SERVICE_IF_NEED:
                // Before restoration finishes the flag is false and nothing is sent here; the
                // restore step sends the broadcast itself when done.
                if (mServiceInitialized) {
                    broadcastServiceInitialized();
                }
                break;
            case ACTION_START_FOREGROUND:
                final Notification notification = intent.getParcelableExtra(EXTRA_NOTIFICATION);
                // Without a notification extra nothing happens and the service stays in the
                // background.
                final int notifyId = intent.getIntExtra(EXTRA_NOTIFY_ID, DEFAULT_NOTIFY_ID);
                if (notification != null) {
                    startForeground(notifyId, notification);
                }
                break;
            case ACTION_STOP_FOREGROUND:
                // By default the notification is removed together with the foreground state.
                boolean removeNotification = intent.getBooleanExtra(EXTRA_REMOVE_NOTIFICATION, true);
                stopForeground(removeNotification);
                break;
        }
    }

    /**
     * Runs on TASK_SINGLE_THREAD: finds the first wrapper whose task what equals taskWhat and
     * calls its executor's stop. Only when stop returns no exception is the progress state set to
     * 6 and the executor asked to serialize through its factory's serializer. The result is
     * broadcast on the main thread either way; an unknown id produces no broadcast.
     */
    protected void cmdPauseTask(final long taskWhat) {
        ALog.i(TAG, String.format("任务 %d 执行暂停", taskWhat));
        TASK_SINGLE_THREAD.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (EXEC_TASK) {
                    for (final ExecWrapper execWrapper : EXEC_TASK) {
                        if (execWrapper.task.getWhat() != taskWhat) {
                            continue;
                        }
                        final Exception pauseResult = execWrapper.executor.stop();
                        // 只有任务完全暂停才修改状态以及序列化
                        if (pauseResult == null) {
                            if (execWrapper.progress != null) {
                                execWrapper.progress.setState(6);
                            }
                            execWrapper.executor.serialize(execWrapper.factory.getTaskSerializer());
                        }
                        executeOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                broadcastPauseResult(execWrapper.task, pauseResult);
                            }
                        });
                        break;
                    }
                }
            }
        });
    }

    /**
     * Runs on TASK_SINGLE_THREAD: the first wrapper with a matching what id is asked to remove
     * itself, and only when that returns true is it dropped from EXEC_TASK and its saved task and
     * progress deleted from the serializer. The outcome is broadcast on the main thread either
     * way; no match means no broadcast.
     */
    protected void cmdCancelTask(final long taskWhat) {
        // 这个操作被放入到单线程池中执行
        // 他的执行结果对于 UI 来说是异步的
        // 所以这里并不需要开启 Thread 去执行一些耗时的操作
        // 在这里的话,使用executorService 来执行
        TASK_SINGLE_THREAD.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (EXEC_TASK) {
                    for (final Iterator<ExecWrapper> it = EXEC_TASK.iterator(); it.hasNext(); ) {
                        final ExecWrapper next = it.next();
                        if (next.task.getWhat() != taskWhat) {
                            continue;
                        }
                        final boolean removeResult = next.executor.remove();
                        if (removeResult) {
                            // Removing through the iterator keeps the ongoing for-loop valid,
                            // which removing from the list directly would not.
                            it.remove();
                            // 将具体的任务从 数据库中删除
                            if (next.factory.getTaskSerializer() != null) {
                                next.factory.getTaskSerializer().deleteTask(next.task.getWhat());
                                next.factory.getTaskSerializer().deleteProgress(next.task.getWhat());
                            }
                        }
                        executeOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                broadRemoveResult(next.task, removeResult);
                            }
                        });
                        break;
                    }
                }
            }
        });
    }

    /**
     * 广播任务列表
     */
    @MainThread
    protected void broadcastTaskList() {
        Intent intent = new Intent(BROAD_ACTION_TASK_LIST);
        intent.putParcelableArrayListExtra(EXTRA_TASK_LIST, null);
        sendBroadcast(intent);
    }

    /**
     * Removes the previous loop before posting a new one, so repeated calls never leave two loops
     * broadcasting. Each run broadcasts once and, while automatic updates are on and the service
     * is alive, reposts itself; with the default 2000 ms interval, listeners get a progress
     * broadcast about every two seconds.
     */
    protected void postProgress() {
        if (mAutoProgressRunnable != null) {
            UI_HANDLER.removeCallbacks(mAutoProgressRunnable);
        }
        UI_HANDLER.post(mAutoProgressRunnable = new Runnable() {
            @Override
            public void run() {
                broadcastProgress();
                if (mAutomaticUpdateProgress && !isDestroyed) {
                    UI_HANDLER.postDelayed(this, mAutomaticUpdateProgressInterval);
                }
            }
        });
    }

    /**
     * 获取UI线程的{@link Handler}
     *
     * @return UI线程的 {@link Handler}
     */
    public Handler getUIHandler() {
        return UI_HANDLER;
    }

    /**
     * 广播任务进度
     */
    @UiThread
    public void broadcastProgress() {
        // Builds two parallel lists under the EXEC_TASK lock, skipping wrappers without task or
        // progress, so index i of EXTRA_PROGRESS belongs to index i of EXTRA_TASK_LIST. Example:
        // wrappers A, B with null progress, and C give tasks [A, C] and progresses [pA, pC].
        Intent intent = new Intent(BROAD_ACTION_PROGRESS);
        ArrayList<Task> taskList = new ArrayList<>();
        ArrayList<Progress> progressList = new ArrayList<>();
        synchronized (EXEC_TASK) {
            for (ExecWrapper wrapper : EXEC_TASK) {
                if (wrapper.task == null || wrapper.progress == null) {
                    continue;
                }
                taskList.add(wrapper.task);
                progressList.add(wrapper.progress);
            }
        }
        intent.putExtra(EXTRA_PROGRESS, progressList);
        intent.putExtra(EXTRA_TASK_LIST, taskList);
        sendBroadcast(intent);
    }

    @MainThread
    public void broadRemoveResult(final Task task, final boolean moveResult) {
        ALog.i(TAG, "Cancel task " + task + " , moveResult -> " + moveResult);
        Intent intent = new Intent(BROAD_ACTION_REMOVE_RESULT);
        intent.putExtra(EXTRA_TASK, task);
        intent.putExtra(EXTRA_TASK_REMOVE_RESULT, moveResult);
        sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ALog.i(TAG, "onDestroy");
        // Setting isDestroyed before waking the monitors makes their loops exit at the next check
        // instead of running another pass.
        isDestroyed = true;
        mServiceInitialized = false;
        if (mAutoProgressRunnable != null) {
            UI_HANDLER.removeCallbacks(mAutoProgressRunnable);
            mAutoProgressRunnable = null;
        }
        if (mExecutorsScanner != null) {
            try {
                mExecutorsScanner.interrupt();
            } catch (Exception ignore) {
            }
            // notifyAll under the thread's own lock wakes its wait immediately, alongside the
            // interrupt.
            synchronized (mExecutorsScanner) {
                mExecutorsScanner.notifyAll();
            }
        }
        if (mSerialMonitor != null) {
            try {
                mSerialMonitor.interrupt();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // shutdown lets already submitted execute, pause and cancel jobs finish but rejects new
        // submissions.
        TASK_EXECUTORS_POOL.shutdown();
        TASK_SINGLE_THREAD.shutdown();
        callBackOnDestroy();
        broadcastOnServiceDestroyed();
    }

    /**
     * 广播任务执行结果
     *
     * @param task         任务
     * @param isSuccessful 执行结果
     * @param e            异常
     */
    public void broadcastResult(ExecWrapper task, boolean isSuccessful, Exception e) {
        // performExecTask passes isSuccessful as execResult == null; the wrapper's progress is
        // sent with the task so listeners get the final figures.
        Intent intent = new Intent(BROAD_ACTION_TASK_EXECUTED);
        intent.putExtra(EXTRA_TASK_EXECUTED_RESULT, isSuccessful);
        intent.putExtra(EXTRA_TASK, task.task);
        intent.putExtra(EXTRA_PROGRESS, task.progress);
        intent.putExtra(EXTRA_EXCEPTION, e);
        if (!isSuccessful && e != null) {
            intent.putExtra(EXTRA_EXCEPTION, e);
        }
        sendBroadcast(intent);
    }


    /**
     * Takes the entry at index 0 of TASK_QUEUE and re-issues it; a TYPE_EXEC task goes back
     * through cmdAddTask, which may queue it again if its factory is still busy. Called on the
     * main thread after each execution finishes, so at most one waiting task starts per
     * completion.
     */
    public void poolTaskQueue() {
        synchronized (TASK_QUEUE) {
            if (TASK_QUEUE.size() > 0) {
                Task key = TASK_QUEUE.getKey(0);
                Integer value = TASK_QUEUE.remove(key);
                switch (value) {
                    case TYPE_EXEC: {
                        cmdAddTask(key);
                        break;
                    }
                    case TYPE_RESUME: {
                        cmdResumeTask(key.getWhat());
                        break;
                    }
                }
                ALog.d(TAG, String.format("任务队列中存在未完成的任务 %s 开始执行未完成的任务,队列等待队列长度为 %d", key, TASK_QUEUE.size()));
            }
        }

    }

    private void performResumeAllTask() {
        // TODO 完成这里的作用
    }

    private void performPauseAllTask() {
        // TODO 完成这里的作用
    }

    /**
     * 执行恢复任务
     *
     * @param taskWhat 任务标志
     */
    @MainThread
    private void performResumeTask(final long taskWhat) {
        // Only the first wrapper whose task what matches is resumed. The executor's resume runs on
        // the pool, the progress state becomes 4 when resume returns no exception and 3 otherwise,
        // and the result is broadcast from the main thread. No match means no broadcast.
        synchronized (EXEC_TASK) {
            for (final ExecWrapper executor : EXEC_TASK) {
                if (executor == null || executor.task == null) {
                    continue;
                }
                if (executor.task.getWhat() == taskWhat) {
                    TASK_EXECUTORS_POOL.execute(new Runnable() {
                        @Override
                        public void run() {
                            Exception resumeResult = executor.executor.resume(executor.task, executor.progress);
                            executor.progress.setState(resumeResult == null ? 4 : 3);
                            executeOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    broadcastResumeResult(executor.task, resumeResult == null, resumeResult);
                                }
                            });
                        }
                    });
                    break;
                }
            }
        }
    }

    @MainThread
    protected void broadcastResumeResult(Task task, boolean isResumed, Exception resumeResult) {
        Intent intent = new Intent(BROAD_ACTION_RESUME_RESULT);
        intent.putExtra(EXTRA_RESUME_TASK_RESULT, isResumed);
        intent.putExtra(EXTRA_TASK, task);
        intent.putExtra(EXTRA_EXCEPTION, resumeResult);
        sendBroadcast(intent);
    }

    /**
     * 执行任务
     *
     * @param executorWrapper {@link TaskExecutor} 的包装类
     * @param task            {@link Task} 任务的包装资料
     */
    protected void performExecTask(@NonNull final ExecWrapper executorWrapper, final @NonNull Task task) {
        // execute occupies a pool thread until the task ends. The executor then saves itself
        // through its factory's serializer whatever the outcome, and the main thread broadcasts
        // the result before pulling the next waiting task from TASK_QUEUE.
        TASK_EXECUTORS_POOL.execute(new Runnable() {
            @Override
            public void run() {
                final Exception execResult = executorWrapper.executor.execute(task);
                executorWrapper.executor.serialize(executorWrapper.factory.getTaskSerializer());
                executeOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        broadcastResult(executorWrapper, execResult == null, execResult);
                        poolTaskQueue();
                    }
                });
            }
        });
    }

    /**
     * Runs the runnable synchronously on the caller's thread; any Exception it throws is logged
     * and not rethrown.
     */
    public void executeOnWorkThread(Runnable runnable) {
        try {
            runnable.run();
        } catch (Exception e) {
            ALog.w(TAG, e);
        }
    }

    public void executeOnMainThread(Runnable runnable) {
        UI_HANDLER.post(runnable);
    }

    /**
     * The delayed form is how the state monitor schedules selfKiller, so removeCallbacks on
     * UI_HANDLER can cancel it.
     */
    public void executeOnMainThread(Runnable runnable, long delay) {
        UI_HANDLER.postDelayed(runnable, delay);
    }
}

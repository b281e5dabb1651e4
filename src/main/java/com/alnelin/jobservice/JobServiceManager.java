/*
 * Drives a background JobService from the app process. Each command becomes an explicit Intent to
 * JobService that carries an integer code under "job.service.action" plus its arguments, and
 * startService sends it. Results come back as broadcasts, which the inner Receiver, registered
 * with RECEIVER_PERMISSION, turns into calls on every registered JobServiceListener. The static
 * flag mJobServiceCreated is set by the created or initialized broadcast and cleared by the
 * destroyed one, and nearly every command checks it. While the flag is false, most commands are
 * dropped; only the two-argument addTask and removeTask can park a call in eventQueue to replay
 * later. init must run first, because it sets the shared static context that getIntent and
 * registration use.
 */
package com.alnelin.jobservice;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alnelin.jobservice.task.Progress;
import com.alnelin.jobservice.task.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 作业服务管理器
 */
public class JobServiceManager {

    /**
     * 日志开关
     */
    private static final boolean DEBUG = BuildConfig.DEBUG;
    /**
     * 全局的上下文环境
     */
    private static Context mContext;
    /**
     * 单列实例
     */
    private static final JobServiceManager INSTANCE = new JobServiceManager();
    /**
     * 是否job service 已经创建了
     */
    private static boolean mJobServiceCreated;
    /**
     * 广播接收器
     */
    private static Receiver mReceiver;
    /**
     * 监听器{@link JobServiceListener} 集合
     */
    final static ConcurrentLinkedQueue<JobServiceListener> mJobServiceListeners = new ConcurrentLinkedQueue<>();

    /**
     * Job Service 创建之前的事件队列
     */
    private final LinkedList<Runnable> eventQueue = new LinkedList<>();

    /**
     * 是否自动发布进度信息
     */
    private static boolean mAutoPublish;

    /**
     * 接收器的权限
     */
    public static final String RECEIVER_PERMISSION = BuildConfig.RECEIVER_PERMISSION;

    /**
     * 私有的构造方法,外部不能实例化此类
     */
    private JobServiceManager() {
    }

    /**
     * Gets instance.
     * 获得 {@link JobServiceManager}单例
     *
     * @return the instance
     */
    public static JobServiceManager getInstance() {
        // Returns the one eagerly created instance. Most of its state lives in static fields, so
        // every caller shares one context, one created flag and one listener set.
        return INSTANCE;
    }

    /**
     * Is auto publish boolean.
     *
     * @return the boolean
     */
    public boolean isAutoPublish() {
        // Reports the last value stored by autoPublish or setAutoPublishProgressInterval. Both
        // store it only when the service was created at the time of the call, so a dropped call
        // leaves it unchanged.
        return mAutoPublish;
    }

    /**
     * Job service is created boolean.
     *
     * @return the boolean
     */
    public boolean jobServiceIsCreated() {
        // Before init has set the context, this throws IllegalStateException rather than returning
        // false.
        initChecker();
        return mJobServiceCreated;
    }

    /**
     * 传入一个上下文对象
     *
     * @param context the context           一个上下文对象 这里使用 ApplicationContext
     * @throws IllegalArgumentException 如果 context 参数为 null
     */
    public void init(Context context) {
        // Null is rejected up front because the context is stored statically and used for every
        // later Intent and every receiver registration.
        if (context == null) {
            throw new IllegalArgumentException("Context con not be null");
        }
        // This branch runs whenever the service is not known to be created, including a second
        // init before the created broadcast arrives, so the start intents can be sent more than
        // once. When the service is already known to be up, no Intent is sent and listeners hear
        // onServiceInitialized directly.
        if (!mJobServiceCreated) {
            // The application context is preferred because this static field outlives any single
            // Activity. The given context is used only when getApplicationContext returns null.
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            // The receiver is registered before the service is started, so the created or
            // initialized broadcast the service sends back can be received.
            registerReceiver();
            // The first start carries no action code. A second, freshly built Intent then carries
            // code -17, and JobService decides what each code does.
            mContext.startService(getIntent());
            Intent intent = getIntent();
            intent.putExtra("job.service.action", -17);
            mContext.startService(intent);

        } else {
            // Iteration holds the same monitor that registerJobServiceListener and
            // unregisterJobServiceListener take, so calls to them from other threads wait until
            // every listener has been notified.
            synchronized (mJobServiceListeners) {
                for (JobServiceListener listener : mJobServiceListeners) {
                    listener.onServiceInitialized();
                }
            }
        }
    }

    /**
     * Stop service.
     */
    public void stopService() {
        // Unlike most commands, this does not check the created flag: code -10 is sent whenever it
        // is called, using the context set by init.
        Intent intent = getIntent();
        intent.putExtra("job.service.action", -10);
        mContext.startService(intent);
    }

    /**
     * Register receiver.
     */
    void registerReceiver() {
        // Throws through initChecker if init has not set the context yet.
        initChecker();
        // A receiver that is already registered is kept, so repeated calls do not register a
        // second one.
        if (mReceiver != null) {
            return;
        }
        mReceiver = new Receiver();
        // Nine actions are accepted, and each maps to one branch in Receiver.onReceive, so a new
        // action needs both a filter entry here and a branch there.
        IntentFilter filter = new IntentFilter();
        filter.addAction("job.service.broad.action.task.list");
        filter.addAction("job.service.broad.action.progress");
        filter.addAction("job.service.broad.action.remove.task.result");
        filter.addAction("job.service.broad.action.service.created");
        filter.addAction("job.service.broad.action.service.destroyed");
        filter.addAction("job.service.broad.action.service.initialized");
        filter.addAction("job.service.broad.action.stop.task.result");
        filter.addAction("job.service.broad.action.resume.task.result");
        filter.addAction("job.service.broad.action.task.executed");
        // With RECEIVER_PERMISSION, only senders that hold that permission can deliver to this
        // receiver. The null scheduler makes onReceive run on the main thread.
        mContext.registerReceiver(mReceiver, filter, RECEIVER_PERMISSION, null);
    }

    /**
     * Unregister receiver.
     */
    void unregisterReceiver() {
        // Throws if init was never called, even though no receiver could have been registered
        // then.
        initChecker();
        // This covers an unregister call without a prior registerReceiver(). mReceiver is
        // cleared afterwards, so a later registerReceiver() registers again.
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    /**
     * 此管理器是否的初始化
     */
    void initChecker() {
        // mContext is assigned only in init, so this fails fast for the four methods that call it:
        // jobServiceIsCreated, registerReceiver, unregisterReceiver and
        // setAutoPublishProgressInterval.
        if (mContext == null) {
            throw new IllegalStateException("Must be initialized before use.");
        }
    }

    /**
     * 执行服务创建之前排队的事件
     */
    private void runPendingEvents() {
        // Drains the queue in insertion order. Each queued Runnable calls addTask or removeTask
        // with waitCreateIfNotCreated false. Both callers set mJobServiceCreated before this runs,
        // so every replayed call sends its Intent instead of queueing itself again.
        Runnable event;
        while ((event = eventQueue.poll()) != null) {
            event.run();
        }
    }

    /**
     * Register job service listener.
     * 注册监听器
     *
     * @param listener the listener
     */
    public void registerJobServiceListener(JobServiceListener listener) {
        // A null listener is rejected because the dispatch loops call methods on every element
        // without checking for null. Adding the same listener twice keeps both entries, so it is
        // then notified twice per event.
        if (listener == null) throw new IllegalArgumentException();
        synchronized (mJobServiceListeners) {
            mJobServiceListeners.add(listener);
        }
    }

    /**
     * Unregister job service listener.
     * 取消注册监听器
     *
     * @param listener the listener
     */
    public void unregisterJobServiceListener(JobServiceListener listener) {
        // Null is rejected here too. remove drops a single matching entry, so a listener added
        // twice must be unregistered twice.
        if (listener == null) throw new IllegalArgumentException();
        synchronized (mJobServiceListeners) {
            mJobServiceListeners.remove(listener);
        }
    }

    /**
     * Add a task.
     *
     * @param task                   the task
     * @param waitCreateIfNotCreated 如果任务服务没有创建,是否在创建出来以后再添加 ,否则如果在创建
     *                               之前就调用了添加,那么此方法将不会生效
     */
    public void addTask(final Task task, boolean waitCreateIfNotCreated) {
        // With the service created, the task travels as an Intent extra under "job.service.task"
        // with action code 1.
        if (mJobServiceCreated) {
            Intent intent = getIntent();
            intent.putExtra("job.service.task", task);
            intent.putExtra("job.service.action", 1);
            mContext.startService(intent);
        } else if (waitCreateIfNotCreated) {
            // If asked to wait while the service is not created, the call is parked as a Runnable;
            // if not asked to wait, it is silently dropped. Example: addTask(t, true) before
            // creation queues a Runnable. When the created broadcast arrives, the flag turns true,
            // runPendingEvents calls addTask(t, false), and that sends the Intent with code 1.
            eventQueue.add(new Runnable() {
                @Override
                public void run() {
                    JobServiceManager.this.addTask(task, false);
                }
            });
        }
    }

    /**
     * Add a task.
     * 添加一个任务
     *
     * @param task the task
     */
    public void addTask(Task task) {
        // Passes false, so a task added before the service is created is dropped rather than
        // queued.
        addTask(task, false);
    }

    /**
     * Remove a task.
     *
     * @param taskWhat               the task what
     * @param waitCreateIfNotCreated 如果任务服务没有创建,是否在创建出来以后再添加 ,否则如果在创建
     *                               之前就调用了添加,那么此方法将不会生效
     */
    public void removeTask(final long taskWhat, boolean waitCreateIfNotCreated) {
        // Mirrors addTask, except the task is named only by its long id under
        // "job.service.task.what" and the action code is -1.
        if (mJobServiceCreated) {
            Intent intent = getIntent();
            intent.putExtra("job.service.task.what", taskWhat);
            intent.putExtra("job.service.action", -1);
            mContext.startService(intent);
        } else if (waitCreateIfNotCreated) {
            // Deferred the same way as addTask; the replay passes false, so it cannot queue itself
            // again.
            eventQueue.add(new Runnable() {
                @Override
                public void run() {
                    JobServiceManager.this.removeTask(taskWhat, false);
                }
            });
        }
    }

    /**
     * Remove a task.
     *
     * @param taskWhat the task what
     */
    public void removeTask(long taskWhat) {
        // Behaves like removeTask(taskWhat, false): a call before creation sends nothing and is
        // not queued.
        if (mJobServiceCreated) {
            Intent intent = getIntent();
            intent.putExtra("job.service.task.what", taskWhat);
            intent.putExtra("job.service.action", -1);
            mContext.startService(intent);
        }
    }

    /**
     * Sets auto publish progress interval.
     *
     * @param interval the interval 自动发布的间隔
     */
    public void setAutoPublishProgressInterval(long interval) {
        // Unlike the other commands, this checks for init first and throws if it was never called.
        initChecker();
        // Code -8 is shared with autoPublish. This variant always turns publishing on and sends
        // the caller's interval, while autoPublish can turn publishing off and always sends 2000L.
        // mAutoPublish changes only when the Intent is actually sent.
        if (mJobServiceCreated) {
            mAutoPublish = true;
            Intent intent = getIntent();
            intent.putExtra("job.service.action", -8);
            intent.putExtra("job.service.task.automatic.update.progress", true);
            intent.putExtra("job.service.task.automatic.progress.interval", interval);
            mContext.startService(intent);
        }
    }

    /**
     * 停止任务
     *
     * @param taskWhat the task what
     */
    public void stopTask(long taskWhat) {
        // Sends code -2 with the task id. Before creation the call is dropped, not queued. The
        // receiver passes any stop.task.result broadcast to listeners as onTaskStopped.
        if (mJobServiceCreated) {
            Intent intent = getIntent();
            intent.putExtra("job.service.action", -2);
            intent.putExtra("job.service.task.what", taskWhat);
            mContext.startService(intent);
        }
    }

    /**
     * Resume task.
     *
     * @param taskWhat the task what
     */
    public void resumeTask(long taskWhat) {
        // Sends code -6 with the task id; this call is also dropped before creation, with no
        // queueing.
        if (mJobServiceCreated) {
            Intent intent = getIntent();
            intent.putExtra("job.service.action", -6);
            intent.putExtra("job.service.task.what", taskWhat);
            mContext.startService(intent);
        }
    }

    /**
     * Auto publish.
     *
     * @param autoPublishProgress the auto publish progress
     */
    public void autoPublish(boolean autoPublishProgress) {
        // mAutoPublish takes the argument only when the Intent is sent. The interval extra is
        // always 2000L here, whatever value was last passed to setAutoPublishProgressInterval.
        if (mJobServiceCreated) {
            mAutoPublish = autoPublishProgress;
            Intent intent = getIntent();
            intent.putExtra("job.service.action", -8);
            intent.putExtra("job.service.task.automatic.update.progress", autoPublishProgress);
            intent.putExtra("job.service.task.automatic.progress.interval", 2000L);
            mContext.startService(intent);
        }
    }

    /**
     * Publish once progress.
     */
    public void publishOnceProgress() {
        // Sends code -9 with no other extras; nothing is sent before creation.
        if (mJobServiceCreated) {
            Intent intent = getIntent();
            intent.putExtra("job.service.action", -9);
            mContext.startService(intent);
        }
    }

    /**
     * Add factory.
     *
     * @param clazz the clazz
     */
    public void addFactory(String clazz) {
        // Only the class name string is sent, under "job.service.factory.clazz.name", with code
        // -3.
        if (mJobServiceCreated) {
            Intent intent = getIntent();
            intent.putExtra("job.service.action", -3);
            intent.putExtra("job.service.factory.clazz.name", clazz);
            mContext.startService(intent);
        }
    }

    /**
     * 获取服务的意图对像
     *
     * @return Intent intent
     */
    @NonNull
    protected Intent getIntent() {
        // Builds a new explicit Intent on every call, so the extras of one command never carry
        // over into another.
        return new Intent(mContext, JobService.class);
    }

    /**
     * Start foreground.
     *
     * @param notifyId     the notify id 启动某个任务的时候需要传递某个通知的id和某个通知对像 这个通知将被用来展示在通知栏
     * @param notification the notification
     */
    public final void startForeground(int notifyId, Notification notification) {
        // Sends the Notification and its id with code -18; these extras reuse the
        // "job.service.broad.extra" prefix of the broadcast extras. Nothing is sent before
        // creation.
        if (mJobServiceCreated) {
            Intent intent = getIntent();
            intent.putExtra("job.service.broad.extra.notification", notification);
            intent.putExtra("job.service.broad.extra.notify.id", notifyId);
            intent.putExtra("job.service.action", -18);
            mContext.startService(intent);
        }
    }

    /**
     * Stop foreground.
     *
     * @param removeNotification the remove notification
     */
    public final void stopForeground(boolean removeNotification) {
        // Sends code -19 with the remove flag as a boolean extra; nothing is sent before creation.
        if (mJobServiceCreated) {
            Intent intent = getIntent();
            intent.putExtra("job.service.broad.extra.remove.notification", removeNotification);
            intent.putExtra("job.service.action", -19);
            mContext.startService(intent);
        }
    }

    /**
     * 广播接收器
     */
    private class Receiver extends BroadcastReceiver {

        private static final String TAG = "JobServiceManager$Receiver";

        /**
         * Reused across progress broadcasts. It is cleared and refilled on each one, and the same
         * map object goes to every listener, so a listener that keeps the reference will see its
         * contents change on the next broadcast. Keys are Task objects, so lookups depend on
         * Task's equals and hashCode.
         */
        private final HashMap<Task, Progress> PROGRESS_HASH_MAP = new HashMap<>();


        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A broadcast with a null or empty action is ignored.
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("job.service.broad.action.service.created".equals(action)) {
                // The flag is set before the queue is replayed because each replayed call passes
                // false and checks the flag: with the flag still false, it would be dropped.
                // Listeners hear onServiceCreated only after the queued calls have run.
                mJobServiceCreated = true;
                runPendingEvents();

                synchronized (mJobServiceListeners) {
                    for (JobServiceListener listener : mJobServiceListeners) {
                        listener.onServiceCreated();
                    }
                }
            } else if ("job.service.broad.action.service.destroyed".equals(action)) {
                // Only the flag is cleared. The receiver stays registered and eventQueue is
                // untouched, so commands that do not queue are dropped until the next created or
                // initialized broadcast.
                mJobServiceCreated = false;
                synchronized (mJobServiceListeners) {
                    for (JobServiceListener listener : mJobServiceListeners) {
                        listener.onServiceDestroyed();
                    }
                }
            } else if ("job.service.broad.action.task.list".equals(action)) {
                synchronized (mJobServiceListeners) {
                    for (JobServiceListener listener : mJobServiceListeners) {
                        // The extra is read once for each listener and is null when the broadcast
                        // lacks it. Unlike the branches below, this one does not catch exceptions.
                        listener.onTaskListObtained(intent.<Task>getParcelableArrayListExtra(
                                "job.service.extra.task.list"));
                    }
                }
            } else if ("job.service.broad.action.progress".equals(action)) {
                try {
                    // Tasks and progresses arrive as two parallel lists matched by index. The
                    // broadcast is ignored entirely if either list is missing or their sizes
                    // differ. A pair is kept only when progress.getTask() equals task.getWhat().
                    // Example: tasks [A with what 5, B with what 7] and progresses [p for 5, q for
                    // 9] yield a map holding only A to p, and listeners are still called.
                    ArrayList<Task> tasks = intent.<Task>getParcelableArrayListExtra("job.service.extra.task.list");
                    ArrayList<Progress> progresses = intent.getParcelableArrayListExtra("job.service.progress");
                    if (tasks != null && progresses != null && tasks.size() == progresses.size()) {
                        // Clearing first means the map holds only this broadcast's pairs, never
                        // entries left from an earlier one.
                        PROGRESS_HASH_MAP.clear();
                        for (int i = 0; i < progresses.size(); i++) {
                            Task task = tasks.get(i);
                            Progress progress = progresses.get(i);
                            if (progress.getTask() == task.getWhat()) {
                                PROGRESS_HASH_MAP.put(task, progress);
                            }
                        }
                        synchronized (mJobServiceListeners) {
                            for (JobServiceListener listener : mJobServiceListeners) {
                                listener.onProgress(PROGRESS_HASH_MAP);
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure while reading extras or inside a listener is printed and
                    // swallowed. The remaining listeners miss this broadcast, but the receiver
                    // keeps handling later ones.
                    e.printStackTrace();
                }
            } else if ("job.service.broad.action.remove.task.result".equals(action)) {
                try {
                    // The task and the optional exception are read from extras; each is null when
                    // the service did not include it, and listeners receive both as they are.
                    Task task = intent.getParcelableExtra("job.service.task");
                    Exception exception = (Exception) intent.getSerializableExtra("job.service.broad.extra.exception");
                    synchronized (mJobServiceListeners) {
                        for (JobServiceListener listener : mJobServiceListeners) {
                            listener.onTaskRemoved(task, exception);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("job.service.broad.action.service.initialized".equals(action)) {
                // Handled like the created broadcast: the flag is set and queued calls are
                // replayed before listeners hear onServiceInitialized. Either broadcast on its own
                // is enough to release queued calls.
                mJobServiceCreated = true;
                runPendingEvents();
                synchronized (mJobServiceListeners) {
                    for (JobServiceListener listener : mJobServiceListeners) {
                        listener.onServiceInitialized();
                    }
                }
            } else if ("job.service.broad.action.stop.task.result".equals(action)) {
                try {
                    // Same shape as the remove result, delivered to listeners through
                    // onTaskStopped.
                    Task task = intent.getParcelableExtra("job.service.task");
                    Exception exception = (Exception) intent.getSerializableExtra("job.service.broad.extra.exception");
                    synchronized (mJobServiceListeners) {
                        for (JobServiceListener listener : mJobServiceListeners) {
                            listener.onTaskStopped(task, exception);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("job.service.broad.action.resume.task.result".equals(action)) {
                try {
                    // Same shape again, delivered to listeners through onTaskResumed.
                    Task task = intent.getParcelableExtra("job.service.task");
                    Exception exception = (Exception) intent.getSerializableExtra("job.service.broad.extra.exception");
                    synchronized (mJobServiceListeners) {
                        for (JobServiceListener listener : mJobServiceListeners) {
                            listener.onTaskResumed(task, exception);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("job.service.broad.action.task.executed".equals(action)) {
                try {
                    Task task = intent.getParcelableExtra("job.service.task");
                    // This broadcast also carries a Progress, and each of the three extras is null
                    // when it is absent.
                    Progress progress = intent.getParcelableExtra("job.service.progress");
                    Exception exception = (Exception) intent.getSerializableExtra("job.service.broad.extra.exception");
                    synchronized (mJobServiceListeners) {
                        for (JobServiceListener listener : mJobServiceListeners) {
                            listener.onTaskExecuted(task, exception, progress);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 任务回调
     */
    public interface JobServiceListener {

        /**
         * Job service created.
         * 作业服务已经创建了
         */
        void onServiceCreated();

        /**
         * On service initialized.
         * 服务初始化化完毕了
         */
        void onServiceInitialized();

        /**
         * 服务已经被销毁了
         */
        void onServiceDestroyed();

        /**
         * On task start.
         * 某个任务被开始了
         *
         * @param task     the task
         * @param itself   the itself
         * @param progress the progress
         */
        void onTaskExecuted(Task task, Exception itself, Progress progress);

        /**
         * On task stopped.
         * 某个任务被停止了
         *
         * @param task   the task
         * @param itself the itself
         */
        void onTaskStopped(Task task, Exception itself);


        /**
         * On resume.
         * 某个任务被重新启动了
         *
         * @param task   the task
         * @param itself the itself
         */
        void onTaskResumed(Task task, Exception itself);


        /**
         * On task remove.
         * 当任务被移除了的时候会回调
         *
         * @param task   the task
         * @param itself the itself
         */
        void onTaskRemoved(Task task, Exception itself);


        /**
         * On task list obtained.
         * 当获取任务列表的时候 会执行这个方法  此方法不能保证
         *
         * @param arrayList the array list
         */
        void onTaskListObtained(ArrayList<Task> arrayList);

        /**
         * On progress.
         * 当有进度数据的时候将被调用
         *
         * @param progresses the progresses
         */
        void onProgress(HashMap<Task, Progress> progresses);
    }

    /**
     * The type Simple job service listener.
     */
    public static class SimpleJobServiceListener implements JobServiceListener {

        /**
         * Job service created.
         * 作业服务已经创建了
         */
        @Override
        public void onServiceCreated() {

        }

        /**
         * On service initialized.
         * 服务初始化化完毕了
         */
        @Override
        public void onServiceInitialized() {

        }

        /**
         * 服务已经被销毁了
         */
        @Override
        public void onServiceDestroyed() {

        }

        /**
         * On task start.
         * 某个任务被开始了
         *
         * @param task     the task
         * @param itself   the itself
         * @param progress the progress
         */
        @Override
        public void onTaskExecuted(Task task, Exception itself, Progress progress) {

        }

        /**
         * On task stopped.
         * 某个任务被停止了
         *
         * @param task   the task
         * @param itself the itself
         */
        @Override
        public void onTaskStopped(Task task, Exception itself) {

        }

        /**
         * On resume.
         * 某个任务被重新启动了
         *
         * @param task   the task
         * @param itself the itself
         */
        @Override
        public void onTaskResumed(Task task, Exception itself) {

        }

        /**
         * On task remove.
         * 当任务被移除了的时候会回调
         *
         * @param task   the task
         * @param itself the itself
         */
        @Override
        public void onTaskRemoved(Task task, Exception itself) {

        }

        /**
         * On task list obtained.
         * 当获取任务列表的时候 会执行这个方法  此方法不能保证
         *
         * @param arrayList the array list
         */
        @Override
        public void onTaskListObtained(ArrayList<Task> arrayList) {

        }

        /**
         * On progress.
         * 当有进度数据的时候将被调用
         *
         * @param progresses the progresses
         */
        @Override
        public void onProgress(HashMap<Task, Progress> progresses) {

        }
    }
}

/*
 * Downloads one remote file into one local file by splitting its byte range into parts, each
 * fetched by its own thread, with every thread writing into a single shared random-access writer
 * under a lock. start either cuts fresh parts from the reported content length or passes saved
 * parts to resume, which first checks that the length still matches the recorded max. Each
 * DownloadThread updates its Part in place, writes the bytes, then forwards the event to one
 * DownloadProgressMerger. The merger sums progress over mParts, reports to the outer listener and
 * records a failure that makes the other threads' cancel checks throw. stop sets a shared flag and
 * interrupts the threads, and the last thread to finish closes the file.
 */
package com.alnelin.jobservice.executors.extensions.downloader2.executor;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alnelin.common.utils.ALog;
import com.alnelin.jobservice.executors.extensions.downloader2.DownloadTask;
import com.alnelin.jobservice.executors.extensions.downloader2.exception.CancelException;
import com.alnelin.jobservice.executors.extensions.downloader2.exception.DiskInsufficientException;
import com.alnelin.jobservice.executors.extensions.downloader2.exception.PartDownloadFailureException;
import com.alnelin.jobservice.executors.extensions.downloader2.serializer.RandomAccessFile;
import com.alnelin.jobservice.executors.extensions.downloader2.serializer.RandomAccessWriter;
import com.alnelin.jobservice.executors.extensions.downloader2.utils.DownloadUtils;
import com.alnelin.jobservice.task.Progress;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <ul>
 * <li>多线程的下载器</li>
 * <li>拆分任务是将所有的任务进行拆分,除「流式不支持断点下载的」文件之外,其它的会按照最多12
 * 个线程进行下载</li>
 * <li>如果某个线程下载过程发生错误,那么其它线程下载将会停止</li>
 * <li>断点恢复的时候,如果文件已经发生变化，那么将无法继续下载</li>
 * </ul>
 */
public class Downloader2 {

    public static final String TAG = "Downloader2";
    /**
     * Opened once per start or resume and shared by every thread; it is closed by whichever thread
     * leaves DOWNLOAD_THREADS empty.
     */
    private RandomAccessFile mRandomWriter;
    /**
     * The merger sums progress over this list, so it must hold exactly the parts of the current
     * run; the Part objects are the same instances the threads mutate.
     */
    final List<Part> mParts = new ArrayList<>();
    /**
     * Threads remove themselves when downloadPart returns; an empty list is the signal to close
     * mRandomWriter.
     */
    private final List<DownloadThread> DOWNLOAD_THREADS = new ArrayList<>();
    /**
     * All threads share one writer and its single file pointer, so seek and write must happen as
     * one step or chunks land at another part's offset.
     */
    private final Object FILE_WRITE_LOCK = new Object();
    private DownloadTask mTask;
    private DownloadProgressListener mDownloadProgressListener;
    private Progress mProgress;


    /**
     * 停止下载
     */
    private final AtomicBoolean mStopped = new AtomicBoolean(false);
    /**
     * Recreated on every start or resume, so a failure flag from an earlier run does not cancel
     * new parts.
     */
    private DownloadProgressMerger mMerger;

    /**
     * Saved parts that are non-null and non-empty go to resume; otherwise the range is split
     * afresh. Any failure is rethrown wrapped in a plain Exception.
     */
    public void start(DownloadTask task, Progress progress, List<Part> parts) throws Exception {
        mTask = task;
        // Cleared first so a previous stop does not make the new threads skip their writes.
        synchronized (mStopped) { mStopped.set(false); }
        mProgress = progress;
        // Parts created below also use state 2; the threads later set 3 on failure or cancel and 4
        // on success.
        mProgress.setState(2);
        mProgress.setTask(task.what);
        // Without this, parts from an earlier run would be added into the merger's totals.
        this.mParts.clear();

        if (parts != null && !parts.isEmpty()) {
            //断点恢复
            resume(parts);
        } else {
            try {
                // The task gets the live list, which is filled further down, so it sees each part
                // as it is created and updated.
                mTask.setDownloadParts(mParts);
                if (this.mDownloadProgressListener != null) this.mDownloadProgressListener.onStart(task.what);
                mMerger = new DownloadProgressMerger(mProgress);
                mMerger.setDownloadProgressListener(mDownloadProgressListener);
                final String url = task.downloadUrl;
                final String file = task.storePath;
                final int threads = task.downloadThread <= 0 ? 1 : task.downloadThread;
                final String method = TextUtils.isEmpty(task.requestMethod) ? "POST" : task.requestMethod;

                DownloadUtils.ResponseInfo info = DownloadUtils.getFileInfo(url);

                if (info == null) throw new NullPointerException("无法获取网络文件信息");
                long contentLength = info.contentLength;

                mProgress.setMax(contentLength);

                // An unknown or zero length forces a single part, since there is no range to
                // split.
                int v = contentLength > 0 ? threads : 1;

                //如果不能得到文件的大小,不支持获取文件大小(流式传输)的,我们只启动一个线程下载
                contentLength = contentLength > 0 ? contentLength : -1;

                // Example: a 5-byte file with 8 threads requested gives v = 5, so each part covers
                // one byte and none is empty.
                v = v > 12 ? 12 : v;//最大并发12个线程
                if (contentLength > 0 && contentLength < v) v = (int) contentLength;
                // Example: length 1000 and v = 3 give blockSize 333. For a streamed file, v = 1
                // and the value is -1 but unused.
                long blockSize = contentLength / v;
                if (TextUtils.isEmpty(file)) throw new NullPointerException("未指定文件保存路径");

                File f = new File(file);

                // An old file is removed so a fresh download never keeps stale bytes past the new
                // length.
                if (f.exists()) {
                    if (!f.delete()) throw new IllegalStateException("无法删除目标文件");
                }
                if (!f.createNewFile()) throw new IllegalStateException("无法创建文件");//这一步可以检查权限

                // With an unknown length (-1), this check can never fail.
                if (f.getFreeSpace() < contentLength) {
                    throw new DiskInsufficientException(String.format("磁盘空间不足 需要的磁盘空间至少为 %d 而目前磁盘的空间仅有 %d ", contentLength, f.getFreeSpace()));
                }

                mRandomWriter = new RandomAccessFile(f, "rw");

                //如果是流式传输的,我们只使用一个线程下载
                if (contentLength == -1) {

                    //Mount a part instance
                    Part part = new Part(2, task.what, url, file, 0, 0, -1, 1);
                    // A streamed part starts at 0 with end -1, marking an open-ended range, and is
                    // always sequence 1.
                    mParts.add(part);

                    //Create download thread and put it in download threads container
                    DownloadThread thread = new DownloadThread(part, method, mRandomWriter, mMerger);
                    DOWNLOAD_THREADS.add(thread);
                    thread.start();
                } else {
                    // With length 1000 and v = 3, this yields ranges [0,332], [333,665] and
                    // [666,999]; the last part takes any remainder of the division.
                    for (int i = 0; i < v; i++) {
                        long start = i * blockSize;
                        long end = (i + 1) * blockSize;
                        end = i + 1 == v ? contentLength : end;


                        //Mount a part instance
                        Part part = new Part(2, task.what, url, file, start, 0, end - 1, i + 1);
                        // end is exclusive in the loop, so end - 1 makes the stored end inclusive.
                        mParts.add(part);

                        //Create download thread and put it in download threads container
                        DownloadThread thread = new DownloadThread(part, method, mRandomWriter, mMerger);
                        synchronized (DOWNLOAD_THREADS) { DOWNLOAD_THREADS.add(thread); }
                        thread.start();
                    }
                }
            } catch (Exception e) {
                throw new Exception(e);
            }
        }

    }

    /**
     * Relies on mTask and mProgress already being set, as start does before calling it. The saved
     * parts are reused as they are, so each continues from its stored current.
     */
    public void resume(List<Part> parts) throws Exception {
        try {
            if (this.mDownloadProgressListener != null) this.mDownloadProgressListener.onStart(mTask.what);
            mMerger = new DownloadProgressMerger(mProgress);
            mMerger.setDownloadProgressListener(mDownloadProgressListener);
            final String url = mTask.downloadUrl;
            final String method = TextUtils.isEmpty(mTask.requestMethod) ? "POST" : mTask.requestMethod;

            DownloadUtils.ResponseInfo info = DownloadUtils.getFileInfo(url);

            if (info == null) throw new NullPointerException("无法获取网络文件信息");
            long contentLength = info.contentLength;

            // Example: saved max 1000 and a server report of 1200 abort the resume, because the
            // saved offsets would no longer match the content.
            if (contentLength != mProgress.getMax()) throw new IllegalStateException("文件已经发生变化，无法继续下载");
            mProgress.setMax(contentLength);

            //如果不能得到文件的大小,不支持获取文件大小(流式传输)的,我们只启动一个线程下载
            contentLength = contentLength > 0 ? contentLength : -1;

            File f = new File(mTask.storePath);

            // The partly written file must still exist; unlike start, it is not deleted or
            // recreated, so bytes already written are kept.
            if (!f.exists()) {
                throw new FileNotFoundException("已经下载的文件被删除。");
            }
            if (f.getFreeSpace() < contentLength) {
                throw new DiskInsufficientException(String.format("磁盘空间不足 需要的磁盘空间至少为 %d 而目前磁盘的空间仅有 %d ", contentLength, f.getFreeSpace()));
            }

            mRandomWriter = new RandomAccessFile(f, "rw");

            //如果是流式传输的,我们只使用一个线程下载
            if (contentLength == -1) {

                //Mount a part instance
                final Part part = parts.get(0);
                // Only the first saved part is used for a stream of unknown length.
                mParts.add(part);

                //Create download thread and put it in download threads container
                DownloadThread thread = new DownloadThread(part, method, mRandomWriter, mMerger);
                DOWNLOAD_THREADS.add(thread);
                thread.start();
            } else {
                for (Part part : parts) {
                    mParts.add(part);

                    //Create download thread and put it in download threads container
                    DownloadThread thread = new DownloadThread(part, method, mRandomWriter, mMerger);
                    synchronized (DOWNLOAD_THREADS) { DOWNLOAD_THREADS.add(thread); }
                    thread.start();
                }
            }
        } catch (Exception e) {
            throw new Exception(e);
        }

    }

    /**
     * The flag is set before the interrupts, so a thread woken by its interrupt already sees the
     * stop in isStop. Exceptions from interrupting are ignored so every thread still gets
     * interrupted.
     */
    public void stop() {
        synchronized (mStopped) {
            mStopped.set(true);
        }
        synchronized (DOWNLOAD_THREADS) {
            for (DownloadThread dt : DOWNLOAD_THREADS) {
                try {
                    dt.interrupt();
                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * Read by each thread before writing and in cancel, to decide whether to keep going.
     */
    public boolean isStop() {
        synchronized (mStopped) {
            return mStopped.get();
        }
    }

    /**
     * The listener reaches an existing merger only if that merger has none yet; a replacement set
     * during a download is not forwarded.
     */
    public void setDownloadProgressListener(@Nullable final DownloadProgressListener listener) {
        this.mDownloadProgressListener = listener;
        if (this.mMerger != null && this.mMerger.mDownloadProgressListener == null) this.mMerger
                .setDownloadProgressListener(this.mDownloadProgressListener);
    }

    public interface DownloadProgressListener {

        void onStart(long what);

        void onDoing(long what, long current, long max);

        void onFailure(long what, Exception e);

        void onSuccessful(long what, long total);
    }

    /**
     * Downloads one Part, keeps that Part's state and offsets current, writes its chunks into the
     * shared file and relays every event to the merger.
     */
    public class DownloadThread extends Thread implements DownloadListener {
        /**
         * 请求方法
         */
        private final String mRequestMethod;

        /**
         * 要去下载的分段信息
         */
        private final Part mPart;
        /**
         * 下载回调
         */
        private final DownloadListener mDownloadListener;
        private static final String TAG = "DownloadThread";

        private RandomAccessWriter mFile;


        /**
         * The thread name carries the task id and part sequence. The Part is kept by reference, so
         * its updates show up in mParts and in the task.
         */
        public DownloadThread(Part part, String requestMethod, RandomAccessWriter randomAccess, @NonNull DownloadListener listener) {
            super(String.format("thread-downloader-%d-%d", part.taskWhat, part.sequence));
            mPart = part;//don't copy
            mRequestMethod = requestMethod;
            mDownloadListener = listener;
            mFile = randomAccess;
            ALog.i(TAG, String.format("use thread %s prepare download start %d current %d  end %d", String.format("thread-downloader" +
                            "-%d-%d", part.taskWhat, part.sequence),
                    part.start, part.current, part.end));

        }

        @Override
        public void run() {

            // The third argument is the number of bytes this part already has. Example: start 333
            // and current 500 pass 167, and a fresh part with current 0 passes 0.
            DownloadUtils.downloadPart(mPart.url, mRequestMethod,
                    mPart.current > mPart.start ? mPart.current - mPart.start : 0,
                    mPart.start, mPart.end,
                    mPart.taskWhat, mPart.sequence, this);

            // Runs after downloadPart returns, whatever the outcome. The last part to end closes
            // the shared file.
            synchronized (DOWNLOAD_THREADS) {
                // Removal and the empty check share the lock, so exactly one thread, the last to
                // finish, closes the shared file.
                DOWNLOAD_THREADS.remove(this);
                if (DOWNLOAD_THREADS.isEmpty()) {
                    try {
                        mFile.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        @Override
        public void onStart(long what, int sequence) {
            mDownloadListener.onStart(what, sequence);
        }

        /**
         * current counts the part's bytes including this chunk. Example: start 333, current 500
         * and len 100 write at offset 733, and the part's current becomes 833.
         */
        @Override
        public void onDoing(long start, long end, long current, long what, int sequence, byte[] bytes, int len) {
            //只有未停止且未被中断时才写入数据
            if (!Downloader2.this.isStop() && !interrupted()) {

                mPart.state = 2;
                mPart.current = start + current;
                mPart.start = start;
                mPart.end = end;
                try {
                    synchronized (FILE_WRITE_LOCK) {
                        mFile.seek(current - len + start);
                        mFile.write(bytes, 0, len);
                    }
                } catch (IOException e) {
                    // A failed write becomes unchecked so it escapes this callback, which cannot
                    // throw IOException.
                    throw new RuntimeException(e);
                }
            }
            //不管是否写入,都要交给合并器回调
            mDownloadListener.onDoing(start, end, current, what, sequence, bytes, len);
        }

        @Override
        public void onFailure(Exception e, long start, long end, long current, long what, int sequence) {
            e.printStackTrace();
            // Failure and cancel both record state 3 with the reached offset, so a later resume
            // restarts from there.
            mPart.state = 3;
            mPart.current = start + current;
            mPart.start = start;
            mPart.end = end;
            mDownloadListener.onFailure(e, start, end, current, what, sequence);
        }

        @Override
        public void onSuccessful(long start, long end, long current, long what, int sequence) {
            // State 4 is what the merger requires from every part before it reports success.
            mPart.state = 4;
            mPart.current = start + current;
            mPart.start = start;
            mPart.end = end;
            mDownloadListener.onSuccessful(start, end, current, what, sequence);
        }

        @Override
        public void onCancel(long start, long end, long current, long what, int sequence) {
            mPart.state = 3;
            mPart.current = start + current;
            mPart.start = start;
            mPart.end = end;
            mDownloadListener.onCancel(start, end, current, what, sequence);
        }

        /**
         * Returns true when this downloader is stopped or this thread is interrupted. Otherwise,
         * if the merger has recorded a failure in another part, it throws
         * PartDownloadFailureException to abort this part.
         */
        @Override
        public boolean cancel() {
            final boolean stopped = Downloader2.this.isStop() || this.isInterrupted();
            if (!stopped) {
                //其它分段失败时终止本分段
                if (mDownloadListener.cancel()) throw new PartDownloadFailureException();
            }
            return stopped;
        }
    }

    /**
     * One merger is shared by all threads of a run. It turns per-part events into whole-file
     * progress, a single success and failure reports for the outer listener.
     */
    public class DownloadProgressMerger implements DownloadListener {
        private final Object CALL_BACK_LOCK = new Object();
        private DownloadProgressListener mDownloadProgressListener;
        /**
         * Set by any part's failure and read by each thread's cancel check, which is how one
         * failed part stops the rest.
         */
        private final AtomicBoolean SOMEONE_IS_FAILURE = new AtomicBoolean(false);
        /**
         * Ensures the outer success callback fires at most once per run.
         */
        private final AtomicBoolean SUCCESS_REPORTED = new AtomicBoolean(false);
        private final Progress mProgress;

        public DownloadProgressMerger(Progress progress) {
            mProgress = progress;
        }

        public void setDownloadProgressListener(@Nullable DownloadProgressListener listener) {
            mDownloadProgressListener = listener;
        }

        @Override
        public void onStart(long what, int sequence) {

        }

        /**
         * Progress is recomputed from all parts rather than accumulated. Example: parts at start
         * 0/current 200 and start 500/current 600 give 300.
         */
        @Override
        public void onDoing(long start, long end, long current, long what, int sequence, byte[] bytes, int len) {
            synchronized (mParts) {
                long currentAccum = 0;
                for (Part part : mParts) {
                    currentAccum += part.current - part.start;
                }
                synchronized (mProgress) {
                    mProgress.setCurrent(currentAccum);
                }
                synchronized (CALL_BACK_LOCK) {
                    if (mDownloadProgressListener != null)
                        mDownloadProgressListener.onDoing(what, mProgress.getCurrent(), mProgress.getMax());
                }
            }
        }

        @Override
        public void onFailure(Exception e, long start, long end, long current, long what, int sequence) {
            synchronized (SOMEONE_IS_FAILURE) {
                this.SOMEONE_IS_FAILURE.set(true);
            }
            synchronized (CALL_BACK_LOCK) {
                if (mDownloadProgressListener != null) mDownloadProgressListener.onFailure(what, e);
            }
        }

        /**
         * Returns early unless every part is in state 4, so only the call that sees all parts
         * finished reports, with the summed byte count.
         */
        @Override
        public void onSuccessful(long start, long end, long current, long what, int sequence) {
            synchronized (mParts) {
                long currentAccum = 0;
                for (Part part : mParts) {
                    if (part.state != 4) return;
                    currentAccum += part.current - part.start;
                }
                if (!SUCCESS_REPORTED.compareAndSet(false, true)) return;
                synchronized (CALL_BACK_LOCK) {
                    if (mDownloadProgressListener != null) mDownloadProgressListener.onSuccessful(what, currentAccum);
                }
            }
        }

        /**
         * A cancelled part reaches the outer listener as a failure carrying CancelException.
         */
        @Override
        public void onCancel(long start, long end, long current, long what, int sequence) {
            synchronized (CALL_BACK_LOCK) {
                if (mDownloadProgressListener != null)
                    mDownloadProgressListener.onFailure(what, new CancelException());
            }
        }

        @Override
        public boolean cancel() {
            synchronized (SOMEONE_IS_FAILURE) {
                return this.SOMEONE_IS_FAILURE.get();
            }
        }
    }

}

package com.alnelin.jobservice.executors.extensions.downloader2.executor;

/**
 * 下载结果监听器
 */
public interface DownloadListener {
    /**
     * when it performs on start
     *
     * @param what        the task id
     * @param threadCount thread count
     */
    void onStart(long what, int threadCount);

    /**
     * when the task performs on doing, this method will be called multiple
     *
     * @param what           the task id
     * @param downloadLength download bytes
     * @param part           the part
     * @param position       the position
     * @param thread         the download thread
     * @param bytes          the bytes data which has been downloaded to native
     * @param length         the length of the data in the byte array
     */
    void onDoing(long what, long downloadLength, long part, long position, int thread, byte[] bytes, int length);

    /**
     * when the task performs on successful
     *
     * @param what     the task id
     * @param length   download bytes
     * @param part
     * @param position
     * @param thread
     */
    void onSuccessful(long what, long length, long part, long position, int thread);

    /**
     * when the task performs on cancel
     *
     * @param what
     * @param length
     * @param part
     * @param position
     * @param thread
     */
    void onCancel(long what, long length, long part, long position, int thread);

    /**
     * when the task performs on failure
     *
     * @param e        exception object
     * @param what     the task id
     * @param length   download bytes
     * @param part
     * @param position
     * @param thread
     */
    void onFailure(Exception e, long what, long length, long part, long position, int thread);

    /**
     * cancel the task
     *
     * @return true 取消  false 不取消
     */
    boolean cancel();

}

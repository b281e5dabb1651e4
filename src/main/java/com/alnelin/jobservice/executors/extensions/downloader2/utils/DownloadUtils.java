/*
 * HTTP helpers for the downloader: they probe a remote file's length and headers, and stream one
 * byte range of it to a DownloadListener. Each call opens its own HttpURLConnection with the
 * shared timeouts, and the class keeps no state between calls. downloadPart resumes where an
 * earlier attempt stopped by adding alreadyReadLen to the range start. It reports each chunk, a
 * cancellation, success or failure through the listener instead of a return value.
 */
package com.alnelin.jobservice.executors.extensions.downloader2.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alnelin.common.utils.fileutils.StreamUtils;
import com.alnelin.jobservice.executors.extensions.downloader2.executor.DownloadListener;
import com.alnelin.jobservice.utils.Utils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Describe : 下载用工具类
 */
public class DownloadUtils {


    /**
     * Bytes read per call in downloadPart. The same array is reused for every chunk handed to the
     * listener.
     */
    public static final int BUFFER_SIZE = 16 * 1024;//16k的Buffer
    /**
     * Both timeouts are in milliseconds, as HttpURLConnection expects: 30 s to wait for data and
     * 20 s to connect.
     */
    private static final int READ_TIME_OUT = 30 * 1000;
    private static final int CONNECT_TIME_OUT = 20 * 1000;
    public static final String HEADER_RANGE_KEY = "RANGE";//用于指定现在下载哪一部分
    /**
     * Filled with a start and an end. An empty end gives an open range such as bytes=500-, which
     * runs to the end of the file.
     */
    public static final String HEADER_RANGE_VALUE = "bytes=%s-%s";
    public static final String HEADER_ALLOW_REQUEST_METHOD = "Access-Control-Allow-Methods";
    public static final String HEADER_ALLOW_RANGES = "Accept-Ranges";
    public static final String HEADER_CONTENT_MD5 = "Content-MD5";
    public static final String HEADER_CONTENT_TYPE = "Content-Type";
    public static final String HEADER_CONTENT_DISPOSITION = "Content-Disposition";
    public static final String HEADER_CONTENT_LENGTH = "Content-Length";
    public static final String REQUEST_METHOD_GET = "GET";
    public static final String REQUEST_METHOD_POST = "POST";

    /**
     * 根据地址获取文件大小
     *
     * @param url 下载地址
     * @return 文件大小
     */
    public static long getContentLength(String url) {
        HttpURLConnection httpConnection = null;
        // -1 is the result for any failure.
        long size = -1;
        try {
            URL u = new URL(url);
            httpConnection = (HttpURLConnection) u.openConnection();
            httpConnection.setReadTimeout(READ_TIME_OUT);
            httpConnection.setConnectTimeout(CONNECT_TIME_OUT);
            //content-length 不存在 , 文件过大,无法处理
            String contentLength = httpConnection.getHeaderField(HEADER_CONTENT_LENGTH);
            // Reading the header above already made the connection send a GET. A missing or
            // non-numeric value makes parseLong throw, and the caught exception leaves size at -1.
            size = Long.parseLong(contentLength);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (httpConnection != null)
                httpConnection.disconnect();
        }
        return size;
    }

    /**
     * 用于获取远程文件相关属性的类
     */
    public static class ResponseInfo {

        public long contentLength;
        public String[] acceptRanges;
        public String[] allowRequestMethod;//允许的请求方式
        public String contentType; //类型
        public String contentDisposition; //文件名称
        public String contentMD5; //通常用于校验文件是否完整
    }

    /**
     * 根据地址获取文件的信息
     *
     * @param url 文件的地址
     * @return 返回响应的文件信息, 如果url请求失败, 则返回 null
     */
    public static ResponseInfo getFileInfo(String url) {
        ResponseInfo responseInfo = null;
        HttpURLConnection httpConnection = null;
        try {
            URL u = new URL(url);
            httpConnection = (HttpURLConnection) u.openConnection();
            httpConnection.setReadTimeout(READ_TIME_OUT);
            httpConnection.setConnectTimeout(CONNECT_TIME_OUT);
            // Any later exception discards this object, including one from the first header read
            // that actually sends the request, and null is returned.
            responseInfo = new ResponseInfo();
            responseInfo.contentType = httpConnection.getHeaderField(HEADER_CONTENT_TYPE);
            responseInfo.contentMD5 = httpConnection.getHeaderField(HEADER_CONTENT_MD5);
            responseInfo.contentDisposition = httpConnection.getHeaderField(HEADER_CONTENT_DISPOSITION);
            String contentLength = httpConnection.getHeaderField(HEADER_CONTENT_LENGTH);
            // When Utils.isDigit rejects the header, contentLength stays at its default 0, not the
            // -1 that getContentLength uses.
            if (Utils.isDigit(contentLength))
                responseInfo.contentLength = Long.parseLong(contentLength);

            String allowRanges = (httpConnection.getHeaderField(HEADER_ALLOW_RANGES));
            // Split on commas without trimming, so "bytes, none" gives "bytes" and " none".
            if (!TextUtils.isEmpty(allowRanges))
                responseInfo.acceptRanges = allowRanges.split(",");

            String allowMethods = (httpConnection.getHeaderField(HEADER_ALLOW_REQUEST_METHOD));
            if (!TextUtils.isEmpty(allowMethods))
                responseInfo.allowRequestMethod = allowMethods.split(",");

        } catch (Exception e) {
            e.printStackTrace();
            responseInfo = null;
        } finally {
            if (httpConnection != null)
                httpConnection.disconnect();
        }
        return responseInfo;
    }

    /**
     * 下载文件的某一部分,此方法带有断点续传功能,每次都会从已经下载的大小<code>downloadStart+alreadyReadLen</code>开始.
     *
     * @param url           下载文件的地址
     * @param method        下载文件的请求方式, 通常为get或者POST
     * @param alreadyReadLen 已经读取的长度
     * @param downloadStart 下载起始位置
     * @param downloadEnd   下载的结束位置，如参数为<code>-1</code>则忽略该参数
     * @param listener      监听下载进度的回调
     */
    public static void downloadPart(@NonNull String url, String method, long alreadyReadLen, long downloadStart, long downloadEnd,
                                    long taskWhat, int partSequence, @NonNull DownloadListener listener) {

        InputStream is = null;
        try {
            URL u = new URL(url);
            //建立链接
            HttpURLConnection httpConnection = (HttpURLConnection) u.openConnection();
            httpConnection.setReadTimeout(READ_TIME_OUT);
            httpConnection.setConnectTimeout(CONNECT_TIME_OUT);

            //获取现在已经下载的总大小
            //该响应头指定了下载资源的哪部分
            if (!(downloadStart == -1 || downloadEnd == -1)) {
                // Both bounds are known, so the range starts past the bytes already read. For
                // example, start 1000, end 1999 and 200 bytes read give bytes=1200-1999.
                httpConnection.setRequestProperty(HEADER_RANGE_KEY, String.format(HEADER_RANGE_VALUE, (downloadStart + alreadyReadLen), downloadEnd));
            } else if (alreadyReadLen > 0) {
                // One bound is -1, so an open range is sent only when resuming, and a start of -1
                // counts as 0. For example, start -1 with 500 bytes read gives bytes=500-. With
                // nothing read, no Range header is sent and the whole body is requested.
                httpConnection.setRequestProperty(HEADER_RANGE_KEY, String.format(HEADER_RANGE_VALUE, (Math.max(downloadStart, 0) + alreadyReadLen), ""));
            }

            //设置文件的请求方式
            httpConnection.setRequestMethod(method);
            if (REQUEST_METHOD_POST.equals(method)) {
                httpConnection.setDoOutput(true);
                httpConnection.setDoInput(true);
            }

            // The Range header and the method must be set before this call, because
            // HttpURLConnection rejects both once it is connected.
            httpConnection.connect();

            int retCode = httpConnection.getResponseCode();
            // Accepts 200 through 299 inclusive, which covers 206 Partial Content for ranged
            // requests.
            if (retCode >= 200 && retCode < 300) {
                is = httpConnection.getInputStream();
                byte[] buffer = new byte[BUFFER_SIZE];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    // A zero-length read carries no data, so it is skipped instead of reported.
                    if (len == 0) continue;
                    // alreadyReadLen includes bytes from earlier attempts, so the listener
                    // receives the running total for this part, not just this chunk.
                    alreadyReadLen += len;
                    // The listener must consume the first len bytes before returning, because the
                    // next read overwrites buffer.
                    listener.onDoing(downloadStart, downloadEnd, alreadyReadLen, taskWhat, partSequence, buffer, len);
                    //用于取消下载
                    if (listener.cancel()) {
                        // Cancellation is polled after each chunk, so the chunk just delivered is
                        // counted in the reported length. Returning here skips onSuccessful.
                        listener.onCancel(downloadStart, downloadEnd, alreadyReadLen, taskWhat, partSequence);
                        return;
                    }
                }
                //当下载完成后,告诉listener下载成功
                listener.onSuccessful(downloadStart, downloadEnd, alreadyReadLen, taskWhat, partSequence);
            } else {
                //service error
                listener.onFailure(new Exception(String.format("Http Status Code Exception %d ", retCode)), downloadStart, downloadEnd, 0, taskWhat, partSequence);
            }
        } catch (Exception e) {
            // Here alreadyReadLen counts the bytes received up to the error, so a retry can resume
            // from that point. The status-code branch above reports 0 instead.
            listener.onFailure(e, downloadStart, downloadEnd, alreadyReadLen, taskWhat, partSequence);
        } finally {
            StreamUtils.close(is);
        }
    }
}

package com.alnelin.jobservice.executors.extensions.downloader2.serializer;

import java.io.Closeable;
import java.io.IOException;

/**
 * Describe : 用于写入写入下载文件的接口,提供了文件内部seek方法.
 */
public interface RandomAccessWriter extends Closeable {


    /**
     * 从指定的unSeekedLen开始写入数组
     *
     * @param b            写入的数组
     * @param unSeekedLen  seek new FilePointer
     * @param writeToStart 从byte[] buffer 中何处开始读取数据
     * @throws IOException
     */
    void write(byte[] b, int writeToStart, int unSeekedLen) throws IOException;

    /**
     * 将文件的指针移到pointer定义的位置
     *
     * @param pointer the new file offset
     * @throws IOException
     */
    void seek(long pointer) throws IOException;
}

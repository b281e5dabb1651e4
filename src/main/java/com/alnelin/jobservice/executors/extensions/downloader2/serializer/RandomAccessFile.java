package com.alnelin.jobservice.executors.extensions.downloader2.serializer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 下载文件的写入器, 基于 java.io.RandomAccessFile
 */
public class RandomAccessFile implements RandomAccessWriter {

    private final java.io.RandomAccessFile mFile;

    public RandomAccessFile(File file, String mode) throws FileNotFoundException {
        mFile = new java.io.RandomAccessFile(file, mode);
    }

    @Override
    public void write(byte[] b, int writeToStart, int unSeekedLen) throws IOException {
        mFile.write(b, writeToStart, unSeekedLen);
    }

    @Override
    public void seek(long pointer) throws IOException {
        mFile.seek(pointer);
    }

    @Override
    public void close() throws IOException {
        mFile.close();
    }
}

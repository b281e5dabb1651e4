package com.alnelin.common.utils.fileutils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {

    /**
     * Copies in to out through a buffer of bufferSize bytes; closes both when close is set.
     */
    public static void copy(InputStream in, OutputStream out, int bufferSize, boolean close) throws IOException {
        try {
            byte[] buffer = new byte[bufferSize];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            if (close) {
                close(in);
                close(out);
            }
        }
    }

    /**
     * @return the whole stream, closed after, or null when it can't be read
     */
    public static byte[] readToByte(InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            copy(in, out, 8 * 1024, true);
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * @return the whole stream as UTF-8 text, closed after, or null when it can't be read
     */
    public static String readToString(InputStream in) {
        byte[] bytes = readToByte(in);
        return bytes == null ? null : new String(bytes, java.nio.charset.Charset.forName("UTF-8"));
    }

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}

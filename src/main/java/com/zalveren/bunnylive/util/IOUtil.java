/*
 * Copies an input stream into a file or another stream in 8 KB chunks, reporting success as a
 * boolean instead of throwing. Every write overload closes the streams it is given, whether the
 * copy succeeds or fails.
 */
package com.zalveren.bunnylive.util;

import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IOUtil {

    public static boolean write(InputStream inputStream, String filepath) {
        // A null or empty path returns false before any file is touched.
        if (TextUtils.isEmpty(filepath)) return false;
        return write(inputStream, new File(filepath));
    }

    public static boolean write(InputStream inputStream, File file) {
        if (file == null) return false;
        File parent = file.getParentFile();
        // A bare name such as "out.bin" has no parent and is refused; missing parent folders are
        // created, and failing to create them returns false.
        if (null == parent) return false;
        if (!parent.exists()) {
            if (!parent.mkdirs())
                return false;
        }

        FileOutputStream outputStream = null;

        try {
            outputStream = new FileOutputStream(file);
            return write(inputStream, outputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } finally {
            // The inner write closes both streams as well; closing here also covers the case where
            // opening the file failed.
            close(inputStream, outputStream);
        }
    }

    public static boolean write(InputStream inputStream, OutputStream outputStream) {
        if (inputStream == null || outputStream == null) return false;
        try {
            int read;
            byte[] buff = new byte[8192];
            // Each pass writes only the bytes just read, so a 20,000-byte input takes passes of
            // 8192, 8192 and 3616 bytes before read returns -1.
            while ((read = inputStream.read(buff, 0, buff.length)) != -1) {
                outputStream.write(buff, 0, read);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(inputStream, outputStream);
        }
    }

    public static void close(Closeable... closeables) {
        if (closeables == null || closeables.length == 0) return;
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    //Ignore
                }
            }
        }
    }
}

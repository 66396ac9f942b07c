package com.zalveren.bunnylive.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtil {

    /**
     * The folder for one kind of cached file ("gift", "big_gift", "crop", "update", …) under the
     * app's external cache dir, or its internal cache dir when there is no external one. The
     * folder is created if missing.
     */
    public static File getCacheFileByType(Context context, String type) {
        File root = context.getExternalCacheDir();
        if (root == null) {
            root = context.getCacheDir();
        }
        File dir = new File(root, type);
        dir.mkdirs();
        return dir;
    }

    /**
     * A new file name in dir made of prefix, the current time to the millisecond and suffix, for
     * example IMG_20240101_120000_123.jpg. Only the folder is created; the file is left to the
     * writer.
     */
    public static File createFile(File dir, String prefix, String suffix) {
        dir.mkdirs();
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        return new File(dir, prefix + time + suffix);
    }

    /**
     * Extracts every entry of the zip into outDir, keeping the entry paths. Returns false when
     * the zip cannot be read or a file cannot be written; files already written stay.
     */
    public static boolean unzipFile(String zipPath, String outDir) {
        try (ZipFile zipFile = new ZipFile(zipPath)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            String base = new File(outDir).getCanonicalPath() + File.separator;
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(outDir, entry.getName());
                if (!(target.getCanonicalPath() + File.separator).startsWith(base)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else if (!IOUtil.write(zipFile.getInputStream(entry), target)) {
                    return false;
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}

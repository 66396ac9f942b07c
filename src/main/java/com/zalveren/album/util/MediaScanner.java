package com.zalveren.album.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * MediaScanner, A tool to scan the file, notify to gallery.
 */
public class MediaScanner {
    /**
     * Mediascanner
     */
    private MediaScannerConnection mMediaScannerConnection;
    private String[] mFilePaths;
    private String mFileType;
    private int mPendingScans;

    public MediaScanner(Context context) {
        if (mMediaScannerConnection == null) {
            mMediaScannerConnection = new MediaScannerConnection(context, new MusicScannerClient());
        }
    }

    /**
     * Scan the file.
     *
     * @param filePath The path of the file that need to scan.
     * @param fileType The type of the file that need to scan.
     */
    public void scanFile(String filePath, String fileType) {
        scanFile(new String[]{filePath}, fileType);
    }

    /**
     * Scan the file.
     *
     * @param filePaths The array of the path of the file that need to scan.
     * @param fileType  The type of the file that need to scan.
     */
    public void scanFile(String[] filePaths, String fileType) {
        // Only one batch is held: a second call before the connection is up replaces the paths and
        // type of the first.
        mFilePaths = filePaths;
        mFileType = fileType;
        mMediaScannerConnection.connect();
    }

    public void unScanFile() {
        mMediaScannerConnection.disconnect();
    }

    /**
     * 被扫描文件的client
     */
    class MusicScannerClient implements MediaScannerConnection.MediaScannerConnectionClient {

        public void onMediaScannerConnected() {
            if (mFilePaths != null) {
                mPendingScans = mFilePaths.length;
                for (String mFilePath : mFilePaths) {
                    // Every path is queued with the same type.
                    mMediaScannerConnection.scanFile(mFilePath, mFileType);
                }
            }
            // Cleared after queueing, so a later connect does not rescan the same paths.
            mFileType = null;
            mFilePaths = null;
        }

        public void onScanCompleted(String path, Uri uri) {
            // The connection is dropped once every queued scan has completed; a later scanFile call
            // connects again.
            if (--mPendingScans <= 0) {
                mMediaScannerConnection.disconnect();
            }
        }
    }
}

/*
 * Downloads a file through the system DownloadManager into the "update" cache folder and installs
 * it as an APK when the download completes. startDownload first deletes any earlier file with the
 * same name, then registers the completion receiver on the application context, then builds and
 * enqueues the request.
 */
package com.zalveren.bunnylive.manager;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.util.AppUtil;
import com.zalveren.bunnylive.util.FileUtil;

import java.io.File;

public class DownManager {
    /**
     * Set by setDownloadFilePath and read by the receiver; a later download replaces the file the
     * receiver installs.
     */
    private File apkFile;

    public void startDownload(Activity activity, String url, String contentTitle, String fileName) {
        checkFile(fileName);

        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        AppHolder.getInstance().registerReceiver(receiver, intentFilter);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Either mobile or Wi-Fi networks may be used, roaming included.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setAllowedOverRoaming(true);
        setNotification(request, contentTitle);
        setDownloadFilePath(request, fileName);
        request.setVisibleInDownloadsUi(true);
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }

    private void setNotification(DownloadManager.Request request, String contentTitle) {
        request.setTitle(contentTitle);
        // The notification stays visible while downloading and after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    }

    private void setDownloadFilePath(DownloadManager.Request request, String name) {
        apkFile = new File(FileUtil.getCacheFileByType(AppHolder.getInstance(), "update"), name);
        request.setDestinationUri(Uri.fromFile(apkFile));
    }

    private void checkFile(String fileName) {
        File updateFile = FileUtil.getCacheFileByType(AppHolder.getInstance(), "update");
        // Creates the folder when it is absent, then removes an earlier file of the same name.
        updateFile.mkdirs();
        File file = new File(updateFile, fileName);
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reacts to a completion broadcast by installing apkFile, then unregisters itself, so
            // each registration handles one completion.
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                AppUtil.installApk(context, apkFile);
                AppHolder.getInstance().unregisterReceiver(this);
            }
        }
    };
}

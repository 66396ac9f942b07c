package com.zalveren.bunnylive.net;

import com.network.http.callback.ProgressCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Saves a download to destPath (through destPath.tmp, so a broken download never leaves a partial
 * file there) and reports onResponse(success, destPath). With callbackOnMain false the result is
 * reported on the thread that ran the request, so the callback may do file work such as unzipping.
 */
public abstract class DownloadCallback extends ProgressCallback {

    private final String destPath;
    private final boolean callbackOnMain;

    public DownloadCallback(String destPath, boolean callbackOnMain) {
        this.destPath = destPath;
        this.callbackOnMain = callbackOnMain;
    }

    public abstract void onResponse(boolean isSuccess, String filePath);

    @Override
    public void onFailure(Call call, IOException e) {
        onFailure(e.getMessage());
    }

    @Override
    public void onFailure(String message) {
        deliver(false);
    }

    @Override
    public void onResponse(Call call, Response response) {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            response.close();
            deliver(false);
            return;
        }
        File dest = new File(destPath);
        File tmp = new File(destPath + ".tmp");
        File dir = dest.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            tmp.delete();
            deliver(false);
            return;
        }
        dest.delete();
        deliver(tmp.renameTo(dest));
    }

    private void deliver(boolean isSuccess) {
        if (callbackOnMain) {
            mHandler.post(() -> onResponse(isSuccess, destPath));
        } else {
            onResponse(isSuccess, destPath);
        }
    }
}

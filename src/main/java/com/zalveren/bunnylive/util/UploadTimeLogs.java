/*
 * Hands the JsonObject to BuriedRunnable on the shared single-thread executor. This happens only
 * when the BURIED_SWITCH config is "1" and time reaches the BURIED threshold.
 */
package com.zalveren.bunnylive.util;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zalveren.bunnylive.manager.AppConfigManager;
import com.zalveren.bunnylive.model.BaseConfig;
import com.zalveren.bunnylive.model.SwitchId;

public class UploadTimeLogs {

    /**
     * 上传耗时日志
     */
    public static void upload(long time, JsonObject object) {
        BaseConfig values = AppConfigManager.getInstance().getData(SwitchId.BURIED_SWITCH);
        if (values != null && "1".equals(values.getData())) {
            BaseConfig config = AppConfigManager.getInstance().getData(SwitchId.BURIED);
            if (config != null && !TextUtils.isEmpty(config.getData())) {
                // Example: with a threshold of "500", time 800 queues the upload and 300 does
                // nothing; a non-numeric threshold throws NumberFormatException.
                if (time >= Long.valueOf(config.getData())) {
                    // getThreadPool returns null until SingleThreadManager.getInstance has run.
                    SingleThreadManager.getThreadPool().execute(new BuriedRunnable(object));
                }
            }
        }
    }
}

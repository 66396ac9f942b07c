package com.zalveren.bunnylive.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.zalveren.bunnylive.security.MD5;

public class DeviceIdUtil {

    /**
     * The MD5 of the Android ID, or of DeviceUtil.getUUID() on a device that reports none, so the
     * same device always sends the same id.
     */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return MD5.encrypt(TextUtils.isEmpty(androidId) ? DeviceUtil.getUUID() : androidId);
    }

    /**
     * The UUID that DeviceUtil builds from the build properties.
     */
    public static String getDeviceInfo(Context context) {
        return DeviceUtil.getUUID();
    }
}

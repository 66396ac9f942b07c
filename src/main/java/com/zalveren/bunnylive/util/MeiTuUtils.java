/*
 * Builds an intent that opens a vendor-specific permission screen for a package and falls back to
 * the standard app-details settings screen when no installed activity answers the vendor intent.
 */
package com.zalveren.bunnylive.util;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.zalveren.bunnylive.AppHolder;

/**
 * 处理美图手机的权限问题
 */
public class MeiTuUtils {

    public static boolean isMeiTu(){
        // The comparison is exact and case-sensitive, and calling equals on the literal means a
        // null MANUFACTURER gives false.
        return "Meitu".equals(Build.MANUFACTURER);
    }

    public static Intent gotoPermissionSetting(String pkg) {
        Intent localIntent = new Intent();
        localIntent.putExtra("packageName", pkg);
        localIntent.setComponent(new ComponentName("com.meitu.security", "com.meitu.security.ui.PermissionControlPageActivity"));
        // Example: if that vendor activity is absent, the query finds no match, so the intent is
        // replaced by the settings action with data "package:<pkg>".
        if (!isIntentAvailable(localIntent)) {
            localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", pkg, null));
        }
        return localIntent;
    }

    public static boolean isIntentAvailable(Intent paramIntent) {
        boolean bool = false;
        if (paramIntent!=null) {
            try {
                // Any exception from the package query is swallowed and gives false.
                int i = AppHolder.getInstance().getPackageManager().queryIntentActivities(paramIntent,0).size();
                if(i>0) {
                    bool = true;
                }
            } catch (Exception ignored) {
            }
        }
        return bool;
    }
}

package com.zalveren.bunnylive.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import java.io.IOException;

/**
 * MIUI keeps its own switch per permission in app ops, beside the runtime permissions, and has
 * its own screen for them.
 */
public class MiUiUtils {

    public static boolean isMiUi() {
        try {
            return BuildProperties.newInstance().getProperty("ro.miui.ui.version.name", null) != null;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * MIUI's permission editor for the given package.
     */
    public static Intent getSettingPermissionsIntent(String packageName) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
        intent.putExtra("extra_pkgname", packageName);
        return intent;
    }

    /**
     * Whether the app op (for example "android:camera") is allowed for this app.
     */
    public static boolean initMiuiPermission(Context context, String op) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return false;
        }
        return appOps.checkOpNoThrow(op, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }
}

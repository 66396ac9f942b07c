/*
 * Static helpers for app-level tasks: resolving host names, handing a downloaded APK to the system
 * installer, checking installed packages, restarting or killing the process, and matching language
 * codes. Apart from the fixed language list the methods share no state, and those needing a
 * Context take it from the caller or from AppHolder.
 */
package com.zalveren.bunnylive.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.zalveren.bunnylive.AppHolder;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppUtil {
    /**
     * Fixed-size list of two-letter codes; isSupportTranslate matches against it exactly, so "EN"
     * or "zh-CN" are not found.
     */
    public static List<String> supportLg = Arrays.asList("ar", "de", "en", "es", "fr", "hi", "id", "ja", "ko",
            "pt", "ru", "th", "tr", "vi", "zh");

    public static List<String> getInetAddress(String pDomainName) {

        InetAddress[] addresses;
        List<String> addressList = new ArrayList<>();

        try {
            // Resolution blocks on DNS; if the name cannot be resolved, the exception skips the
            // loop and the method returns an empty list instead of throwing.
            addresses = InetAddress.getAllByName(pDomainName);
            for (int i = 0; i < addresses.length; i++) {
                // Adding at index i to a list that already holds i items is an append, so the
                // order matches the resolver's.
                addressList.add(i, addresses[i].getHostAddress());
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return addressList;
    }

    public static void installApk(Context context, File destFile) {
        // Only an existing regular file whose path ends in the exact lowercase suffix ".apk" is
        // installed; anything else returns silently.
        if (destFile != null && destFile.exists() && destFile.isFile() && destFile.toString().endsWith(".apk")) {
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            Uri data;
            // Needed because the context may be an Application rather than an Activity.
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android N a FileProvider content URI is used; the authority string must
                // match the provider declared for the app, and the read grant lets the installer
                // open it.
                data = FileProvider.getUriForFile(context, "com.zalveren.bunnylive.fileprovider", destFile);
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                data = Uri.fromFile(destFile);
            }
            installIntent.setDataAndType(data, "application/vnd.android.package-archive");
            context.startActivity(installIntent);
        }
    }

    /**
     * 获取应用程序名称
     */
    public static String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // Looks up the fixed package name rather than context.getPackageName() and reads the
            // label from the caller's resources; any failure, including a missing label resource,
            // leads to null.
            PackageInfo packageInfo = packageManager.getPackageInfo("com.zalveren.bunnylive", 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isMainPackage() {
        try {
            // True only if Constants.PACKAGE lists the package name; the array as shown holds it,
            // so this returns true.
            for (int i = 0; i < Constants.PACKAGE.length; i++) {
                if (Constants.PACKAGE[i].equals("com.zalveren.bunnylive")) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取应用程序名称
     */
    public static String getAppNameForStatic() {
        AppHolder.getInstance().getPackageName();
        return "BunnyLive";
    }

    /**
     * Ends the current process at once, without lifecycle callbacks.
     */
    public static void suicide() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static boolean checkApp(Context context, String packageName) {
        // Null or empty names give false without querying the package manager.
        if (packageName != null && !"".equals(packageName)) {
            try {
                PackageManager pm = context.getPackageManager();
                // The result is unused; only whether the lookup throws NameNotFoundException
                // matters.
                pm.getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
            return true;
        }
        return false;
    }

    public static void restartApp() {
        restartApp(AppHolder.getInstance());
    }

    public static void restartApp(Context context) {
        // use application package to get launch intent.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.zalveren.bunnylive");
        // Without a launch intent the method returns and the process keeps running.
        if (null == intent) return;

        // set close flags.
        int flag = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
        intent.addFlags(flag);

        context.startActivity(intent);
        // Suppresses the transition animation when called from an Activity.
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(0, 0);
        // Exits after startActivity, so the new task comes up in a fresh process with static state
        // reset.
        System.exit(0);
    }

    public static String getSystemVersion() {
        // The API level as a string, e.g. "29".
        return Build.VERSION.SDK;
    }

    public static boolean isSupportTranslate(String lang) {
        return supportLg.contains(lang);
    }
}

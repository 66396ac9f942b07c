/*
 * Static helpers that change a Window's size, gravity, status bar color and status bar text shade.
 * Every public method returns early on a null window and gates platform calls by SDK level, so
 * older devices get no change or a fallback. Dark status bar text also sets a vendor flag through
 * reflection when MIUI is detected from system build properties.
 */
package com.zalveren.bunnylive.util;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class WindowUtil {


    /**
     * 设置窗口大小
     *
     * @param width
     * @param height
     */
    public static void setWindowSize(Window window, int width, int height) {
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.width = width;
        p.height = height;
        window.setAttributes(p);     //设置生效
    }

    /**
     * 设置窗口位置
     *
     * @param gravity
     */
    public static void setWindowGravity(Window window, int gravity) {
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.gravity = gravity;
        window.setAttributes(p);     //设置生效
    }

    public static void setTranslucentStatusBar(Window window) {
        if (window == null) {
            return;
        }
        // The layout flags let content draw under the status bar, and OR-ing with the current
        // visibility keeps flags set elsewhere. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for
        // the transparent color to take effect. KitKat only gets the translucent flag, and older
        // versions get nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option | decorView.getSystemUiVisibility());
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            setStatusBarColor(window, Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static void setStatusBarColor(Window window, @ColorInt int color) {
        if (window == null) {
            return;
        }
        // Below Lollipop the requested color is ignored without any error.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(color);
        }
    }

    /**
     * 设置状态栏字体为黑色，兼容MIUI
     */
    public static void setStatusBarFontToBlack(Window window) {
        if (window == null) {
            return;
        }
        // LIGHT_STATUS_BAR exists from API 23, so older versions are left unchanged. On MIUI the
        // vendor flag is set first, then the standard flag as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isMIUI()) {
                setMiuiStatusBarDarkMode(window, true);
            }
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option | decorView.getSystemUiVisibility());
        }
    }

    /**
     * Reports MIUI when any one of three system properties is present; an IOException while
     * reading them counts as not MIUI.
     */
    private static boolean isMIUI() {
        try {
            final BuildProperties prop = BuildProperties.newInstance();
            return prop.getProperty("ro.miui.ui.version.code", null) != null
                    || prop.getProperty("ro.miui.ui.version.name", null) != null
                    || prop.getProperty("ro.miui.internal.storage", null) != null;
        } catch (final IOException ex) {
            return false;
        }
    }

    /**
     * setExtraFlags takes (value, mask): dark mode passes (flag, flag) to set the bit, and light
     * passes (0, flag) to clear only that bit. Any reflection failure prints the stack trace and
     * returns false, which the caller ignores.
     */
    private static boolean setMiuiStatusBarDarkMode(Window window, boolean darkMode) {
        Class<? extends Window> localClass = window.getClass();
        try {
            Class<?> LayoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = LayoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the object argument to getInt is not used.
            int darkModeFlag = field.getInt(LayoutParams);
            Method method = localClass.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
            method.invoke(window, darkMode ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}

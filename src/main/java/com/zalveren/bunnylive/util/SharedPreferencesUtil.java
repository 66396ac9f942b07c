/*
 * Wraps one named SharedPreferences file. Each call reopens the file by name in private mode.
 * Writes use commit, and reads fall back to null or false when the key is missing.
 */
package com.zalveren.bunnylive.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类
 */

public class SharedPreferencesUtil {

    /**
     * The only constructor overwrites this default with the given file name, including through
     * newInstance.
     */
    private String PREFERENCE_NAME = "CommonSharedPreference";
    private Context context;

    public SharedPreferencesUtil(Context context,String FileName){
        this.context = context;
        this.PREFERENCE_NAME=FileName;
    }

    /**
     * 获取实例
     * @param context
     * @param fileName
     * @return SharedPreferencesUtil
     */
    public static SharedPreferencesUtil newInstance(Context context, String fileName) {
        return new SharedPreferencesUtil(context, fileName);
    }

    //保存字符串数据
    public boolean putString(String item, String content){
        SharedPreferences.Editor editor = context.getSharedPreferences(
                PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(item, content);
        // commit writes on the calling thread and returns false if the write fails.
        return editor.commit();
    }

    //读取字符串数据
    public String getString(String item){
        return getString(item, null);
    }

    //取出默认值为defalt的数据
    public String getString(String item, String defaultStr) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(
                PREFERENCE_NAME, Context.MODE_PRIVATE);
        // A key that holds a value of another type makes getString throw ClassCastException.
        String userid = mSharedPreferences.getString(item, defaultStr);
        return userid;
    }

    public boolean putBoolean(String str, boolean b){
        SharedPreferences.Editor editor = context.getSharedPreferences(
                PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(str, b);
        return editor.commit();
    }

    //默认值false
    public boolean getBoolean(String item) {
        // A missing key reads as false.
        return getBoolean(item, false);
    }

    public boolean getBoolean(String item, boolean def) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(
                PREFERENCE_NAME, Context.MODE_PRIVATE);
        boolean result = mSharedPreferences.getBoolean(item, def);
        return result;
    }
}

package com.zalveren.miaolive.util;

import com.tencent.mmkv.MMKV;

/**
 * The app's settings and small saved values, kept in the default MMKV store that
 * AppHolder.initMMKV sets up. A key reads back the value last put under it, or the given default.
 */
public class KV {

    public static void putValue(String key, boolean value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void putValue(String key, int value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void putValue(String key, long value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void putValue(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static boolean getValue(String key, boolean defaultValue) {
        return MMKV.defaultMMKV().decodeBool(key, defaultValue);
    }

    public static int getValue(String key, int defaultValue) {
        return MMKV.defaultMMKV().decodeInt(key, defaultValue);
    }

    public static long getValue(String key, long defaultValue) {
        return MMKV.defaultMMKV().decodeLong(key, defaultValue);
    }

    public static String getValue(String key, String defaultValue) {
        return MMKV.defaultMMKV().decodeString(key, defaultValue);
    }
}

/*
 * Reports the build channel id, which get() fixes at CHECK_PKG_ID, so is(CHECK_PKG_ID) and
 * isCheckingByGoogle() return true and getBundleId() returns 20.
 */
package com.zalveren.bunnylive.util;

public class Channel {

    private static final String CHECK_PKG_ID = "B90000";


    public static boolean is(String... id) {
        // Null or empty id lists never match.
        if (id == null || id.length == 0) return false;
        String currChannel = get();
        for (String s : id) {
            if (currChannel.equals(s))
                return true;
        }
        return false;
    }

    public static boolean isCheckingByGoogle() {
        return is(CHECK_PKG_ID);
    }


    public static int getBundleId() {
        switch (get()) {
            case CHECK_PKG_ID:
                return 20;
            default:
                return 40;
        }
    }

    public static String get() {
        return CHECK_PKG_ID;
    }
}

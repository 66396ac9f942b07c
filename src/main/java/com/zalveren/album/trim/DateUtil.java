package com.zalveren.album.trim;

import java.util.Locale;

/**
 * Time text for video lengths.
 */
public class DateUtil {

    /**
     * Seconds as "mm:ss", or as "hh:mm:ss" when alwaysShowHour is set or the time reaches an hour.
     * With hours it is the same text as com.zalveren.bunnylive.util.DateUtil.getTimeStrBySecond.
     */
    public static String secondToTime(int second, boolean alwaysShowHour) {
        if (alwaysShowHour || second >= 3600) {
            return com.zalveren.bunnylive.util.DateUtil.getTimeStrBySecond(second);
        }
        int s = Math.max(second, 0);
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}

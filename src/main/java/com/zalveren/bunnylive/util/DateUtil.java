/*
 * Formats a count of seconds as hours:minutes:seconds, padding each part with a zero to at least
 * two digits.
 */
package com.zalveren.bunnylive.util;

public class DateUtil {

    /**
     * 根据秒数 获得转化后的时间字符 00:00:00
     * @param second  秒
     * @return 00:00:00
     */
    public static String getTimeStrBySecond(int second) {
        if(second <= 0)
            return "00:00:00";
        int hour = 0;
        int minute = 0;
        if(second / 3600 > 0) {
            hour = second / 3600;
            second -= hour * 3600;
        }
        if(second / 60 > 0) {
            minute = second / 60;
            second -= minute * 60;
        }
        String result = "";
        // Hours are not capped, so 360000 seconds gives 100:00:00; zero or negative input has
        // already returned 00:00:00.
        result += (hour >= 10) ? hour : "0" + hour;
        result += ":";
        result += (minute >= 10) ? minute + "" : "0" + minute;
        result += ":";
        result += (second >= 10) ? second + "" : "0" + second;
        return result;
    }
}

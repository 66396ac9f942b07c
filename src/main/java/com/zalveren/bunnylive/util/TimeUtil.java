/*
 * Formats dates and durations with SimpleDateFormat in the default locale and time zone.
 * getChatTime chooses between getHourAndMin and getTime by the difference in calendar days; the
 * other methods are independent conversions. Each call builds a new formatter, so no formatter is
 * shared between threads.
 */
package com.zalveren.bunnylive.util;

import android.content.Context;
import android.text.TextUtils;

import com.zalveren.bunnylive.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * 格式化IM聊天时间
     */
    public static String getChatTime(Context context, final long times) {
        // Dates are compared as yyyyMMdd numbers. Across a month boundary the difference is
        // large, e.g. 20240301 minus 20240229 is 72, and that falls to MM-dd.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        Date now = new Date(System.currentTimeMillis());
        long pasttimes = times;
        Date paseDate = new Date(pasttimes);//聊天时间
        int nowDay = Integer.parseInt(df.format(now));
        int paseDay = Integer.parseInt(df.format(paseDate));
        String dateString;
        // A time on a later day than now gives a negative difference and falls to the month-day
        // default.
        switch (nowDay - paseDay) {
            case 0://今天
                dateString = TimeUtil.getHourAndMin(pasttimes);
                break;
            case 1://昨天
                dateString = context.getString(R.string.im_data_yesterday) + " " + TimeUtil.getHourAndMin(pasttimes);
                break;
            case 2://前天
                dateString = context.getString(R.string.im_data_before_yesterday) + " " + TimeUtil.getHourAndMin(pasttimes);
                break;
            default:
                dateString = TimeUtil.getTime(pasttimes);
        }
        return dateString;
    }

    /**
     * 把时间转换成long型
     */
    public static long dateToLong(Date time) {
        return time.getTime();
    }

    /**
     * 月-日格式
     */
    public static String getTime(long time) {
        // No year is shown, so the same day in different years looks identical.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.getDefault());
        return format.format(new Date(time));
    }

    /**
     * 获得几点几分
     */
    public static String getHourAndMin(long time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return format.format(new Date(time));
    }

    /**
     * 把字符串转换成时间
     */
    public static long timestamp2Date(String time) {
        if (TextUtils.isEmpty(time))
            return 0;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // Yields local midnight of that day in milliseconds.
            Date date = sdf.parse(time);
            return date.getTime();
        } catch (Throwable e) {
            // 解析失败返回0
        }
        // Empty input and unparseable text both give 0.
        return 0;
    }

    /**
     * 按指定格式格式化时间
     */
    public static String getLongToString(long time, String format) {
        // The long is boxed because DateFormat.format(Object) takes a Number as epoch
        // milliseconds; a bad pattern throws IllegalArgumentException.
        return new SimpleDateFormat(format).format((Long) time);
    }

    /**
     * 秒转换成时分秒
     *
     * @param s       秒
     * @param hourTag 是否显示 时
     */
    public static String secondToTime(long s, boolean hourTag) {
        String time;
        long h = s / 3600;
        long m = (s / 60) % 60;
        long second = s % 60;

        StringBuilder sb = new StringBuilder();
        // Hours show when asked for or when non-zero: 3725 s gives "01:02:05" even with hourTag
        // false, 125 s gives "02:05", and 125 s with hourTag true gives "00:02:05".
        if (hourTag || h > 0) {
            if (h < 10) {
                sb.append("0");
            }

            sb.append(h).append(":");
        }

        if (m < 10) {
            sb.append("0");
        }

        sb.append(m).append(":");

        if (second < 10) {
            sb.append("0");
        }

        time = sb.append(second).toString();

        return time;
    }

    /**
     * 分割时间
     */
    public static String[] getEvaluation(String stringTime) {
        String[] array = new String[2];
        SimpleDateFormat standardDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        SimpleDateFormat sdfDMY = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat sdfMM = new SimpleDateFormat("MM-dd", Locale.getDefault());
        SimpleDateFormat sfdHM = new SimpleDateFormat("HH:mm", Locale.getDefault());
        long longTime;
        try {
            // Input must match "yyyy-MM-dd HH:mm"; on ParseException both entries of the returned
            // array stay null.
            longTime = standardDateFormat.parse(stringTime).getTime();
            Calendar calendar = Calendar.getInstance();
            Calendar catCald = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            catCald.setTimeInMillis(longTime);
            // A time in the current year gives month-day, any other year gives the full date, and
            // the second entry is always hour:minute.
            if (calendar.get(Calendar.YEAR) == catCald.get(Calendar.YEAR)) {
                array[0] = sdfMM.format(longTime);
            } else {
                array[0] = sdfDMY.format(longTime);
            }
            array[1] = sfdHM.format(longTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return array;
    }
}

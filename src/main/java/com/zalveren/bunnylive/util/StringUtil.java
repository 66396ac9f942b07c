/*
 * Stateless string helpers for validation, phone and count display, span styling and character
 * filtering. The convertInt family shortens large counts: non-Chinese display uses M/B suffixes,
 * with addComma grouping below a million, while Chinese display uses resource suffixes per ten
 * thousand and hundred million. Several methods call Locale.setDefault(Locale.US), which changes
 * the process-wide default locale for all later formatting.
 */
package com.zalveren.bunnylive.util;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.BaseSocket;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * 验证手机格式
     */
    public static boolean isPhoneNum(String num) {
        // 以1开头的11位数字
        String telRegex = "^(1)\\d{10}$";
        // With ^ and $, find() needs the whole string to be 1 followed by exactly ten digits, so
        // "10000000000" passes and a leading "+" fails.
        return Pattern.compile(telRegex).matcher(num).find();
    }

    /**
     * 替换手机号码格式
     */
    public static String toReadablePhoneFormat(String phone) {
        if (phone == null || "".equals(phone)) {
            return null;
        }
        // Needs at least seven characters or substring throws; "12345678901" becomes "123 4567
        // 8901".
        String num1 = phone.substring(0, 3);
        String num2 = phone.substring(3, 7);
        String num3 = phone.substring(7);
        return num1 + " " + num2 + " " + num3;
    }

    /**
     * 保留一位小数点
     */
    public static String formatPoint(float num) {
        DecimalFormat format = new DecimalFormat("0.0");
        // Uses the default locale and half-even rounding, so 0.25f gives "0.2" and 3.0f gives
        // "3.0".
        return format.format(num);
    }

    /**
     * 是否纯字母或纯数字
     */
    public static boolean isPureNumOrString(String sourceString) {
        String regex = "^[A-Za-z]+$";
        // The digit pattern uses *, so an empty string counts as pure digits and the method
        // returns true.
        String regex2 = "^[0-9]*$";
        if (Pattern.compile(regex).matcher(sourceString).find()) {
            return true;
        }
        return Pattern.compile(regex2).matcher(sourceString).find();
    }
    /**
     * 追加useridx和token参数
     */
    public static String addAecurityParams(String url) {
        String combiningSymbol = url.contains("?") ? "&" : "?";
        // Expects a logged-in user, since User.get().getIdx() is read without a null check.
        url += combiningSymbol + "useridx=" + User.get().getIdx() + "&token=" + BaseSocket.getInstance().getToken();
        return url;
    }

    /**
     * 渲染文字
     */
    public static void style(final TextView textView, final String text, final int index, final int topSize,
                             final int before, final int underSize, final int after) {
        int length = text.length();
        Spannable ss = new SpannableString(text);
        // Characters before index get topSize dp and color before, and the rest get underSize dp
        // and color after; index must lie in 0..length or setSpan throws.
        ss.setSpan(new AbsoluteSizeSpan(topSize, true), 0, index, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(before), 0, index, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(underSize, true), index, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(after), index, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(ss);
    }

    /**
     * 过滤无效字符U+FDFD
     */
    public static String filterInvalidString(String str) {
        if (str == null) {
            return "";
        }
        return str.replace("\uFDFD", "");
    }

    /**
     * 过滤空格和回车
     */
    public static String filterEmptyChar(String str) {
        if (str == null) {
            return "";
        }
        // Full-width spaces are first turned into ASCII spaces so the last replace removes both
        // kinds; tabs and carriage returns stay.
        return str.replace("\n", "").replace('　', ' ').replace(" ", "");
    }

    /**
     * 过滤回车和全角空格
     */
    public static String filterChar(String str) {
        if (str == null) {
            return "";
        }
        // Unlike filterEmptyChar, spaces are kept, and full-width ones just become ASCII spaces.
        return str.replace("\n", "").replace('　', ' ');
    }

    /**
     * 字符串转换
     */
    public static String getString(byte[] b) {
        if (b != null && b.length > 0) {
            // Decodes with the platform default charset, and trim then also strips trailing NUL
            // padding, since it removes every char at or below a space.
            String string = new String(b);
            return string.trim();
        }
        return "";
    }

    /**
     * 判断字符串是否是数字
     */
    public static boolean isNumberIc(String str) {
        // An empty string returns true, and Character.isDigit also accepts non-ASCII digits.
        for (int i = 0; i < str.length(); i++) {
            System.out.println(str.charAt(i));
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 在读取到的字符串过大时设置转化成xxx,xxxW等
     */
    public static String convertInt(Context context, long data) {
        if (context == null) {
            return "";
        }
        Locale.setDefault(Locale.US);
        if (!AppHolder.getInstance().isLChinese()) {
            // Example: 1500000 is not a whole million, so "##.00" gives "1.50M"; 2000000 uses
            // "##.##" and gives "2M"; 12345 goes to addComma and becomes "12,345".
            if (data > 999999 && data <= 999999999) {
                DecimalFormat decimalFormat = ((float) data % 1000000 == 0) ? new DecimalFormat("##.##")
                        : new DecimalFormat("##.00");
                return decimalFormat.format((float) data / 1000000) + "M";
            } else if (data > 999999999) {
                DecimalFormat decimalFormat = ((float) data % 1000000000 == 0) ? new DecimalFormat("##.##")
                        : new DecimalFormat("##.00");
                return decimalFormat.format((float) data / 1000000000) + "B";
            } else {
                return addComma(String.valueOf(data));
            }
        }
        // "#" keeps no decimals, so 12345 becomes 1.2345 and prints "1" followed by the
        // ten-thousand string.
        if (data > 9999 && data <= 99999999) {
            DecimalFormat decimalFormat = new DecimalFormat("#");
            return decimalFormat.format((float) data / 10000) + context.getString(R.string.common_ten_thousand);
        }
        if (data > 99999999) {
            DecimalFormat decimalFormat = new DecimalFormat("#");
            return decimalFormat.format((float) data / 100000000)
                    + context.getString(R.string.common_hundred_million);
        }
        // Values up to 9999, and any negative value, print as plain numbers with no grouping.
        return String.valueOf(data);
    }

    /**
     * Same as convertInt, except the Chinese branch keeps one decimal with "##.0", so 12345 gives
     * "1.2" plus the ten-thousand string; the locale is also set before the null check.
     */
    public static String convertInt1(Context context, long data) {
        Locale.setDefault(Locale.US);
        if (context == null) {
            return "";
        }
        if (!AppHolder.getInstance().isLChinese()) {
            if (data > 999999 && data <= 999999999) {
                DecimalFormat decimalFormat = ((float) data % 1000000 == 0) ? new DecimalFormat("##.##")
                        : new DecimalFormat("##.00");
                return decimalFormat.format((float) data / 1000000) + "M";
            } else if (data > 999999999) {
                DecimalFormat decimalFormat = ((float) data % 1000000000 == 0) ? new DecimalFormat("##.##")
                        : new DecimalFormat("##.00");
                return decimalFormat.format((float) data / 1000000000) + "B";
            } else {
                return addComma(String.valueOf(data));
            }
        }
        if (data > 9999 && data <= 99999999) {
            DecimalFormat decimalFormat = new DecimalFormat("##.0");
            return decimalFormat.format((float) data / 10000) + context.getString(R.string.common_ten_thousand);
        }
        if (data > 99999999) {
            DecimalFormat decimalFormat = new DecimalFormat("##.0");
            return decimalFormat.format((float) data / 100000000)
                    + context.getString(R.string.common_hundred_million);
        }
        return String.valueOf(data);
    }

    /**
     * Same rules as convertInt1, reading the unit strings from an Activity.
     */
    public static String convertIntLive(Activity activity, long data) {
        Locale.setDefault(Locale.US);
        if (activity == null) {
            return "";
        }
        if (!AppHolder.getInstance().isLChinese()) {
            if (data > 999999 && data <= 999999999) {
                DecimalFormat decimalFormat = ((float) data % 1000000 == 0) ? new DecimalFormat("##.##")
                        : new DecimalFormat("##.00");
                return decimalFormat.format((float) data / 1000000) + "M";
            } else if (data > 999999999) {
                DecimalFormat decimalFormat = ((float) data % 1000000000 == 0) ? new DecimalFormat("##.##")
                        : new DecimalFormat("##.00");
                return decimalFormat.format((float) data / 1000000000) + "B";
            } else {
                return addComma(String.valueOf(data));
            }
        }
        if (data > 9999 && data <= 99999999) {
            DecimalFormat decimalFormat = new DecimalFormat("##.0");
            return decimalFormat.format((float) data / 10000) + activity.getString(R.string.common_ten_thousand);
        }
        if (data > 99999999) {
            DecimalFormat decimalFormat = new DecimalFormat("##.0");
            return decimalFormat.format((float) data / 100000000)
                    + activity.getString(R.string.common_hundred_million);
        }
        return String.valueOf(data);
    }

    /**
     * Cash is counted in hundredths, as in RedPacketSplitDialogFragment: 1250 gives "12.5".
     */
    public static String convertFloat6(long data) {
        Locale.setDefault(Locale.US);
        return new DecimalFormat("0.##").format(data / 100f);
    }

    /**
     * 删除字符串前后空格
     */
    public static String trim(String s) {
        // Cuts leading and trailing chars at or below ' ' and returns s itself when nothing is
        // cut; "  ab\n" gives "ab", and null throws.
        int st = 0;
        char[] val = s.toCharArray();
        int len = s.length();
        while ((st < len) && (val[st + 0] <= ' ')) {
            st++;
        }
        // Both loops stop at st == len, so an all-blank string yields "".
        while ((st < len) && (val[0 + len - 1] <= ' ')) {
            len--;
        }

        return ((st > 0) || (len < s.length())) ? s.substring(st, len) : s;
    }

    /**
     * 转换以W/Y显示的人
     */
    public static String convertInt3(long data) {
        Locale.setDefault(Locale.US);
        // Values from 0 to 99999 print as they are; 123456 becomes 12.3456 and prints "12.35W";
        // negative values return "".
        if (data <= 99999 && data >= 0) {
            return String.valueOf(data);
        } else if (data > 99999) {
            DecimalFormat decimalFormat = new DecimalFormat("##.00");
            return decimalFormat.format((float) data / 10000) + "W";
        } else {
            return "";
        }
    }

    /**
     * 转换用逗号分隔的数字
     */
    public static String addComma(String money) {
        Locale.setDefault(Locale.US);
        // The pattern has no fraction digits, so decimals are rounded away and "1234567.6" gives
        // "1,234,568"; non-numeric input throws NumberFormatException.
        DecimalFormat df = new DecimalFormat("###,###");
        if (AppHolder.getInstance().isVi()) {
            // When isVi() is true, the grouping commas become dots, e.g. "1.234.567".
            return df.format(Double.parseDouble(money)).replace(",", ".");
        }
        return df.format(Double.parseDouble(money));
    }

    /**
     * rtmp协议地址转换，当前原样返回
     */
    public static String convertToRtmp(String rtmpUrl) {
        return rtmpUrl;
    }

    public static boolean isIP(String str) {
        if (str.length() < 7 || str.length() > 15) return false;
        String[] str1 = str.split("\\.");
        if (str1.length != 4) return false;

        for (int i = 0; i < 4; i++) {
            // isNUM accepts "", so the length test must come before parseInt to reject an empty
            // part as in "10.0..1234".
            if (!isNUM(str1[i]) || str1[i].length() == 0 || Integer.parseInt(str1[i]) > 255 || Integer.parseInt(str1[i]) < 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNUM(String str) {
        // matches() over "[0-9]*" means the empty string counts as numeric.
        return Pattern.compile("[0-9]*").matcher(str).matches();
    }

    public static boolean isEmail(String strEmail) {
        String strPattern = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern p = Pattern.compile(strPattern);
        Matcher m = p.matcher(strEmail);
        return m.matches();
    }
}

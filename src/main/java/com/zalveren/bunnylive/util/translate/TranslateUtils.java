/*
 * Helpers for message translation: one strips a leading @language tag to find the text to
 * translate, the other reads the service's JSON reply and picks the translated text or a fallback.
 */
package com.zalveren.bunnylive.util.translate;

import com.zalveren.bunnylive.util.Util;
import com.zalveren.rtmpplay.media.DebugLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TranslateUtils {

    public static String getNeedTanslateStr(String content, String originlanguage) {
        /**
         * 判断开头是不是以@开始
         * 如果是则获取逗号(中英文）后面的文字翻译
         */
        if (!content.startsWith("@")) {
            return content;
        }

        //先处理是否是全角的逗号
        String newContent = content.replaceFirst("(,|，)", ",");
        // Only the first comma, half- or full-width, is normalized, so "@en，hello" becomes
        // "@en,hello", the tag is "en", and the result is "hello".
        final int comma = newContent.indexOf(",");
        // Without a comma, the caller's originlanguage is used as the tag to strip.
        String noParams = originlanguage;
        if (comma != -1) {
            noParams = newContent.substring(0, comma).replace("@", "");
        }
        content = newContent.replace("@" + noParams, "");
        //去掉标签后，再去掉逗号，就是逗号后面的内容
        content = content.replaceFirst("(,|，)", "");

        return content;
    }

    public static String parseTranslate(String traslateContent, String realContent) {
        final JSONObject jsonobject;
        try {
            jsonobject = new JSONObject(traslateContent);
            DebugLog.i("traslateContent: " + traslateContent);
            int code = jsonobject.optInt("code");
            if (code == 0) { //赋值给翻译结果
                JSONArray orign = jsonobject.optJSONArray("results");
                // A missing or empty results array leaves the original text unchanged.
                if (null == orign || orign.length() <= 0) {
                    return realContent;
                }
                realContent = orign.optJSONObject(0).optString("translate");
                // An empty translation falls back to the top-level text field.
                if (Util.isEmpty(realContent)) {
                    realContent = jsonobject.optString("text");
                }
            } else { //有错误，需要把结果置为null，使用原内容
                realContent = null;
            }

        } catch (JSONException e) {
            // Unparsable replies yield null, just like a nonzero code.
            e.printStackTrace();
            return null;
        }
        return realContent;
    }
}

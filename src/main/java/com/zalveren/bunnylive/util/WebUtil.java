/*
 * Builds web URLs that carry an encrypted, Base64-encoded user token and opens them in
 * WebActivity, either as a page or as a game. Each of the three methods repeats the same steps. It
 * reads the current user and silently does nothing if there is none. It then builds a
 * pipe-separated source string, encrypts it and appends query parameters to the given URL before
 * launching it. No state is shared beyond the log tag.
 */
package com.zalveren.bunnylive.util;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.security.Encrypt;
import com.zalveren.bunnylive.security.MD5;
import com.zalveren.bunnylive.ui.activity.WebActivity;

public class WebUtil {

    private static final String TAG = "WebUtil";

    /**
     * Opens url as a web page with token, banner and version parameters added; nothing opens when
     * no user is logged in.
     */
    public static void adSkip(Context context, String url, int idx) {
        User user = User.get();
        if (user == null) return;

        // Example: user idx 42 and idx 3 give "useridx=42|token=…|from=androidhotad|index=3"; the
        // token part is the MD5 of the password when login type is 0, otherwise the stored
        // password unchanged.
        String source = "useridx=" + user.getIdx() + "|token="
                + (user.getLoginType() == 0 ? MD5.encrypt(user.getPassword()) : user.getPassword())
                + "|from=androidhotad|index=" + idx;

        // A null encryption result skips both the token and isMaJia parameters, but the page still
        // opens with the remaining parameters.
        byte[] bytes = Encrypt.getInstance().encrypt("WEB_ENCRYPT_KEY_PLACEHOLDER".getBytes(), source);
        Uri.Builder builder = Uri.parse(url).buildUpon();

        if (bytes != null) {
            // NO_WRAP keeps the Base64 text on one line so no newline enters the query value;
            // appendQueryParameter percent-encodes characters such as + / and =.
            String token = Base64.encodeToString(bytes, Base64.NO_WRAP);
            builder.appendQueryParameter("token", token);
            // isMaJia is added only for URLs under the sign-apply page path from Constants: "0" in
            // the main package, "1" otherwise.
            if (url.startsWith(Constants.getLiveGl("/signApplyNew/index.aspx"))) {
                builder.appendQueryParameter("isMaJia", AppUtil.isMainPackage() ? "0" : "1");
            }
        }

        // These two parameters are appended whether or not a token was produced.
        builder.appendQueryParameter("showBanner", "1");
        builder.appendQueryParameter("version", "2.9.0");

        // Logs the URL as passed in, without the parameters appended above.
        Log.i(TAG, url);
        WebActivity.startIntent(context, builder.toString());
    }

    /**
     * Same URL building as the three-argument overload, but the title is handed to WebActivity and
     * nothing is logged.
     */
    public static void adSkip(Context context, String url, int idx, String title) {
        User user = User.get();
        if (user == null) return;

        String source = "useridx=" + user.getIdx() + "|token="
                + (user.getLoginType() == 0 ? MD5.encrypt(user.getPassword()) : user.getPassword())
                + "|from=androidhotad|index=" + idx;

        byte[] bytes = Encrypt.getInstance().encrypt("WEB_ENCRYPT_KEY_PLACEHOLDER".getBytes(), source);
        Uri.Builder builder = Uri.parse(url).buildUpon();

        if (bytes != null) {
            String token = Base64.encodeToString(bytes, Base64.NO_WRAP);
            builder.appendQueryParameter("token", token);
            if (url.startsWith(Constants.getLiveGl("/signApplyNew/index.aspx"))) {
                builder.appendQueryParameter("isMaJia", AppUtil.isMainPackage() ? "0" : "1");
            }
        }

        builder.appendQueryParameter("showBanner", "1");
        builder.appendQueryParameter("version", "2.9.0");

        WebActivity.startIntent(context, builder.toString(), title);
    }

    /**
     * Same URL building as adSkip, but the result is launched through WebActivity.startGame with
     * the flag set to true.
     */
    public static void startWebGame(Context context, String url, int idx) {
        User user = User.get();
        if (user == null) {
            return;
        }

        String source = "useridx=" + user.getIdx() + "|token="
                + (user.getLoginType() == 0 ? MD5.encrypt(user.getPassword()) : user.getPassword())
                + "|from=androidhotad|index=" + idx;

        byte[] bytes = Encrypt.getInstance().encrypt("WEB_ENCRYPT_KEY_PLACEHOLDER".getBytes(), source);
        Uri.Builder builder = Uri.parse(url).buildUpon();

        if (bytes != null) {
            String token = Base64.encodeToString(bytes, Base64.NO_WRAP);
            builder.appendQueryParameter("token", token);
            if (url.startsWith(Constants.getLiveGl("/signApplyNew/index.aspx"))) {
                builder.appendQueryParameter("isMaJia", AppUtil.isMainPackage() ? "0" : "1");
            }
        }

        builder.appendQueryParameter("showBanner", "1");
        builder.appendQueryParameter("version", "2.9.0");

        Log.i(TAG, url);
        WebActivity.startGame(context, builder.toString(), true);

    }



}

/*
 * Turns a push message JSON body into a system notification. msgtype 1 builds a RoomActivity
 * intent from room, server and user ids, and msgtype 3 builds a WebActivity intent for a url. Any
 * other type, or a builder that returns null, gets an empty intent. The two version branches set
 * the same fields and differ only in the channel id given on Android O and later. Nothing is shown
 * for an empty body or while VoiceRoom reports it is up, and exceptions are logged and swallowed.
 */
package com.zalveren.bunnylive.manager;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.security.Encrypt;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.ui.activity.WebActivity;
import com.zalveren.bunnylive.util.AppUtil;
import com.zalveren.bunnylive.util.Channel;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.voice.entity.VoiceRoom;

import org.json.JSONObject;

public class NotifyPushManager {

    public static void Notification(String body) {
        Log.e("f_Notification", body);
        try {
            Context context = AppHolder.getInstance().getApplicationContext();

            if (TextUtils.isEmpty(body)) return;
            // 秀场中,不展示消息通知
            if (VoiceRoom.getInstance().isUp()) return;

            // optInt and optString give 0 and an empty string for missing keys, so a missing
            // msgtype falls through to the empty intent. A body that is not JSON throws into the
            // catch.
            JSONObject jsonObject = new JSONObject(body);
            int msgType = jsonObject.optInt("msgtype");
            Intent intent;
            if (msgType == 1) {
                intent = openRoom(context, jsonObject);
            } else if (msgType == 3) {
                intent = gotoBanner(context, jsonObject.optString("url"));
            } else {
                intent = new Intent();
            }
            // openRoom and gotoBanner return null when the user is logged out or the input is
            // unusable. The notification is still shown, and tapping it fires an empty intent.
            if (intent == null) {
                intent = new Intent();
            }

            String title = jsonObject.optString("title");
            String content = jsonObject.optString("content");
            // From Android O a notification needs a channel, whose id comes from Channel.get().
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager manager = (NotificationManager) context.getSystemService(
                        Context.NOTIFICATION_SERVICE);
                NotificationCompat.Builder notification = new NotificationCompat.Builder(context,
                        Channel.get());
                // A missing title or content falls back to the fixed text "bunnylive".
                if (TextUtils.isEmpty(title)) {
                    title = "bunnylive";
                }
                notification.setContentTitle(title);
                if (TextUtils.isEmpty(content)) {
                    content = "bunnylive";
                }
                notification.setContentText(content);
                // Request code 0 with FLAG_UPDATE_CURRENT makes a matching earlier pending intent
                // take the newest extras.
                notification.setContentIntent(
                        PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                notification.setWhen(System.currentTimeMillis());
                notification.setAutoCancel(true);
                notification.setDefaults(NotificationCompat.DEFAULT_ALL);
                notification.setSmallIcon(R.drawable.notification_small_icon);
                notification.setLargeIcon(
                        BitmapFactory.decodeResource(context.getResources(), R.mipmap.notification_large_icon));
                // The id is the current user's idx, so each new push replaces the previous
                // notification rather than stacking.
                manager.notify(User.get().getIdx(), notification.build());
            } else {
                NotificationManager manager = (NotificationManager) context.getSystemService(
                        Context.NOTIFICATION_SERVICE);
                NotificationCompat.Builder notification = new NotificationCompat.Builder(context);
                if (TextUtils.isEmpty(title)) {
                    title = "bunnylive";
                }
                notification.setContentTitle(title);
                if (TextUtils.isEmpty(content)) {
                    content = "bunnylive";
                }
                notification.setContentText(content);
                notification.setContentIntent(
                        PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                notification.setWhen(System.currentTimeMillis());
                notification.setAutoCancel(true);
                notification.setDefaults(NotificationCompat.DEFAULT_ALL);
                notification.setSmallIcon(R.drawable.notification_small_icon);
                notification.setLargeIcon(
                        BitmapFactory.decodeResource(context.getResources(), R.mipmap.notification_large_icon));
                manager.notify(User.get().getIdx(), notification.build());
            }
        } catch (Exception e) {
            Log.e("f_Notification==", "" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Returns null for null input, a logged-out user, or an Anchor that isLegal() rejects, where
     * missing ids read as 0. NEW_TASK is required because the intent starts from the application
     * context.
     */
    private static Intent openRoom(Context context, JSONObject jsonObject) {
        if (context == null || jsonObject == null) {
            return null;
        }
        if (!User.get().isLogin()) {
            return null;
        }
        Anchor anchor = new Anchor();
        anchor.setRoomId(jsonObject.optInt("roomid"));
        anchor.setServerId(jsonObject.optInt("serverid"));
        anchor.setUserIdx(jsonObject.optInt("useridx"));
        if (!anchor.isLegal()) {
            return null;
        }
        Intent roomIntent = RoomActivity.getIntent(context.getApplicationContext(), anchor);
        roomIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return roomIntent;
    }

    /**
     * Adds a token query parameter only when encryption succeeded and the url host matches the
     * live-gl or live host, ignoring case. The token is the encrypted useridx/token/from/index
     * string, Base64 without line breaks. Any other url is opened unchanged.
     */
    private static Intent gotoBanner(Context context, String url) {
        if (context == null || url == null) {
            return null;
        }
        if (!User.get().isLogin()) {
            return null;
        }

        User user = User.get();
        if (user == null) return null;
        int useridx = user.getIdx();
        String pwd = user.getPassword();

        String src = "useridx=" + useridx + "|token=" + pwd + "|from=androidhotad" + "|index=0";
        byte[] bkey = "BANNER_TOKEN_KEY_PLACEHOLDER_000".getBytes();

        byte[] ra = Encrypt.getInstance().encrypt(bkey, src);

        android.net.Uri.Builder builder = Uri.parse(url).buildUpon();
        String host = Uri.parse(url).getHost();
        if (ra != null && host != null && (host.equalsIgnoreCase(Uri.parse(Constants.getLiveGl("/")).getHost())
                || host.equalsIgnoreCase(Uri.parse(Constants.getLives("/")).getHost()))) {
            builder.appendQueryParameter("token", Base64.encodeToString(ra, Base64.NO_WRAP));
            // The sign-apply page also gets isMaJia: 0 for the main package and 1 otherwise.
            if (url.startsWith(Constants.getLiveGl("/signApplyNew/index.aspx"))) {
                builder.appendQueryParameter("isMaJia", AppUtil.isMainPackage() ? "0" : "1");
            }
        }

        Intent intent = WebActivity.getIntent(context, builder.toString(), "");
        return intent;
    }
}

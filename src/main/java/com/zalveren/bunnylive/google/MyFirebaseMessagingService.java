/*
 * Handles Firebase push tokens and data messages. Each new token is saved under "google_push" in
 * shared preferences and, when a user is logged in, also sent over BaseSocket. Data messages pass
 * their "json" entry to NotifyPushManager.
 */
package com.zalveren.bunnylive.google;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.manager.NotifyPushManager;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.util.SharedPreferencesUtil;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        SharedPreferencesUtil.newInstance(AppHolder.getInstance(), "google_push").putString("google_push", token);
        // A user idx of zero or less means no login, so the token is only stored.
        if (User.get().getIdx() > 0) {
            BaseSocket.getInstance().setPushToken(token.getBytes());
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        super.onMessageReceived(remoteMessage);
        if (remoteMessage.getData().size() > 0) {
            // Only the "json" entry is used; other data keys are not read.
            NotifyPushManager.Notification(remoteMessage.getData().get("json"));
        }

        remoteMessage.getNotification();
    }
}

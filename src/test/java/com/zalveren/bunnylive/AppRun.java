package com.zalveren.bunnylive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Base64;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalveren.bunnylive.db.DataBase;
import com.zalveren.bunnylive.security.Encrypt;
import com.zalveren.bunnylive.util.SingleThreadManager;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import server.StandInServer;

/** Runs the app as a user does: each screen a screen opens is started in turn, on the stand-in server. */
public final class AppRun {
    private AppRun() {}

    /** Starts intent's activity, then each activity it opens in turn, until one opens none within the quiet time. */
    public static Activity follow(Intent intent, long timeoutMs) throws Exception {
        // AppHolder's start-up work (SDKs, image pipeline) runs on its single-thread pool before the first screen
        SingleThreadManager.getThreadPool().submit(() -> { }).get();
        // the system starts the manifest's FirebaseInitProvider with the process; Robolectric starts no provider
        if (com.google.firebase.FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            com.google.firebase.FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
        // the system grants the normal permissions that the manifest asks for at install
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE);
        // a device holds the sticky connectivity broadcast that a screen registering for it receives at once
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Activity current = null;
        for (int hop = 0; hop < 5 && intent != null; hop++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(cls, intent).setup().get();
            intent = next(timeoutMs);
        }
        return current;
    }

    /** The next activity the app starts, or null when none is started within timeoutMs. */
    public static Intent next(long timeoutMs) {
        long deadline = System.nanoTime() + timeoutMs * 1_000_000L;
        while (System.nanoTime() < deadline) {
            Idle.mainQuiet(200, 2_000);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent() != null) return started;
        }
        return null;
    }

    /** What a user who logged in before leaves behind: the login record the splash screen's auto-login reads. */
    public static void rememberLogin(String phone, String password) {
        int idx = StandInServer.shared().state.byPhone(null, phone).idx;
        String stored = Base64.encodeToString(Encrypt.getInstance().encrypt("DECRYPT_KEY_PLACEHOLDER_32_BYTES".getBytes(), password), Base64.NO_WRAP);
        DataBase.getDbInstance(RuntimeEnvironment.getApplication()).insertLogin(phone, stored, idx, 0, System.currentTimeMillis());
    }

    /** Another phone's command to the stand-in server's socket paths, sent as the RoomSock library sends it: the answer's data. */
    public static JsonObject sock(String path, Object... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(body.length() > 0 ? "&" : "").append(kv[i]).append('=')
                    .append(URLEncoder.encode(String.valueOf(kv[i + 1]), StandardCharsets.UTF_8));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.shared().url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            Assert.assertEquals(path + " " + answer, StandInServer.OK, answer.get("code").getAsString());
            return answer.getAsJsonObject("data");
        }
    }
}

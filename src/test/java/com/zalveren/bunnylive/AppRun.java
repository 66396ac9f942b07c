package com.zalveren.bunnylive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.View;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalveren.bunnylive.db.DataBase;
import com.zalveren.bunnylive.manager.FollowManager;
import com.zalveren.bunnylive.manager.LoginManager;
import com.zalveren.bunnylive.model.AdShowTimeInfoManager;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.ui.activity.HomeActivity;
import com.zalveren.bunnylive.ui.activity.LoginActivity;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.SingleThreadManager;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import server.StandInServer;

/** Runs the app as a user does: each screen a screen opens is started in turn, on the stand-in server. */
public final class AppRun {
    private AppRun() {}

    /** The screens the last {@link #follow} started, in order. */
    public static final List<Class<? extends Activity>> screens = new ArrayList<>();

    /** Starts intent's activity, then each activity it opens in turn, until one opens none within the quiet time. */
    public static Activity follow(Intent intent, long timeoutMs) throws Exception {
        screens.clear();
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
            screens.add(cls);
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

    /**
     * What a user who logged in before leaves behind: the app's first run from the launcher reaches the log-in
     * screen, whose LoginManager log-in saves the login record that the splash screen's auto-login reads (a run that
     * lands on home had one saved already); then that run's process ends.
     */
    public static void rememberLogin(String user, String password) throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Activity first = follow(ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName()), 15_000);
        if (first instanceof LoginActivity) {
            LoginManager.getInstance(first).login(user, password, 0);
            Idle.mainUntil(() -> DataBase.getDbInstance(ctx).getLastLoginUser() != null, 10_000);
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }   // that run's home
        } else {
            Assert.assertEquals(HomeActivity.class, first.getClass());
        }
        freshProcess();
    }

    /**
     * A new process has none of the app's singletons of an earlier run in this JVM: the log-in manager (with its
     * flags of a finished log-in, still on the event bus, and the screens it was to open), the logged-in user, the
     * follow cache, the time of the last tap (the quick-tap guard), the times ads were last shown and the voice room
     * last entered (a host still seated there gets no pushed notification); nor the broadcast
     * receivers its screens registered, each a class of its screen (the splash screen's network receiver, which a
     * later start's network broadcast would wake to log in again).
     */
    public static void freshProcess() throws Exception {
        for (org.robolectric.shadows.ShadowApplication.Wrapper r : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            Class<?> owner = r.broadcastReceiver.getClass().getEnclosingClass();
            if (owner != null && Activity.class.isAssignableFrom(owner)) r.context.unregisterReceiver(r.broadcastReceiver);
        }
        Object old = field(LoginManager.class, "loginManager").get(null);
        if (old != null && EventBus.getDefault().isRegistered(old)) EventBus.getDefault().unregister(old);
        field(LoginManager.class, "loginManager").set(null, null);
        LoginManager.intentList = null;
        field(User.class, "mUser").set(null, null);
        field(FollowManager.class, "followManager").set(null, null);
        field(ButtonQuickClickUtil.class, "lastClickTime").set(null, 0L);
        field(AdShowTimeInfoManager.class, "mInstance").set(null, null);
        field(com.zalveren.bunnylive.voice.entity.VoiceRoom.class, "voiceRoom").set(null, null);
    }

    /** What the screen of root shows, saved as target/screenshots/(name).png, as the start run saves it: answers the file. */
    public static File capture(View root, String name) throws Exception {
        Bitmap b = drawn(root);
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream f = new FileOutputStream(out)) { b.compress(Bitmap.CompressFormat.PNG, 100, f); }
        return out;
    }

    /** The frame the window of root shows now, drawn into a bitmap. */
    public static Bitmap drawn(View root) {
        Finger.frame(root);
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        return b;
    }

    private static Field field(Class<?> cls, String name) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f;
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

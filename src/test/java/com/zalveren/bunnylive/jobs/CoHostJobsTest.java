package com.zalveren.bunnylive.jobs;

import static com.zalveren.bunnylive.jobs.RoomJobsTest.find;
import static com.zalveren.bunnylive.jobs.RoomJobsTest.itemOf;
import static com.zalveren.bunnylive.jobs.RoomJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.AppRun;
import com.zalveren.bunnylive.Idle;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.security.MD5;
import com.zalveren.bunnylive.ui.activity.HomeActivity;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.ui.fragment.EndLiveFragment;
import com.zalveren.bunnylive.ui.fragment.MainDialogFragment;
import com.zalveren.deliver.RTMPDeliver;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.StandInServer;
import server.State;

/**
 * J19 co-host, from the app's start: the app is the invited user Cody (seed 100042, an anchor without a room of his own);
 * the host Hana (seed 100041) is live in her room 5041 on her own phone, a second socket session of the stand-in server
 * that sends what InviteMoreDialogFragment sends (inviteUpPhone, changeMajorMic, kickOutPhone).
 */
@RunWith(RobolectricTestRunner.class)
public class CoHostJobsTest {
    static final int HANA = 100041, CODY = 100042, HANA_ROOM = 5041;

    @BeforeClass
    public static void server() {
        StandInServer.shared();
    }

    /** J19: invited onto Hana's mic (20017), Cody agrees (replyUpPhone), goes live beside her (20010), is made the major mic (20036), and is taken off it (20015). */
    @Test
    public void aViewerInvitedOntoTheMicGoesLiveBesideTheHost() throws Exception {
        State st = StandInServer.shared().state;
        String host = hostLogin("0911000041", "hana1234");
        try {
            hostCall("/sock/enter", "token", host, "room", HANA_ROOM, "server", 1, "frame", "");
            hostCall("/sock/phone/up", "token", host, "user", HANA, "public", 0, "live", HANA, "key", MD5.encrypt("hana" + System.nanoTime()));

            RoomActivity room = enterRoom("0911000042", "cody1234", "Hana");
            Idle.mainUntil(() -> StandInServer.shared().inRoom(HANA_ROOM).contains(CODY), 10_000);

            // the host taps Cody in her list and invites him (InviteMoreDialogFragment's tv_invite_live)
            hostCall("/sock/phone/up", "token", host, "user", CODY, "public", 1, "live", HANA, "key", MD5.encrypt(CODY + "" + System.currentTimeMillis()));
            Idle.mainUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 10_000);
            AlertDialog invite = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(room.getString(R.string.anchor_comfirm, "Hana"), ((TextView) invite.findViewById(android.R.id.message)).getText().toString());
            tap(invite.getButton(DialogInterface.BUTTON_POSITIVE));

            // the preview and the 3-2-1 count, then the reply: Cody is on a mic of Hana's room and pushes to its address
            assertNotNull(room.getSupportFragmentManager().findFragmentByTag("LiveFragment"));
            for (int i = 0; i < 10; i++) RoomJobsTest.idleFor(500);
            VoiceJobsTest.waitServer(() -> st.user(HANA).room.mics.containsKey(CODY));
            String flv;
            synchronized (st) {
                flv = st.user(HANA).room.mics.get(CODY);
            }
            String key = flv.substring(flv.lastIndexOf('/') + 1);
            Idle.mainUntil(() -> RTMPDeliver.mRtmpUrl != null && RTMPDeliver.mRtmpUrl.endsWith("/live/" + key), 10_000);
            assertTrue(hostHeard(host, "upMic", CODY));
            MainDialogFragment main = (MainDialogFragment) room.getSupportFragmentManager().findFragmentByTag(MainDialogFragment.class.getSimpleName());
            TextView watched = main.requireView().findViewById(R.id.tv_user_idx);
            assertEquals(room.getString(R.string.string_user_idx, String.valueOf(CODY)), watched.getText().toString());

            // the host sets Cody's mic as the major one
            hostCall("/sock/phone/major", "token", host, "from", HANA, "to", CODY);
            Idle.mainUntil(() -> room.getString(R.string.public_mic_set).equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10_000);
            synchronized (st) {
                assertEquals(CODY, st.user(HANA).room.major);
            }

            // the host takes Cody off the mic: he is told, and his end page shows the server's figures
            hostCall("/sock/phone/kick", "token", host, "user", CODY);
            Idle.mainUntil(() -> VoiceJobsTest.find(room.getSupportFragmentManager(), EndLiveFragment.class) != null, 10_000);
            assertTrue(ShadowToast.showedToast(room.getString(R.string.disconnectLine)));
            synchronized (st) {
                assertTrue(st.user(HANA).room.mics.isEmpty());
                assertEquals(0, st.user(HANA).room.major);
            }
            View end = VoiceJobsTest.find(room.getSupportFragmentManager(), EndLiveFragment.class).requireView();
            assertEquals("1", ((TextView) end.findViewById(R.id.tv_viewer)).getText().toString());   // Hana was in the room
        } finally {
            hostCall("/sock/phone/down", "token", host);
            hostCall("/sock/logout", "token", host);
        }
    }

    // ---- the way there ----

    /** From the app's start to HomeActivity, then a tap on the live anchor in the home list, to the room entered. */
    private static RoomActivity enterRoom(String phone, String password, String anchorName) throws Exception {
        AppRun.rememberLogin(phone, password);
        Context ctx = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Activity home = AppRun.follow(ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName()), 15_000);
        assertEquals(HomeActivity.class, home.getClass());
        View[] item = new View[1];
        Idle.mainUntil(() -> (item[0] = find(home.getWindow().getDecorView(), v -> v instanceof TextView
                && anchorName.contentEquals(((TextView) v).getText()) && v.isShown() && itemOf(v) != null
                && ((View) itemOf(v).getParent()).getId() == R.id.anchorRecyclerView)) != null, 15_000);
        tap(itemOf(item[0]));
        Intent intent = AppRun.next(5_000);
        assertEquals(RoomActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<RoomActivity> screen = Robolectric.buildActivity(RoomActivity.class, intent).setup();
        Idle.mainUntil(() -> AppHolder.getInstance().isEnterRoom(), 10_000);
        return screen.get();
    }

    // ---- the host's phone: its own socket session, talking to the server's socket paths as the RoomSock library does ----

    private static String hostLogin(String phone, String password) throws Exception {
        return hostCall("/sock/login", "user", phone, "pass", MD5.encrypt(password), "type", 0).get("token").getAsString();
    }

    /** Whether the host's session was told of an event of this kind about the user (its long poll). */
    private static boolean hostHeard(String token, String kind, int idx) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            for (JsonElement e : hostCall("/sock/poll", "token", token).getAsJsonArray("events")) {
                JsonObject o = e.getAsJsonObject();
                if (kind.equals(o.get("k").getAsString()) && o.has("to") && o.get("to").getAsInt() == idx) return true;
            }
        }
        return false;
    }

    private static JsonObject hostCall(String path, Object... kv) throws Exception {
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
            JsonObject env = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals(path, "100", env.get("code").getAsString());
            return env.getAsJsonObject("data");
        }
    }
}

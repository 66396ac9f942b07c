package com.zalveren.bunnylive.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.zalveren.bunnylive.AppRun;
import com.zalveren.bunnylive.Idle;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.live.LiveFragment;
import com.zalveren.bunnylive.ui.activity.HomeActivity;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.ui.fragment.EndLiveFragment;
import com.zalveren.bunnylive.ui.fragment.LiveDialogFragment;
import com.zalveren.bunnylive.ui.fragment.MainDialogFragment;
import com.zalveren.bunnylive.ui.fragment.PublicDF;
import com.zalveren.bunnylive.voice.df.OptionPlayDF;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.StandInServer;
import server.State;

/** J18–J20: going live, co-host, PK, from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LiveJobsTest {
    static final int LIAM = 100031;

    @BeforeClass
    public static void server() {
        StandInServer.shared();
    }

    /** Home's start-live button → OptionPlayDF's video → PermissionDF (all granted) → RoomActivity with no anchor. */
    private static RoomActivity startLiveRoom(String phone, String password) throws Exception {
        AppRun.rememberLogin(phone, password);
        Context ctx = RuntimeEnvironment.getApplication();
        Activity home = AppRun.follow(ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName()), 15_000);
        assertEquals(HomeActivity.class, home.getClass());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION);
        home.findViewById(R.id.ll_start_live).performClick();
        Idle.mainQuiet(200, 3_000);
        OptionPlayDF option = VoiceJobsTest.find(((FragmentActivity) home).getSupportFragmentManager(), OptionPlayDF.class);
        option.requireView().findViewById(R.id.tv_video).performClick();
        Intent room = AppRun.next(5_000);
        assertEquals(RoomActivity.class.getName(), room.getComponent().getClassName());
        assertNull(room.getExtras());
        RoomActivity activity = Robolectric.buildActivity(RoomActivity.class, room).setup().get();
        Idle.mainUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(LiveDialogFragment.class.getSimpleName()) != null, 10_000);
        return activity;
    }

    private static void assertNull(Object o) {
        assertTrue(o == null || ((android.os.Bundle) o).isEmpty());
    }

    @Test
    public void j18aAnAnchorGoesLiveAndEndsWithTheServersFigures() throws Exception {
        RoomActivity room = startLiveRoom("0911000031", "liam1234");
        State st = StandInServer.shared().state;
        assertNotNull(room.getSupportFragmentManager().findFragmentByTag("LiveFragment"));
        LiveDialogFragment start = (LiveDialogFragment) room.getSupportFragmentManager().findFragmentByTag(LiveDialogFragment.class.getSimpleName());
        start.requireView().findViewById(R.id.facebook).performClick();   // the share channel chosen first is let go: no share before the live
        start.requireView().findViewById(R.id.start).performClick();
        for (int i = 0; i < 10; i++) shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));   // the 3-2-1 count before entering

        // the socket's RTMP address: the anchor is on the mic, the room is live and listed
        VoiceJobsTest.waitServer(() -> st.user(LIAM).room != null && st.user(LIAM).room.live);
        Idle.mainUntil(() -> room.getSupportFragmentManager().findFragmentByTag(MainDialogFragment.class.getSimpleName()) != null, 5_000);
        String flv;
        synchronized (st) {
            flv = st.user(LIAM).room.flv;
        }
        assertTrue(flv, flv.startsWith("rtmp://127.0.0.1/live/") && flv.length() > "rtmp://127.0.0.1/live/".length());

        // ending: the close button, "end live" → EndLiveFragment with the server's figures
        Fragment main = room.getSupportFragmentManager().findFragmentByTag(MainDialogFragment.class.getSimpleName());
        main.requireView().findViewById(R.id.iv_close).performClick();
        Idle.mainQuiet(200, 3_000);
        PublicDF confirm = VoiceJobsTest.find(room.getSupportFragmentManager(), PublicDF.class);
        confirm.requireView().findViewById(R.id.bt_left).performClick();
        Idle.mainUntil(() -> VoiceJobsTest.find(room.getSupportFragmentManager(), EndLiveFragment.class) != null, 5_000);
        synchronized (st) {
            assertFalse(st.user(LIAM).room.live);
        }
        View end = VoiceJobsTest.find(room.getSupportFragmentManager(), EndLiveFragment.class).requireView();
        assertEquals("0", ((TextView) end.findViewById(R.id.tv_viewer)).getText().toString());
        assertEquals("0", ((TextView) end.findViewById(R.id.tv_coin_count)).getText().toString());
    }

    @Test
    public void j18bALiveBlacklistedUserIsRefusedWithTheCodesMessage() throws Exception {
        State st = StandInServer.shared().state;
        synchronized (st) {
            st.user(LIAM).liveBlack = true;   // the server's live blacklist, for this test only
        }
        try {
            RoomActivity room = startLiveRoom("0911000031", "liam1234");
            LiveDialogFragment start = (LiveDialogFragment) room.getSupportFragmentManager().findFragmentByTag(LiveDialogFragment.class.getSimpleName());
            start.requireView().findViewById(R.id.facebook).performClick();
            start.requireView().findViewById(R.id.start).performClick();
            Idle.mainQuiet(300, 3_000);
            assertEquals(room.getString(2131886674), ShadowToast.getTextOfLatestToast());
            assertNotNull(room.getSupportFragmentManager().findFragmentByTag(LiveDialogFragment.class.getSimpleName()));
            synchronized (st) {
                assertFalse(st.user(LIAM).room.live);
            }
        } finally {
            synchronized (st) {
                st.user(LIAM).liveBlack = false;
            }
        }
    }
}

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
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.zalveren.bunnylive.AppRun;
import com.zalveren.bunnylive.Finger;
import com.zalveren.bunnylive.Idle;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.live.LiveFragment;
import com.zalveren.bunnylive.third.share.FacebookShare;
import com.zalveren.bunnylive.ui.activity.HomeActivity;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.ui.fragment.BeautyFragment;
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
import org.robolectric.android.controller.ActivityController;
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

    /** Home's start-live button → OptionPlayDF's choice (tv_video, tv_voice) → PermissionDF (all granted): the screen the app opens. */
    static Intent startLive(String phone, String password, int choice) throws Exception {
        AppRun.rememberLogin(phone, password);
        Context ctx = RuntimeEnvironment.getApplication();
        Activity home = AppRun.follow(ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName()), 15_000);
        assertEquals(HomeActivity.class, home.getClass());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Finger.tap(home.findViewById(R.id.ll_start_live));
        Idle.mainQuiet(200, 3_000);
        OptionPlayDF option = VoiceJobsTest.find(((FragmentActivity) home).getSupportFragmentManager(), OptionPlayDF.class);
        Finger.tap(option.requireView().findViewById(choice));
        return AppRun.next(5_000);
    }

    /** The video choice: RoomActivity with no anchor, its live's start dialog up. */
    static ActivityController<RoomActivity> startLiveRoom(String phone, String password) throws Exception {
        Intent room = startLive(phone, password, R.id.tv_video);
        assertEquals(RoomActivity.class.getName(), room.getComponent().getClassName());
        assertNull(room.getExtras());
        ActivityController<RoomActivity> screen = Robolectric.buildActivity(RoomActivity.class, room).setup();
        Idle.mainUntil(() -> screen.get().getSupportFragmentManager().findFragmentByTag(LiveDialogFragment.class.getSimpleName()) != null, 10_000);
        Idle.mainQuiet(200, 3_000);
        BeautyFragment beauty = VoiceJobsTest.find(screen.get().getSupportFragmentManager(), BeautyFragment.class);
        if (beauty != null) {   // a first live opens the beauty panel over the start dialog: the user closes it with back
            View panel = beauty.requireDialog().getWindow().getDecorView();
            panel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            panel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            Idle.mainQuiet(200, 3_000);
        }
        return screen;
    }

    /** The start dialog's start, the 3-2-1 count, until the server has the anchor's room live and the room's overlay is up. */
    static void goLive(RoomActivity room, int anchor) {
        goLive(room, anchor, R.id.facebook);   // the share channel chosen first is let go: no share before the live
    }

    /** goLive with channel tapped on the start dialog before Start (the picked one to let it go, another to pick that). */
    static void goLive(RoomActivity room, int anchor, int channel) {
        State st = StandInServer.shared().state;
        LiveDialogFragment start = (LiveDialogFragment) room.getSupportFragmentManager().findFragmentByTag(LiveDialogFragment.class.getSimpleName());
        Finger.tap(start.requireView().findViewById(channel));
        Finger.tap(start.requireView().findViewById(R.id.start));
        for (int i = 0; i < 10; i++) RoomJobsTest.idleFor(500);   // the 3-2-1 count before entering
        VoiceJobsTest.waitServer(() -> st.user(anchor).room != null && st.user(anchor).room.live);
        Idle.mainUntil(() -> room.getSupportFragmentManager().findFragmentByTag(MainDialogFragment.class.getSimpleName()) != null, 5_000);
    }

    private static void assertNull(Object o) {
        assertTrue(o == null || ((android.os.Bundle) o).isEmpty());
    }

    @Test
    public void j18aAnAnchorGoesLiveAndEndsWithTheServersFigures() throws Exception {
        RoomActivity room = startLiveRoom("0911000031", "liam1234").get();
        State st = StandInServer.shared().state;
        assertNotNull(room.getSupportFragmentManager().findFragmentByTag("LiveFragment"));
        // the preview's share channels, each picked in turn (Facebook, picked first, last again): every word fits its
        // picture and reads on it, picked or not; the agreement's link reads on its ground
        View preview = room.getSupportFragmentManager().findFragmentByTag(LiveDialogFragment.class.getSimpleName()).requireView();
        AppRun.capture(preview.getRootView(), "LivePreview");
        View exit = preview.findViewById(R.id.exit);   // Close's word keeps to its drawn picture (inside its padding)
        TextView close = (TextView) VoiceJobsTest.withText((View) exit.getParent(), room.getString(R.string.close));
        HomeUi.keepsTo(close, exit);
        int[] channels = {R.id.facebook, R.id.instagram, R.id.zalo, R.id.twitter, R.id.line, R.id.message};
        int[] words = {R.string.facebook, R.string.instagram, R.string.zalo, R.string.twitter, R.string.line, R.string.message};
        for (int pick = 1; pick <= channels.length; pick++) {
            HomeUi.pause();
            Finger.tap(preview.findViewById(channels[pick % channels.length]));
            for (int i = 0; i < channels.length; i++) {
                View channel = preview.findViewById(channels[i]);
                TextView word = (TextView) VoiceJobsTest.withText((View) channel.getParent(), room.getString(words[i]));
                assertTrue(word.getText() + " on its picture", HomeUi.whole(channel)
                        && word.getLayout().getLineWidth(0) <= channel.getWidth() - channel.getPaddingLeft() - channel.getPaddingRight());
                HomeUi.wordsReadOn(word, channel);
            }
        }
        AppRun.capture(preview.getRootView(), "LivePreviewPicked");
        HomeUi.wordsReadOn(preview.findViewById(R.id.live_agreement), preview.findViewById(R.id.live_agreement));

        // the socket's RTMP address: the anchor is on the mic, the room is live and listed. Line is picked to share
        // before the live: it is not installed, so its tip shows and the live starts anyway
        goLive(room, LIAM, R.id.line);
        assertEquals(room.getString(R.string.line_tips), ShadowToast.getTextOfLatestToast());
        // the header's counts say what they count
        View count = room.findViewById(R.id.top_click_tv_followCount);
        Idle.mainUntil(() -> ((TextView) count).getText().length() > 0, 5_000);
        assertTrue(HomeUi.shows((View) count.getParent(), room.getString(R.string.live_end_viewers)));
        assertTrue(HomeUi.shows(room.findViewById(R.id.top_click_LLFood), room.getString(R.string.live_end_coins)));
        AppRun.capture(room.getWindow().getDecorView(), "LiveHost");
        HomeUi.wordsReadOn((View) room.findViewById(R.id.iv_pk).getParent(), room.findViewById(R.id.iv_pk));   // the host's PK word on its picture
        String flv;
        synchronized (st) {
            flv = st.user(LIAM).room.flv;
        }
        assertTrue(flv, flv.startsWith("rtmp://127.0.0.1/live/") && flv.length() > "rtmp://127.0.0.1/live/".length());

        // ending: the close button, "end live" → EndLiveFragment with the server's figures
        Fragment main = room.getSupportFragmentManager().findFragmentByTag(MainDialogFragment.class.getSimpleName());
        Finger.tap(main.requireView().findViewById(R.id.iv_close));
        Idle.mainQuiet(200, 3_000);
        PublicDF confirm = VoiceJobsTest.find(room.getSupportFragmentManager(), PublicDF.class);
        Finger.tap(confirm.requireView().findViewById(R.id.bt_left));
        Idle.mainUntil(() -> VoiceJobsTest.find(room.getSupportFragmentManager(), EndLiveFragment.class) != null, 5_000);
        synchronized (st) {
            assertFalse(st.user(LIAM).room.live);
        }
        View end = VoiceJobsTest.find(room.getSupportFragmentManager(), EndLiveFragment.class).requireView();
        assertEquals("0", ((TextView) end.findViewById(R.id.tv_viewer)).getText().toString());
        assertEquals("0", ((TextView) end.findViewById(R.id.tv_coin_count)).getText().toString());
        assertTrue(HomeUi.shows(end, room.getString(R.string.live_end_viewers)));   // each figure has its caption
    }

    /** J18: a user who is no seeded anchor taps Video too and keeps the pre-selected Facebook share: the SDK's share screen
     *  opens first; back from it, the live starts on the push address the log-in's RTMP info gave. */
    @Test
    public void j18cAUserWhoIsNoAnchorSharesToFacebookAndGoesLive() throws Exception {
        State.User nora = HomeUi.newUser("Nora", "0922001801", "nora1234");
        ActivityController<RoomActivity> screen = startLiveRoom("0922001801", "nora1234");
        LiveDialogFragment start = (LiveDialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag(LiveDialogFragment.class.getSimpleName());
        Finger.tap(start.requireView().findViewById(R.id.start));
        for (int i = 0; i < 10; i++) RoomJobsTest.idleFor(500);   // the 3-2-1 count
        Intent share = AppRun.next(5_000);
        assertEquals(FacebookShare.class.getName(), share.getComponent().getClassName());
        screen.pause();
        FacebookShare facebook = Robolectric.buildActivity(FacebookShare.class, share).setup().get();
        Intent sdk = AppRun.next(5_000);
        assertEquals("com.facebook.FacebookActivity", sdk.getComponent().getClassName());
        shadowOf(facebook).receiveResult(sdk, Activity.RESULT_OK, null);
        assertTrue(facebook.isFinishing());
        screen.resume();
        for (int i = 0; i < 10; i++) RoomJobsTest.idleFor(500);
        VoiceJobsTest.waitServer(() -> nora.room != null && nora.room.live);
        synchronized (StandInServer.shared().state) {
            assertTrue(nora.room.flv, nora.room.flv.startsWith("rtmp://127.0.0.1/live/"));
        }
    }

    @Test
    public void j18bALiveBlacklistedUserIsRefusedWithTheCodesMessage() throws Exception {
        State st = StandInServer.shared().state;
        synchronized (st) {
            st.user(LIAM).liveBlack = true;   // the server's live blacklist, for this test only
        }
        try {
            RoomActivity room = startLiveRoom("0911000031", "liam1234").get();
            LiveDialogFragment start = (LiveDialogFragment) room.getSupportFragmentManager().findFragmentByTag(LiveDialogFragment.class.getSimpleName());
            Finger.tap(start.requireView().findViewById(R.id.facebook));
            Finger.tap(start.requireView().findViewById(R.id.start));
            Idle.mainQuiet(300, 3_000);
            assertEquals(room.getString(R.string.live_black_tip), ShadowToast.getTextOfLatestToast());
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

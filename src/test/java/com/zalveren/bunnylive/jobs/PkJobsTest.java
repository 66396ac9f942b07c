package com.zalveren.bunnylive.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalveren.bunnylive.AppRun;
import com.zalveren.bunnylive.Finger;
import com.zalveren.bunnylive.Idle;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.security.MD5;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.ui.fragment.MainDialogFragment;
import com.zalveren.bunnylive.ui.fragment.PkInviteDialogFragment;
import com.zalveren.bunnylive.ui.fragment.PkLiveFragment;
import com.zalveren.bunnylive.ui.fragment.PkRefuseDialogFragment;
import com.zalveren.bunnylive.ui.fragment.PkSendInvitationDialogFragment;
import com.zalveren.bunnylive.ui.fragment.PkSuccessDialogFragment;
import com.zalveren.bunnylive.ui.fragment.PublicDF;
import com.zalveren.bunnylive.ui.fragment.TopLayerFragment;
import com.zalveren.bunnylive.ui.view.PkLayout;
import com.zalveren.bunnylive.util.StringUtil;
import com.zalveren.deliver.RTMPDeliver;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.StandInServer;
import server.State;

/** J20 PK, from the app's start: the app is one live anchor; the other anchor (and a fan) are devices on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PkJobsTest {

    @BeforeClass
    public static void server() {
        StandInServer.shared();
    }

    private static State st() {
        return StandInServer.shared().state;
    }

    /** A new user of the test's own, with its phone and password. */
    private static State.User account(String phone, String password, String nick, boolean anchor) {
        synchronized (st()) {
            State.User u = st().newUser(nick, 2);
            u.phone = phone;
            u.areaNo = "84";
            u.password = MD5.encrypt(password);
            u.anchor = anchor;
            u.cash = 1000;
            return u;
        }
    }

    /** Another device on the server's socket paths, as the RoomSock library uses them. */
    private static final class Device {
        final String token;

        Device(State.User u, String password) throws Exception {
            token = AppRun.sock("/sock/login", "user", u.phone, "pass", MD5.encrypt(password), "type", 0).get("token").getAsString();
        }

        JsonObject call(String path, Object... kv) throws Exception {
            Object[] all = new Object[kv.length + 2];
            all[0] = "token";
            all[1] = token;
            System.arraycopy(kv, 0, all, 2, kv.length);
            return AppRun.sock(path, all);
        }

        /** The next event of this kind the server sends this device (taken by its long poll). */
        JsonObject event(String kind) throws Exception {
            long end = System.currentTimeMillis() + 10_000;
            while (System.currentTimeMillis() < end) {
                for (JsonElement e : call("/sock/poll").getAsJsonArray("events")) {
                    if (kind.equals(e.getAsJsonObject().get("k").getAsString())) return e.getAsJsonObject();
                }
            }
            throw new AssertionError("no " + kind);
        }
    }

    /** The other anchor goes live on its device: in its own room, on its own mic with a stream key. */
    private static Device liveDevice(State.User u, String password) throws Exception {
        synchronized (st()) {
            u.room = new State.Room();
            u.room.roomid = 5000 + u.idx % 100000;
            u.room.serverid = 1;
        }
        Device d = new Device(u, password);
        d.call("/sock/enter", "room", u.room.roomid, "server", 1, "frame", "");
        d.call("/sock/phone/up", "user", u.idx, "public", 1, "live", 0, "key", "pk" + u.idx);
        synchronized (st()) {
            assertTrue(u.room.live);
        }
        return d;
    }

    /** The app's anchor goes live as in J18: home's start-live button → video → the room → start. */
    private static RoomActivity goLive(State.User u, String password) throws Exception {
        RoomActivity room = LiveJobsTest.startLiveRoom(u.phone, password).get();
        LiveJobsTest.goLive(room, u.idx);
        return room;
    }

    private static <T extends Fragment> T find(RoomActivity room, Class<T> cls) {
        return VoiceJobsTest.find(room.getSupportFragmentManager(), cls);
    }

    private static <T extends View> T viewOf(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = viewOf(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A user's pause between taps (the code drops a second tap within 600 ms of the clock). */
    private static void pause() {
        long after = System.currentTimeMillis() + 700;
        Idle.mainUntil(() -> System.currentTimeMillis() > after, 2_000);
    }

    private static State.Pk pkOf(State.User from, State.User to) {
        synchronized (st()) {
            for (State.Pk p : st().pks.values()) if (p.from == from.idx && p.to == to.idx) return p;
        }
        return null;
    }

    private static void endLive(State.User... anchors) {
        synchronized (st()) {
            for (State.User a : anchors) a.room.live = false;   // the test's anchors leave no live room behind for the others
        }
    }

    @Test
    public void j20aAnAcceptedPkShowsTheCoinsTheTimeOutAndTheVictor() throws Exception {
        State.User me = account("0911000051", "pkme1234", "Pia", true);
        State.User other = account("0911000052", "pkot1234", "Otto", true);
        State.User fan = account("0911000053", "pkfn1234", "Fern", false);
        RoomActivity room = goLive(me, "pkme1234");
        Device otto = liveDevice(other, "pkot1234");
        Device fern = new Device(fan, "pkfn1234");
        int seconds;
        synchronized (st()) {
            seconds = st().pkSeconds;
            st().pkSeconds = 10;   // a short PK for the test
        }
        try {
            // the other anchor asks for a PK: the app shows who asks, and accepts
            otto.call("/sock/pk/invite", "to", me.idx, "toRoom", me.room.roomid);
            Idle.mainUntil(() -> find(room, PkInviteDialogFragment.class) != null, 5_000);
            View invite = find(room, PkInviteDialogFragment.class).requireView();
            assertEquals("Otto", text(invite, R.id.tv_nickname));
            View inviter = invite.findViewById(R.id.sd_head);   // Otto's picture as the server serves it, not the default head
            Idle.mainUntil(() -> HomeUi.drawsPhotoOf(inviter, other), 10_000);
            AppRun.capture(find(room, PkInviteDialogFragment.class).requireDialog().getWindow().getDecorView(), "PkInvite");
            pause();
            Finger.tap(invite.findViewById(R.id.agree_btn));

            // both rooms are in the PK: the app pushes over the Agora stand-in, and the top layer shows both sides
            TopLayerFragment top = find(room, TopLayerFragment.class);
            Idle.mainUntil(() -> find(room, PkLiveFragment.class) != null && viewOf(top.requireView(), PkLayout.class) != null
                    && viewOf(top.requireView(), PkLayout.class).getVisibility() == View.VISIBLE, 5_000);
            State.Pk pk = pkOf(other, me);
            synchronized (st()) {
                assertEquals(1, pk.status);
                assertTrue(me.room.pk && other.room.pk);
            }
            PkLayout layout = viewOf(top.requireView(), PkLayout.class);
            assertEquals("Pia", text(layout, R.id.my_anchor_name));
            assertEquals("Otto", text(layout, R.id.other_anchor_name2));
            // each side's head is its anchor's picture as the server serves it
            Idle.mainUntil(() -> HomeUi.drawsPhotoOf(layout.findViewById(R.id.sd_my_anchor), me)
                    && HomeUi.drawsPhotoOf(layout.findViewById(R.id.sd_other_anchor2), other), 10_000);
            AppRun.capture(room.getWindow().getDecorView(), "PkHeads");

            // ending the live is refused while the PK runs
            pause();
            Finger.tap(find(room, MainDialogFragment.class).requireView().findViewById(R.id.iv_close));
            Idle.mainUntil(() -> find(room, PublicDF.class) != null, 3_000);
            Finger.tap(find(room, PublicDF.class).requireView().findViewById(R.id.bt_left));
            assertEquals(room.getString(R.string.pk_end_tips), String.valueOf(ShadowToast.getTextOfLatestToast()));

            // while it runs a fan gives the app's anchor two cakes (100) and the other anchor three hearts (30)
            fern.call("/sock/enter", "room", me.room.roomid, "server", 1, "frame", "");
            fern.call("/sock/gift", "to", me.idx, "gift", 3, "count", 2, "type", 0, "plat", 2);
            fern.call("/sock/enter", "room", other.room.roomid, "server", 1, "frame", "");
            fern.call("/sock/gift", "to", other.idx, "gift", 2, "count", 3, "type", 0, "plat", 2);
            Idle.mainUntil(() -> text(layout, R.id.pk_my_gift_total).equals(StringUtil.convertInt3(100))
                    && text(layout, R.id.pk_other_gift_total).equals(StringUtil.convertInt3(30)), 5_000);
            final long earned;   // and the anchor's own top bar reads his coins with the cakes
            synchronized (st()) {
                earned = me.earned;
            }
            Idle.mainUntil(() -> StringUtil.convertIntLive(room, earned).equals(text(top.requireView(), R.id.top_click_tv_catFood)), 5_000);

            // the time is out: the app's anchor has more coins and wins
            Idle.mainUntil(() -> find(room, PkSuccessDialogFragment.class) != null, 15_000);
            synchronized (st()) {
                assertEquals(3, pk.status);
                assertEquals(100, pk.toCoins);
                assertEquals(30, pk.fromCoins);
                assertEquals(me.idx, pk.victor);
            }
            View won = find(room, PkSuccessDialogFragment.class).requireView();
            ShopRun.onPanel(won, R.id.pk_des);   // the result stands on a panel over the room
            AppRun.capture(find(room, PkSuccessDialogFragment.class).requireDialog().getWindow().getDecorView(), "PkResult");
            assertEquals(room.getString(R.string.pk_success_get_coin, 100L), text(won, R.id.pk_des));
            View ok = won.findViewById(R.id.ok);
            HomeUi.wordsReadOn((View) ok.getParent(), ok);   // the OK on its button
            Idle.mainUntil(() -> room.getString(R.string.pk_end).equals(text(layout, R.id.pk_time)), 3_000);
            // each score reads on its side's bar; "PK over", the anchors' names and the room's words on the PK's ground
            for (int[] on : new int[][] {{R.id.pk_my_gift_total, R.id.pk_blue_progress_anim_iv}, {R.id.pk_other_gift_total, R.id.pk_red_progress_anim_iv}}) {
                assertTrue(HomeUi.reads(((TextView) layout.findViewById(on[0])).getCurrentTextColor(), HomeUi.drawn(layout.findViewById(on[1]))));
            }
            View pkGround = find(room, PkLiveFragment.class).requireView().findViewById(R.id.constraint_layout);
            for (View words : new View[] {layout.findViewById(R.id.pk_time), layout.findViewById(R.id.my_anchor_name), layout.findViewById(R.id.other_anchor_name2),
                    room.findViewById(R.id.top_click_tv_name), room.findViewById(R.id.tv_user_idx)}) {
                HomeUi.wordsReadOn(words, pkGround);
            }
            AppRun.capture(room.getWindow().getDecorView(), "PkOver");
            assertEquals(View.VISIBLE, layout.findViewById(R.id.pk_result_iv1).getVisibility());

            // the other anchor ends the PK: the app leaves it and is live on its own again
            fern.call("/sock/enter", "room", me.room.roomid, "server", 1, "frame", "");
            otto.call("/sock/pk/end", "order", pk.orderId);
            Idle.mainUntil(() -> find(room, PkLiveFragment.class) == null
                    && room.getSupportFragmentManager().findFragmentByTag("LiveFragment") != null, 5_000);
            assertEquals(View.GONE, layout.getVisibility());
            assertNull(find(room, PkSuccessDialogFragment.class));
            synchronized (st()) {
                assertEquals(4, pk.status);
                assertFalse(me.room.pk || other.room.pk);
                assertTrue(me.room.live);
            }
            long resumed = System.currentTimeMillis() + 3_500;   // the stream starts again 3 s after the PK (pkToLive)
            Idle.mainUntil(() -> System.currentTimeMillis() > resumed, 5_000);
            // on a new key (changeLiveLine): the server plays the room from it, and the fan in the room is told the new line
            String key = RTMPDeliver.mRtmpUrl.substring(RTMPDeliver.mRtmpUrl.lastIndexOf('/') + 1);
            VoiceJobsTest.waitServer(() -> me.room.flv.endsWith("/live/" + key));
            assertTrue(fern.event("liveChange").get("url").getAsString().endsWith("/live/" + key));
        } finally {
            synchronized (st()) {
                st().pkSeconds = seconds;
            }
            fern.call("/sock/logout");
            otto.call("/sock/logout");
            endLive(me, other);
        }
    }

    @Test
    public void j20bARefusedPkIsShownToTheInviter() throws Exception {
        State.User me = account("0911000054", "pkme5678", "Quinn", true);
        State.User other = account("0911000055", "pkot5678", "Rhea", true);
        RoomActivity room = goLive(me, "pkme5678");
        Device rhea = liveDevice(other, "pkot5678");
        try {
            // the live room's PK button → the anchors that can be invited (getPkList) → invite Rhea
            TopLayerFragment top = find(room, TopLayerFragment.class);
            View pkButton = top.requireView().findViewById(R.id.iv_pk);
            assertEquals(View.VISIBLE, pkButton.getVisibility());
            pause();
            Finger.tap(pkButton);
            Idle.mainUntil(() -> find(room, PkSendInvitationDialogFragment.class) != null, 5_000);
            View dialog = find(room, PkSendInvitationDialogFragment.class).requireView();
            RecyclerView list = dialog.findViewById(R.id.mRecyclerView);
            Idle.mainUntil(() -> list.getAdapter().getItemCount() > 0, 5_000);
            ShopRun.onPanel(dialog);   // the list stands on a panel over the room
            AppRun.capture(find(room, PkSendInvitationDialogFragment.class).requireDialog().getWindow().getDecorView(), "PkInvitationList");
            for (int i = 0; i < list.getChildCount(); i++) HomeUi.wordsReadOn(list.getChildAt(i).findViewById(R.id.follow_action), list.getChildAt(i).findViewById(R.id.follow_action));   // Invite on either ground
            View name = null;
            for (int i = 0; name == null && i < list.getAdapter().getItemCount(); i++) {   // the user scrolls down to Rhea
                list.scrollToPosition(i);
                Idle.mainQuiet(100, 1_000);
                name = VoiceJobsTest.withText(list, "Rhea");
            }
            assertNotNull(name);
            View row = RoomJobsTest.itemOf(name);
            assertEquals(list, row.getParent());
            pause();
            Finger.tap(row.findViewById(R.id.follow_action));
            Idle.mainUntil(() -> room.getString(R.string.room611).equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5_000);

            // Rhea's device gets the invitation and refuses it
            JsonObject asked = rhea.event("pkInvite");
            assertEquals(1020001, asked.get("id").getAsInt());
            assertEquals(me.idx, asked.get("from").getAsInt());
            rhea.call("/sock/pk/respond", "order", asked.get("order").getAsLong(), "accept", 2);

            // the app shows the refusal and closes the invitation list; no PK runs
            Idle.mainUntil(() -> find(room, PkRefuseDialogFragment.class) != null, 5_000);
            // the refusal's words stand on a panel of their own, over the room
            View refused = find(room, PkRefuseDialogFragment.class).requireView();
            ShopRun.onPanel(refused, R.id.refuse_content, R.id.end_pk, R.id.refuse);
            AppRun.capture(find(room, PkRefuseDialogFragment.class).requireDialog().getWindow().getDecorView(), "PkRefuse");
            assertEquals(room.getString(R.string.pk_query_result, "Rhea"), text(refused, R.id.refuse_content));
            assertEquals("Invite another anchor", text(refused, R.id.end_pk));
            assertEquals("Close", text(refused, R.id.refuse));
            Idle.mainUntil(() -> find(room, PkSendInvitationDialogFragment.class) == null, 3_000);
            assertNotNull(room.getSupportFragmentManager().findFragmentByTag("LiveFragment"));
            State.Pk pk = pkOf(me, other);
            synchronized (st()) {
                assertEquals(2, pk.status);
                assertFalse(me.room.pk || other.room.pk);
            }
            // "Invite another anchor" opens the invitation list again
            pause();
            Finger.tap(refused.findViewById(R.id.end_pk));
            Idle.mainUntil(() -> find(room, PkRefuseDialogFragment.class) == null && find(room, PkSendInvitationDialogFragment.class) != null, 3_000);
        } finally {
            rhea.call("/sock/logout");
            endLive(me, other);
        }
    }
}

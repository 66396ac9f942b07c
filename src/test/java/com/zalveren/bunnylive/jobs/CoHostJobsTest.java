package com.zalveren.bunnylive.jobs;

import static com.zalveren.bunnylive.jobs.RoomJobsTest.find;
import static com.zalveren.bunnylive.jobs.RoomJobsTest.tap;
import static com.zalveren.bunnylive.AppRun.sock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalveren.bunnylive.AppRun;
import com.zalveren.bunnylive.Finger;
import com.zalveren.bunnylive.Idle;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.security.MD5;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.ui.fragment.EndLiveFragment;
import com.zalveren.bunnylive.ui.fragment.MainDialogFragment;
import com.zalveren.bunnylive.ui.fragment.SelectChatDF;
import com.zalveren.bunnylive.ui.fragment.SuperPermissionDF;
import com.zalveren.bunnylive.ui.fragment.UserCardDF;
import com.zalveren.bunnylive.ui.view.HorizontalSlideLayout;
import com.zalveren.bunnylive.ui.view.InviteMoreDialogFragment;
import com.zalveren.deliver.RTMPDeliver;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.StandInServer;
import server.State;

/**
 * J19 co-host, from the app's start, once from each side. The other side is a second socket session of the stand-in server
 * (the other user's phone), talking to its socket paths as the RoomSock library does: the invited side is the app as Cody
 * (seed 100042) in Hana's live room (100041); the host's side is the app as Ivy (100043) live, with Jude (100044) as the guest.
 */
@RunWith(RobolectricTestRunner.class)
public class CoHostJobsTest {
    static final int HANA = 100041, CODY = 100042, HANA_ROOM = 5041, IVY = 100043, JUDE = 100044, IVY_ROOM = 5043;

    @BeforeClass
    public static void server() {
        StandInServer.shared();
    }

    @After
    public void leave() {
        RoomJobsTest.leaveRoom();
    }

    /** J19: invited onto Hana's mic (20017), Cody agrees (replyUpPhone), goes live beside her (20010), is made the major mic (20036), and is taken off it (20015). */
    @Test
    public void aViewerInvitedOntoTheMicGoesLiveBesideTheHost() throws Exception {
        State st = StandInServer.shared().state;
        String host = hostLogin("0911000041", "hana1234");
        try {
            sock("/sock/enter", "token", host, "room", HANA_ROOM, "server", 1, "frame", "");
            sock("/sock/phone/up", "token", host, "user", HANA, "public", 0, "live", HANA, "key", MD5.encrypt("hana" + System.nanoTime()));

            RoomActivity room = enterRoom("0911000042", "cody1234", "Hana");
            Idle.mainUntil(() -> StandInServer.shared().inRoom(HANA_ROOM).contains(CODY), 10_000);

            // Hana's phone invites Cody as her mic list's sheet does (InviteMoreDialogFragment's tv_invite_live)
            sock("/sock/phone/up", "token", host, "user", CODY, "public", 1, "live", HANA, "key", MD5.encrypt(CODY + "" + System.currentTimeMillis()));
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
            assertNotNull(heard(host, "upMic", CODY));
            MainDialogFragment main = (MainDialogFragment) room.getSupportFragmentManager().findFragmentByTag(MainDialogFragment.class.getSimpleName());
            TextView watched = main.requireView().findViewById(R.id.tv_user_idx);
            assertEquals(room.getString(R.string.string_user_idx, String.valueOf(CODY)), watched.getText().toString());
            // the top bar shows Cody, whom the room watches, and the mic list Hana and Cody, each with the picture the server serves
            View watchedHead = main.requireView().findViewById(R.id.top_click_iv_player_head_image);
            Idle.mainUntil(() -> HomeUi.drawsPhotoOf(watchedHead, st.user(CODY)), 10_000);
            AppRun.capture(watchedHead.getRootView(), "CoHostOnMic");
            View hanaHead = micHead(room, "Hana");
            View codyHead = micRow(room, "Cody").findViewById(R.id.iv_player_head);
            Idle.mainUntil(() -> HomeUi.drawsPhotoOf(hanaHead, st.user(HANA)) && HomeUi.drawsPhotoOf(codyHead, st.user(CODY)), 10_000);
            AppRun.capture(hanaHead.getRootView(), "CoHostMicList");

            // the host sets Cody's mic as the major one
            sock("/sock/phone/major", "token", host, "from", HANA, "to", CODY);
            Idle.mainUntil(() -> room.getString(R.string.public_mic_set).equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10_000);
            synchronized (st) {
                assertEquals(CODY, st.user(HANA).room.major);
            }

            // the host takes Cody off the mic: he is told, and his end page shows the server's figures
            sock("/sock/phone/kick", "token", host, "user", CODY);
            Idle.mainUntil(() -> VoiceJobsTest.find(room.getSupportFragmentManager(), EndLiveFragment.class) != null, 10_000);
            assertTrue(ShadowToast.showedToast(room.getString(R.string.disconnectLine)));
            synchronized (st) {
                assertTrue(st.user(HANA).room.mics.isEmpty());
                assertEquals(0, st.user(HANA).room.major);
            }
            View end = VoiceJobsTest.find(room.getSupportFragmentManager(), EndLiveFragment.class).requireView();
            assertEquals("1", ((TextView) end.findViewById(R.id.tv_viewer)).getText().toString());   // Hana was in the room
        } finally {
            sock("/sock/phone/down", "token", host);
            sock("/sock/logout", "token", host);
        }
    }

    /**
     * J19, the host's side: Ivy (seed 100043) is live; her mic list shows her room's anchor Jude (seed 100044) off the mic.
     * She taps him: InviteMoreDialogFragment invites him (inviteUpPhone); Jude, on his own phone, agrees, and he is on the mic
     * (20010); she makes his mic the major one (changeMajorMic, 20036; asking again only tips), and takes him off (kickOutPhone, 20015).
     */
    @Test
    public void theHostInvitesFromHerMicListSetsTheMajorMicAndTakesTheCoHostOff() throws Exception {
        State st = StandInServer.shared().state;
        RoomActivity room = LiveJobsTest.startLiveRoom("0911000043", "ivy12345").get();
        String guest = null;
        try {
            LiveJobsTest.goLive(room, IVY);
            guest = hostLogin("0911000044", "jude1234");
            sock("/sock/enter", "token", guest, "room", IVY_ROOM, "server", 1, "frame", "");

            // Jude off the mic: the sheet offers only the invite; the mic list shows his picture as the server serves it, and Ivy's
            View head = micHead(room, "Jude");
            View ivyHead = micRow(room, "Ivy").findViewById(R.id.iv_player_head);
            Idle.mainUntil(() -> HomeUi.drawsPhotoOf(head, st.user(JUDE)) && HomeUi.drawsPhotoOf(ivyHead, st.user(IVY)), 10_000);
            AppRun.capture(head.getRootView(), "CoHostMicListHost");
            tap(head);
            View sheet = sheet(room);
            // the sheet's panel lies in the screen's lower half, away from the host's name at the top, its words on it
            View panel = (View) sheet.findViewById(R.id.tv_invite_live).getParent();
            Finger.frame(sheet.getRootView());
            int[] at = new int[2];
            panel.getLocationOnScreen(at);
            assertTrue(at[1] > sheet.getRootView().getHeight() / 2);
            assertEquals(255, ((android.graphics.drawable.ColorDrawable) panel.getBackground()).getAlpha());
            AppRun.capture(sheet.getRootView(), "CoHostInviteSheet");
            assertEquals(View.GONE, sheet.findViewById(R.id.tv_end_live).getVisibility());
            tap(sheet.findViewById(R.id.tv_invite_live));
            JsonObject invite = heard(guest, "invite", JUDE);
            assertEquals(IVY, invite.get("from").getAsInt());
            sock("/sock/phone/reply", "token", guest, "inviter", IVY, "type", invite.get("type").getAsInt(), "result", 1, "live", JUDE,
                    "key", MD5.encrypt("jude" + System.nanoTime()));
            Idle.mainUntil(() -> room.getString(R.string.announcer_connect).equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10_000);
            Idle.mainUntil(() -> ((ImageView) micRow(room, "Jude").findViewById(R.id.iv_online_statu)).getDrawable() instanceof AnimationDrawable, 5_000);
            synchronized (st) {
                assertTrue(st.user(IVY).room.mics.containsKey(JUDE));
            }

            // Jude on the mic: his mic becomes the major one; asking for it again only tips that it is
            tap(micHead(room, "Jude"));
            tap(sheet(room).findViewById(R.id.tv_set_mainlive));
            VoiceJobsTest.waitServer(() -> st.user(IVY).room.major == JUDE);
            Idle.mainQuiet(200, 3_000);
            tap(micHead(room, "Jude"));
            tap(sheet(room).findViewById(R.id.tv_set_mainlive));
            assertEquals(room.getString(R.string.set_mic_public), String.valueOf(ShadowToast.getTextOfLatestToast()));

            // off the mic again: he stays in Ivy's list, offline
            tap(micHead(room, "Jude"));
            tap(sheet(room).findViewById(R.id.tv_end_live));
            VoiceJobsTest.waitServer(() -> st.user(IVY).room.mics.isEmpty() && st.user(IVY).room.major == 0);
            Idle.mainUntil(() -> !(((ImageView) micRow(room, "Jude").findViewById(R.id.iv_online_statu)).getDrawable() instanceof AnimationDrawable), 5_000);
            muteAndPutOut(room, guest);
        } finally {
            if (guest != null) sock("/sock/logout", "token", guest);
            synchronized (st) {   // Ivy's live ends with the test
                st.user(IVY).room.live = false;
                st.user(IVY).room.muted.clear();
                st.user(IVY).room.viceOwners.clear();
                st.user(IVY).room.mics.clear();
                st.user(IVY).room.major = 0;
            }
        }
    }

    /**
     * Jude, a viewer in Ivy's room: his card's More sheet mutes him (blockChat: he is told, the room reads it, his chat is
     * refused), then puts him out (kickOutUser after the confirm: he is told, and leaves the room's Viewers list).
     */
    private static void muteAndPutOut(RoomActivity room, String guest) throws Exception {
        View sheet = moreSheet(room);
        AppRun.capture(sheet.getRootView(), "UserCardMoreSheet");
        // the Viewers list under the card: its words read on its own ground, which fills the sheet to its top
        View viewers = VoiceJobsTest.find(room.getSupportFragmentManager(), SelectChatDF.class).requireView(), item = RoomJobsTest.itemOf(viewer(room));
        android.graphics.Bitmap shown = AppRun.drawn(viewers.getRootView());   // its window alone: the top shows an opaque ground
        AppRun.capture(viewers.getRootView(), "ViewersSheet");
        assertEquals(Integer.toHexString(HomeUi.ground(viewers) | 0xFF000000), Integer.toHexString(shown.getPixel(shown.getWidth() / 2, 0)));
        for (int id : new int[]{R.id.tv_title, R.id.tv_tourist}) HomeUi.wordsReadOn(viewers.findViewById(id), viewers);
        HomeUi.wordsReadOn(item, item);
        TextView search = viewers.findViewById(R.id.et_name);
        assertTrue(HomeUi.readsOn(search.getCurrentHintTextColor(), viewers) && HomeUi.readsOn(search.getCurrentTextColor(), viewers));
        HomeUi.wordsReadOn(sheet.findViewById(R.id.vice_owner), sheet.findViewById(R.id.vice_owner));   // the top row on the sheet's top ground
        for (int id : new int[]{R.id.kick_out, R.id.gag, R.id.seal, R.id.report, R.id.close}) {   // each row a word, in the window
            TextView row = sheet.findViewById(id);
            int[] at = new int[2];
            row.getLocationInWindow(at);
            assertTrue(row.isShown() && row.getText().length() > 0 && at[1] >= 0 && at[1] + row.getHeight() <= sheet.getRootView().getHeight());
        }
        assertEquals(room.getString(R.string.mute), ((TextView) sheet.findViewById(R.id.gag)).getText().toString());
        // Make vice owner: the server marks Jude so, and the room reads it
        View top = room.getSupportFragmentManager().findFragmentByTag(MainDialogFragment.class.getSimpleName()).requireView();
        tap(sheet.findViewById(R.id.vice_owner));
        VoiceJobsTest.waitServer(() -> StandInServer.shared().state.user(IVY).room.viceOwners.contains(JUDE));
        Idle.mainUntil(() -> {
            Finger.frame(top.getRootView());
            return HomeUi.shows(top, "Jude is a vice owner of this room now (Ivy)");
        }, 5_000);
        tap(moreSheet(room).findViewById(R.id.gag));   // the tap closed the Viewers list with the card on it
        assertEquals(IVY, heard(guest, "blockChat", JUDE).get("from").getAsInt());
        Idle.mainUntil(() -> {
            Finger.frame(top.getRootView());
            return HomeUi.shows(top, "Jude may not chat here any more (Ivy)");
        }, 5_000);
        // the system line's colours (System: white, its words cyan) read on its row's colour: a contrast of 4.5 or more
        TextView line = (TextView) find(top, v -> v instanceof TextView && ((TextView) v).getText().toString().endsWith("any more (Ivy)"));
        ForegroundColorSpan[] colours = ((Spanned) line.getText()).getSpans(0, line.length(), ForegroundColorSpan.class);
        assertEquals(2, colours.length);
        for (ForegroundColorSpan c : colours) assertTrue(HomeUi.readsOn(c.getForegroundColor(), RoomJobsTest.itemOf(line)));
        AppRun.capture(top.getRootView(), "RoomSystemLine");
        JsonObject refused = sock("/sock/chat", "token", guest, "to", 0, "type", 0, "text", "hello", "plat", 2, "voice", false);
        assertEquals(205, refused.getAsJsonArray("events").get(0).getAsJsonObject().get("code").getAsInt());

        TextView out = moreSheet(room).findViewById(R.id.kick_out);
        assertEquals(room.getString(R.string.voice_room_kickin), out.getText().toString());
        tap(out);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(room.getString(R.string.gag_tip), ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(IVY, heard(guest, "kickOut", JUDE).get("from").getAsInt());
        VoiceJobsTest.waitServer(() -> !StandInServer.shared().inRoom(IVY_ROOM).contains(JUDE));
        Idle.mainUntil(() -> viewer(room) == null, 5_000);
    }

    /** Jude's user card (his row in the Viewers list of the room's bottom bar opens it, unless it is still open) → More → the sheet. */
    private static View moreSheet(RoomActivity room) throws Exception {
        UserCardDF[] card = {VoiceJobsTest.find(room.getSupportFragmentManager(), UserCardDF.class)};
        if (card[0] == null || !card[0].isShowing()) {
            tap(room.getSupportFragmentManager().findFragmentByTag(MainDialogFragment.class.getSimpleName()).requireView()
                    .findViewById(R.id.top_click_iv_select));
            View[] name = new View[1];
            Idle.mainUntil(() -> (name[0] = viewer(room)) != null, 5_000);
            tap(RoomJobsTest.itemOf(name[0]));
            card[0] = VoiceJobsTest.find(room.getSupportFragmentManager(), UserCardDF.class);
        }
        tap(card[0].requireView().findViewById(R.id.iv_more));
        Idle.mainUntil(() -> VoiceJobsTest.find(card[0].getChildFragmentManager(), SuperPermissionDF.class) != null
                && VoiceJobsTest.find(card[0].getChildFragmentManager(), SuperPermissionDF.class).getView() != null, 5_000);
        return VoiceJobsTest.find(card[0].getChildFragmentManager(), SuperPermissionDF.class).requireView();
    }

    /** Jude's name in the room's Viewers list (SelectChatDF), or null when it does not show him. */
    private static View viewer(RoomActivity room) {
        View list = VoiceJobsTest.find(room.getSupportFragmentManager(), SelectChatDF.class).requireView().findViewById(R.id.rv_chat_select);
        Finger.frame(list.getRootView());
        return find(list, v -> v instanceof TextView && "Jude".contentEquals(((TextView) v).getText()) && v.isShown());
    }

    // ---- the way there ----

    /** The row of the user in the room's mic list (MainDialogFragment's anchor list). */
    private static View micRow(RoomActivity room, String nick) {
        View list = room.getSupportFragmentManager().findFragmentByTag(MainDialogFragment.class.getSimpleName()).requireView()
                .findViewById(R.id.anchor_recycleView);
        View[] row = new View[1];
        Idle.mainUntil(() -> {
            View name = find(list, v -> v.getId() == R.id.tv_mic_name && nick.contentEquals(((TextView) v).getText()));
            return (row[0] = name == null ? null : (View) name.getParent()) != null;
        }, 10_000);
        return row[0];
    }

    /** The head of nick's row in the mic list, once the host has swiped the list in from the room's right edge. */
    private static View micHead(RoomActivity room, String nick) {
        View row = micRow(room, nick);
        HorizontalSlideLayout slide = (HorizontalSlideLayout) room.getSupportFragmentManager()
                .findFragmentByTag(MainDialogFragment.class.getSimpleName()).requireView();
        if (!slide.micIsOpen()) {
            float w = slide.getWidth(), y = slide.getHeight() / 2f;
            HomeUi.swipe(slide, w * 0.9f, y, w * 0.4f, y, 10, 30);
            RoomJobsTest.idleFor(700);
        }
        return row.findViewById(R.id.iv_player_head);
    }

    /** The action sheet the mic list opened (InviteMoreDialogFragment). */
    private static View sheet(RoomActivity room) {
        Idle.mainUntil(() -> room.getSupportFragmentManager().findFragmentByTag("reportPopupWindow") instanceof InviteMoreDialogFragment
                && room.getSupportFragmentManager().findFragmentByTag("reportPopupWindow").getView() != null, 5_000);
        return room.getSupportFragmentManager().findFragmentByTag("reportPopupWindow").requireView();
    }

    /** RoomJobsTest.enterRoom with the camera and microphone granted (the invited viewer goes live). */
    private static RoomActivity enterRoom(String phone, String password, String anchorName) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION);
        return RoomJobsTest.enterRoom(phone, password, anchorName);
    }

    // ---- the host's phone: its own socket session, talking to the server's socket paths as the RoomSock library does ----

    private static String hostLogin(String phone, String password) throws Exception {
        return sock("/sock/login", "user", phone, "pass", MD5.encrypt(password), "type", 0).get("token").getAsString();
    }

    /** The event of this kind about the user that the session was told (its long poll), or null. */
    private static JsonObject heard(String token, String kind, int idx) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            for (JsonElement e : sock("/sock/poll", "token", token).getAsJsonArray("events")) {
                JsonObject o = e.getAsJsonObject();
                if (kind.equals(o.get("k").getAsString()) && o.has("to") && o.get("to").getAsInt() == idx) return o;
            }
        }
        return null;
    }
}

package com.zalveren.bunnylive.jobs;

import static com.zalveren.bunnylive.AppRun.sock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.zalveren.bunnylive.AppRun;
import com.zalveren.bunnylive.Finger;
import com.zalveren.bunnylive.Idle;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.security.MD5;
import com.zalveren.bunnylive.ui.fragment.PublicDF;
import com.zalveren.bunnylive.ui.fragment.UserCardDF;
import com.zalveren.bunnylive.voice.df.TalkQueueDF;
import com.zalveren.bunnylive.voice.activity.VoiceActivity;
import com.zalveren.bunnylive.voice.df.MyTalkControllerDF;
import com.zalveren.bunnylive.voice.df.OptionPlayDF;
import com.zalveren.bunnylive.voice.df.VoiceCardDF;
import com.zalveren.bunnylive.voice.df.VoiceManagerDF;
import com.zalveren.bunnylive.voice.df.VoiceRoomNotificationDF;
import com.zalveren.bunnylive.voice.df.VoiceTitleSettingDF;
import com.zalveren.bunnylive.voice.entity.VoiceRoom;
import com.zalveren.bunnylive.voice.fragment.LiveVoiceDialogFragment;
import com.zalveren.bunnylive.voice.fragment.SelectVoiceTagDialogFragment;
import com.zalveren.bunnylive.voice.fragment.VoiceAnchorEndLive;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.StandInServer;
import server.State;

/** J22: hosting a voice room, from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class VoiceHostJobsTest {
    static final int NADIA = 100061, MILO = 100062, IVO = 100063;
    private static String picked;   // the title Random title put in the preview's field

    @BeforeClass
    public static void server() {
        StandInServer.shared();
    }

    /**
     * Home's start-live button → OptionPlayDF's voice → PermissionDF (all granted) → VoiceActivity as anchor → the preview's
     * start, after a tap on the share channel: the preselected Facebook's lets it go (no share), another's chooses it.
     */
    private static VoiceActivity openRoom(String phone, String password, String title, int share) throws Exception {
        Intent open = LiveJobsTest.startLive(phone, password, R.id.tv_voice);
        assertEquals(VoiceActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("anchor", false));
        VoiceActivity voice = Robolectric.buildActivity(VoiceActivity.class, open).setup().get();
        Idle.mainUntil(() -> voice.getSupportFragmentManager().findFragmentByTag("LiveVoiceDialogFragment") != null
                && VoiceRoom.getInstance().getVoiceThemes().size() > 0, 10_000);
        Idle.mainQuiet(500, 5_000);   // the host looks at the preview while it fills in the last room's title and theme
        View preview = voice.getSupportFragmentManager().findFragmentByTag(LiveVoiceDialogFragment.class.getSimpleName()).requireView();
        View screen = voice.getWindow().getDecorView();
        // a new host's first preview: the guide's tip says in words what it points at, whole on the screen; a tap goes on
        View guide = RoomJobsTest.find(screen, v -> v.getClass().getName().equals("me.samlss.lighter.LighterView") && v.isShown());
        assertNotNull(guide);
        View tip = VoiceJobsTest.withText(guide, voice.getString(R.string.guide_voice_theme));
        AppRun.capture(screen, "VoiceGoLiveGuide");
        assertTrue(tip != null && HomeUi.whole(tip));
        Finger.tap(guide);
        assertFalse(guide.isShown());
        // each share channel carries its word
        int[] channels = {R.id.facebook, R.id.instagram, R.id.zalo, R.id.twitter, R.id.line, R.id.message};
        int[] words = {R.string.facebook, R.string.instagram, R.string.zalo, R.string.twitter, R.string.line, R.string.message};
        for (int i = 0; i < channels.length; i++) {
            View channel = preview.findViewById(channels[i]);
            assertTrue(HomeUi.shows((View) channel.getParent(), voice.getString(words[i])) && HomeUi.whole(channel));
            HomeUi.wordsReadOn((View) channel.getParent(), channel);   // its name on its picture
        }
        AppRun.capture(screen, "VoiceGoLive");
        View random = preview.findViewById(R.id.tv_anchor_again), agreement = preview.findViewById(R.id.ive_prefer);
        TextView randomWord = (TextView) VoiceJobsTest.withText((View) random.getParent(), voice.getString(R.string.title_random));
        HomeUi.keepsTo(randomWord, random);   // each line within the drawn picture
        HomeUi.wordsReadOn(randomWord, random);
        HomeUi.wordsReadOn(agreement, agreement);   // Random title on its picture, the agreement's link on its ground
        Spanned said = (Spanned) ((TextView) agreement).getText();   // the link: the agreement's words, from a word's start
        ForegroundColorSpan link = said.getSpans(0, said.length(), ForegroundColorSpan.class)[0];
        assertEquals(' ', said.charAt(said.getSpanStart(link) - 1));
        assertEquals(voice.getString(R.string.anchor_agreement), said.subSequence(said.getSpanStart(link), said.getSpanEnd(link)).toString());
        if (title == null) {   // Random title puts one of the room titles in the field
            Finger.tap(random);
            AppRun.capture(screen, "VoiceGoLiveRandomTitle");
            title = picked = text(preview, R.id.et_title);
            assertTrue(title, List.of(voice.getResources().getStringArray(R.array.room_name)).contains(title));
        } else ((EditText) preview.findViewById(R.id.et_title)).setText(title);
        // the share channel the host picks: Facebook, chosen first, is let go (no share before the room opens), or another is chosen instead
        Finger.tap(preview.findViewById(share));
        Finger.tap(preview.findViewById(R.id.start));
        if (share == R.id.line) {   // Line is not installed here: a tip says so, and the room opens all the same
            Idle.mainUntil(() -> voice.getString(R.string.line_install_tip).equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10_000);
        }
        Idle.mainUntil(() -> VoiceRoom.getInstance().isEnterVoiceRoom() && VoiceRoom.getInstance().getAnnouncement() != null
                && VoiceRoom.getInstance().getRoomUserWithId(VoiceRoom.getInstance().getRoomId()) != null, 10_000);
        // the game guide's veil over the opened room: a tap closes it
        View[] veil = new View[1];
        Idle.mainUntil(() -> (veil[0] = VoiceJobsTest.gameGuide(screen)) != null, 5_000);
        Finger.tap(veil[0]);
        return voice;
    }

    private static View main(VoiceActivity voice) {
        return voice.getSupportFragmentManager().findFragmentByTag("VoiceMainFragment").requireView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void j22aAHostOpensAVoiceRoomAndSetsItsTitleNoticeAndTag() throws Exception {
        VoiceActivity voice = openRoom("0911000061", "nadia123", null, R.id.facebook);
        State st = StandInServer.shared().state;
        View main = main(voice);

        // open on the server under the owner's idx, with the preview's title on screen
        assertEquals(NADIA, VoiceRoom.getInstance().getRoomId());
        VoiceJobsTest.waitServer(() -> st.voiceRooms.get(NADIA).open && StandInServer.shared().inVoiceRoom(NADIA).contains(NADIA));
        synchronized (st) {
            assertEquals(picked, st.voiceRooms.get(NADIA).title);
        }
        Idle.mainUntil(() -> text(main, R.id.tv_room_title).equals(picked), 5_000);

        // the title: tapping it opens VoiceTitleSettingDF for the owner
        Finger.tap(main.findViewById(R.id.tv_room_title));
        Idle.mainQuiet(200, 3_000);
        View title = VoiceJobsTest.find(voice.getSupportFragmentManager(), VoiceTitleSettingDF.class).requireView();
        assertEquals(picked, text(title, R.id.tv_des));
        ((EditText) title.findViewById(R.id.editor_content)).setText("Late songs");
        Finger.tap(title.findViewById(R.id.tv_update));
        Idle.mainUntil(() -> text(main, R.id.tv_room_title).equals("Late songs"), 5_000);
        synchronized (st) {
            assertEquals("Late songs", st.voiceRooms.get(NADIA).title);
        }

        // the notice: VoiceRoomNotificationDF
        Finger.tap(main.findViewById(R.id.tv_room_notice));
        Idle.mainQuiet(200, 3_000);
        VoiceRoomNotificationDF noticeDF = VoiceJobsTest.find(voice.getSupportFragmentManager(), VoiceRoomNotificationDF.class);
        View notice = noticeDF.requireView();
        // no notice stored yet: submit sends nothing while the field is empty, and the dialog stays open
        synchronized (st) {
            assertEquals("", st.voiceRooms.get(NADIA).notice);
        }
        Finger.tap(notice.findViewById(R.id.tv_update));
        Idle.mainQuiet(500, 3_000);
        assertTrue("the notice dialog closed on an empty submit", noticeDF.isShowing());
        synchronized (st) {
            assertEquals("", st.voiceRooms.get(NADIA).notice);
        }
        ((EditText) notice.findViewById(R.id.editor_content)).setText("Requests after ten");
        Finger.tap(notice.findViewById(R.id.tv_update));
        String shown = voice.getString(R.string.voiceroom_notification, "Requests after ten");
        Idle.mainUntil(() -> text(main, R.id.tv_room_notice).equals(shown), 5_000);
        synchronized (st) {
            assertEquals("Requests after ten", st.voiceRooms.get(NADIA).notice);
        }

        // the tag: the owner's controller menu (its button shows once the room holds more than four) → theme setting → SelectVoiceTagDialogFragment lists the server's themes
        String[] listeners = listeners(60, 4, NADIA);
        Finger.tap(ownerMenu(main).getContentView().findViewById(R.id.ll_themesetting));
        Idle.mainQuiet(200, 3_000);
        View tags = VoiceJobsTest.find(voice.getSupportFragmentManager(), SelectVoiceTagDialogFragment.class).requireView();
        ViewGroup list = tags.findViewById(R.id.fl_tag);
        assertEquals(3, list.getChildCount());
        Finger.tap(VoiceJobsTest.withText(list, "Games"));
        Finger.tap(tags.findViewById(R.id.btn_ok));
        Idle.mainUntil(() -> VoiceRoom.getInstance().getAnnouncement().getRoomTheme() == 3, 5_000);
        synchronized (st) {
            assertEquals(3, st.voiceRooms.get(NADIA).theme);
        }
        // the theme setting again: the room's tag, Games, shows chosen; OK keeps it
        Finger.tap(ownerMenu(main).getContentView().findViewById(R.id.ll_themesetting));
        Idle.mainQuiet(200, 3_000);
        SelectVoiceTagDialogFragment again = VoiceJobsTest.find(voice.getSupportFragmentManager(), SelectVoiceTagDialogFragment.class);
        ViewGroup againList = again.requireView().findViewById(R.id.fl_tag);
        for (int i = 0; i < againList.getChildCount(); i++) {
            TextView tag = (TextView) againList.getChildAt(i);
            assertEquals(tag.getText().toString(), tag.getText().toString().equals("Games"), ((android.widget.Checkable) tag).isChecked());
        }
        Finger.tap(again.requireView().findViewById(R.id.btn_ok));
        Idle.mainUntil(() -> VoiceJobsTest.find(voice.getSupportFragmentManager(), SelectVoiceTagDialogFragment.class) == null, 5_000);
        synchronized (st) {
            assertEquals(3, st.voiceRooms.get(NADIA).theme);
        }
        // the menu's user control lists the room's managers: none yet, and the list says so
        MyTalkControllerDF managers = managers(voice, main);
        assertEquals("Room managers", text(managers.requireView(), R.id.tv_title));
        View none = VoiceJobsTest.withText(managers.requireView(), "No room managers yet");
        AppRun.capture(managers.requireDialog().getWindow().getDecorView(), "VoiceManagersNone");
        assertTrue(none != null && HomeUi.whole(none));
        RoomJobsTest.tap(managers.requireView().findViewById(R.id.iv_edit_content_close));
        for (String token : listeners) sock("/sock/logout", "token", token);
    }

    @Test
    public void j22bAHostManagesAListenerAndSeatsThenEndsTheRoom() throws Exception {
        VoiceActivity voice = openRoom("0911000063", "ivo12345", "Ivo's talk", R.id.line);
        State st = StandInServer.shared().state;
        View main = main(voice);

        // a second member, a moment later (the member row takes one refresh per half second): Milo's own session enters on the server
        Idle.mainQuiet(600, 3_000);
        String milo = sock("/sock/login", "user", "0911000062", "pass", MD5.encrypt("milo1234"), "type", 0).get("token").getAsString();
        sock("/sock/voice/enter", "token", milo, "room", IVO);
        Idle.mainUntil(() -> VoiceRoom.getInstance().getRoomUserWithId(MILO) != null, 10_000);

        // Milo asks for a seat on his phone; the bar's mic button shows the host the queue with him
        sock("/sock/voice/phone", "token", milo, "user", MILO, "phone", 0, "request", true);
        Idle.mainUntil(() -> !VoiceRoom.getInstance().getRequestPhoneList().isEmpty(), 10_000);
        // the sheet's Close just closes it: the host, who is not queued, is asked nothing
        RoomJobsTest.tap(main.findViewById(R.id.ll_connect_mai));
        TalkQueueDF first = VoiceJobsTest.find(voice.getSupportFragmentManager(), TalkQueueDF.class);
        RoomJobsTest.tap(first.requireView().findViewById(R.id.iv_edit_content_close));
        assertTrue(!first.isShowing() && VoiceJobsTest.find(voice.getSupportFragmentManager(), PublicDF.class) == null);
        Finger.tap(main.findViewById(R.id.ll_connect_mai));
        Idle.mainQuiet(200, 3_000);
        TalkQueueDF queue = VoiceJobsTest.find(voice.getSupportFragmentManager(), TalkQueueDF.class);
        View queued = queue.requireView().findViewById(R.id.rv_queue);
        View[] row = new View[1];
        Idle.mainUntil(() -> {
            Finger.frame(queued.getRootView());
            return (row[0] = VoiceJobsTest.withText(queued, "Milo")) != null;
        }, 5_000);
        // the sheet is a panel over the seats, with no place of the host's own in the queue;
        // the row's to-the-mic control seats Milo on the first free seat
        View sheet = queue.requireDialog().getWindow().getDecorView();
        AppRun.capture(sheet, "VoiceQueueSheet");
        assertFalse(HomeUi.shows(sheet, "You are number"));
        assertFalse(RoomJobsTest.itemOf(row[0]).findViewById(R.id.btn_del).getGlobalVisibleRect(new Rect()));
        Bitmap drawn = AppRun.drawn(sheet);
        assertEquals(255, Color.alpha(drawn.getPixel(sheet.getWidth() / 2, sheet.getHeight() - 1)));
        TextView toMic = RoomJobsTest.itemOf(row[0]).findViewById(R.id.tv_to_talk);
        assertEquals(voice.getString(R.string.to_mic), toMic.getText().toString());
        Finger.tap(toMic);
        VoiceJobsTest.waitServer(() -> st.voiceRooms.get(IVO).seats[1] == MILO && st.voiceRooms.get(IVO).queue.isEmpty());
        Idle.mainUntil(() -> VoiceRoom.getInstance().getAnchorWithId(MILO) != null && !queue.isShowing(), 5_000);
        AppRun.capture(voice.getWindow().getDecorView(), "VoiceHostRoom");
        RecyclerView chat = main.findViewById(R.id.rv_public_chat);   // Milo's entry: one row, his level then the words
        Idle.mainUntil(() -> VoiceJobsTest.withText(chat, "entered the room") != null, 5_000);
        VoiceJobsTest.chatLineIsOneRow(chat, "entered the room");
        assertEquals(voice.getString(R.string.room_idx, IVO), text(main, R.id.tv_room_id));
        assertEquals("", text(main, R.id.iv_room_idx));
        // Milo's seat opens the seat card: a panel of its own at the bottom, below the top bar, his head 48 dp; a tap
        // beside it closes it
        RecyclerView seats = voice.findViewById(R.id.rv_seat);
        float dp = voice.getResources().getDisplayMetrics().density;
        VoiceJobsTest.readsOnTheRoom(voice, seats.getChildAt(1).findViewById(R.id.tv_name));   // Milo's name reads on the room
        VoiceJobsTest.readsOnTheRoom(voice, main.findViewById(R.id.tv_room_title));   // and so do the title and notice
        VoiceJobsTest.readsOnTheRoom(voice, main.findViewById(R.id.tv_room_notice));
        VoiceJobsTest.barFits(main);
        RoomJobsTest.tap(seats.getChildAt(1).findViewById(R.id.iv_seat));
        VoiceCardDF card = VoiceJobsTest.find(voice.getSupportFragmentManager(), VoiceCardDF.class);
        View seatCard = card.requireView(), panel = (View) seatCard.findViewById(R.id.ll_hangUp).getParent().getParent();
        Idle.mainUntil(() -> HomeUi.drawsPhotoOf(seatCard.findViewById(R.id.iv_head), st.user(MILO)), 10_000);
        AppRun.capture(card.requireDialog().getWindow().getDecorView(), "VoiceSeatCard");
        assertEquals("Milo", text(seatCard, R.id.tv_name));
        assertTrue(seatCard.findViewById(R.id.iv_head).getHeight() >= 40 * dp && HomeUi.whole(panel));
        assertTrue(HomeUi.at(seatCard.findViewById(R.id.tv_name)).top >= HomeUi.at(main.findViewById(R.id.view_room_info)).bottom);
        Rect under = HomeUi.at(panel);
        assertEquals(HomeUi.at(seatCard).bottom, under.bottom);
        assertEquals(255, Color.alpha(AppRun.drawn(seatCard.getRootView()).getPixel(under.right - 2, under.top + 2)));
        RoomJobsTest.tap(seatCard);
        Idle.mainUntil(() -> !card.isAdded(), 5_000);
        VoiceJobsTest.paidKinds(voice, main, IVO, milo);   // the host's paid chat kinds, read on Milo's phone

        // admin: Milo's card → manage → make manager, confirmed
        manage(voice, main, voice.getString(R.string.voice_room_manager_add));
        confirm();
        VoiceJobsTest.waitServer(() -> st.voiceRooms.get(IVO).admins.contains(MILO));
        Idle.mainUntil(() -> voice.getString(R.string.add_manager_tip).equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5_000);
        assertEquals(50, VoiceRoom.getInstance().getRoomUserWithId(MILO).getLed());
        // the member row, where the manager is marked, shows Milo's picture
        Idle.mainUntil(() -> miloRow(main) != null && HomeUi.drawsPhotoOf(miloRow(main).findViewById(R.id.memberPhoto), st.user(MILO)), 10_000);
        AppRun.capture(voice.getWindow().getDecorView(), "VoiceHostManager");
        // the managers' list (the owner's menu shows once three listeners come in) holds Milo in one row, Remove controller whole in it
        String[] listeners = listeners(70, 3, IVO);
        MyTalkControllerDF managers = managers(voice, main);
        View[] named = new View[1];
        Idle.mainUntil(() -> (named[0] = VoiceJobsTest.withText(managers.requireView().findViewById(R.id.rv_queue), "Milo")) != null, 5_000);
        View managerRow = RoomJobsTest.itemOf(named[0]);
        assertEquals(String.valueOf(MILO), text(managerRow, R.id.tv_idx));   // the row's idx is Milo's, not the host's
        AppRun.capture(managers.requireDialog().getWindow().getDecorView(), "VoiceManagers");
        assertTrue(managerRow.getHeight() <= 56 * dp && HomeUi.whole(managerRow.findViewById(R.id.tv_to_talk)));
        RoomJobsTest.tap(managers.requireView().findViewById(R.id.iv_edit_content_close));
        for (String token : listeners) sock("/sock/logout", "token", token);

        // mute: Milo may not chat here; the room's message list says so
        manage(voice, main, voice.getString(R.string.voice_room_mute));
        confirm();
        VoiceJobsTest.waitServer(() -> st.voiceRooms.get(IVO).muted.contains(MILO));
        RecyclerView messages = main.findViewById(R.id.rv_public_chat);
        Idle.mainUntil(() -> VoiceJobsTest.withText(messages, "Milo may not chat here") != null, 5_000);
        View told = VoiceJobsTest.withText(messages, "Milo may not chat here");   // a system line: its words read on its row
        HomeUi.wordsReadOn(told, RoomJobsTest.itemOf(told));
        // unmute: Milo may chat here again; the room's message list says so, and his words pass
        manage(voice, main, voice.getString(R.string.voice_room_unmute));
        confirm();
        VoiceJobsTest.waitServer(() -> !st.voiceRooms.get(IVO).muted.contains(MILO));
        Idle.mainUntil(() -> VoiceJobsTest.withText(messages, "Milo may chat here again (Ivo)") != null, 5_000);
        sock("/sock/chat", "token", milo, "to", 0, "type", 0, "text", "Thanks, Ivo", "plat", 2, "voice", true);
        Idle.mainUntil(() -> VoiceJobsTest.withText(messages, "Thanks, Ivo") != null, 5_000);

        // an empty seat: close its mic (a mark shows on that seat, over its picture), then lock another
        View mute = seats.getChildAt(2).findViewById(R.id.iv_mute);
        assertFalse(mute.isShown());
        seat(voice, seats, 2, voice.getString(R.string.voice_room_close_mic_hint));
        VoiceJobsTest.waitServer(() -> st.voiceRooms.get(IVO).closed[2]);
        Idle.mainUntil(() -> VoiceRoom.getInstance().getAnchorWithPhoneNo(2).isCloseTalk() && seats.getChildAt(2).findViewById(R.id.iv_mute).isShown(), 5_000);
        View mark = seats.getChildAt(2).findViewById(R.id.iv_mute);
        Rect markAt = HomeUi.at(mark);
        AppRun.capture(voice.getWindow().getDecorView(), "VoiceSeatMicClosed");
        assertTrue(markAt + "", HomeUi.at(seats.getChildAt(2).findViewById(R.id.iv_seat)).contains(markAt) && mark.getWidth() >= 16 * dp
                && HomeUi.drawn(mark) == AppRun.drawn(voice.getWindow().getDecorView()).getPixel(markAt.centerX(), markAt.centerY()));
        assertFalse(seats.getChildAt(1).findViewById(R.id.iv_mute).isShown());
        seat(voice, seats, 3, voice.getString(R.string.voice_room_lock));
        VoiceJobsTest.waitServer(() -> st.voiceRooms.get(IVO).locked[3]);
        Idle.mainUntil(() -> VoiceRoom.getInstance().getAnchorWithPhoneNo(3).isLock(), 5_000);

        // kick: Milo is put out of the room (and off his seat)
        manage(voice, main, voice.getString(R.string.voice_room_kickin));
        confirm();
        VoiceJobsTest.waitServer(() -> !StandInServer.shared().inVoiceRoom(IVO).contains(MILO));
        String kicked = voice.getString(R.string.live_room_kick_out_tip, "Milo");
        Idle.mainUntil(() -> VoiceJobsTest.withText(messages, kicked) != null && VoiceRoom.getInstance().getRoomUserWithId(MILO) == null, 5_000);
        sock("/sock/logout", "token", milo);
        // Kiki looks in on her phone and leaves again
        String kiki = sock("/sock/login", "user", "0911000072", "pass", MD5.encrypt("kiki1234"), "type", 0).get("token").getAsString();
        sock("/sock/voice/enter", "token", kiki, "room", IVO);
        sock("/sock/logout", "token", kiki);

        // close: the close button, confirmed → voiceEndLive → VoiceAnchorEndLive with the server's figures: its viewers are
        // everyone who came, Milo (put out), the three listeners and Kiki (gone)
        Finger.tap(main.findViewById(R.id.iv_close_room));
        confirm();
        Idle.mainUntil(() -> VoiceJobsTest.find(voice.getSupportFragmentManager(), VoiceAnchorEndLive.class) != null, 5_000);
        synchronized (st) {
            assertFalse(st.voiceRooms.get(IVO).open);
        }
        View end = VoiceJobsTest.find(voice.getSupportFragmentManager(), VoiceAnchorEndLive.class).requireView();
        assertEquals("Ivo", text(end, R.id.tv_name));
        assertEquals("5", text(end, R.id.tv_view_count));
        Idle.mainUntil(() -> HomeUi.drawsPhotoOf(end.findViewById(R.id.avtar), st.user(IVO)), 10_000);
        AppRun.capture(voice.getWindow().getDecorView(), "VoiceHostEnd");
        assertTrue(HomeUi.shows(end, voice.getString(R.string.live_duration)) && HomeUi.shows(end, voice.getString(R.string.live_end_viewers)));
        TextView exit = end.findViewById(R.id.tv_exit);   // Exit reads on its ground
        assertTrue(Color.alpha(exit.getCurrentTextColor()) == 255 && HomeUi.readsOn(exit.getCurrentTextColor(), exit));
    }

    // ---- helpers ----

    /** n listeners of the test's own (phones 09110009 + from, from + 1, ...) enter the voice room on their phones; answers their tokens. */
    private static String[] listeners(int from, int n, int room) throws Exception {
        String[] tokens = new String[n];
        for (int i = 0; i < n; i++) {
            String phone = "09110009" + (from + i);
            HomeUi.newUser("Listener " + (from + i), phone, "listen12");
            tokens[i] = sock("/sock/login", "user", phone, "pass", MD5.encrypt("listen12"), "type", 0).get("token").getAsString();
            sock("/sock/voice/enter", "token", tokens[i], "room", room);
        }
        return tokens;
    }

    /** The owner's menu: its button shows once the room holds more than four. */
    private static PopupWindow ownerMenu(View main) throws Exception {
        Idle.mainUntil(() -> main.findViewById(R.id.iv_user_more).isShown(), 10_000);
        RoomJobsTest.tap(main.findViewById(R.id.iv_user_more));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The owner's menu → user control → the room managers' list. */
    private static MyTalkControllerDF managers(VoiceActivity voice, View main) throws Exception {
        RoomJobsTest.tap(ownerMenu(main).getContentView().findViewById(R.id.ll_user_control));
        Idle.mainUntil(() -> VoiceJobsTest.find(voice.getSupportFragmentManager(), MyTalkControllerDF.class) != null
                && VoiceJobsTest.find(voice.getSupportFragmentManager(), MyTalkControllerDF.class).getView() != null, 5_000);
        return VoiceJobsTest.find(voice.getSupportFragmentManager(), MyTalkControllerDF.class);
    }

    /** Milo in the room's member row → his user card → the manage button → VoiceManagerDF's row with this text. */
    private static void manage(VoiceActivity voice, View main, String row) throws Exception {
        Idle.mainUntil(() -> miloRow(main) != null, 5_000);
        Finger.tap(miloRow(main));
        Idle.mainQuiet(200, 3_000);
        UserCardDF card = VoiceJobsTest.find(voice.getSupportFragmentManager(), UserCardDF.class);
        View more = card.requireView().findViewById(R.id.iv_voice_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        Finger.tap(more);
        pick(voice, row);
    }

    /** Milo's item in the room's member row, or null while it does not show. */
    private static View miloRow(View main) {
        RecyclerView members = main.findViewById(R.id.rv_room_user);
        try {
            Field data = com.app.ui.adapter.CommonAdapter.class.getDeclaredField("mDataList");
            data.setAccessible(true);
            List<?> shown = (List<?>) data.get(members.getAdapter());
            for (int i = 0; i < shown.size(); i++) {
                if (((RoomUser) shown.get(i)).getIdx() != MILO) continue;
                RecyclerView.ViewHolder row = members.findViewHolderForAdapterPosition(i);
                return row == null ? null : row.itemView;
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Seat phoneNo (empty) → VoiceManagerDF for the seat → the row with this text. */
    private static void seat(VoiceActivity voice, RecyclerView seats, int phoneNo, String row) {
        Idle.mainUntil(() -> seats.getChildCount() > phoneNo, 5_000);
        Finger.tap(seats.getChildAt(phoneNo).findViewById(R.id.iv_seat));
        pick(voice, row);
    }

    private static void pick(VoiceActivity voice, String row) {
        Idle.mainQuiet(200, 3_000);
        VoiceManagerDF df = VoiceJobsTest.find(voice.getSupportFragmentManager(), VoiceManagerDF.class);
        assertNotNull(df);
        RecyclerView rows = df.requireView().findViewById(R.id.rv_manager);
        View v = VoiceJobsTest.withText(rows, row);
        assertNotNull(row, v);
        while (v.getParent() != rows) v = (View) v.getParent();
        Finger.tap(v);
        Idle.mainQuiet(200, 3_000);
    }

    /** The confirmation AlertDialog's positive button. */
    private static void confirm() {
        Idle.mainQuiet(200, 3_000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Finger.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Idle.mainQuiet(200, 3_000);
    }
}

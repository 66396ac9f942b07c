package com.zalveren.bunnylive.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.zalveren.bunnylive.AppRun;
import com.zalveren.bunnylive.Finger;
import com.zalveren.bunnylive.Idle;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.security.MD5;
import com.zalveren.bunnylive.ui.activity.HomeActivity;
import com.zalveren.bunnylive.ui.fragment.PublicDF;
import com.zalveren.bunnylive.ui.fragment.UserCardDF;
import com.zalveren.bunnylive.ui.view.ChatPopupWindow;
import com.zalveren.bunnylive.voice.activity.VoiceActivity;
import com.zalveren.bunnylive.voice.df.TalkQueueDF;
import com.zalveren.bunnylive.voice.entity.VoiceRoom;
import com.zalveren.bunnylive.voice.fragment.VoiceAudienceEndLive;
import com.zalveren.bunnylive.voice.fragment.VoiceMainFragment;
import com.zalveren.bunnylive.voice.fragment.VoiceMainGuideDialogFragment;
import com.zalveren.bunnylive.voice.fragment.VoicePartyFragment;
import java.util.Set;
import java.util.function.BooleanSupplier;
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

/** J21–J22: voice rooms, from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class VoiceJobsTest {
    static final int CAROL = 100003, LIAM = 100031, RUBY = 100071;

    @BeforeClass
    public static void server() {
        StandInServer.shared();
    }

    private static Activity home(String phone, String password) throws Exception {
        AppRun.rememberLogin(phone, password);
        Context ctx = RuntimeEnvironment.getApplication();
        Activity a = AppRun.follow(ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName()), 15_000);
        assertEquals(HomeActivity.class, a.getClass());
        return a;
    }

    /** Home → the voice party tab's room "Evening chat" → VoiceActivity in that room as a listener. */
    private static VoiceActivity enterEveningChat() throws Exception {
        return enterEveningChat(() -> { });
    }

    /** The voice room's screen as the last enterEveningChat opened it. */
    private static ActivityController<VoiceActivity> screen;

    /** As enterEveningChat(), running listed once the room's row shows in the party tab, before it is tapped. */
    private static VoiceActivity enterEveningChat(Runnable listed) throws Exception {
        FragmentActivity homeActivity = (FragmentActivity) home("0911000031", "liam1234");
        String tab = homeActivity.getString(R.string.title_party);
        RoomJobsTest.tap(HomeUi.scrolledTo(RoomJobsTest.clickable(RoomJobsTest.waitFor(homeActivity,
                v -> v instanceof TextView && tab.contentEquals(((TextView) v).getText()) && v.isShown()))));
        VoicePartyFragment party = find(homeActivity.getSupportFragmentManager(), VoicePartyFragment.class);
        RecyclerView rooms = party.requireView().findViewById(R.id.anchorRecyclerView);
        View[] title = new View[1];
        try {
            Idle.mainUntil(() -> (title[0] = withText(rooms, "Evening chat")) != null, 10_000);
        } finally {
            listed.run();
        }
        View row = title[0];
        while (row.getParent() != rooms) row = (View) row.getParent();
        Finger.tap(row);
        Intent open = AppRun.next(5_000);
        assertEquals(VoiceActivity.class.getName(), open.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        screen = Robolectric.buildActivity(VoiceActivity.class, open).setup();
        VoiceActivity voice = screen.get();
        Idle.mainUntil(() -> VoiceRoom.getInstance().isEnterVoiceRoom() && VoiceRoom.getInstance().getAnchorWithId(CAROL) != null, 10_000);
        return voice;
    }

    @Test
    public void j21ListenerJoinsTakesTheQueueChatsAndLeaves() throws Exception {
        // the owner is in her room, on her phone
        String carol = AppRun.sock("/sock/login", "user", "0911000003", "pass", MD5.encrypt("carol123"), "type", 0).get("token").getAsString();
        AppRun.sock("/sock/voice/enter", "token", carol, "room", CAROL);
        // Ruby, in the room first, asks for a seat on her phone
        String ruby = AppRun.sock("/sock/login", "user", "0911000071", "pass", MD5.encrypt("ruby1234"), "type", 0).get("token").getAsString();
        AppRun.sock("/sock/voice/enter", "token", ruby, "room", CAROL);
        AppRun.sock("/sock/voice/phone", "token", ruby, "user", RUBY, "phone", 0, "request", true);
        try {
            listenerJoins(carol, ruby);
        } finally {
            AppRun.sock("/sock/logout", "token", carol);
            AppRun.sock("/sock/logout", "token", ruby);
        }
    }

    /** Every button of the room's bottom bar shows whole on the screen, its word on one line; the mic button's words read on their grounds. */
    static void barFits(View mainView) {
        Finger.frame(mainView.getRootView());
        int[] bar = {R.id.ll_connect_mai, R.id.iv_public_talk, R.id.iv_private_talk, R.id.iv_share, R.id.iv_game, R.id.tvCharge,
                R.id.iv_room_queue, R.id.iv_microphone};
        for (int id : bar) {
            View button = mainView.findViewById(id);
            assertTrue(mainView.getResources().getResourceEntryName(id), HomeUi.whole(button));
            if (button instanceof ImageView) HomeUi.wordsReadOn((View) button.getParent(), button);   // its word on its picture
        }
        View mai = mainView.findViewById(R.id.ll_connect_mai), top = mainView.findViewById(R.id.ll_connect_mai_top);
        HomeUi.wordsReadOn(mai, mai);
        if (top.getBackground() != null) HomeUi.wordsReadOn(top, top);   // the host's has none, and no words
        // the Queue word, on a picture of its own as the bar's other buttons, is drawn as their words (Chat's): white, shadowed
        TextView queue = mainView.findViewById(R.id.iv_room_queue);
        HomeUi.wordsReadOn(queue, queue);
        TextView chat = (TextView) ((ViewGroup) mainView.findViewById(R.id.iv_public_talk).getParent()).getChildAt(1);
        assertEquals(1, queue.getLineCount());
        assertEquals(chat.getCurrentTextColor(), queue.getCurrentTextColor());
        assertEquals(chat.getShadowColor(), queue.getShadowColor());
    }

    private static void listenerJoins(String carol, String ruby) throws Exception {
        VoiceActivity voice = enterEveningChat();
        State st = StandInServer.shared().state;
        VoiceMainFragment main = (VoiceMainFragment) voice.getSupportFragmentManager().findFragmentByTag("VoiceMainFragment");
        View mainView = main.requireView();
        float dp = voice.getResources().getDisplayMetrics().density;

        // a first voice room: the guide dims the room around a copy of the queue button, where the bar's button is, with
        // the code's sample numbers; each step's words say what it points at, above it; a tap goes on, the second closes it
        VoiceMainGuideDialogFragment[] guide = new VoiceMainGuideDialogFragment[1];
        Idle.mainUntil(() -> (guide[0] = find(voice.getSupportFragmentManager(), VoiceMainGuideDialogFragment.class)) != null
                && guide[0].getView() != null, 10_000);
        View steps = guide[0].requireView();
        String[][] said = {{voice.getString(R.string.voice_audience_guide1), voice.getString(R.string.wait_mai, 0), "VoiceGuide1"},
                {voice.getString(R.string.voice_audience_guide2), voice.getString(R.string.wait_mai_tip, 0), "VoiceGuide2"}};
        for (String[] step : said) {
            Finger.frame(steps.getRootView());
            AppRun.capture(steps.getRootView(), step[2]);
            View words = withText(steps, step[0]), copy = steps.findViewById(R.id.ll_connect_mai);
            Rect copyAt = HomeUi.at(copy), barAt = HomeUi.at(mainView.findViewById(R.id.ll_connect_mai));
            assertTrue(words != null && HomeUi.whole(words) && HomeUi.at(words).bottom <= copyAt.top && HomeUi.shows(copy, step[1]));
            HomeUi.wordsReadOn(words, words);
            HomeUi.wordsReadOn(copy, copy);
            assertTrue(copyAt + " by " + barAt, Math.abs(copyAt.left - barAt.left) <= dp && Math.abs(copyAt.bottom - barAt.bottom) <= dp);
            assertTrue(Color.alpha(AppRun.drawn(steps.getRootView()).getPixel(steps.getWidth() / 2, steps.getHeight() / 4)) >= 0x99);
            Finger.tap(steps);
            Idle.mainQuiet(100, 2_000);
        }
        Idle.mainUntil(() -> !guide[0].isAdded(), 5_000);
        // then the game guide: its tip, beside the bar's Game, says so in words that read, whole on the screen; a tap closes it
        View screen = voice.getWindow().getDecorView();
        View lighter = gameGuide(screen);
        View tip = withText(lighter, voice.getString(R.string.voice_game_guide1));
        AppRun.capture(screen, "VoiceGameGuide");
        assertTrue(tip != null && HomeUi.whole(tip) && HomeUi.at(tip).left >= HomeUi.at(mainView.findViewById(R.id.iv_game)).right);
        HomeUi.wordsReadOn(tip, tip);
        Finger.tap(lighter);
        assertFalse(lighter.isShown());

        // the seats: the owner on the first; the bar's mic button asks for a seat, the queue shows this user after Ruby
        RecyclerView seats = voice.findViewById(R.id.rv_seat);
        Idle.mainUntil(() -> seats.getChildCount() > 1 && withText(seats.getChildAt(0), "Carol") != null, 5_000);
        // the owner's head in the top bar and her seat show her picture, not the default head
        Idle.mainUntil(() -> HomeUi.drawsPhotoOf(mainView.findViewById(R.id.iv_room_bg), st.user(CAROL)), 10_000);
        Idle.mainUntil(() -> HomeUi.drawsPhotoOf(seats.getChildAt(0).findViewById(R.id.iv_seat), st.user(CAROL)), 10_000);
        // her seat: the picture centred in its frame, the head (where gift animations land) on it, her name below it
        View seat = seats.getChildAt(0);
        Rect frame = HomeUi.at(seat.findViewById(R.id.cons_layout)), pic = HomeUi.at(seat.findViewById(R.id.iv_seat));
        Rect name = HomeUi.at(seat.findViewById(R.id.tv_name));
        assertTrue(frame + " " + pic, Math.abs(frame.centerX() - pic.centerX()) <= 1 && Math.abs(frame.centerY() - pic.centerY()) <= 1);
        assertEquals(pic, HomeUi.at(seat.findViewById(R.id.iv_voice_user_head)));
        assertTrue(name + " " + pic, name.top >= pic.bottom && Math.abs(name.centerX() - pic.centerX()) <= 1 && HomeUi.whole(seat.findViewById(R.id.tv_name)));
        readsOnTheRoom(voice, seat.findViewById(R.id.tv_name));
        // the top bar's room name, the room's title and its notice read on the room's colour (beside them)
        TextView roomName = mainView.findViewById(R.id.tv_room_name);
        assertEquals(255, Color.alpha(roomName.getCurrentTextColor()));
        readsOnTheRoom(voice, roomName);
        readsOnTheRoom(voice, mainView.findViewById(R.id.tv_room_title));
        readsOnTheRoom(voice, mainView.findViewById(R.id.tv_room_notice));
        RoomJobsTest.tap(mainView.findViewById(R.id.ll_connect_mai));   // a moment after the room list's tap
        TextView you = mainView.findViewById(R.id.tv_connect_mai);
        Idle.mainUntil(() -> VoiceRoom.getInstance().getRequestPhoneList().stream().anyMatch(u -> u.getIdx() == LIAM), 5_000);
        synchronized (st) {
            assertEquals(java.util.Arrays.asList(RUBY, LIAM), st.voiceRooms.get(CAROL).queue);
        }
        assertEquals(voice.getString(R.string.voice_connect_mic_wait, 2, 2), ((TextView) mainView.findViewById(R.id.tv_connect_mai_statu)).getText().toString());
        assertEquals(voice.getString(R.string.voice_queue_you, 2), you.getText().toString());
        AppRun.capture(voice.getWindow().getDecorView(), "VoiceRoomQueued");
        barFits(mainView);
        AppRun.sock("/sock/voice/cancel", "token", ruby);   // Ruby leaves the queue: this user is first
        Idle.mainUntil(() -> voice.getString(R.string.voice_queue_you, 1).contentEquals(you.getText()), 5_000);

        // the mic button again: the queue sheet shows this user's own place
        RoomJobsTest.tap(mainView.findViewById(R.id.ll_connect_mai));
        Idle.mainUntil(() -> find(main.getChildFragmentManager(), TalkQueueDF.class) != null
                && find(main.getChildFragmentManager(), TalkQueueDF.class).getView() != null, 5_000);
        TalkQueueDF queue = find(main.getChildFragmentManager(), TalkQueueDF.class);
        View sheet = queue.requireDialog().getWindow().getDecorView();
        Idle.mainUntil(() -> HomeUi.drawsPhotoOf(RoomJobsTest.itemOf(withText(sheet, "Liam")).findViewById(R.id.iv_logo), st.user(LIAM)), 10_000);
        AppRun.capture(sheet, "VoiceQueueSheetListener");
        // her row: the sex and level icons show, in the row's middle; the line under the row is thin
        View liamRow = RoomJobsTest.itemOf(withText(sheet, "Liam"));
        Rect logo = HomeUi.at(liamRow.findViewById(R.id.iv_logo));
        for (int id : new int[]{R.id.iv_sex, R.id.user_level_iv}) {
            View icon = liamRow.findViewById(id);
            assertTrue(HomeUi.at(icon) + " by " + logo, icon.getHeight() - icon.getPaddingTop() - icon.getPaddingBottom() >= 16 * dp && Math.abs(HomeUi.at(icon).centerY() - logo.centerY()) <= dp);
        }
        assertTrue(((RecyclerView) queue.requireView().findViewById(R.id.rv_queue)).getLayoutManager().getBottomDecorationHeight(liamRow) <= dp);
        TextView place = queue.requireView().findViewById(R.id.tv_queue);
        assertEquals(voice.getString(R.string.queue_num, 1), place.getText().toString());
        assertTrue(HomeUi.whole(place));
        // her row shows no Delete (its menu lies out of view); the sheet's Close just closes it, asking nothing
        assertFalse(RoomJobsTest.itemOf(withText(sheet, "Liam")).findViewById(R.id.btn_del).getGlobalVisibleRect(new Rect()));
        RoomJobsTest.tap(queue.requireView().findViewById(R.id.iv_edit_content_close));
        assertTrue(!queue.isShowing() && find(main.getChildFragmentManager(), PublicDF.class) == null);
        // the sheet again: her row's Leave queue, confirmed, takes her out of the queue; the mic button queues her again and opens the sheet once more
        RoomJobsTest.tap(mainView.findViewById(R.id.ll_connect_mai));
        // Leave queue asks first: its Cancel keeps her queued, the sheet still open
        TalkQueueDF open = find(main.getChildFragmentManager(), TalkQueueDF.class);
        RoomJobsTest.tap(open.requireView().findViewById(R.id.iv_close));
        PublicDF stay = find(main.getChildFragmentManager(), PublicDF.class);
        RoomJobsTest.tap(stay.requireView().findViewById(R.id.bt_left));
        assertTrue(!stay.isAdded() && open.isShowing() && find(main.getChildFragmentManager(), TalkQueueDF.class) == open);
        synchronized (st) {
            assertEquals(java.util.Arrays.asList(LIAM), st.voiceRooms.get(CAROL).queue);
        }
        RoomJobsTest.tap(find(main.getChildFragmentManager(), TalkQueueDF.class).requireView().findViewById(R.id.iv_close));
        PublicDF leave = find(main.getChildFragmentManager(), PublicDF.class);
        assertEquals(voice.getString(R.string.cancel_cancel_queuing), ((TextView) leave.requireView().findViewById(R.id.tv_title)).getText().toString());
        RoomJobsTest.tap(leave.requireView().findViewById(R.id.bt_right));
        waitServer(() -> st.voiceRooms.get(CAROL).queue.isEmpty());
        TextView bar = mainView.findViewById(R.id.tv_connect_mai);
        Idle.mainUntil(() -> voice.getString(R.string.voice_queue_num, 0).contentEquals(bar.getText()) && !leave.isAdded(), 5_000);
        AppRun.capture(voice.getWindow().getDecorView(), "VoiceQueueLeft");
        barFits(mainView);
        RoomJobsTest.tap(mainView.findViewById(R.id.ll_connect_mai));
        Idle.mainUntil(() -> voice.getString(R.string.voice_queue_you, 1).contentEquals(bar.getText()), 5_000);
        RoomJobsTest.tap(mainView.findViewById(R.id.ll_connect_mai));
        TalkQueueDF again = find(main.getChildFragmentManager(), TalkQueueDF.class);
        assertTrue(again != queue && again.isShowing());

        // the owner seats this user from the queue: the sheet closes, the user is told they are on the mic;
        // the bar's Mic, whole on the screen, turns the muted mic on
        AppRun.sock("/sock/voice/phone", "token", carol, "user", LIAM, "phone", 0, "request", true);
        Idle.mainUntil(() -> VoiceRoom.getInstance().getAnchorWithId(LIAM) != null && !again.isShowing(), 5_000);
        Idle.mainUntil(() -> find(voice.getSupportFragmentManager(), PublicDF.class) != null
                && find(voice.getSupportFragmentManager(), PublicDF.class).getView() != null, 5_000);
        PublicDF told = find(voice.getSupportFragmentManager(), PublicDF.class);
        AppRun.capture(told.requireDialog().getWindow().getDecorView(), "VoiceSeatedTold");
        assertEquals("You are on the mic now", ((TextView) told.requireView().findViewById(R.id.tv_title)).getText().toString());
        Finger.tap(told.requireView().findViewById(R.id.bt_right));
        Idle.mainUntil(() -> !told.isAdded(), 5_000);
        // seated, the bar's mic button asks whether to leave the mic (not the queue); Cancel keeps the seat
        RoomJobsTest.tap(mainView.findViewById(R.id.ll_connect_mai));
        PublicDF[] ask = new PublicDF[1];
        Idle.mainUntil(() -> (ask[0] = find(voice.getSupportFragmentManager(), PublicDF.class)) != null && ask[0].getView() != null, 5_000);
        assertEquals(voice.getString(R.string.cancle_mic), ((TextView) ask[0].requireView().findViewById(R.id.tv_title)).getText().toString());
        RoomJobsTest.tap(ask[0].requireView().findViewById(R.id.bt_left));
        assertFalse(ask[0].isAdded());
        assertNotNull(VoiceRoom.getInstance().getAnchorWithId(LIAM));
        synchronized (st) {
            assertEquals(LIAM, st.voiceRooms.get(CAROL).seats[1]);
        }
        View mic = mainView.findViewById(R.id.iv_microphone);
        Idle.mainUntil(mic::isSelected, 5_000);
        AppRun.capture(voice.getWindow().getDecorView(), "VoiceRoomSeated");
        barFits(mainView);
        Finger.tap(mic);
        Idle.mainUntil(() -> !mic.isSelected() && !VoiceRoom.getInstance().getMuteLiveData().getValue(), 5_000);

        // public chat through the input bar, back into the room's message list
        Finger.tap(mainView.findViewById(R.id.iv_public_talk));
        ((EditText) mainView.findViewById(R.id.edit_input)).setText("Good evening, Carol");
        Finger.tap(mainView.findViewById(R.id.bt_send));
        RecyclerView messages = mainView.findViewById(R.id.rv_public_chat);
        Idle.mainUntil(() -> withText(messages, "Good evening, Carol") != null, 5_000);
        chatLineIsOneRow(messages, "Good evening, Carol");
        paidKinds(voice, mainView, LIAM, carol);   // and the paid kinds, read on Carol's phone

        // the owner's user card (the room's id opens it): in a voice room the card greys its Send gift, which takes no tap;
        // a tap beside the card closes it
        RoomJobsTest.tap(mainView.findViewById(R.id.tv_room_id));
        Idle.mainUntil(() -> find(main.getChildFragmentManager(), UserCardDF.class) != null
                && find(main.getChildFragmentManager(), UserCardDF.class).getView() != null, 5_000);
        UserCardDF card = find(main.getChildFragmentManager(), UserCardDF.class);
        TextView gift = card.requireView().findViewById(R.id.ll_send_gift), follow = card.requireView().findViewById(R.id.rl_fans);
        assertFalse(gift.isEnabled());
        // the live Follow reads; the greyed Send gift is not coloured as a live word
        assertTrue(follow.isEnabled() && HomeUi.readsOn(follow.getCurrentTextColor(), follow));
        assertNotEquals(follow.getCurrentTextColor(), gift.getCurrentTextColor());
        RoomJobsTest.tap(card.requireView());
        Idle.mainUntil(() -> !card.isAdded(), 5_000);

        // leave: a seated user confirms leaving the seat; the seat and the room let go of the user
        Finger.tap(mainView.findViewById(R.id.iv_close_room));
        Idle.mainQuiet(200, 3_000);
        Finger.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Idle.mainUntil(() -> voice.isFinishing(), 5_000);
        waitServer(() -> st.voiceRooms.get(CAROL).queue.isEmpty() && st.voiceRooms.get(CAROL).seats[1] == 0);
    }

    @Test
    public void j21AnEmptyChatMessageIsNotSentAndTheOwnerEndsTheRoom() throws Exception {
        // seven on the room's seats (more than its party row's six heads): the row still shows; the seats are freed once it did
        State seated = StandInServer.shared().state;
        int[] others = {100001, 100002, 100004, 100010, 100020, 100041};
        synchronized (seated) {
            System.arraycopy(others, 0, seated.voiceRooms.get(CAROL).seats, 1, others.length);
        }
        VoiceActivity voice = enterEveningChat(() -> {
            synchronized (seated) {
                java.util.Arrays.fill(seated.voiceRooms.get(CAROL).seats, 1, 8, 0);
            }
        });
        View mainView = voice.getSupportFragmentManager().findFragmentByTag("VoiceMainFragment").requireView();
        int before = VoiceRoom.getInstance().getPublicChatList().size();
        Finger.tap(mainView.findViewById(R.id.iv_public_talk));
        ((EditText) mainView.findViewById(R.id.edit_input)).setText("   ");
        Finger.tap(mainView.findViewById(R.id.bt_send));
        Idle.mainQuiet(500, 3_000);
        assertEquals(before, VoiceRoom.getInstance().getPublicChatList().size());
        assertEquals("", ((EditText) mainView.findViewById(R.id.edit_input)).getText().toString());
        // a line over 100 characters is refused in words, and its words stay in the input
        String tooLong = "a".repeat(101);
        ((EditText) mainView.findViewById(R.id.edit_input)).setText(tooLong);
        Finger.tap(mainView.findViewById(R.id.bt_send));
        Idle.mainQuiet(500, 3_000);
        assertEquals(before, VoiceRoom.getInstance().getPublicChatList().size());
        assertEquals(voice.getString(R.string.chat_limit_msg), String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(tooLong, ((EditText) mainView.findViewById(R.id.edit_input)).getText().toString());
        ((EditText) mainView.findViewById(R.id.edit_input)).setText("");
        // each kind of line the input's switch offers (Chat, Horn, World, Wormhole, then Chat again): its word reads on
        // its picture, the hint on the input's ground
        EditText input = mainView.findViewById(R.id.edit_input);
        TextView kind = mainView.findViewById(R.id.ss_switch);
        for (int i = 0; i < 4; i++) {
            AppRun.capture(voice.getWindow().getDecorView(), "VoiceInputKind" + i);
            HomeUi.wordsReadOn(kind, kind);
            assertTrue(input.getHint() + "", HomeUi.readsOn(input.getCurrentHintTextColor(), input));
            HomeUi.pause();
            Finger.tap(kind);
        }

        // the owner comes in on her phone and ends the room: the listener's end page offers Follow, which reads on its
        // ground; followed, it reads "Followed", greyed, on a ground of its own; Exit reads, and leaves
        State st = StandInServer.shared().state;
        String carol = AppRun.sock("/sock/login", "user", "0911000003", "pass", MD5.encrypt("carol123"), "type", 0).get("token").getAsString();
        try {
            AppRun.sock("/sock/voice/enter", "token", carol, "room", CAROL);
            Idle.mainUntil(() -> VoiceRoom.getInstance().getRoomUserWithId(CAROL) != null, 10_000);
            AppRun.sock("/sock/voice/end", "token", carol);
            Idle.mainUntil(() -> find(voice.getSupportFragmentManager(), VoiceAudienceEndLive.class) != null, 5_000);
            View end = find(voice.getSupportFragmentManager(), VoiceAudienceEndLive.class).requireView();
            TextView follow = end.findViewById(R.id.tv_follow), exit = end.findViewById(R.id.tv_exit);
            Idle.mainUntil(() -> voice.getString(R.string.livevideo_follow).contentEquals(follow.getText()), 5_000);
            AppRun.capture(voice.getWindow().getDecorView(), "VoiceListenerEnd");
            readsOnTheRoom(voice, end.findViewById(R.id.tv_name));   // the owner's name on the room's picture
            for (TextView word : new TextView[]{follow, exit}) {
                assertTrue(Color.alpha(word.getCurrentTextColor()) == 255 && HomeUi.readsOn(word.getCurrentTextColor(), word));
            }
            int ground = HomeUi.ground(follow);
            RoomJobsTest.tap(follow);
            waitServer(() -> st.user(LIAM).follows.contains(CAROL));
            Idle.mainUntil(() -> !follow.isEnabled(), 5_000);
            AppRun.capture(voice.getWindow().getDecorView(), "VoiceListenerEndFollowed");
            assertEquals(voice.getString(R.string.followed), follow.getText().toString());
            assertTrue(HomeUi.readsOn(follow.getCurrentTextColor(), follow) && HomeUi.ground(follow) != ground);
            Finger.tap(exit);
            Idle.mainUntil(() -> voice.isFinishing(), 5_000);
        } finally {
            AppRun.sock("/sock/logout", "token", carol);
            synchronized (st) {   // the room opens again, unfollowed, for the other J21 test
                st.voiceRooms.get(CAROL).open = true;
                st.follow(st.user(LIAM), CAROL, false);
            }
        }
    }

    /** J21: a listener turns the phone while a private chat shows: the screen is made again, the chat closed with the old one. */
    @Test
    public void j21TurningThePhoneInAPrivateChat() throws Exception {
        String carol = AppRun.sock("/sock/login", "user", "0911000003", "pass", MD5.encrypt("carol123"), "type", 0).get("token").getAsString();
        try {
            AppRun.sock("/sock/voice/enter", "token", carol, "room", CAROL);
            VoiceActivity voice = enterEveningChat();
            AppRun.sock("/sock/chat", "token", carol, "to", LIAM, "type", 1, "text", "Welcome, Liam", "plat", 2, "voice", "true");
            View mainView = voice.getSupportFragmentManager().findFragmentByTag("VoiceMainFragment").requireView();
            Finger.tap(mainView.findViewById(R.id.iv_private_talk));
            View list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            View[] her = new View[1];
            Idle.mainUntil(() -> (her[0] = RoomJobsTest.find(list, v -> v instanceof TextView && "Carol".contentEquals(((TextView) v).getText()))) != null, 10_000);
            Finger.tap(RoomJobsTest.clickable(her[0]));
            Idle.mainUntil(() -> find(voice.getSupportFragmentManager(), ChatPopupWindow.class) != null, 10_000);
            screen.recreate();   // the phone turns: the screen is made again, without the chat
            Idle.mainQuiet(500, 3_000);
            assertNull(find(screen.get().getSupportFragmentManager(), ChatPopupWindow.class));
        } finally {
            AppRun.sock("/sock/logout", "token", carol);
        }
    }

    // ---- helpers ----

    /** These words read on the room as drawn just beside them (at the screen's edge, in their own padding). */
    static void readsOnTheRoom(Activity voice, TextView words) {
        Rect at = HomeUi.at(words);
        int room = AppRun.drawn(voice.getWindow().getDecorView()).getPixel(Math.max(at.left - 2, 0), at.centerY());
        assertTrue(words.getText() + " on " + Integer.toHexString(room), HomeUi.reads(words.getCurrentTextColor(), room));
    }

    /** The game guide's veil (Lighter's view) where it shows on this screen, or null. */
    static View gameGuide(View screen) {
        return RoomJobsTest.find(screen, v -> v.getClass().getName().equals("me.samlss.lighter.LighterView") && v.isShown());
    }

    /** The chat line with these words is one row: its level badge shows on the words' first line, at their start; the words read on the row. */
    static void chatLineIsOneRow(RecyclerView messages, String words) {
        View line = RoomJobsTest.itemOf(withText(messages, words));
        View text = line.findViewById(R.id.tv_userName), level = line.findViewById(R.id.user_grade_level);
        Rect w = HomeUi.at(text), l = HomeUi.at(level);
        float dp = line.getResources().getDisplayMetrics().density;
        assertTrue(l + " by " + w, level.isShown() && l.height() > 0 && l.left >= w.left && l.left - w.left <= 8 * dp
                && l.top >= w.top && l.top < w.top + ((TextView) text).getLineHeight() && line.getHeight() <= text.getHeight() + 4 * dp);
        HomeUi.wordsReadOn(text, line);
    }

    /**
     * The input's paid kinds, each picked by tapping the kind it shows: a Horn (bullet), a World line, a Wormhole line, each at
     * the price its hint shows (the app's config), read on another phone in the room (its token) and seen whole in a shown
     * lane of this screen's bullet strip, as is that phone's Horn; with the user's (me's) cash spent, one more is refused in
     * the server's words.
     */
    static void paidKinds(VoiceActivity voice, View mainView, int me, String other) throws Exception {
        State st = StandInServer.shared().state;
        synchronized (st) {
            st.user(me).cash = 120;   // what the three cost
        }
        long[] cash = {120};
        Set<String> lanes = RoomJobsTest.watchLanes(voice);
        for (String[] kind : new String[][]{{"Horn", "barrage"}, {"World", "fullServer"}, {"Wormhole", "fullServer"}}) {
            String words = kind[0] + " from " + st.user(me).nick;
            long price = sendAs(mainView, kind[0], words);
            waitServer(() -> st.user(me).cash == cash[0] - price);
            cash[0] -= price;
            RoomJobsTest.heard(other, kind[1], words);
            RoomJobsTest.inALane(lanes, words);   // and crosses this screen
        }
        assertEquals(0, cash[0]);
        AppRun.sock("/sock/barrage", "token", other, "text", "Horn from the room", "voice", true);   // the other phone's Horn crosses it too
        RoomJobsTest.inALane(lanes, "Horn from the room");
        AppRun.capture(voice.getWindow().getDecorView(), "VoiceChatKinds" + me);
        sendAs(mainView, "Horn", "one too many");
        Idle.mainUntil(() -> "Not enough coins".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5_000);
        assertEquals(0, st.user(me).cash);
    }

    /** Opens the chat input, taps the kind it shows until it reads word, sends words: answers the price the hint showed. */
    private static long sendAs(View mainView, String word, String words) throws InterruptedException {
        RoomJobsTest.tap(mainView.findViewById(R.id.iv_public_talk));
        TextView kind = mainView.findViewById(R.id.ss_switch);
        for (int i = 0; i < 4 && !word.contentEquals(kind.getText()); i++) RoomJobsTest.tap(kind);
        EditText input = mainView.findViewById(R.id.edit_input);
        long price = Long.parseLong(input.getHint().toString().replaceAll("\\D", ""));
        input.setText(words);
        RoomJobsTest.tap(mainView.findViewById(R.id.bt_send));
        return price;
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            T inner = find(f.getChildFragmentManager(), cls);
            if (inner != null) return inner;
        }
        return null;
    }

    static View withText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void waitServer(BooleanSupplier done) {
        State st = StandInServer.shared().state;
        Idle.mainUntil(() -> {
            synchronized (st) {
                return done.getAsBoolean();
            }
        }, 5_000);
    }
}

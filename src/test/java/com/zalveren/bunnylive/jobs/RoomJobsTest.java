package com.zalveren.bunnylive.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.text.Layout;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.AppRun;
import com.zalveren.bunnylive.Finger;
import com.zalveren.bunnylive.Idle;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.googleRecharge.GoogleRechargeActivity;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.Room;
import com.zalveren.bunnylive.ui.activity.HomeActivity;
import com.zalveren.bunnylive.security.MD5;
import com.zalveren.bunnylive.ui.activity.ReportActivity;
import com.zalveren.bunnylive.ui.activity.WebActivity;
import com.zalveren.bunnylive.ui.view.ActiveGiftPanelView;
import com.zalveren.bunnylive.ui.view.QuickSendGift;
import com.zalveren.bunnylive.ui.view.BlindBoxDialog;
import com.zalveren.bunnylive.ui.view.BlindBoxGiftDialog;
import android.app.Dialog;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.ui.fragment.LiveGuideDialogFragment;
import com.zalveren.bunnylive.ui.fragment.WatchEndFragment;
import com.zalveren.bunnylive.util.StringUtil;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;
import org.junit.After;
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

/** Jobs J12–J17: a viewer's live room, from the app's start, as the user Rory (seed 100020). */
@RunWith(RobolectricTestRunner.class)
public class RoomJobsTest {
    static final String PHONE = "0911000020", PWD = "room1234";
    static final int ME = 100020, ALICE = 100001, ALICE_ROOM = 5001;

    static ActivityController<RoomActivity> roomScreen;

    @BeforeClass
    public static void server() {
        StandInServer.shared();
    }

    /** The user leaves the room at the end (its screen is destroyed, as the system does after a finish). */
    @After
    public void leave() {
        leaveRoom();
    }

    static void leaveRoom() {
        if (roomScreen != null) roomScreen.pause().stop().destroy();
        roomScreen = null;
    }

    /** J12: a home-list anchor opens the room; the socket enters it, the overlay shows the anchor and the online count. */
    @Test
    public void enterAndWatchARoom() throws Exception {
        RoomActivity room = enterRoom("Alice");
        assertTrue(StandInServer.shared().inRoom(ALICE_ROOM).contains(ME));
        VoiceJobsTest.waitServer(() -> Integer.valueOf(ALICE).equals(StandInServer.shared().state.watching.get(ME)));   // and whom he watches there
        TextView name = room.findViewById(R.id.top_click_tv_name);
        assertEquals("Alice", name.getText().toString());
        TextView online = room.findViewById(R.id.top_click_tv_followCount);
        Idle.mainUntil(() -> "1".equals(online.getText().toString()), 10_000);
        // the top bar's head is Alice's picture and the viewer strip shows Rory's, as the server serves them
        State st = StandInServer.shared().state;
        Idle.mainUntil(() -> HomeUi.drawsPhotoOf(room.findViewById(R.id.top_click_iv_player_head_image), st.user(ALICE)), 10_000);
        View viewers = room.findViewById(R.id.recycler_room_user);
        Idle.mainUntil(() -> find(viewers, v -> v.getId() == R.id.memberPhoto && HomeUi.drawsPhotoOf(v, st.user(ME))) != null, 10_000);
        // the header's counts carry their words; the hour list, its event gifts and the activity banner theirs
        assertTrue(HomeUi.shows((View) online.getParent(), room.getString(R.string.live_end_viewers)));
        assertTrue(HomeUi.shows(room.findViewById(R.id.top_click_LLFood), room.getString(R.string.live_end_coins)));
        assertTrue(HomeUi.shows(room.findViewById(R.id.top_click_hourList), room.getString(R.string.hour_list)));
        View banner = waitFor(room, v -> v.getId() == R.id.mViewPagerActive && v.isShown());
        assertTrue(HomeUi.shows((View) banner.getParent(), room.getString(R.string.title_online_activity)));
        assertFalse(room.findViewById(R.id.fl_lockCover).isShown() || room.findViewById(R.id.fl_unlock).isShown());   // an open room: no lock cover
        AppRun.capture(room.getWindow().getDecorView(), "Room");
        for (View words : new View[] {((ViewGroup) banner.getParent()).getChildAt(0), room.findViewById(R.id.tv_loading)}) HomeUi.wordsReadOn(words, words);   // on the anchor's picture
        // the words on the bar's buttons read on them; Follow's word fits within its button's colour
        for (int id : new int[] {R.id.tv_follow, R.id.top_click_iv_public_talk, R.id.top_click_iv_privateChat, R.id.top_click_iv_share, R.id.iv_game, R.id.iv_gift}) {
            HomeUi.wordsReadOn(((ViewGroup) room.findViewById(id).getParent()).getChildAt(1), room.findViewById(id));
        }
        View report = room.findViewById(R.id.iv_icon_report_live_room);   // Report's word keeps to its drawn picture (inside its padding)
        TextView reportWord = (TextView) ((ViewGroup) report.getParent()).getChildAt(1);
        HomeUi.keepsTo(reportWord, report);
        View follow = room.findViewById(R.id.tv_follow);
        TextView followWord = (TextView) ((ViewGroup) follow.getParent()).getChildAt(1);
        assertTrue(follow.isShown() && followWord.getLayout().getLineWidth(0) <= follow.getWidth() - follow.getPaddingLeft() - follow.getPaddingRight());
        tap(((ViewGroup) banner).getChildAt(0));
        assertEquals(WebActivity.class.getName(), AppRun.next(5_000).getComponent().getClassName());
        TextView events = room.findViewById(R.id.item_event_name);
        assertEquals(room.getString(R.string.event_gifts), events.getText().toString());
        tap(events);
        waitFor(room, v -> v instanceof ActiveGiftPanelView && v.isShown());
        tap(room.findViewById(R.id.top_click_rl_video));   // a tap on the picture closes the panel

        // a first room: the live guide's steps say what they point at; Gift opens the gift panel, Next closes it, OK ends
        LiveGuideDialogFragment[] guide = new LiveGuideDialogFragment[1];
        Idle.mainUntil(() -> { idleFor(100); return (guide[0] = HomeUi.fragment(room, LiveGuideDialogFragment.class)) != null; }, 10_000);
        View steps = guide[0].requireDialog().getWindow().getDecorView();
        assertTrue(HomeUi.shows(steps, room.getString(R.string.guide_live_gift)));
        AppRun.capture(steps, "LiveGuide");
        tap(steps.findViewById(R.id.iv_step_1));
        assertTrue(room.findViewById(R.id.btn_give).isShown() && HomeUi.shows(steps, room.getString(R.string.guide_live_recharge)));
        tap(steps.findViewById(R.id.iv_step_2));
        assertTrue(HomeUi.shows(steps, room.getString(R.string.guide_switch_room)));
        tap(steps.findViewById(R.id.layout_step_3));
        Idle.mainUntil(() -> HomeUi.fragment(room, LiveGuideDialogFragment.class) == null, 5_000);

        // a swipe down the room slides to the list's previous anchor: the socket leaves this room and enters that one
        View slide = room.findViewById(R.id.room_slide_layout_view);
        int h = slide.getHeight();
        HomeUi.swipe(slide, 160, h * 0.2f, 160, h * 0.9f, 10, 100);
        idleFor(1_000);   // the slide settles, then the enter request waits 400 ms after the exit
        idleFor(500);
        Anchor next = AppHolder.getInstance().getCurrentAnchor();
        assertTrue(next.getUserIdx() != ALICE);
        Idle.mainUntil(() -> next.getAnchorName().contentEquals(name.getText()), 10_000);
        Idle.mainUntil(() -> StandInServer.shared().inRoom(next.getRoomId()).contains(ME), 10_000);
        assertFalse(StandInServer.shared().inRoom(ALICE_ROOM).contains(ME));
        VoiceJobsTest.waitServer(() -> Integer.valueOf(next.getUserIdx()).equals(st.watching.get(ME)));   // the server knows whom Rory watches now
    }

    /** J14: the gift panel sends a gift; the server takes its price from the sender's cash, the panel shows what is left, the room the anchor's coins. */
    @Test
    public void sendAGift() throws Exception {
        RoomActivity room = enterRoom("Alice");
        long cash = StandInServer.shared().state.user(ME).cash, earned = StandInServer.shared().state.user(ALICE).earned;
        tap(room.findViewById(R.id.iv_gift));
        View heart = waitFor(room, v -> v instanceof TextView && "Heart".contentEquals(((TextView) v).getText()) && v.isShown());
        // one strip of tabs shows, each tab a whole word; the backpack shows its own instead
        assertOneStrip(room, R.id.tabLayout, R.id.tabPackLayout);
        AppRun.capture(room.getWindow().getDecorView(), "GiftPanel");
        tap(room.findViewById(R.id.tvBackPack));
        assertOneStrip(room, R.id.tabPackLayout, R.id.tabLayout);
        // the backpack shows what the server holds from the room's entry on: the seed's Cakes
        assertEquals("Owned: " + StandInServer.shared().state.user(ME).backpack.get(3), owned(room, "Cake"));
        AppRun.capture(room.getWindow().getDecorView(), "GiftPanelBackpack");
        View count = waitFor(room, v -> v.getId() == R.id.tv_count && v.isShown());   // a gift's count reads on the gift's picture
        HomeUi.wordsReadOn(count, count);
        tap(room.findViewById(R.id.tvGift));
        tap(clickable(heart));
        tap(room.findViewById(R.id.btn_give));
        Idle.mainUntil(() -> StandInServer.shared().state.user(ME).cash == cash - 10, 10_000);
        assertEquals(earned + 10, StandInServer.shared().state.user(ALICE).earned);
        // the room's top bar reads the anchor's new coins after each gift
        TextView coins = room.findViewById(R.id.top_click_tv_catFood);
        Idle.mainUntil(() -> StringUtil.convertIntLive(room, earned + 10).contentEquals(coins.getText()), 10_000);
        TextView shown = room.findViewById(R.id.bill_count);
        Idle.mainUntil(() -> String.valueOf(cash - 10).contentEquals(shown.getText()), 10_000);
        // the gift lane's card shows who sent it and the gift
        View sender = waitFor(room, v -> v.getId() == R.id.tv_send_gift_user_name && v.isShown() && v.getWidth() > 0);
        assertEquals("Rory", ((TextView) sender).getText().toString());
        View senderHead = ((View) sender.getParent()).findViewById(R.id.iv_my_photo);
        Idle.mainUntil(() -> HomeUi.drawsPhotoOf(senderHead, StandInServer.shared().state.user(ME)), 10_000);
        assertTrue(((View) sender.getParent()).findViewById(R.id.iv_gift_img).getWidth() > 0);
        HomeUi.wordsReadOn((View) sender.getParent(), (View) sender.getParent());   // the names and the count read on the card
        // with the panel closed, the quick-send button sends the gift again
        tap(room.findViewById(R.id.top_click_rl_video));
        View quick = waitFor(room, v -> v instanceof QuickSendGift && v.isShown());
        assertTrue(HomeUi.shows(quick, room.getString(R.string.send_again)));
        AppRun.capture(room.getWindow().getDecorView(), "RoomQuickGift");
        tap(quick);
        Idle.mainUntil(() -> StandInServer.shared().state.user(ME).cash == cash - 20, 10_000);
        Idle.mainUntil(() -> StringUtil.convertIntLive(room, earned + 20).contentEquals(coins.getText()), 10_000);
        AppRun.capture(room.getWindow().getDecorView(), "RoomAnchorCoins");

        // the Boxes tab holds the blind box: its entry shows what the box may hold, Send opens it into the backpack
        tap(room.findViewById(R.id.iv_gift));
        tapWord(room, "Boxes");
        tapWord(room, "Mystery box");
        AppRun.capture(room.getWindow().getDecorView(), "GiftPanelBoxes");
        assertTrue(room.findViewById(R.id.blind_box).isShown() && room.findViewById(R.id.blind_box_icon).isShown());   // the box's word and picture
        tap(room.findViewById(R.id.blind_box));
        Idle.mainUntil(() -> ShadowDialog.getLatestDialog() instanceof BlindBoxDialog, 10_000);
        Dialog box = ShadowDialog.getLatestDialog();
        RecyclerView inside = box.findViewById(R.id.recyclerView);
        Idle.mainUntil(() -> inside.getChildCount() == 4, 10_000);   // the seed's box: Rose, Heart, Cake, Car
        Finger.frame(inside.getRootView());
        assertTrue(HomeUi.whole(inside) && HomeUi.shows(inside, "500"));
        int icon = itemOf(heart).findViewById(R.id.grid_item_img).getHeight();   // as big as the panel's gifts
        assertEquals(icon, inside.getChildAt(0).findViewById(R.id.iv_icon).getHeight());
        assertTrue(HomeUi.readsOn(((TextView) box.findViewById(R.id.tv_hint)).getCurrentTextColor(), box.findViewById(R.id.cl_container)));
        AppRun.capture(box.getWindow().getDecorView(), "BlindBox");
        tap(box.findViewById(R.id.iv_back));
        State.User me = StandInServer.shared().state.user(ME);
        int pack = me.backpack.values().stream().mapToInt(Integer::intValue).sum();
        tap(room.findViewById(R.id.iv_gift));
        tap(room.findViewById(R.id.btn_give));
        Idle.mainUntil(() -> ShadowDialog.getLatestDialog() instanceof BlindBoxGiftDialog, 10_000);
        Dialog opened = ShadowDialog.getLatestDialog();
        assertEquals(cash - 120, me.cash);
        assertEquals(pack + 1, me.backpack.values().stream().mapToInt(Integer::intValue).sum());
        View won = opened.findViewById(R.id.recyclerView);
        Idle.mainUntil(() -> HomeUi.shows(won, "X 1"), 10_000);
        assertEquals(icon, ((ViewGroup) won).getChildAt(0).findViewById(R.id.iv_icon).getHeight());
        assertTrue(HomeUi.readsOn(((TextView) opened.findViewById(R.id.tvHint)).getCurrentTextColor(), (View) won.getParent()));
        AppRun.capture(opened.getWindow().getDecorView(), "BlindBoxOpened");
        // the result stands on a panel of its own in the middle of the screen, not on a whole page
        View result = (View) won.getParent();
        int screen = opened.getWindow().getDecorView().getHeight();
        assertTrue(HomeUi.whole(result) && result.getHeight() < screen / 2 && HomeUi.at(result).top > screen / 4);
        for (int words : new int[] {R.id.tvTitle, R.id.tvHint, R.id.recyclerView}) HomeUi.wordsReadOn(opened.findViewById(words), result);
        HomeUi.wordsReadOn(opened.findViewById(R.id.tvConfirm), opened.findViewById(R.id.tvConfirm));
        // then the backpack shows what the server holds: the Cakes, and the box's Rose
        tap(opened.findViewById(R.id.tvConfirm));
        tap(room.findViewById(R.id.tvBackPack));
        assertEquals("Owned: " + me.backpack.get(3), owned(room, "Cake"));
        assertEquals("Owned: " + me.backpack.get(1), owned(room, "Rose"));
        assertFalse(room.findViewById(R.id.blind_box).isShown() || room.findViewById(R.id.blind_box_icon).isShown());   // neither stays on the backpack
        AppRun.capture(room.getWindow().getDecorView(), "GiftPanelBackpackAfterBox");
    }

    /** What the backpack's cell of a gift reads that the user holds. */
    private static String owned(Activity a, String gift) {
        View name = waitFor(a, v -> v.getId() == R.id.tv_gift_name && gift.contentEquals(((TextView) v).getText()) && v.isShown());
        return ((TextView) itemOf(name).findViewById(R.id.grid_item_price)).getText().toString();
    }

    /** J14 mistake: a gift dearer than the cash is refused by the server, and the app offers the recharge screen. */
    @Test
    public void aGiftBeyondTheCashOpensRecharge() throws Exception {
        RoomActivity room = enterRoom("Alice");
        long cash = StandInServer.shared().state.user(ME).cash;
        tap(room.findViewById(R.id.iv_gift));
        tapWord(room, "Luxury");
        tapWord(room, "Car");
        tap(room.findViewById(R.id.btn_give));
        Idle.mainUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 10_000);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(GoogleRechargeActivity.class.getName(), AppRun.next(5_000).getComponent().getClassName());
        assertEquals(cash, StandInServer.shared().state.user(ME).cash);
    }

    /** J13: a public chat line typed in the room goes over the socket to the room and comes back into its message list. */
    @Test
    public void chatInTheRoom() throws Exception {
        RoomActivity room = enterRoom("Alice");
        int before = StandInServer.shared().state.chats.size();
        tap(room.findViewById(R.id.top_click_iv_public_talk));
        EditText input = room.findViewById(R.id.et_chat_input);
        tap(room.findViewById(R.id.bt_send_chat));   // an empty line is not sent
        String tooLong = "x".repeat(101);   // a line over 100 characters is refused, its words kept in the input
        input.setText(tooLong);
        tap(room.findViewById(R.id.bt_send_chat));
        assertEquals(room.getString(R.string.over_input_default), ShadowToast.getTextOfLatestToast());
        assertEquals(before, StandInServer.shared().state.chats.size());
        assertEquals(tooLong, input.getText().toString());
        input.setText("hello from Rory");
        tap(room.findViewById(R.id.bt_send_chat));
        TextView said = (TextView) waitFor(room, v -> v instanceof TextView && ((TextView) v).getText().toString().contains("hello from Rory")
                && itemOf(v) != null && ((View) itemOf(v).getParent()).getId() == R.id.recycler_message);
        // the line shows whole on one row, its level badge on that row before the name
        Finger.frame(room.getWindow().getDecorView());
        View grade = itemOf(said).findViewById(R.id.user_grade);
        int[] t = new int[2], g = new int[2];
        said.getLocationInWindow(t);
        grade.getLocationInWindow(g);
        assertTrue(HomeUi.whole(said) && said.getLineCount() == 1 && HomeUi.whole(grade));
        assertTrue(g[1] >= t[1] && g[1] + grade.getHeight() <= t[1] + said.getHeight());
        assertTrue(g[0] + grade.getWidth() <= t[0] + said.getTotalPaddingLeft()
                + said.getLayout().getPrimaryHorizontal(said.getText().toString().indexOf("Rory")));
        HomeUi.wordsReadOn(said, itemOf(said));   // the name and the words read on the line
        AppRun.capture(room.getWindow().getDecorView(), "RoomChat");
        TextView kind = room.findViewById(R.id.slideSwitch);   // the input's hint and words, and its kind, read
        assertTrue(HomeUi.readsOn(input.getCurrentHintTextColor(), input) && HomeUi.readsOn(input.getCurrentTextColor(), input));
        HomeUi.wordsReadOn(kind, kind);
        assertEquals(before + 1, StandInServer.shared().state.chats.size());
        JsonObject line = StandInServer.shared().state.chats.get(before);
        assertEquals(ME, line.get("from").getAsInt());
        assertTrue(line.get("text").getAsString().endsWith("hello from Rory"));

        // the input's paid kinds, picked by tapping the kind it shows: a Bullet, a World line, a Wormhole line, each at the price
        // its hint shows (the app's config), read on Bob's phone in the room and seen whole in a lane of this screen, as is Bob's
        // bullet; with the cash spent, one more is refused
        State st = StandInServer.shared().state;
        String bob = AppRun.sock("/sock/login", "user", "0911000002", "pass", MD5.encrypt("bob12345"), "type", 0).get("token").getAsString();
        try {
            AppRun.sock("/sock/enter", "token", bob, "room", ALICE_ROOM, "server", 1, "frame", "");
            synchronized (st) {
                st.user(ME).cash = 120;   // what the three cost
            }
            long[] cash = {120};
            Set<String> lanes = watchLanes(room);
            for (String[] paid : new String[][] {{"Bullet", "barrage"}, {"World", "fullServer"}, {"Wormhole", "fullServer"}}) {
                String words = paid[0] + " from Rory";
                long price = sendAs(room, paid[0], words);
                Idle.mainUntil(() -> st.user(ME).cash == cash[0] - price, 10_000);
                cash[0] -= price;
                assertTrue(heard(bob, paid[1], words).get("text").getAsString().contains(words));
                inALane(lanes, words);   // and crosses the sender's screen
            }
            assertEquals(0, cash[0]);
            AppRun.sock("/sock/barrage", "token", bob, "text", "Bullet from Bob");   // another phone's bullet crosses this one
            inALane(lanes, "Bullet from Bob");
            AppRun.capture(room.getWindow().getDecorView(), "RoomChatKinds");
            sendAs(room, "Bullet", "one too many");
            Idle.mainUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 10_000);
            AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(HomeUi.shows(refused.getWindow().getDecorView(), room.getString(R.string.noSufficientGold)));
            tap(refused.getButton(DialogInterface.BUTTON_NEGATIVE));
            assertEquals(0, st.user(ME).cash);
            tap(room.findViewById(R.id.top_click_rl_video));
            tap(room.findViewById(R.id.iv_gift));   // the gift panel shows the cash left
            TextView shown = room.findViewById(R.id.bill_count);
            Idle.mainUntil(() -> "0".contentEquals(shown.getText()), 10_000);
        } finally {
            AppRun.sock("/sock/logout", "token", bob);
        }
    }

    /** Picks the chat input's kind by tapping the kind it shows until it reads word, then sends words: answers the price its hint shows. */
    static long sendAs(RoomActivity room, String word, String words) throws InterruptedException {
        TextView kind = room.findViewById(R.id.slideSwitch);
        for (int i = 0; i < 4 && !word.contentEquals(kind.getText()); i++) tap(kind);
        EditText input = room.findViewById(R.id.et_chat_input);
        long price = Long.parseLong(input.getHint().toString().replaceAll("\\D", ""));
        input.setText(words);
        tap(room.findViewById(R.id.bt_send_chat));
        return price;
    }

    /** Watches the screen's bullet strip from now on, frame by frame (a line crosses it in 10 s, and a tap's idling runs all
     *  of that): each line seen whole in a shown lane, its words and its sender's name read on their grounds. */
    static Set<String> watchLanes(Activity screen) {
        Set<String> seen = new HashSet<>();
        View window = screen.getWindow().getDecorView();
        window.getViewTreeObserver().addOnPreDrawListener(() -> {
            for (int id : new int[]{R.id.barrage_layout_one, R.id.barrage_layout_two, R.id.barrage_layout_three, R.id.barrage_layout_four}) {
                View lane = window.findViewById(id);
                // a chat line's words and its sender's name, a wormhole line's
                for (int[] words : new int[][]{{R.id.tv_content, R.id.tv_send_name}, {R.id.tv_transfer_info, R.id.tv_name}}) {
                    TextView line = lane == null ? null : lane.findViewById(words[0]);
                    if (line != null && HomeUi.whole(line) && seen.add(line.getText().toString())) {
                        View name = lane.findViewById(words[1]);
                        HomeUi.wordsReadOn(line, line);
                        HomeUi.wordsReadOn(name, name);
                    }
                }
            }
            return true;
        });
        return seen;
    }

    /** The line with these words has crossed the watched screen in a lane (watchLanes). */
    static void inALane(Set<String> seen, String words) {
        HomeUi.until(() -> seen.stream().anyMatch(t -> t.contains(words)), 30_000);
    }

    /** The event of this kind, with these words, that another phone (its token) reads from its socket. */
    static JsonObject heard(String token, String kind, String words) throws Exception {
        for (int i = 0; i < 5; i++) {
            for (JsonElement e : AppRun.sock("/sock/poll", "token", token).getAsJsonArray("events")) {
                JsonObject o = e.getAsJsonObject();
                if (kind.equals(o.get("k").getAsString()) && o.get("text").getAsString().contains(words)) return o;
            }
        }
        throw new AssertionError("no " + kind + " with " + words);
    }

    /** J13 private: the private-chat button lists a new conversation with the watched anchor on top; her row opens the chat with her, and a line sent there goes to her alone. */
    @Test
    public void chatPrivatelyWithTheAnchor() throws Exception {
        RoomActivity room = enterRoom("Alice");
        int before = StandInServer.shared().state.chats.size();
        // the bar's "Private chat" lies whole on its button's picture
        ImageView button = room.findViewById(R.id.top_click_iv_privateChat);
        TextView word = (TextView) ((ViewGroup) button.getParent()).getChildAt(1);
        Rect picture = HomeUi.at(button), words = HomeUi.at(word);
        picture.inset(button.getPaddingLeft(), button.getPaddingTop());
        Layout laid = word.getLayout();
        assertTrue(picture.contains(words) && laid.getLineEnd(laid.getLineCount() - 1) == word.length() && laid.getHeight() <= word.getHeight());
        for (int i = 0; i < laid.getLineCount(); i++) assertTrue(laid.getLineWidth(i) <= word.getWidth());
        tap(button);
        View list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View her = find(list, v -> v instanceof TextView && "Alice".contentEquals(((TextView) v).getText()));
        State.User alice = StandInServer.shared().state.user(ALICE);
        Idle.mainUntil(() -> HomeUi.drawsPhotoOf(itemOf(her).findViewById(R.id.iv_head), alice), 10_000);   // her row shows her picture
        AppRun.capture(list, "PrivateChatList");
        tap(clickable(her));
        Idle.mainUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bt_send) != null, 10_000);
        android.app.Dialog chat = ShadowDialog.getLatestDialog();
        ((EditText) chat.findViewById(R.id.edit_input)).setText("hello Alice");
        tap(chat.findViewById(R.id.bt_send));
        VoiceJobsTest.waitServer(() -> StandInServer.shared().state.chats.size() > before);
        JsonObject line = StandInServer.shared().state.chats.get(before);
        assertEquals(ME, line.get("from").getAsInt());
        assertEquals(ALICE, line.get("to").getAsInt());
        assertEquals(1, line.get("type").getAsInt());
        assertTrue(line.get("text").getAsString().endsWith("hello Alice"));
        // Alice answers from her phone: the chat shows her line with her picture, Rory's with his
        String host = AppRun.sock("/sock/login", "user", "0911000001", "pass", MD5.encrypt("alice123"), "type", 0).get("token").getAsString();
        try {
            AppRun.sock("/sock/chat", "token", host, "to", ME, "type", 1, "text", "hello Rory", "plat", 2);
            View lines = chat.findViewById(R.id.lv_chat);
            Idle.mainUntil(() -> find(lines, v -> v.getId() == R.id.iv_otherHead && HomeUi.drawsPhotoOf(v, alice)) != null, 10_000);
            Idle.mainUntil(() -> find(lines, v -> v.getId() == R.id.iv_selfHead && HomeUi.drawsPhotoOf(v, StandInServer.shared().state.user(ME))) != null, 10_000);
            AppRun.capture(chat.getWindow().getDecorView(), "PrivateChat");
            // Alice's line begins with her picture on the left, Rory's ends with his on the right, each beside its words
            Rect herHead = new Rect(), hers = new Rect(), his = new Rect(), him = new Rect(), all = new Rect();
            View otherHead = find(lines, v -> v.getId() == R.id.iv_otherHead && v.isShown()), selfHead = find(lines, v -> v.getId() == R.id.iv_selfHead && v.isShown());
            otherHead.getGlobalVisibleRect(herHead);
            ((View) otherHead.getParent()).findViewById(R.id.tv_chatHe).getGlobalVisibleRect(hers);
            selfHead.getGlobalVisibleRect(him);
            ((View) selfHead.getParent()).findViewById(R.id.tv_chatMe).getGlobalVisibleRect(his);
            lines.getGlobalVisibleRect(all);
            assertTrue(herHead.right <= hers.left && hers.top < herHead.bottom && herHead.right < all.centerX());
            assertTrue(his.right <= him.left && his.top < him.bottom && him.left > all.centerX());
        } finally {
            AppRun.sock("/sock/logout", "token", host);
        }
    }

    /** J15: follow the anchor from the room's follow button, unfollow from the anchor's user card; the server's follow list follows. */
    @Test
    public void followAndUnfollowInTheRoom() throws Exception {
        RoomActivity room = enterRoom("Alice");
        State.User me = StandInServer.shared().state.user(ME);
        View follow = room.findViewById(R.id.tv_follow);
        Idle.mainUntil(() -> follow.getVisibility() == View.VISIBLE, 10_000);
        tap(follow);
        Idle.mainUntil(() -> me.follows.contains(ALICE) && follow.getVisibility() == View.GONE, 10_000);

        tap(room.findViewById(R.id.top_click_iv_player_head_image));
        Idle.mainUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rl_fans) != null, 10_000);
        android.app.Dialog card = ShadowDialog.getLatestDialog();
        AppRun.capture(card.getWindow().getDecorView(), "UserCard");
        Idle.mainUntil(() -> ((TextView) card.findViewById(R.id.tv_user_card)).getText().length() > 0, 10_000);
        assertFalse(card.findViewById(R.id.tv_family).isShown());   // Alice has no family
        // the spent and level captions read on their coloured cards
        assertTrue(((TextView) card.findViewById(R.id.tv_user_card)).getText().toString().startsWith(room.getString(R.string.user_spent)));
        for (int id : new int[] {R.id.rl_card1, R.id.rl_card2}) HomeUi.wordsReadOn(card.findViewById(id), card.findViewById(id));
        // the card's live buttons (Follow, here to unfollow; Private; At; Send gift) read
        for (int id : new int[] {R.id.rl_fans, R.id.ll_private, R.id.ll_at, R.id.ll_send_gift}) {
            TextView button = card.findViewById(id);
            assertTrue(button.getText() + " reads", button.isEnabled() && HomeUi.readsOn(button.getCurrentTextColor(), button));
        }
        tap(card.findViewById(R.id.rl_fans));
        Idle.mainUntil(() -> !me.follows.contains(ALICE) && follow.getVisibility() == View.VISIBLE, 10_000);

        // the card's report opens the report screen
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_police_seal));
        assertEquals(ReportActivity.class.getName(), AppRun.next(5_000).getComponent().getClassName());
    }

    /** J12: the anchor ends her live (on her phone); the viewer's end page offers another anchor, and with none on air leaves the room. */
    @Test
    public void theEndPageLeavesAnEndedRoom() throws Exception {
        int hana = 100041, hanaRoom = 5041;
        String host = AppRun.sock("/sock/login", "user", "0911000041", "pass", MD5.encrypt("hana1234"), "type", 0).get("token").getAsString();
        try {
            AppRun.sock("/sock/enter", "token", host, "room", hanaRoom, "server", 1, "frame", "");
            AppRun.sock("/sock/phone/up", "token", host, "user", hana, "public", 0, "live", hana, "key", MD5.encrypt("hana" + System.nanoTime()));
            RoomActivity room = enterRoom("Hana");
            AppRun.sock("/sock/phone/down", "token", host);
            Idle.mainUntil(() -> VoiceJobsTest.find(room.getSupportFragmentManager(), WatchEndFragment.class) != null
                    && VoiceJobsTest.find(room.getSupportFragmentManager(), WatchEndFragment.class).getView() != null, 10_000);
            View end = VoiceJobsTest.find(room.getSupportFragmentManager(), WatchEndFragment.class).requireView();
            // the page covers the room; the head keeps its size above the name, and the end message shows beneath
            TextView name = end.findViewById(R.id.tv_name);
            Idle.mainUntil(() -> "Hana".contentEquals(name.getText()), 10_000);
            AppRun.capture(room.getWindow().getDecorView(), "WatchEnd");
            assertEquals(255, ((android.graphics.drawable.ColorDrawable) end.getBackground()).getAlpha());
            View head = end.findViewById(R.id.sd_head), message = end.findViewById(R.id.tv_live_end_message);
            assertEquals(Math.round(80 * room.getResources().getDisplayMetrics().density), head.getHeight());
            assertTrue(message.isShown() && message.getWidth() > 0 && message.getHeight() > 0);
            int[] h = new int[2], n = new int[2], m = new int[2];
            head.getLocationInWindow(h);
            name.getLocationInWindow(n);
            message.getLocationInWindow(m);
            assertTrue(h[1] + head.getHeight() <= n[1] && n[1] < m[1]);
            tap(end.findViewById(R.id.btn_back));
            Idle.mainUntil(() -> room.isFinishing() && !StandInServer.shared().inRoom(hanaRoom).contains(ME), 10_000);
        } finally {
            AppRun.sock("/sock/logout", "token", host);
        }
    }

    /** The strip of tabs shown, each tab's word on one line, and the other strip hidden. */
    static void assertOneStrip(RoomActivity room, int shown, int hidden) {
        Finger.frame(room.getWindow().getDecorView());
        assertFalse(room.findViewById(hidden).isShown());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) room.findViewById(shown)).getChildAt(0);
        assertTrue(tabs.isShown() && tabs.getChildCount() > 1);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView word = (TextView) find(tabs.getChildAt(i), v -> v instanceof TextView && v.isShown());
            assertEquals(word.getText().toString(), 1, word.getLineCount());
        }
    }

    // ---- the way there ----

    static View waitFor(Activity a, Predicate<View> p) {
        View[] found = new View[1];
        Idle.mainUntil(() -> (found[0] = find(a.getWindow().getDecorView(), p)) != null, 10_000);
        return found[0];
    }

    /** A tap on the word shown in a, through the nearest view from it up that reacts to a tap. */
    static void tapWord(Activity a, String word) throws InterruptedException {
        tap(clickable(waitFor(a, v -> v instanceof TextView && word.contentEquals(((TextView) v).getText()) && v.isShown())));
    }

    /** The nearest view from v up that reacts to a tap. */
    static View clickable(View v) {
        while (!v.hasOnClickListeners() && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }

    static RoomActivity enterRoom(String anchorName) throws Exception {
        return enterRoom(PHONE, PWD, anchorName);
    }

    /** From the app's start to HomeActivity, then a tap on the anchor in the home list, to the room entered. */
    static RoomActivity enterRoom(String phone, String pwd, String anchorName) throws Exception {
        AppRun.rememberLogin(phone, pwd);
        Context ctx = RuntimeEnvironment.getApplication();
        Activity home = AppRun.follow(ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName()), 15_000);
        assertEquals(HomeActivity.class, home.getClass());
        View[] item = new View[1];
        Idle.mainUntil(() -> (item[0] = find(home.getWindow().getDecorView(), v -> v instanceof TextView
                && anchorName.contentEquals(((TextView) v).getText()) && v.isShown() && itemOf(v) != null
                && ((View) itemOf(v).getParent()).getId() == R.id.anchorRecyclerView)) != null, 15_000);
        tap(itemOf(item[0]));
        return openRoom();
    }

    /** The room the app was asked to open, entered. */
    static RoomActivity openRoom() throws Exception {
        Intent intent = AppRun.next(5_000);
        assertEquals(RoomActivity.class.getName(), intent.getComponent().getClassName());
        roomScreen = Robolectric.buildActivity(RoomActivity.class, intent).setup();
        RoomActivity room = roomScreen.get();
        java.lang.reflect.Field field = RoomActivity.class.getDeclaredField("liveRoom");
        field.setAccessible(true);
        Room live = (Room) field.get(room);
        // the room's mic list follows its enter: the gift panel opens only once the watched anchor is in it
        Idle.mainUntil(() -> AppHolder.getInstance().isEnterRoom() && live.findAnchorById(live.getWatchAnchorId()) != null, 10_000);
        return room;
    }

    /** The row of a RecyclerView that holds v. */
    static View itemOf(View v) {
        while (v.getParent() instanceof View) {
            if (v.getParent() instanceof RecyclerView) return v;
            v = (View) v.getParent();
        }
        return null;
    }

    static View find(View v, Predicate<View> p) {
        if (p.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), p);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** A user's tap, a moment after the last one (the app drops taps closer than 600 ms, by the wall clock, as double taps). */
    static void tap(View v) throws InterruptedException {
        Thread.sleep(650);
        idleFor(700);
        Finger.tap(v);
        Idle.mainQuiet(100, 2_000);
    }

    /** Lets the paused main looper's clock run on by ms (the app's delayed posts). */
    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}

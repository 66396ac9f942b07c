package com.zalveren.bunnylive.jobs;

import static com.zalveren.bunnylive.jobs.RoomJobsTest.clickable;
import static com.zalveren.bunnylive.jobs.RoomJobsTest.enterRoom;
import static com.zalveren.bunnylive.jobs.RoomJobsTest.find;
import static com.zalveren.bunnylive.jobs.RoomJobsTest.idleFor;
import static com.zalveren.bunnylive.jobs.RoomJobsTest.itemOf;
import static com.zalveren.bunnylive.jobs.RoomJobsTest.openRoom;
import static com.zalveren.bunnylive.jobs.RoomJobsTest.tap;
import static com.zalveren.bunnylive.jobs.RoomJobsTest.tapWord;
import static com.zalveren.bunnylive.jobs.RoomJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.zalveren.bunnylive.ui.fragment.LiveDialogFragment;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import com.zalveren.bunnylive.AppRun;
import com.zalveren.bunnylive.Finger;
import com.zalveren.bunnylive.Idle;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.RedPacketRank;
import com.zalveren.bunnylive.security.MD5;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.ui.view.ActiveGiftPanelView;
import com.zalveren.bunnylive.util.StringUtil;
import java.util.List;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import server.StandInServer;
import server.State;

/** Jobs J16 (red packets, lucky box, fireworks) and J17 (secret rooms), from the app's start, by users of their own (RoomJobsTest's helpers). */
@RunWith(RobolectricTestRunner.class)
public class RoomExtrasJobsTest {
    static final String RUBY_PHONE = "0911000071", RUBY_PWD = "ruby1234";
    static final int RUBY = 100071;
    static final String KIKI_PHONE = "0911000072", KIKI_PWD = "kiki1234";
    static final int KIKI = 100072, CAROL = 100003;
    static final String FAY_PHONE = "0911000081", FAY_PWD = "fay12345";
    static final int FAY = 100081;

    @BeforeClass
    public static void server() {
        StandInServer.shared();
    }

    @After
    public void leave() {
        ShadowChoreographer.setPaused(false);
        RoomJobsTest.leaveRoom();
    }

    /** J16: a red packet from the gift panel; the server takes its coins, the room's rain opens a share, the rank shows who got what. */
    @Test
    public void sendAndOpenARedPacket() throws Exception {
        // a red packet Carol sent in the room before Ruby came in rains on Ruby's entry too; when it is over, its line is in the messages
        String carol = AppRun.sock("/sock/login", "user", "0911000003", "pass", MD5.encrypt("carol123"), "type", 0).get("token").getAsString();
        RoomActivity room;
        try {
            AppRun.sock("/sock/enter", "token", carol, "room", 5001, "server", 1, "frame", "");
            AppRun.sock("/sock/redpacket/send", "token", carol, "count", 100);
            room = enterRoom(RUBY_PHONE, RUBY_PWD, "Alice");
            idleFor(15_000);
            waitFor(room, v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("System: The red packet of Carol is over")
                    && itemOf(v) != null && ((View) itemOf(v).getParent()).getId() == R.id.recycler_message);
        } finally {
            AppRun.sock("/sock/logout", "token", carol);
        }
        State state = StandInServer.shared().state;
        long cash = state.user(RUBY).cash;
        tap(room.findViewById(R.id.iv_gift));
        tapWord(room, "Red packet");
        tap(room.findViewById(R.id.btn_give));
        DialogFragment launch = shown(room.getSupportFragmentManager(), "LaunchPacketDialogFragment");
        EditText amount = launch.getView().findViewById(R.id.et_packet);
        amount.setText("50");   // fewer coins than a packet holds at least (liveConfig 5): refused, nothing sent
        tap(launch.getView().findViewById(R.id.iv_send));
        assertEquals("Put at least 100 coins in the red packet", ShadowToast.getTextOfLatestToast());
        amount.setText("100");
        ShadowChoreographer.setPaused(true);   // the rain's frames wait for the clock: idle() alone would run the whole rain at once
        tap(launch.getView().findViewById(R.id.iv_send));

        // the room's rain of packets: a tap on one, once it falls into the screen, opens a share
        DialogFragment rain = shown(room.getSupportFragmentManager(), "RedPacketDialogFragment");
        ViewGroup drops = rain.getView().findViewById(R.id.redPacketRainView);
        View[] drop = new View[1];
        Idle.mainUntil(() -> {
            idleFor(16);
            Finger.frame(drops.getRootView());
            Rect seen = new Rect();
            return (drop[0] = find(drops, v -> v != drops && v.getGlobalVisibleRect(seen) && seen.width() == v.getWidth() && seen.height() == v.getHeight())) != null;
        }, 10_000);
        Finger.tap(drop[0]);
        TextView got = rain.getView().findViewById(R.id.tv_cash);
        Idle.mainUntil(() -> {
            idleFor(16);   // a frame at a time
            return "+10 coins".contentEquals(got.getText());
        }, 10_000);
        ImageView sender = rain.getView().findViewById(R.id.iv_avatar);   // Ruby's picture as the server serves it, not the default head
        Idle.mainUntil(() -> {
            idleFor(16);
            return HomeUi.drawsPhotoOf(sender, state.user(RUBY));
        }, 10_000);
        assertTrue(HomeUi.whole(sender) && sender.getHeight() >= room.findViewById(R.id.top_click_iv_player_head_image).getHeight());   // a head as the top bar's, not a dot
        // the sender and the share stand on a panel of their own, below the whole top bar: the anchor's head and name, the Coins row,
        // Hour list and Event gifts (both windows fill the screen)
        Idle.mainUntil(() -> {
            idleFor(16);   // the share rises into its place, a frame at a time
            Finger.frame(got.getRootView());
            return got.getAnimation() == null;
        }, 10_000);
        View senderRow = (View) sender.getParent();
        HomeUi.wordsReadOn(senderRow, senderRow);
        for (int id : new int[] {R.id.top_click_iv_player_head_image, R.id.top_click_tv_name, R.id.top_click_LLFood, R.id.top_click_hourList}) {
            HomeUi.apart(senderRow, room.findViewById(id));
        }
        AppRun.capture(rain.getDialog().getWindow().getDecorView(), "RedPacketRain");
        ShadowChoreographer.setPaused(false);
        State.RedPacket packet = state.redPackets.values().stream().filter(p -> p.from == RUBY).reduce((a, b) -> b).get();
        assertEquals(100, packet.coins);
        assertEquals(Long.valueOf(10), packet.takers.get(RUBY));
        assertEquals(cash - 90, state.user(RUBY).cash);

        // when the rain is over, its line in the room's messages leads to the packet's rank
        idleFor(15_000);
        View line = waitFor(room, v -> v instanceof TextView && ((TextView) v).getText().toString().contains("red packet of Ruby is over")
                && itemOf(v) != null && ((View) itemOf(v).getParent()).getId() == R.id.recycler_message);
        assertTrue(((TextView) line).getText().toString(), ((TextView) line).getText().toString().startsWith("System: The red packet of Ruby is over"));
        AppRun.capture(room.getWindow().getDecorView(), "RedPacketLine");
        assertNull(room.getSupportFragmentManager().findFragmentByTag("RedPacketDialogFragment"));
        while (!line.hasOnClickListeners()) line = (View) line.getParent();   // the row's own listener
        tap(line);
        DialogFragment rank = shown(room.getSupportFragmentManager(), "RedPacketRankDialogFragment");
        assertEquals("10 coins won", ((TextView) rank.getView().findViewById(R.id.coin_num)).getText().toString());
        ListView ranks = rank.getView().findViewById(R.id.lv_red_packet_rank);
        assertEquals(1, ranks.getAdapter().getCount());
        assertEquals("Ruby", ((RedPacketRank) ranks.getAdapter().getItem(0)).getNickname());
        // her row reads her share as one amount and its unit: the small part that the row sets apart is the coin sign whole
        Spanned share = (Spanned) ((TextView) ranks.getChildAt(0).findViewById(R.id.cash_num)).getText();
        assertEquals("10 \uD83D\uDCB0", share.toString());
        AbsoluteSizeSpan[] unit = share.getSpans(share.length() - 1, share.length(), AbsoluteSizeSpan.class);
        assertEquals(share.toString().indexOf(' ') + 1, share.getSpanStart(unit[unit.length - 1]));
        // the rank stands on a panel of its own, whose words read on it; Ruby's picture heads it and her row, each a head as the top bar's
        View panel = rank.requireDialog().getWindow().getDecorView();
        Finger.frame(panel);
        HomeUi.wordsReadOn(rank.requireView(), panel);
        for (View face : new View[] {rank.requireView().findViewById(R.id.iv_avatar), ranks.getChildAt(0).findViewById(R.id.user_head)}) {
            Idle.mainUntil(() -> HomeUi.drawsPhotoOf(face, state.user(RUBY)), 10_000);
            assertTrue(HomeUi.whole(face) && face.getHeight() >= room.findViewById(R.id.top_click_iv_player_head_image).getHeight());
        }
        // her row is one line as wide as the list: rank, head, name and amount side by side, left to right, each whole
        View row = ranks.getChildAt(0);
        assertEquals(ranks.getWidth(), row.getWidth());
        Rect last = null;
        for (int id : new int[] {R.id.rank_num, R.id.user_head, R.id.user_name, R.id.cash_num}) {
            Rect part = HomeUi.at(row.findViewById(id));
            assertTrue(part.toString(), HomeUi.whole(row.findViewById(id)) && (last == null || part.left >= last.right && part.top < last.bottom && last.top < part.bottom));
            last = part;
        }
        AppRun.capture(panel, "RedPacketRank");
    }

    /** J16: a key to the lucky box opens it in the room: the server pays the win from the box's pool, the box shows the rest. */
    @Test
    public void openTheLuckyBox() throws Exception {
        RoomActivity room = enterRoom(KIKI_PHONE, KIKI_PWD, "Alice");
        State state = StandInServer.shared().state;
        long cash = state.user(KIKI).cash, pool = state.catalog.getAsJsonObject("luckyBox").get("pool").getAsLong();
        View box = room.findViewById(R.id.view_live_room_course);
        TextView keys = room.findViewById(R.id.tv_key_count), shownPool = room.findViewById(R.id.tv_cash_pool_count);
        Idle.mainUntil(() -> box.isShown() && "X1".contentEquals(keys.getText()), 10_000);
        assertEquals(String.valueOf(pool), shownPool.getText().toString());
        ShadowChoreographer.setPaused(true);   // the latest wins' line scrolls by on the clock: idle() alone would run it past at once
        tap(box);
        Dialog[] shown = new Dialog[1];
        Idle.mainUntil(() -> {
            idleFor(16);
            return (shown[0] = ShadowDialog.getLatestDialog()) != null && shown[0].findViewById(R.id.btn_open_box) != null;
        }, 10_000);
        Dialog dialog = shown[0];
        TextView roll = dialog.findViewById(R.id.tv_roll_info);   // the latest wins (1027)
        Idle.mainUntil(() -> {
            idleFor(16);   // a frame at a time, until the line has come in from the right
            return roll.getText().toString().contains("[Vivian]") && Math.abs(roll.getTranslationX()) < 40;
        }, 10_000);
        assertTrue(roll.getText().toString(), roll.getText().toString().startsWith("Congratulations! [Vivian] won 300 coins"));
        View picture = dialog.findViewById(R.id.iv_lucky_box);   // the box is a picture of its own (96 dp or more), not a dot
        assertTrue(HomeUi.whole(picture) && picture.getHeight() >= 96 * room.getResources().getDisplayMetrics().density);
        assertEquals("Open (keys: 1)", ((TextView) dialog.findViewById(R.id.btn_open_box)).getText().toString());   // right for one key and for more
        AppRun.capture(dialog.getWindow().getDecorView(), "LuckyBox");
        ShadowChoreographer.setPaused(false);
        // its Rules give the goal that opens the box, the server's
        long goal = state.catalog.getAsJsonObject("luckyBox").get("exp").getAsLong();
        tap(dialog.findViewById(R.id.tv_explain));
        Idle.mainUntil(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().findViewById(R.id.tv_total_exp) != null, 10_000);
        Dialog rules = ShadowDialog.getLatestDialog();
        assertEquals("Goal " + goal / 1000 + "K exp opens the box", ((TextView) rules.findViewById(R.id.tv_total_exp)).getText().toString());
        View page = (View) rules.findViewById(R.id.btn_know).getParent();   // the window is see-through: the layout is the ground
        AppRun.capture(rules.getWindow().getDecorView(), "LuckyBoxRules");
        assertEquals(255, android.graphics.Color.alpha(HomeUi.ground(page)));   // its own, not the room showing through
        HomeUi.wordsReadOn(page, page);   // the goal line, the rules and "Got it"
        tap(rules.findViewById(R.id.btn_know));
        tap(dialog.findViewById(R.id.btn_open_box));
        TextView win = dialog.findViewById(R.id.tv_win_tip);
        Idle.mainUntil(() -> ("You won " + pool / 10 + " coins").contentEquals(win.getText()), 10_000);
        assertEquals(0, state.user(KIKI).boxKeys);
        assertEquals(cash + pool / 10, state.user(KIKI).cash);
        Idle.mainUntil(() -> "X0".contentEquals(keys.getText()) && String.valueOf(pool - pool / 10).contentEquals(shownPool.getText()), 10_000);

        // with no key left, the box tells how much it needs
        dialog.onBackPressed();
        tap(box);
        assertEquals("No key yet: the box needs " + goal / 1000 + "K exp", ShadowToast.getTextOfLatestToast());

        // the event gifts hold the Lucky star, on a panel of their own whose words read; Send pays its price
        long left = state.user(KIKI).cash;
        tap(room.findViewById(R.id.item_event_name));
        tapWord(room, "Lucky star");
        TextView send = room.findViewById(R.id.gift_btn_send);
        assertTrue(HomeUi.readsOn(send.getCurrentTextColor(), (View) send.getParent()));
        // the balances stand each after the word that says what it is, on a row of the panel, and read on it
        View events = find(room.getWindow().getDecorView(), v -> v instanceof ActiveGiftPanelView);
        TextView coins = events.findViewById(R.id.bill_count), tickets = events.findViewById(R.id.currentticket);
        assertEquals(StringUtil.addComma(String.valueOf(state.user(KIKI).cash)), coins.getText().toString());
        List<String> row = HomeUi.texts((View) coins.getParent());
        assertEquals("Coins:", row.get(row.indexOf(coins.getText().toString()) - 1));
        assertEquals("Tickets:", row.get(row.indexOf(tickets.getText().toString()) - 1));
        HomeUi.wordsReadOn((View) coins.getParent(), (View) coins.getParent().getParent());
        AppRun.capture(room.getWindow().getDecorView(), "EventGifts");
        tap(send);
        Idle.mainUntil(() -> state.user(KIKI).cash == left - 20, 10_000);
    }

    /** J16: a firework gift counts down in the room and bursts; its box then offers a share of its coins, which the server pays. */
    @Test
    public void fireworksAreSentAndTheirRewardTaken() throws Exception {
        RoomActivity room = enterRoom(FAY_PHONE, FAY_PWD, "Alice");
        State state = StandInServer.shared().state;
        long cash = state.user(FAY).cash;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_000, 0));   // the burst's sound plays 3 s
        int hana = 100041, head = room.findViewById(R.id.top_click_iv_player_head_image).getHeight();
        // Hana sets off fireworks in her own room (on her phone): this room's banner tells it, its words read on it, beside her picture
        String host = AppRun.sock("/sock/login", "user", "0911000041", "pass", MD5.encrypt("hana1234"), "type", 0).get("token").getAsString();
        try {
            AppRun.sock("/sock/enter", "token", host, "room", 5041, "server", 1, "frame", "");
            AppRun.sock("/sock/firework/send", "token", host, "room", 5041, "to", hana);
            View transfer = waitFor(room, v -> v.getId() == R.id.layout_firework_transfer && v.isShown());
            assertTrue(HomeUi.shows(transfer, "Hana"));
            HomeUi.wordsReadOn(transfer, transfer);
            ImageView to = transfer.findViewById(R.id.iv_firework_transfer_avatar);
            Idle.mainUntil(() -> HomeUi.drawsPhotoOf(to, state.user(hana)), 10_000);
            assertTrue(HomeUi.whole(to) && to.getHeight() >= head);
            AppRun.capture(room.getWindow().getDecorView(), "FireworkTransfer");
        } finally {
            AppRun.sock("/sock/logout", "token", host);
        }
        tap(room.findViewById(R.id.iv_gift));
        tapWord(room, "Luxury");
        tapWord(room, "Firework");
        ShadowChoreographer.setPaused(true);   // animations wait for the clock: idle() alone would run them to their end at once
        tap(room.findViewById(R.id.btn_give));
        TextView[] fuse = new TextView[1];   // the countdown
        Idle.mainUntil(() -> {
            idleFor(16);   // a frame at a time: a layout pass waiting for its frame holds back the bus's posts to the main thread
            return (fuse[0] = (TextView) find(room.getWindow().getDecorView(), v -> v.getId() == R.id.tv_firecracker_username && v.isShown())) != null;
        }, 10_000);
        String countdown = fuse[0].getText().toString().replace('\u00a0', ' ');   // the level badge, the name, the seconds left
        assertTrue(countdown, countdown.matches("\\W*Fay  sets off fireworks in \\d+ s"));
        AppRun.capture(room.getWindow().getDecorView(), "FireworkCountdown");
        View banner = room.findViewById(R.id.layout_firework_countdown);   // clear of the anchor's name and ID in the top bar
        HomeUi.wordsReadOn(banner, banner);   // on a panel of its own, not on the room's picture
        View burning = banner.findViewById(R.id.iv_firecracker_burn);   // the burning fuse: an icon, not a dot
        assertTrue(HomeUi.whole(burning) && burning.getHeight() - burning.getPaddingTop() - burning.getPaddingBottom() >= 16 * room.getResources().getDisplayMetrics().density);
        HomeUi.apart(banner, room.findViewById(R.id.top_click_tv_name));
        HomeUi.apart(banner, room.findViewById(R.id.top_click_tv_idx));
        ShadowChoreographer.setPaused(false);
        View burst = room.findViewById(R.id.layout_firework_desc);   // while the burst's sound plays: who set it off
        Idle.mainUntil(() -> {
            idleFor(100);
            return burst.isShown();
        }, 10_000);
        assertEquals("Fay", ((TextView) room.findViewById(R.id.tv_firework_name)).getText().toString());
        HomeUi.wordsReadOn(burst, burst);
        ImageView sender = room.findViewById(R.id.iv_firework_avatar);   // Fay's picture as the server serves it, not the default head
        Idle.mainUntil(() -> {
            idleFor(16);
            return HomeUi.drawsPhotoOf(sender, state.user(FAY));
        }, 10_000);
        assertTrue(HomeUi.whole(sender) && sender.getHeight() >= head);   // a head as the top bar's, not a dot
        AppRun.capture(room.getWindow().getDecorView(), "FireworkBurst");
        View box = room.findViewById(R.id.play_iv_firework);
        Idle.mainUntil(() -> {
            idleFor(100);   // the burst's sound, then the box to open
            return box.isShown();
        }, 10_000);
        waitFor(room, v -> v instanceof TextView && ((TextView) v).getText().toString().replace('\u00a0', ' ').contains("Fay:  set off for this room: 1 round of fireworks")
                && itemOf(v) != null && ((View) itemOf(v).getParent()).getId() == R.id.recycler_message);   // the gift's own line
        AppRun.capture(room.getWindow().getDecorView(), "Fireworks");
        tap(box);   // takes the firework's coins: the box goes, a line in the room's messages tells the share
        View reward = waitFor(room, v -> v instanceof TextView && ((TextView) v).getText().toString().contains("30 coins from the firework of Fay")
                && itemOf(v) != null && ((View) itemOf(v).getParent()).getId() == R.id.recycler_message);
        assertEquals("System: You won 30 coins from the firework of Fay", ((TextView) reward).getText().toString());
        assertEquals(View.GONE, box.getVisibility());
        State.Firework firework = state.fireworks.values().stream().filter(f -> f.from == FAY).reduce((a, b) -> b).get();
        assertEquals(Long.valueOf(30), firework.takers.get(FAY));
        assertEquals(cash - 100 + 30, state.user(FAY).cash);
    }

    /** J17: a viewer enters a locked room from the password tab; the unlock dialog pays its price from the viewer's cash, the room opens. */
    @Test
    public void payToWatchASecretRoom() throws Exception {
        State state = StandInServer.shared().state;
        State.User me = HomeUi.newUser("Sami", "0911000073", "sami1234"), carol = state.user(CAROL);
        synchronized (state) {
            me.cash = 200;
        }
        long earned = carol.earned, price = 10 * carol.room.lockNum;   // lockNum hearts
        assertEquals(2, carol.room.lockGift);
        AppRun.rememberLogin("0911000073", "sami1234");
        Context ctx = RuntimeEnvironment.getApplication();
        Activity home = AppRun.follow(ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName()), 15_000);
        tap(HomeUi.scrolledTo(clickable(waitFor(home, v -> v instanceof TextView && "Locked rooms".contentEquals(((TextView) v).getText()) && v.isShown()))));
        idleFor(700);   // the list pages over to the tab's list
        Finger.frame(home.getWindow().getDecorView());
        View carolsRoom = waitFor(home, v -> v instanceof TextView && "Carol".contentEquals(((TextView) v).getText()) && v.isShown()
                && itemOf(v) != null && ((View) itemOf(v).getParent()).getId() == R.id.recycler_view && v.getGlobalVisibleRect(new Rect()));
        tap(itemOf(carolsRoom));
        RoomActivity room = openRoom();
        View cover = room.findViewById(R.id.fl_lockCover);
        Idle.mainUntil(() -> cover.getVisibility() == View.VISIBLE && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_unlock) != null, 10_000);
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertEquals("x" + carol.room.lockNum, ((TextView) unlock.findViewById(R.id.tv_gift_num)).getText().toString());
        View panel = unlock.findViewById(R.id.unlock_panel);   // the price and Unlock on a panel amid the dimmed room
        assertTrue(HomeUi.whole(panel) && HomeUi.shows(panel, room.getString(R.string.tip_un_lock_room))
                && HomeUi.shows(panel, "x" + carol.room.lockNum) && HomeUi.whole(unlock.findViewById(R.id.iv_gift)));
        AppRun.capture(unlock.getWindow().getDecorView(), "UnlockRoom");
        // a tap on the dimmed room closes the price; the cover stays over the room, its Unlock room shows the price again
        tap((View) panel.getParent());
        Idle.mainUntil(() -> !unlock.isShowing(), 5_000);
        View again = room.findViewById(R.id.fl_unlock);
        assertTrue(cover.isShown() && HomeUi.whole(again) && HomeUi.shows(again, room.getString(R.string.unlock_room)));
        ImageView face = room.findViewById(R.id.iv_lockAvatar_lockLayout);   // Carol's picture as the server serves it, not the default head
        Idle.mainUntil(() -> HomeUi.drawsPhotoOf(face, carol), 10_000);
        assertTrue(HomeUi.whole(face));
        AppRun.capture(room.getWindow().getDecorView(), "LockCover");
        tapWord(room, room.getString(R.string.unlock_room));
        Idle.mainUntil(() -> ShadowDialog.getLatestDialog() != unlock && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_unlock) != null, 10_000);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_unlock));
        Idle.mainUntil(() -> cover.getVisibility() == View.GONE, 10_000);
        assertTrue(carol.room.paid.contains(me.idx));
        assertEquals(200 - price, me.cash);
        assertEquals(earned + price, carol.earned);
    }

    /** J17: the host locks the live before it starts (ChooseLockLimitGiftDialog → lockRoom), then renews its time (PwdLiveRoomTimeSetDF). */
    @Test
    public void lockTheLiveAndRenewIt() throws Exception {
        State state = StandInServer.shared().state;
        State.User me = HomeUi.newUser("Lola", "0911000074", "lola1234");
        JsonObject config = state.catalog.getAsJsonObject("config").getAsJsonObject("liveConfig");
        String clockOn = config.get("136").getAsString(), leastMinutes = config.get("137").getAsString();
        synchronized (state) {
            me.anchor = true;
            me.room = new State.Room();   // a room that was locked before: CheckRoom offers the lock (isOpenLock)
            me.room.roomid = 5000 + me.idx % 100000;
            me.room.serverid = 1;
            me.room.lock = 1;
            config.addProperty("136", "1");   // the locked live's clock (PWD_ROOM_OFF), for this test only
            config.addProperty("137", "1");   // its least minutes (PWD_ROOM_SECONDS)
        }
        try {
            RoomActivity room = (RoomJobsTest.roomScreen = LiveJobsTest.startLiveRoom("0911000074", "lola1234")).get();
            LiveDialogFragment start = (LiveDialogFragment) room.getSupportFragmentManager().findFragmentByTag(LiveDialogFragment.class.getSimpleName());
            Dialog choose = threeGoldenKeys(start);
            assertEquals("Golden keyx3", ((TextView) choose.findViewById(R.id.tv_gift_num)).getText().toString());
            ((EditText) choose.findViewById(R.id.edit_input)).setText("1");   // minutes
            tap(choose.findViewById(R.id.btn_confirm));
            startLocked(start, state, me);
            assertTrue(me.room.lockUntil - System.currentTimeMillis() <= 61_000);

            // the locked live's clock: with under 5 minutes left it offers more time, which the server adds
            Idle.mainUntil(() -> room.findViewById(R.id.add_scond) != null && room.findViewById(R.id.add_scond).getVisibility() == View.VISIBLE, 10_000);
            TextView left = room.findViewById(R.id.tv_time);
            assertTrue(left.getText().toString(), left.getText().toString().matches("1min|[0-9]+s"));   // 61 s at most
            tap(room.findViewById(R.id.add_scond));
            Idle.mainUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_input) != null, 5_000);
            Dialog renew = ShadowDialog.getLatestDialog();
            ((EditText) renew.findViewById(R.id.et_input)).setText("10");
            tap(renew.findViewById(R.id.tv_ok));
            VoiceJobsTest.waitServer(() -> me.room.lockUntil - System.currentTimeMillis() > 600_000);
            Idle.mainUntil(() -> ((TextView) room.findViewById(R.id.tv_time)).getText().toString().matches("1[01]min"), 10_000);   // 600 s more
        } finally {
            synchronized (state) {
                config.addProperty("136", clockOn);
                config.addProperty("137", leastMinutes);
                me.room.live = false;   // off air for the tests after this one
            }
        }
    }

    /** J17: with the locked live's clock off (liveConfig 136 at its "0"), the lock dialog hides the minutes; its confirm locks the room for the least minutes (137). */
    @Test
    public void lockTheLiveWithItsClockOff() throws Exception {
        State state = StandInServer.shared().state;
        State.User me = HomeUi.newUser("Mina", "0911000077", "mina1234");
        int leastMinutes;
        synchronized (state) {
            me.anchor = true;
            me.room = new State.Room();   // a room that was locked before: CheckRoom offers the lock (isOpenLock)
            me.room.roomid = 5000 + me.idx % 100000;
            me.room.serverid = 1;
            me.room.lock = 1;
            JsonObject config = state.catalog.getAsJsonObject("config").getAsJsonObject("liveConfig");
            assertEquals("0", config.get("136").getAsString());
            leastMinutes = config.get("137").getAsInt();
        }
        try {
            RoomActivity room = (RoomJobsTest.roomScreen = LiveJobsTest.startLiveRoom("0911000077", "mina1234")).get();
            LiveDialogFragment start = (LiveDialogFragment) room.getSupportFragmentManager().findFragmentByTag(LiveDialogFragment.class.getSimpleName());
            Dialog choose = threeGoldenKeys(start);
            assertEquals(View.GONE, choose.findViewById(R.id.edit_input).getVisibility());   // no minutes to type
            tap(choose.findViewById(R.id.btn_confirm));
            Idle.mainUntil(() -> start.getChildFragmentManager().findFragmentByTag("ChooseLockLimitGiftDialog") == null, 5_000);   // the confirm is taken
            startLocked(start, state, me);
            long left = me.room.lockUntil - System.currentTimeMillis();
            assertTrue(left + " ms", left > (leastMinutes - 1) * 60_000L && left <= leastMinutes * 60_000L + 1_000);   // the least minutes
        } finally {
            synchronized (state) {
                me.room.live = false;   // off air for the tests after this one
            }
        }
    }

    // ---- the way there ----

    /** The live's lock dialog, opened from the start screen, with Golden key x3 picked as the price. */
    private static Dialog threeGoldenKeys(LiveDialogFragment start) throws Exception {
        tap(start.requireView().findViewById(R.id.secret));
        Idle.mainUntil(() -> start.getChildFragmentManager().findFragmentByTag("ChooseLockLimitGiftDialog") != null, 5_000);
        Dialog choose = ((DialogFragment) start.getChildFragmentManager().findFragmentByTag("ChooseLockLimitGiftDialog")).getDialog();
        RecyclerView gifts = choose.findViewById(R.id.rv_gift_list);
        Finger.frame(gifts.getRootView());   // the gifts as the dialog shows them
        tap(itemOf(find(gifts, v -> v instanceof TextView && "Golden key".contentEquals(((TextView) v).getText()))));
        ((EditText) choose.findViewById(R.id.ev_gift_num)).setText("3");
        tap(choose.findViewById(R.id.btn_confirm_choose));
        return choose;
    }

    /** Taps Start and waits until the server holds me's live locked with Golden key x3. */
    private static void startLocked(LiveDialogFragment start, State state, State.User me) throws Exception {
        Finger.tap(start.requireView().findViewById(R.id.start));
        for (int i = 0; i < 10; i++) idleFor(500);   // the 3-2-1 count before entering
        Idle.mainUntil(() -> {
            idleFor(100);   // the lock goes out 400 ms after the anchor is on the mic
            synchronized (state) {
                return me.room.live && me.room.lock == 1 && me.room.lockGift == 72 && me.room.lockNum == 3;
            }
        }, 10_000);
    }

    /** The dialog fragment tagged tag, once shown; waits a frame at a time, as a layout pass waiting for its frame holds back the bus's posts to the main thread. */
    static DialogFragment shown(FragmentManager fm, String tag) {
        Idle.mainUntil(() -> {
            idleFor(16);
            return fm.findFragmentByTag(tag) instanceof DialogFragment && fm.findFragmentByTag(tag).getView() != null;
        }, 10_000);
        return (DialogFragment) fm.findFragmentByTag(tag);
    }
}

package com.zalveren.bunnylive.jobs;

import static com.zalveren.bunnylive.jobs.ShopRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.activity.ActivitiesActivity;
import com.zalveren.bunnylive.ui.activity.CertifitationActivity;
import com.zalveren.bunnylive.ui.activity.HomeActivity;
import com.zalveren.bunnylive.ui.activity.LiveRoomManagerActivity;
import com.zalveren.bunnylive.AppRun;
import com.zalveren.bunnylive.Finger;
import com.zalveren.bunnylive.Idle;
import com.zalveren.bunnylive.security.MD5;
import com.zalveren.bunnylive.ui.activity.AccountActivity;
import com.zalveren.bunnylive.ui.activity.BindPhoneActivity;
import com.zalveren.bunnylive.ui.activity.ModifyPwdActivity;
import com.zalveren.bunnylive.ui.activity.SettingActivity;
import com.zalveren.bunnylive.ui.activity.MedalAndGloryActivity;
import com.zalveren.bunnylive.ui.activity.TasksActivity;
import com.zalveren.bunnylive.ui.fragment.GloryWallFragment;
import com.zalveren.bunnylive.ui.fragment.MedalGloryDetailDialogFragment;
import com.zalveren.bunnylive.ui.fragment.MedalWallFragment;
import com.zalveren.bunnylive.ui.fragment.LuckPanDialogFragment;
import com.zalveren.bunnylive.ui.fragment.SignFragmentDialog;
import com.zalveren.bunnylive.ui.fragment.SignSucessFragmentDialog;
import java.time.LocalDate;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.StandInServer;
import server.State;

/** Jobs J30–J34: tasks and sign-in, medals and glory, settings and account, certification, room manager and activities. */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {
    @BeforeClass
    public static void server() {
        StandInServer.shared();
    }

    /** J33: Me tab → certification (the switch is on, the user is in Vietnam) → the form is sent and kept by the server. */
    @Test
    public void certificationIsSubmitted() throws Exception {
        State.User u = user("0933000101", "cert1234", 0);
        View me = meTab(start(u, "cert1234"));
        CertifitationActivity cert = tap(shownView(me, R.id.user_certifitation), CertifitationActivity.class);
        assertEquals("", ((TextView) cert.findViewById(R.id.tv_birthday)).getText().toString());   // no date picked yet
        assertEquals(cert.getString(R.string.certifitation_name), String.valueOf(((TextView) cert.findViewById(R.id.nick_editor)).getHint()));
        TextView submit = cert.findViewById(R.id.tv_add);
        HomeUi.wordsReadOn(submit, submit);   // Submit reads before the form is filled and after, on another colour
        int notReady = HomeUi.ground(submit);
        AppRun.capture(cert.getWindow().getDecorView(), "Certification");
        fillCertification(cert, "0912345678");
        HomeUi.wordsReadOn(submit, submit);
        assertTrue("Submit's states apart", HomeUi.ground(submit) != notReady);
        AppRun.capture(cert.getWindow().getDecorView(), "CertificationReady");
        Finger.tap(cert.findViewById(R.id.tv_add));
        until(() -> u.certification != null);
        until(() -> toast().contains("waiting for review"));
        assertEquals("0912345678", u.certification.get("ContactPhone").getAsString());
    }

    /** J33 mistake: a phone that is not ten digits is refused by the screen itself; nothing reaches the server. */
    @Test
    public void certificationRefusesAShortPhone() throws Exception {
        State.User u = user("0933000102", "cert1234", 0);
        CertifitationActivity cert = tap(shownView(meTab(start(u, "cert1234")), R.id.user_certifitation), CertifitationActivity.class);
        fillCertification(cert, "091234567");
        Finger.tap(cert.findViewById(R.id.tv_add));
        ShopRun.until(() -> toast().startsWith("Số điện thoại"));
        assertNull(u.certification);
    }

    private static void fillCertification(CertifitationActivity cert, String phone) {
        ((TextView) cert.findViewById(R.id.tv_birthday)).setText("1995-04-12");
        ((TextView) cert.findViewById(R.id.nick_editor)).setText("Mai Lan");
        ((TextView) cert.findViewById(R.id.email_editor)).setText("mai.lan@mail.test");
        ((TextView) cert.findViewById(R.id.address_editor)).setText("12 Hang Bac, Hanoi");
        ((TextView) cert.findViewById(R.id.phone_editor)).setText(phone);
    }

    /** J34: Me tab → room manager shows the user's own room and the voice room the user manages; Me tab → activities lists
     *  the server's activities. */
    @Test
    public void roomManagerAndActivities() throws Exception {
        State.User u = user("0933000103", "room1234", 0);
        State st = StandInServer.shared().state;
        State.User owner;
        synchronized (st) {
            u.room = new State.Room();
            u.room.roomid = 5903;
            u.room.serverid = 1;
            owner = st.newUser("Linh", 2);   // her voice room (closed, in no list) has the user as a manager
            State.VoiceRoom managed = new State.VoiceRoom();
            managed.roomId = owner.idx;
            managed.serverId = 2;
            managed.owner = owner.idx;
            managed.admins.add(owner.idx);
            managed.admins.add(u.idx);
            st.voiceRooms.put(managed.roomId, managed);
        }
        HomeActivity home = start(u, "room1234");
        View me = meTab(home);
        LiveRoomManagerActivity manager = tap(HomeUi.scrolledTo(me.findViewById(R.id.live_room_manager_layout)), LiveRoomManagerActivity.class);
        until(() -> shown(manager.findViewById(R.id.myRoomLayout)));
        ImageView head = manager.findViewById(R.id.voice_room_manager).findViewById(R.id.userHeadRoom);   // the managed room's owner
        Idle.mainUntil(() -> HomeUi.drawsPhotoOf(head, owner), 10_000);
        assertTrue("the owner's head shows 48 dp wide", drawnAt(head, 48));
        AppRun.capture(manager.getWindow().getDecorView(), "RoomManager");
        assertFalse(shown(manager.findViewById(R.id.room_manager_Item)));   // the user manages no video room: no "Rooms I manage" heading
        assertEquals(u.nick, ((TextView) manager.findViewById(R.id.whose_room)).getText().toString());
        assertTrue(!shown(manager.findViewById(R.id.noResultLayout)));   // no "no room" beside the user's room

        ActivitiesActivity act = tap(me.findViewById(R.id.activities), ActivitiesActivity.class);
        RecyclerView list = act.findViewById(R.id.recyclerView);
        until(() -> list.getAdapter().getItemCount() > 0);
        List<String> names = texts(list, R.id.tv_campaign_title);
        assertEquals(List.of("Spring festival", "Winter cup"), names);
        for (int i = 0; i < 2; i++) assertTrue("event logo " + i, drawnAt(list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_campaign_logo), 48));
        TextView ended = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_campaign_state);
        View ongoing = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_campaign_state);
        assertEquals("Ended", ended.getText().toString());
        assertTrue("Ended reads, apart from Ongoing", HomeUi.readsOn(ended.getCurrentTextColor(), ended) && Color.alpha(ended.getCurrentTextColor()) == 255
                && HomeUi.ground(ended) != HomeUi.ground(ongoing));
        AppRun.capture(act.getWindow().getDecorView(), "Activities");
        assertEquals(StandInServer.shared().state.catalog.getAsJsonArray("activities").size(), names.size());
    }

    /** J30: the start asks to sign in; the seventh day spins the wheel, then the prize shows; Me tab → tasks → a finished task's reward. */
    @Test
    public void seventhDaySignInAndTaskReward() throws Exception {
        State.User u = user("0933000104", "task1234", 0);
        synchronized (StandInServer.shared().state) {
            u.signDays = 6;
            u.lastSign = LocalDate.now().minusDays(1).toString();
            u.missions.put(1, 1);
        }
        HomeActivity home = start(u, "task1234");
        SignFragmentDialog sign = dialog(home, SignFragmentDialog.class);
        until(() -> hasText(sign.requireView(), "Lucky wheel"));
        int[] days = {R.id.signone, R.id.signtwo, R.id.signthree, R.id.signfour, R.id.signfive, R.id.signsix, R.id.signseven};
        HomeUi.wordsReadOn(sign.requireView().findViewById(R.id.tv_tilte), sign.requireView().findViewById(R.id.tv_tilte));   // its coloured 7 too
        int tick = HomeUi.ground(sign.requireView().findViewById(days[0]).findViewById(R.id.iv_signed));
        for (int i = 0; i < 7; i++) {   // the six days signed show the tick, today does not; each day's words read on it, the tick stands apart from it
            View day = sign.requireView().findViewById(days[i]).findViewById(R.id.bg_view);
            assertEquals("day " + (i + 1) + " ticked", i < 6, shown(day.findViewById(R.id.iv_signed)));
            HomeUi.wordsReadOn(day, day);
            assertTrue("the tick on day " + (i + 1), ColorUtils.calculateContrast(tick, HomeUi.ground(day)) >= 3);
        }
        AppRun.capture(sign.requireDialog().getWindow().getDecorView(), "SignIn");
        Finger.tap(sign.requireView().findViewById(R.id.btn_sign));
        dialog(home, LuckPanDialogFragment.class);
        later(6_000);   // the wheel spins, stops and closes
        SignSucessFragmentDialog done = dialog(home, SignSucessFragmentDialog.class);
        AppRun.capture(done.requireDialog().getWindow().getDecorView(), "SignSuccess");
        View card = (View) done.requireView().findViewById(R.id.tv_tip3).getParent();
        onPanel(card, R.id.tv_tip4, R.id.tv_tip3, R.id.btn_sure);
        for (int id : new int[] {R.id.tv_tip4, R.id.tv_tip3}) HomeUi.wordsReadOn(card.findViewById(id), card);   // the prize's #FF277B name too
        assertEquals("Lucky wheelX50", ((TextView) done.requireView().findViewById(R.id.tv_tip3)).getText().toString());
        assertEquals(7, u.signDays);
        assertEquals(State.today(), u.lastSign);
        assertEquals(50, u.cash);
        View me = meTab(home);   // the Balance follows the server's coins after the sign-in
        until(() -> "50".contentEquals(((TextView) me.findViewById(R.id.user_cash_value)).getText()));

        TasksActivity tasks = tap(me.findViewById(R.id.user_task_center), TasksActivity.class);
        RecyclerView list = tasks.findViewById(R.id.task_recycler_view);
        until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Watch a live room", texts(list, R.id.tvTilte).get(0));
        for (int i = 0; i < 3; i++) {   // each task's picture and its prize's coin show as pictures, not dots
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertTrue("task pictures " + i, drawnAt(row.findViewById(R.id.circle_log), 48) && drawnAt(row.findViewById(R.id.ivIcon), 16));
            View coin = row.findViewById(R.id.ivIcon), count = row.findViewById(R.id.tvCount);   // one row, the coin beside its count
            assertTrue("task row " + i, row.getHeight() <= 80 * row.getResources().getDisplayMetrics().density
                    && row.findViewById(R.id.tvTilte).getLeft() >= row.findViewById(R.id.circle_log).getRight()
                    && coin.getRight() <= count.getLeft() && coin.getTop() < count.getBottom() && count.getTop() < coin.getBottom());
        }
        TextView claim = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvGo);
        assertTrue("Claim reads", HomeUi.readsOn(claim.getCurrentTextColor(), claim));
        int canClaim = HomeUi.ground(claim);
        AppRun.capture(tasks.getWindow().getDecorView(), "TasksClaim");
        tapRow(list, 0);
        until(() -> u.missionsDone.contains(1));
        String completed = tasks.getString(R.string.mine_home_has_been_completed);
        until(() -> completed.equals(texts(list, R.id.tvGo).get(0)));
        TextView claimed = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvGo);
        assertTrue("Claimed reads, apart from Claim", HomeUi.readsOn(claimed.getCurrentTextColor(), claimed) && HomeUi.ground(claimed) != canClaim);
        assertEquals(60, u.cash);
        assertEquals("Follow 2 anchors", texts(list, R.id.tvTilte).get(2));
        View follow = list.findViewHolderForAdapterPosition(2).itemView;
        TextView go = follow.findViewById(R.id.tvGo);
        assertTrue(HomeUi.readsOn(go.getCurrentTextColor(), go));   // the brown "Go" reads on its background
        AppRun.capture(tasks.getWindow().getDecorView(), "TasksGo");
        tap(follow, HomeActivity.class);   // its Go (a tap on its row, the Go has no click of its own) leads home
    }

    /** J30 mistake: a user who signed in today is refused a second sign-in by the server; no sign-in dialog shows. */
    @Test
    public void signingTwiceInADayIsRefused() throws Exception {
        State.User u = user("0933000105", "task1234", 0);
        synchronized (StandInServer.shared().state) {
            u.signDays = 2;
            u.lastSign = State.today();
        }
        HomeActivity home = start(u, "task1234");
        TasksActivity tasks = tap(meTab(home).findViewById(R.id.user_task_center), TasksActivity.class);
        RecyclerView list = tasks.findViewById(R.id.task_recycler_view);
        until(() -> list.getAdapter().getItemCount() == 3);
        tapRow(list, 2);   // "Follow 2 anchors" leads to the sign-in
        later(1_000);
        assertNull(find(home, SignFragmentDialog.class));
        assertNull(find(tasks, SignFragmentDialog.class));
        assertEquals(2, u.signDays);
    }

    /** J31: Me tab → medals and glory: a medal earned is put on from its detail, then a title on the glory wall; the walls mark the worn ones. */
    @Test
    public void medalAndTitleAreWorn() throws Exception {
        State.User u = user("0933000106", "medal123", 0);
        synchronized (StandInServer.shared().state) {
            u.medals.put(1, 1);
            u.titles.put(2, 1);
        }
        HomeActivity home = start(u, "medal123");
        MedalAndGloryActivity walls = tap(meTab(home).findViewById(R.id.ll_medal_layout), MedalAndGloryActivity.class);
        RecyclerView medals = find(walls, MedalWallFragment.class).requireView().findViewById(R.id.recyclerView);
        until(() -> medals.getAdapter().getItemCount() == 3);
        assertEquals(List.of("Rising star", "Generous", "Loyal fan"), texts(medals, R.id.tv_title));
        for (int i = 0; i < 3; i++) {   // each name reads below its picture
            View row = medals.findViewHolderForAdapterPosition(i).itemView;
            TextView name = row.findViewById(R.id.tv_title);
            assertTrue("medal name " + i, HomeUi.readsOn(name.getCurrentTextColor(), row));
            HomeUi.apart(name, row.findViewById(R.id.imageView));
        }
        View earned = medals.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView);
        View notYet = medals.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageView);
        until(() -> grey(HomeUi.drawn(notYet)));   // a medal not earned yet is grey, an earned one is not
        assertFalse(grey(HomeUi.drawn(earned)));
        tapRow(medals, 0);
        MedalGloryDetailDialogFragment detail = dialog(walls, MedalGloryDetailDialogFragment.class);
        Finger.tap(detail.requireView().findViewById(R.id.tv_up));
        until(() -> u.medals.get(1) == 2);
        until(() -> shown(medals.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_choose)));
        View worn = medals.findViewHolderForAdapterPosition(0).itemView;
        assertTrue("the chosen mark shows on its picture",
                HomeUi.reads(HomeUi.drawn(worn.findViewById(R.id.iv_choose)), HomeUi.drawn(worn.findViewById(R.id.imageView))));
        AppRun.capture(walls.getWindow().getDecorView(), "Medals");

        ((androidx.viewpager.widget.ViewPager) walls.findViewById(R.id.rtl_view_pager)).setCurrentItem(1);
        Idle.mainQuiet(300, 5_000);
        RecyclerView titles = find(walls, GloryWallFragment.class).requireView().findViewById(R.id.recycler_view);
        until(() -> titles.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Big spender"), texts(titles, R.id.tv_title));
        tapRow(titles, 0);
        until(() -> find(walls, MedalGloryDetailDialogFragment.class) != null && find(walls, MedalGloryDetailDialogFragment.class) != detail);
        Finger.tap(find(walls, MedalGloryDetailDialogFragment.class).requireView().findViewById(R.id.tv_up));
        until(() -> u.titles.get(2) == 2);
        until(() -> { texts(titles, R.id.tv_title); return shown(titles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_choose)); });
        AppRun.capture(walls.getWindow().getDecorView(), "Titles");
    }

    private static boolean grey(int c) {
        return Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c);
    }

    /** An account without a phone (it logs in by its uid). */
    private static State.User noPhone(String password) {
        State st = StandInServer.shared().state;
        synchronized (st) {
            State.User u = st.newUser(null, 2);
            u.password = MD5.encrypt(password);
            return u;
        }
    }

    private static String smsTo(String phone) {
        State st = StandInServer.shared().state;
        synchronized (st) {
            for (java.util.Map.Entry<String, State.Sms> e : st.sms.entrySet()) if (e.getKey().endsWith(phone)) return e.getValue().code;
        }
        return null;
    }

    /** Types into a field, tapped first, as a finger does. */
    private static void type(android.app.Activity a, int id, String text) {
        Finger.tap(a.findViewById(id));
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** A form's field: it takes its row's width and its hint says what to type. */
    private static void fieldAsks(android.app.Activity a, int id, int hint) {
        TextView field = a.findViewById(id);
        assertEquals(a.getString(hint), String.valueOf(field.getHint()));
        assertTrue(field.getWidth() > ((View) field.getParent()).getWidth() / 2);
    }

    /** Settings → account → bind phone: the screen has asked for a code to the phone. */
    private static BindPhoneActivity bindAsked(SettingActivity settings, String phone) throws Exception {
        AccountActivity account = tap(settings.findViewById(R.id.account_layout), AccountActivity.class);
        until(() -> account.findViewById(R.id.tvBinding).isEnabled());
        BindPhoneActivity bind = tap(account.findViewById(R.id.tvBinding), BindPhoneActivity.class);
        type(bind, R.id.etPhone, phone);
        Finger.tap(bind.findViewById(R.id.tv_send));
        until(() -> smsTo(phone) != null);
        return bind;
    }

    /** J32: Me tab → settings → account: a phone is bound with the SMS code; then (account again) the password is reset
     *  by a code to that phone, and the new password logs in. */
    @Test
    public void phoneIsBoundAndPasswordReset() throws Exception {
        State.User u = noPhone("acct1234");
        SettingActivity settings = tap(HomeUi.scrolledTo(meTab(start(u, "acct1234")).findViewById(R.id.setting)), SettingActivity.class);
        BindPhoneActivity bind = bindAsked(settings, "0977000301");
        fieldAsks(bind, R.id.etPhone, R.string.login_phone_tips);
        fieldAsks(bind, R.id.etCode, R.string.update_code_hint);
        AppRun.capture(bind.getWindow().getDecorView(), "BindPhone");
        type(bind, R.id.etCode, smsTo("0977000301"));
        Finger.tap(bind.findViewById(R.id.tv_confirm));
        until(bind::isFinishing);
        assertEquals("0977000301", u.phone);
        assertEquals(bind.getString(R.string.bind_success), toast());

        AccountActivity again = tap(settings.findViewById(R.id.account_layout), AccountActivity.class);
        until(() -> shown(again.findViewById(R.id.tv_hint)));
        ModifyPwdActivity modify = tap(again.findViewById(R.id.tvModify), ModifyPwdActivity.class);
        assertEquals("0977000301", ((TextView) modify.findViewById(R.id.etPhone)).getText().toString());
        Finger.tap(modify.findViewById(R.id.tv_send));
        until(() -> smsTo("0977000301") != null);
        type(modify, R.id.etCode, smsTo("0977000301"));
        type(modify, R.id.etPwd, "fresh5678");
        fieldAsks(modify, R.id.etCode, R.string.update_code_hint);
        fieldAsks(modify, R.id.etPwd, R.string.update_pwd_hint);
        AppRun.capture(modify.getWindow().getDecorView(), "ChangePassword");
        HomeUi.wordsReadOn((View) modify.findViewById(R.id.ivPwdState).getParent(), modify.findViewById(R.id.ivPwdState));   // Show on its picture
        Finger.tap(modify.findViewById(R.id.tv_confirm));
        until(() -> MD5.encrypt("fresh5678").equalsIgnoreCase(u.password));
        android.content.Intent next = com.zalveren.bunnylive.AppRun.next(10_000);   // the screen logs in with the new password
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(modify.getString(R.string.update_success), toast());
    }

    /** J32: settings: the live-notice and message-filter switches, clearing the cache, and about's hidden debug page (five taps). */
    @Test
    public void settingsSwitchesCacheAndAbout() throws Exception {
        State.User u = user("0933000107", "sett1234", 0);
        SettingActivity settings = tap(HomeUi.scrolledTo(meTab(start(u, "sett1234")).findViewById(R.id.setting)), SettingActivity.class);
        android.widget.CompoundButton notify = settings.findViewById(R.id.notify_live);
        boolean wasOn = notify.isChecked();
        Finger.tap(settings.findViewById(R.id.rl_notify_live));
        assertEquals(!wasOn, notify.isChecked());
        assertEquals(!wasOn, com.zalveren.bunnylive.model.User.get().isNotifyLive());
        Finger.tap(settings.findViewById(R.id.rl_message_filter));
        assertTrue(((android.widget.CompoundButton) settings.findViewById(R.id.message_filter)).isChecked());
        assertTrue(com.zalveren.miaolive.util.KV.getValue("message_filter", false));
        Finger.tap(settings.findViewById(R.id.clear_cache_layout));
        until(() -> toast().equals(settings.getString(R.string.clear_success)));
        com.zalveren.bunnylive.ui.activity.AboutActivity about = tap(settings.findViewById(R.id.about_layout), com.zalveren.bunnylive.ui.activity.AboutActivity.class);
        for (int i = 0; i < 4; i++) Finger.tap(about.findViewById(R.id.ll_version));
        android.app.Activity debug = tap(about.findViewById(R.id.ll_version), com.zalveren.bunnylive.ui.activity.AboutDebugActivity.class);
        assertTrue(find((androidx.fragment.app.FragmentActivity) debug, com.zalveren.bunnylive.ui.fragment.AboutDebugFragment.class) != null);
    }

    /** J32 mistake: a wrong SMS code: the server refuses the binding, the screen stays, no phone is bound. */
    @Test
    public void wrongSmsCodeBindsNothing() throws Exception {
        State.User u = noPhone("acct1234");
        SettingActivity settings = tap(HomeUi.scrolledTo(meTab(start(u, "acct1234")).findViewById(R.id.setting)), SettingActivity.class);
        BindPhoneActivity bind = bindAsked(settings, "0977000302");
        String wrong = smsTo("0977000302").equals("000000") ? "111111" : "000000";
        type(bind, R.id.etCode, wrong);
        Finger.tap(bind.findViewById(R.id.tv_confirm));
        until(() -> toast().equals("Wrong or expired code"));
        assertTrue(!bind.isFinishing());
        assertNull(u.phone);
    }

    static View shownView(View root, int id) {
        View v = root.findViewById(id);
        until(() -> shown(v));
        return v;
    }
}

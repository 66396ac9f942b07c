package com.zalveren.bunnylive.jobs;

import static com.zalveren.bunnylive.jobs.HomeUi.shows;
import static com.zalveren.bunnylive.jobs.HomeUi.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalveren.bunnylive.AppRun;
import com.zalveren.bunnylive.Finger;
import com.zalveren.bunnylive.Idle;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.googleRecharge.GoogleRechargeActivity;
import com.zalveren.bunnylive.ui.activity.ActivitiesActivity;
import com.zalveren.bunnylive.ui.activity.EditHeadActivity;
import com.zalveren.bunnylive.ui.activity.EditProfileActivity;
import com.zalveren.bunnylive.ui.activity.LiveRoomManagerActivity;
import com.zalveren.bunnylive.ui.activity.MeFansActivity;
import com.zalveren.bunnylive.ui.activity.MeFollowActivity;
import com.zalveren.bunnylive.ui.activity.MedalAndGloryActivity;
import com.zalveren.bunnylive.ui.activity.MountsActivity;
import com.zalveren.bunnylive.ui.activity.OpinionActivity;
import com.zalveren.bunnylive.ui.activity.SettingActivity;
import com.zalveren.bunnylive.ui.activity.TasksActivity;
import com.zalveren.bunnylive.ui.activity.VipActivity;
import com.zalveren.bunnylive.ui.activity.WebActivity;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.ui.activity.UserCenterActivity;
import com.zalveren.bunnylive.ui.activity.VideoPlayActivity;
import com.zalveren.bunnylive.ui.fragment.HomeFragment;
import com.zalveren.bunnylive.ui.fragment.ImageDetailFragment;
import com.zalveren.bunnylive.ui.fragment.MeFragment;
import com.zalveren.bunnylive.ui.fragment.ModifySexDialogFragment;
import com.zalveren.bunnylive.ui.fragment.PublicDF;
import com.zalveren.bunnylive.ui.fragment.WaitDialog;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.StandInServer;
import server.State;

/** Jobs J23–J26: a user's profile, the Me tab, edit profile, follow and fans lists; each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /** Home's search, a query, the first result: the user's profile. */
    private static Activity profileBySearch(FragmentActivity home, String query) {
        // Opens search from the home fragment's search field; HomeUi.opened waits up to 5 s for
        // the screen it starts.
        Finger.tap(HomeUi.fragment(home, HomeFragment.class).requireView().findViewById(R.id.tv_search));
        Activity search = HomeUi.opened(5_000);
        HomeUi.typeAndEnter(search.findViewById(R.id.et_text), query);
        RecyclerView results = search.findViewById(R.id.content_list);
        // Waits until results have rows and the query's text shows among them; tapping earlier
        // could hit an empty list.
        until(() -> results.getChildCount() > 0 && shows(results, query), 10_000);
        // The first row is taken as the wanted user, so the query must match that user first.
        Finger.tap(results.getChildAt(0));
        return HomeUi.opened(5_000);
    }

    /** The Me tab's view, once it is shown. */
    static View meTab(FragmentActivity home) {
        // Waits for both the fragment and its view, since the tab's fragment and its view are not
        // yet there when the tap returns.
        Finger.tap(home.findViewById(R.id.iv_me));
        until(() -> HomeUi.fragment(home, MeFragment.class) != null && HomeUi.fragment(home, MeFragment.class).getView() != null, 5_000);
        return HomeUi.fragment(home, MeFragment.class).requireView();
    }

    /** The row of a list that shows text. */
    static View row(RecyclerView list, String text) {
        // A RecyclerView's children are only its attached rows, so a row scrolled off screen is
        // not found; returns null when no attached row shows the text.
        for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }

    /** The head's four counts: each shows its number and, on the line under it, its caption, neither cut off. */
    private static void countsWhole(View head) {
        // Each of these text views holds its count and caption on two lines.
        for (int id : new int[] {R.id.ll_me_follow, R.id.ll_me_fans, R.id.tv_send, R.id.tv_income}) {
            TextView count = head.findViewById(id);
            Rect seen = new Rect();
            // getGlobalVisibleRect returns false when none of the view is on screen.
            assertTrue(count.getGlobalVisibleRect(seen));
            String text = count.getText().toString();
            // For example, "12\nFans" splits into 2 parts and passes; "12\n" gives 1, because
            // split drops trailing empty strings.
            assertEquals(text, 2, text.split("\n").length);
            // The caption must not be empty, and the laid-out text must fit the view's height.
            assertTrue(text, text.split("\n")[1].length() > 0 && count.getLayout().getHeight() <= count.getHeight());
            // The on-screen part must be as tall as the view itself, so no ancestor clips it.
            assertEquals(text + " is cut off", count.getHeight(), seen.height());
        }
    }

    /** A head of a user without a video: its Play (the button, and its word) does not show. */
    private static void noPlay(View head) {
        // isShown is false if the view or any ancestor is not visible.
        assertFalse(head.findViewById(R.id.iv_video).isShown());
        String play = head.getContext().getString(R.string.play);
        // Passes only when no TextView carrying the Play word has any part on screen.
        assertNull(RoomJobsTest.find(head, v -> v instanceof TextView && play.contentEquals(((TextView) v).getText()) && v.getGlobalVisibleRect(new Rect())));
    }

    @Test
    public void j23AProfileShowsTheUsersCardFollowsAndOpensTheRoom() throws Exception {
        // The user is made on the server before the app logs in with its phone and password.
        State.User me = HomeUi.newUser("Pia", "0922002301", "pia12345");
        FragmentActivity home = (FragmentActivity) HomeUi.start("0922002301", "pia12345");
        // the soft keyboard's Search key searches too (the keyboard sends its action, with no key event)
        Finger.tap(HomeUi.fragment(home, HomeFragment.class).requireView().findViewById(R.id.tv_search));
        Activity byKeyboard = HomeUi.opened(5_000);
        EditText query = byKeyboard.findViewById(R.id.et_text);
        query.setText("Alice");
        // Sends the Search action straight to the field, as the soft keyboard does, with no key
        // event.
        query.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = byKeyboard.findViewById(R.id.content_list);
        until(() -> found.getChildCount() > 0 && shows(found, "Alice"), 10_000);
        // Leaves this search screen before profileBySearch opens search again from home.
        Finger.tap(byKeyboard.findViewById(R.id.iv_back));

        Activity profile = profileBySearch(home, "Alice");
        assertEquals(UserCenterActivity.class, profile.getClass());
        View live = profile.findViewById(R.id.ll_living);
        // Waits for both the nick and the live row; the live row is tapped at the end to open the
        // room.
        until(() -> shows(profile.findViewById(R.id.tv_nick_name), "Alice") && live.getVisibility() == View.VISIBLE, 10_000);
        AppRun.capture(profile.getWindow().getDecorView(), "Profile");
        countsWhole(profile.findViewById(R.id.headLayout));
        noPlay(profile.findViewById(R.id.headLayout));
        TextView title = profile.findViewById(R.id.tv_title);   // the name on the header, as the page opens
        // The title's color must read on the header picture behind it.
        assertTrue(title.isShown() && HomeUi.readsOn(title.getCurrentTextColor(), profile.findViewById(R.id.iv_head_bg)));

        TextView follow = profile.findViewById(R.id.tv_follow);
        assertTrue(shows(follow, "Follow") && HomeUi.readsOn(follow.getCurrentTextColor(), follow));
        // The unfollowed background is kept so the followed one can be checked to differ.
        int unfollowed = HomeUi.ground(follow);
        Finger.tap(follow);
        // The button turns selected once following has gone through.
        until(follow::isSelected, 10_000);
        // Followed reads too, on a background of its own
        assertTrue(shows(follow, "Followed") && HomeUi.readsOn(follow.getCurrentTextColor(), follow) && HomeUi.ground(follow) != unfollowed);
        synchronized (StandInServer.shared().state) {
            // 100001 is the idx the followed profile belongs to, as the guard page's anchor_idx
            // below also shows.
            assertTrue(me.follows.contains(100001));
        }

        // the guard row, worded, opens the user's guard page
        View guards = HomeUi.scrolledTo(profile.findViewById(R.id.tv_goto_myself));
        assertEquals(profile.getString(R.string.guard_rank), ((TextView) guards).getText().toString());
        AppRun.capture(profile.getWindow().getDecorView(), "Profile");
        Finger.tap(guards);
        // AppRun.next gives the started Intent without running it, so the profile stays the
        // current screen.
        Intent guardPage = AppRun.next(5_000);
        assertEquals(WebActivity.class.getName(), guardPage.getComponent().getClassName());
        assertEquals("web_iron_fans", guardPage.getStringExtra("web_type"));
        assertEquals(100001, guardPage.getIntExtra("anchor_idx", 0));

        // Tapping the head opens the picture in an ImageDetailFragment dialog on the profile.
        Finger.tap(profile.findViewById(R.id.user_head));
        until(() -> HomeUi.fragment((FragmentActivity) profile, ImageDetailFragment.class) != null, 5_000);
        View picture = HomeUi.fragment((FragmentActivity) profile, ImageDetailFragment.class).requireDialog().findViewById(R.id.image);
        AppRun.capture(picture.getRootView(), "ProfilePicture");
        assertTrue(HomeUi.whole(picture));   // the picture, as wide as the screen, shows whole

        Thread.sleep(700);   // a user's pause: the code drops a second tap within 600 ms
        Finger.tap(live);
        // The live row opens RoomActivity.
        assertEquals(RoomActivity.class.getName(), AppRun.next(5_000).getComponent().getClassName());
    }

    @Test
    public void j24TheMeTabShowsTheServersCardAndOpensItsEntries() throws Exception {
        // Each test makes new users, so the counts below come only from what this setup adds.
        State.User me = HomeUi.newUser("Mona", "0922002401", "mona1234");
        State.User fan = HomeUi.newUser("Moss", "0922002402", "moss1234");
        synchronized (StandInServer.shared().state) {
            me.cash = 4321;
            me.starLevel = 1;   // a star user: the Me tab shows the Family row
            me.follows.add(100001);
            // Mona follows 100001 and Moss follows Mona, so both her Follow and Fans counts read
            // 1, and cash 4321 shows as "4,321".
            fan.follows.add(me.idx);
        }
        FragmentActivity home = (FragmentActivity) HomeUi.start("0922002401", "mona1234");
        Finger.tap(home.findViewById(R.id.iv_me));
        until(() -> HomeUi.fragment(home, MeFragment.class) != null && HomeUi.fragment(home, MeFragment.class).getView() != null, 5_000);
        View tab = HomeUi.fragment(home, MeFragment.class).requireView();
        // The tab fills from the server, so the test waits for every value rather than reading it
        // once.
        until(() -> shows(tab.findViewById(R.id.tv_nick_name), "Mona") && shows(tab.findViewById(R.id.user_cash_value), "4,321")
                && shows(tab.findViewById(R.id.tv_idx), String.valueOf(me.idx)) && shows(tab.findViewById(R.id.ll_me_fans), "1")
                && shows(tab.findViewById(R.id.ll_me_follow), "1"), 10_000);
        AppRun.capture(home.getWindow().getDecorView(), "MeTab");
        // Pairs of row id and that row's icon id.
        int[][] rows = {{R.id.user_mounts_layout, R.id.mounts_icon}, {R.id.user_task_center, R.id.task_icon}, {R.id.ll_medal_layout, R.id.glory_icon},
                {R.id.ll_my_cash, R.id.coin}, {R.id.user_certifitation, R.id.iv_certifitation}, {R.id.activities, R.id.item_icon},
                {R.id.live_room_manager_layout, R.id.manage}, {R.id.join_us, R.id.iv_join_miaolive},
                {R.id.tv_feedback, R.id.suggestIv}, {R.id.setting, R.id.setting_icon}};
        for (int[] r : rows) {   // each row's icon shows a picture, drawn in the 36 dp gap before its words
            View row = HomeUi.scrolledTo(tab.findViewById(r[0]));
            ImageView icon = row.findViewById(r[1]);
            // The icon must be opaque where it is drawn, and its right edge must lie within the
            // row's start padding plus 36 dp; at density 2 that is padding plus 72 px.
            assertTrue(icon.getResources().getResourceEntryName(r[1]), icon.getDrawable() != null && HomeUi.whole(icon) && Color.alpha(HomeUi.drawn(icon)) == 255
                    && icon.getRight() <= row.getPaddingStart() + 36 * row.getResources().getDisplayMetrics().density);
        }
        AppRun.capture(home.getWindow().getDecorView(), "MeTabRows");
        countsWhole(tab);
        noPlay(tab);
        ViewGroup cash = tab.findViewById(R.id.ll_my_cash);   // the balance has its word beside it
        String balance = home.getString(R.string.balance);
        // HomeUi.apart checks the word and the value stand apart.
        HomeUi.apart(RoomJobsTest.find(cash, v -> v instanceof TextView && balance.contentEquals(((TextView) v).getText())), cash.findViewById(R.id.user_cash_value));
        String familyName = home.getString(R.string.family);   // so has the family row, apart from its value (the family's name)
        View familyWord = RoomJobsTest.find(HomeUi.scrolledTo(tab.findViewById(R.id.ll_family_layout)), v -> v instanceof TextView && familyName.contentEquals(((TextView) v).getText()));
        // The Family word must be a view other than tv_family_name, which holds the family's name.
        assertTrue("Family shows", familyWord != null && HomeUi.whole(familyWord) && familyWord.getId() != R.id.tv_family_name);
        assertEquals(View.GONE, tab.findViewById(R.id.me_game).getVisibility());            // GAME_PLAY is off
        assertEquals(View.VISIBLE, tab.findViewById(R.id.user_mounts_layout).getVisibility()); // MOUNTER_BUY is on

        // A LinkedHashMap keeps the order the entries are put in, so the taps go down the list in
        // that order.
        Map<Integer, Class<?>> entries = new LinkedHashMap<>();
        entries.put(R.id.iv_edit, EditProfileActivity.class);
        entries.put(R.id.ll_me_follow, MeFollowActivity.class);
        entries.put(R.id.ll_me_fans, MeFansActivity.class);
        entries.put(R.id.ll_my_cash, GoogleRechargeActivity.class);
        entries.put(R.id.setting, SettingActivity.class);
        entries.put(R.id.live_room_manager_layout, LiveRoomManagerActivity.class);
        entries.put(R.id.user_member_layout, VipActivity.class);
        entries.put(R.id.tv_feedback, OpinionActivity.class);
        entries.put(R.id.activities, ActivitiesActivity.class);
        entries.put(R.id.user_mounts_layout, MountsActivity.class);
        entries.put(R.id.ll_medal_layout, MedalAndGloryActivity.class);
        entries.put(R.id.user_task_center, TasksActivity.class);
        for (Map.Entry<Integer, Class<?>> e : entries.entrySet()) {
            Finger.tap(HomeUi.scrolledTo(tab.findViewById(e.getKey())));
            // Waits up to 3 s for the entry's Intent; the assert names the expected screen when
            // none comes.
            Intent next = AppRun.next(3_000);
            assertNotNull(e.getValue().getSimpleName(), next);
            assertEquals(e.getValue().getName(), next.getComponent().getClassName());
            // Waits out the drop of a second tap before the next entry.
            HomeUi.pause();
        }
        // the level and guard-rank entries open their web pages
        Map<Integer, String> pages = Map.of(R.id.user_level_layout, "web_grade", R.id.user_guard_rank, "web_iron_fans");
        // Map.of gives no iteration order, so each Intent is kept by its key, not by its place in
        // the loop.
        Intent guardRank = null, level = null;
        for (Map.Entry<Integer, String> e : pages.entrySet()) {
            Finger.tap(HomeUi.scrolledTo(tab.findViewById(e.getKey())));
            Intent next = AppRun.next(3_000);
            assertNotNull(e.getValue(), next);
            assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(e.getValue(), next.getStringExtra("web_type"));
            if (e.getKey() == R.id.user_guard_rank) guardRank = next; else level = next;
            HomeUi.pause();
        }
        // the Family row opens the server's family page, which says the user has none
        Finger.tap(HomeUi.scrolledTo(tab.findViewById(R.id.ll_family_layout)));
        // Only the Intent was taken, so the family page is built and run here from it.
        WebActivity family = Robolectric.buildActivity(WebActivity.class, AppRun.next(3_000)).setup().get();
        // Robolectric's WebView shadow records the last URL it was asked to load.
        String familyUrl = shadowOf(family.web).getLastLoadedUrl();
        assertTrue(familyUrl, familyUrl.startsWith(StandInServer.shared().url() + "/H5/Family/Index?"));
        assertTrue(WebJobsTest.fetch(familyUrl).contains("You are not in a family yet"));
        AppRun.capture(family.getWindow().getDecorView(), "FamilyPage");
        HomeUi.pause();
        // the level page's toolbar Back: its word reads on its picture
        WebActivity levels = Robolectric.buildActivity(WebActivity.class, level).setup().get();
        // The toolbar's ImageButton is its navigation (Back) button; its word is looked for under
        // the button's grandparent.
        View back = RoomJobsTest.find(levels.findViewById(R.id.toolbar), v -> v instanceof android.widget.ImageButton);
        TextView backWord = (TextView) RoomJobsTest.find((View) back.getParent().getParent(), v -> v instanceof TextView && "Back".contentEquals(((TextView) v).getText()));
        AppRun.capture(levels.getWindow().getDecorView(), "LevelPage");
        assertTrue("Back reads", HomeUi.whole(backWord) && HomeUi.reads(backWord.getCurrentTextColor(), HomeUi.drawn(back)));
        // the guard-rank page, once its page starts loading (as the device's WebView tells it), offers its share in the toolbar
        WebActivity page = Robolectric.buildActivity(WebActivity.class, guardRank).setup().get();
        // Robolectric's WebView does not call its client by itself, so the test calls
        // onPageStarted as a loading page would.
        shadowOf(page.web).getWebViewClient().onPageStarted(page.web, page.web.getUrl(), null);
        Idle.mainQuiet(100, 2_000);
        View share = toolbarItem(page, page.getString(R.string.share));
        // The count of root views before the tap, so the share sheet shows as one window more.
        int windows = WindowManagerGlobal.getInstance().getViewRootNames().length;
        Finger.tap(share);
        Idle.mainQuiet(100, 2_000);
        assertEquals(windows + 1, WindowManagerGlobal.getInstance().getViewRootNames().length);   // the share sheet

        // the phone cleared (a new install), then a user with a video (Ivo, seed): the Me tab shows its Play, whose tap plays that video
        new LoginJobsTest().newInstall();
        // Ivo is a user already on the server, logged in on the cleared phone.
        View ivoTab = meTab((FragmentActivity) HomeUi.start("0911000063", "ivo12345"));
        View play = ivoTab.findViewById(R.id.iv_video);
        until(() -> shows(ivoTab.findViewById(R.id.tv_nick_name), "Ivo") && HomeUi.whole(play), 10_000);
        String word = home.getString(R.string.play);
        assertTrue(HomeUi.whole(RoomJobsTest.find(ivoTab, v -> v instanceof TextView && word.contentEquals(((TextView) v).getText()))));
        AppRun.capture(ivoTab.getRootView(), "MeTabVideo");
        Finger.tap(play);
        Activity player = HomeUi.opened(5_000);
        assertEquals(VideoPlayActivity.class, player.getClass());
        // The player gets the server's video path for Ivo.
        assertTrue(player.getIntent().getStringExtra("videoPath").endsWith("/img?n=ivowall.mp4"));
        AppRun.capture(player.getWindow().getDecorView(), "VideoPlay");
    }

    /** The toolbar's item of this title, as it shows: its word, or its icon, which tells its title to a long press. */
    private static View toolbarItem(Activity a, String title) {
        // A one-slot array lets the lambda hand back the view it found, since a lambda can only
        // read effectively final locals.
        View[] item = new View[1];
        // Matches a shown TextView either by its text or by its content description, the title an
        // icon-only item carries.
        until(() -> (item[0] = RoomJobsTest.find(a.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown()
                && (title.contentEquals(((TextView) v).getText()) || title.equals(String.valueOf(v.getContentDescription()))))) != null, 5_000);
        return item[0];
    }

    @Test
    public void j26FollowAndFansListsShowTheServersListsAndChangeIt() throws Exception {
        // Nora follows two users and has 21 fans.
        State st = StandInServer.shared().state;
        State.User me = HomeUi.newUser("Nora", "0922002601", "nora1234");
        State.User first = null;
        for (int i = 0; i < 21; i++) {   // one more fan than a page holds
            // %02d names the fans Fan00 to Fan20, with phones 0922002610 to 0922002630.
            State.User fan = HomeUi.newUser(String.format("Fan%02d", i), "09220026" + (10 + i), "fan12345");
            synchronized (st) {
                fan.follows.add(me.idx);
            }
            if (i == 0) first = fan;
        }
        synchronized (st) {
            // 100001 is the user shown as Alice below, and 100002 the user shown as Bob.
            me.follows.add(100001);
            me.follows.add(100002);
        }
        FragmentActivity home = (FragmentActivity) HomeUi.start("0922002601", "nora1234");

        // follows: the server's list; unfollow Alice from it (asked first)
        Finger.tap(meTab(home).findViewById(R.id.ll_me_follow));
        // Follow list screen opened from the Me tab's Follow count.
        FragmentActivity follows = (FragmentActivity) HomeUi.opened(5_000);
        RecyclerView followList = follows.findViewById(R.id.recycler_view);
        until(() -> row(followList, "Alice") != null && row(followList, "Bob") != null, 10_000);
        assertEquals("Followed", followWord(row(followList, "Alice")));
        // The Followed ground is kept to compare with Follow's after the unfollow.
        View followed = row(followList, "Alice").findViewById(R.id.follow_action);   // "Followed" reads on its picture
        HomeUi.wordsReadOn(row(followList, "Alice").findViewById(R.id.tv_follow_action), followed);
        int followedGround = HomeUi.ground(followed);
        AppRun.capture(follows.getWindow().getDecorView(), "Follows");
        // Unfollowing asks first, in a PublicDF dialog.
        Finger.tap(row(followList, "Alice").findViewById(R.id.follow_action));
        until(() -> HomeUi.fragment(follows, PublicDF.class) != null, 5_000);
        // bt_left is the dialog button that confirms the unfollow.
        Finger.tap(HomeUi.fragment(follows, PublicDF.class).requireView().findViewById(R.id.bt_left));
        // Both follows are checked, so only the tapped user must have been dropped.
        until(() -> { synchronized (st) { return !me.follows.contains(100001) && me.follows.contains(100002); } }, 10_000);
        until(() -> "Follow".equals(followWord(row(followList, "Alice"))), 5_000);
        View follow = row(followList, "Alice").findViewById(R.id.follow_action);   // "Follow" reads on a picture of its own
        HomeUi.wordsReadOn(row(followList, "Alice").findViewById(R.id.tv_follow_action), follow);
        assertTrue("Follow and Followed apart", HomeUi.ground(follow) != followedGround);

        // a search, hinted, with no match: the no-result panel says so
        EditText search = follows.findViewById(R.id.username);
        assertEquals(follows.getString(R.string.search_idx_or_nick), search.getHint().toString());
        // No user matches "Zed", so the list's no-result panel must show.
        search.setText("Zed");
        View none = follows.findViewById(R.id.ll_no_result);
        until(() -> shows(none, follows.getString(R.string.search_no_data)) && HomeUi.whole(none), 5_000);
        AppRun.capture(follows.getWindow().getDecorView(), "FollowsNoResult");

        // the toolbar's Back, worded, leaves the list
        View bar = follows.findViewById(R.id.toolbar);
        assertTrue(shows((View) bar.getParent(), "Back"));
        Finger.tap(RoomJobsTest.find(bar, v -> v instanceof android.widget.ImageButton));
        // The Back tap finishes the list screen at once.
        assertTrue(follows.isFinishing());

        // fans: the first page, the next one on a pull up; follow one back from the list
        Finger.tap(meTab(home).findViewById(R.id.ll_me_fans));
        Activity fans = HomeUi.opened(5_000);
        RecyclerView fanList = fans.findViewById(R.id.recyclerView);
        // The first page loads 20 of the 21 fans.
        until(() -> fanList.getAdapter().getItemCount() == 20, 10_000);
        // Walks up from the list to the SmartRefreshLayout holding it, which handles the pull.
        View refresh = fanList;
        while (!(refresh instanceof SmartRefreshLayout)) refresh = (View) refresh.getParent();
        // A drag of -400 pulls the list up, which loads the next page holding the 21st fan.
        HomeUi.drag(refresh, -400);
        until(() -> fanList.getAdapter().getItemCount() == 21, 10_000);
        until(() -> row(fanList, "Fan00") != null, 5_000);
        assertEquals("Follow", followWord(row(fanList, "Fan00")));
        Finger.tap(row(fanList, "Fan00").findViewById(R.id.follow_action));
        // first is assigned inside the loop, so it is copied to a final local for the lambda.
        State.User back = first;
        // Following a fan back adds that fan's idx to Nora's follows on the server.
        until(() -> { synchronized (st) { return me.follows.contains(back.idx); } }, 10_000);
        until(() -> "Followed".equals(followWord(row(fanList, "Fan00"))), 5_000);
        HomeUi.wordsReadOn(row(fanList, "Fan00").findViewById(R.id.tv_follow_action), row(fanList, "Fan00").findViewById(R.id.follow_action));
        AppRun.capture(fans.getWindow().getDecorView(), "FansFollowed");
    }

    /** The word on a follow-list row's follow button. */
    private static String followWord(View row) {
        // Reads the word from the row's text view, not from the button drawn behind it.
        return ((TextView) row.findViewById(R.id.tv_follow_action)).getText().toString();
    }

    /** Me tab, its edit button: the edit profile screen with its fragment shown. */
    private static FragmentActivity editProfile(FragmentActivity home) {
        // Opens edit profile from the Me tab's edit button.
        Finger.tap(meTab(home).findViewById(R.id.iv_edit));
        FragmentActivity edit = (FragmentActivity) HomeUi.opened(5_000);
        assertEquals(EditProfileActivity.class, edit.getClass());
        // The fields are inside a fragment, so the test waits for the nickname view to exist.
        until(() -> edit.findViewById(R.id.nickname) != null, 5_000);
        return edit;
    }

    /** The nick editor opened from the profile's nick row, with text typed and Save pressed. */
    private static void saveNick(FragmentActivity edit, String nick) {
        // The nick row opens the editor, whose field shows only after a wait.
        Finger.tap(edit.findViewById(R.id.nicknameLayout));
        until(() -> edit.findViewById(R.id.nick_editor) != null && edit.findViewById(R.id.nick_editor).isShown(), 5_000);
        ((EditText) edit.findViewById(R.id.nick_editor)).setText(nick);
        // Save is found as the toolbar shows it, by word or by icon.
        Finger.tap(toolbarItem(edit, edit.getString(R.string.save)));
    }

    @Test
    public void j25EditProfileChangesNickGenderAndHeadOnTheServer() throws Exception {
        State st = StandInServer.shared().state;
        State.User me = HomeUi.newUser("Olga", "0922002501", "olga1234");
        // Storage and camera are granted up front, so choosing a head picture raises no permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        FragmentActivity home = (FragmentActivity) HomeUi.start("0922002501", "olga1234");
        // Starts from the edit-profile screen of the newly logged-in user.
        FragmentActivity edit = editProfile(home);
        until(() -> shows(edit.findViewById(R.id.nickname), "Olga"), 5_000);

        // nick: EditNickFragment, the socket's modifyNickName, EventEditNick back on the profile
        saveNick(edit, "Olga Star");
        until(() -> shows(edit.findViewById(R.id.nickname), "Olga Star") && edit.findViewById(R.id.nickname).isShown(), 10_000);
        synchronized (st) {
            assertEquals("Olga Star", me.nick);
        }

        // gender: ModifySexDialogFragment, changeUserGender, the socket's 10038 answer
        String before = ((TextView) edit.findViewById(R.id.sex)).getText().toString();
        Finger.tap(edit.findViewById(R.id.sexLayout));
        until(() -> HomeUi.fragment(edit, ModifySexDialogFragment.class) != null && HomeUi.fragment(edit, ModifySexDialogFragment.class).getView() != null, 5_000);
        // first its Cancel: the dialog closes and nothing changes
        ModifySexDialogFragment sexDialog = HomeUi.fragment(edit, ModifySexDialogFragment.class);
        View cancel = sexDialog.requireView().findViewById(R.id.ll_choose_cancle);
        assertTrue(shows(cancel, "Cancel"));
        AppRun.capture(sexDialog.requireDialog().getWindow().getDecorView(), "GenderDialog");
        // the dialog spans the screen; each choice and Cancel is a whole row a finger can tap
        assertEquals(edit.getWindow().getDecorView().getWidth(), sexDialog.requireDialog().getWindow().getDecorView().getWidth());
        for (int id : new int[] {R.id.sex_men, R.id.sex_female, R.id.sex_secrecy, R.id.ll_choose_cancle}) {
            View row = sexDialog.requireView().findViewById(id);
            // Each row must show whole, be at least 40 dp tall and span at least 90% of the
            // dialog's width.
            assertTrue(HomeUi.whole(row) && row.getHeight() >= 40 * edit.getResources().getDisplayMetrics().density
                    && row.getWidth() >= 0.9 * sexDialog.requireView().getWidth());
        }
        RoomJobsTest.tap(cancel);   // a moment after the last tap: the dialog drops a tap within 600 ms of it
        until(() -> HomeUi.fragment(edit, ModifySexDialogFragment.class) == null, 5_000);
        // Cancel leaves the shown gender as it was.
        assertEquals(before, ((TextView) edit.findViewById(R.id.sex)).getText().toString());
        Finger.tap(edit.findViewById(R.id.sexLayout));
        until(() -> HomeUi.fragment(edit, ModifySexDialogFragment.class) != null && HomeUi.fragment(edit, ModifySexDialogFragment.class).getView() != null, 5_000);
        RoomJobsTest.tap(HomeUi.fragment(edit, ModifySexDialogFragment.class).requireView().findViewById(R.id.sex_men));
        // Waits until the dialog has closed and the shown gender has changed.
        until(() -> HomeUi.fragment(edit, ModifySexDialogFragment.class) == null && !shows(edit.findViewById(R.id.sex), before), 10_000);
        // The new user starts as Female; choosing Male makes the server store 1.
        assertEquals("Female", before);
        assertEquals("Male", ((TextView) edit.findViewById(R.id.sex)).getText().toString());
        synchronized (st) {
            assertEquals(1, me.gender);
        }
        Finger.tap(edit.findViewById(R.id.sexLayout));   // and back to secret, 0
        until(() -> HomeUi.fragment(edit, ModifySexDialogFragment.class) != null && HomeUi.fragment(edit, ModifySexDialogFragment.class).getView() != null, 5_000);
        Thread.sleep(700);   // a user's pause: the dialog drops a tap within 600 ms of the last one
        Finger.tap(HomeUi.fragment(edit, ModifySexDialogFragment.class).requireView().findViewById(R.id.sex_secrecy));
        until(() -> HomeUi.fragment(edit, ModifySexDialogFragment.class) == null && !shows(edit.findViewById(R.id.sex), "Male"), 10_000);
        synchronized (st) {
            // Choosing secret makes the server store 0.
            assertEquals(0, me.gender);
        }

        // head photo: EditHeadActivity, a picture from the gallery, uploadHead and updateHeadPhoto
        Finger.tap(edit.findViewById(R.id.userHeadLayout));
        Activity head = HomeUi.opened(5_000);
        assertEquals(EditHeadActivity.class, head.getClass());
        ImageView face = head.findViewById(R.id.edit_head_image);   // the head as it is, then the new one, each a head's size
        until(() -> HomeUi.drawsPhotoOf(face, me), 10_000);
        assertTrue(HomeUi.whole(face) && face.getWidth() >= 40 * head.getResources().getDisplayMetrics().density);
        Finger.tap(head.findViewById(R.id.btn_choose_ablum));
        // The album button starts the gallery; the test answers that Intent itself.
        Intent gallery = AppRun.next(5_000);
        assertNotNull(gallery);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "olgahead.png");
        HomeUi.photo(picture);
        // The chosen picture is marked compressed, with the same file as its compressed path.
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressed(true);
        media.setCompressPath(picture.getPath());
        // The selection goes back under the picture library's result key, as its picker returns
        // it.
        Intent result = new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(List.of(media)));
        // The Intent's result is delivered to the head screen as if the gallery had finished.
        shadowOf(head).receiveResult(gallery, Activity.RESULT_OK, result);
        // A WaitDialog is already showing as the result is handled, while the picture uploads.
        View spinner = HomeUi.fragment((FragmentActivity) head, WaitDialog.class).requireDialog().findViewById(R.id.iv_icon);
        AppRun.capture(spinner.getRootView(), "EditHeadWait");   // while it uploads, its spinner shows
        assertTrue(((ImageView) spinner).getDrawable() != null && HomeUi.whole(spinner));
        // The server's photo path names the uploaded file once the upload is done.
        until(() -> { synchronized (st) { return me.photo.contains("olgahead.png"); } }, 10_000);
        until(() -> HomeUi.drawsPhotoOf(face, me), 10_000);
        AppRun.capture(head.getWindow().getDecorView(), "EditHead");

        // reopened, the profile shows the new nick
        edit.finish();
        head.finish();
        // A fresh edit screen reads the nick again, so it shows the saved value.
        FragmentActivity again = editProfile(home);
        until(() -> shows(again.findViewById(R.id.nickname), "Olga Star"), 5_000);
    }

    @Test
    public void j25AnEmptyNickIsRefused() throws Exception {
        State.User me = HomeUi.newUser("Pavla", "0922002502", "pavl1234");
        FragmentActivity edit = editProfile((FragmentActivity) HomeUi.start("0922002502", "pavl1234"));
        // A nick of spaces only is treated as empty.
        saveNick(edit, "   ");
        // Lets the main looper settle so the warning toast is the latest one.
        Idle.mainQuiet(500, 3_000);
        // The app shows its empty-nick warning and does not save.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.nick_null_warn), ShadowToast.getTextOfLatestToast());
        assertTrue(edit.findViewById(R.id.nick_editor).isShown());   // still editing
        synchronized (StandInServer.shared().state) {
            assertEquals("Pavla", me.nick);
        }
    }
}

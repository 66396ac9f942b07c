/*
 * These tests log in through the app's real start, walk the home screen's tabs, search, rankings
 * page, Discover tab and Messages tab, and check that each shows what the shared StandInServer's
 * State holds. Each test makes its own user with HomeUi.newUser, starts the app with HomeUi.start,
 * then waits with until, because lists, pages and badges fill in asynchronously after the server
 * answers. j8 writes extra anchors into the State under its monitor and removes them in a finally
 * block, so they do not stay in the shared state. The users made by HomeUi.newUser are not
 * removed. Screens along the way are saved with AppRun.capture.
 */
package com.zalveren.bunnylive.jobs;

import static com.zalveren.bunnylive.jobs.HomeUi.shows;
import static com.zalveren.bunnylive.jobs.HomeUi.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.google.android.gms.ads.AdView;
import com.zalveren.bunnylive.AppRun;
import com.zalveren.bunnylive.Finger;
import com.zalveren.bunnylive.Idle;
import com.zalveren.bunnylive.db.DataBase;
import com.zalveren.bunnylive.discover.ui.fragment.DiscoverFragment;
import com.zalveren.bunnylive.message.ui.fragment.MessageHomeFragment;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.activity.DiscoveryRankActivity;
import com.zalveren.bunnylive.ui.activity.SearchActivity;
import com.zalveren.bunnylive.ui.activity.UserCenterActivity;
import com.zalveren.bunnylive.ui.fragment.HomeFragment;
import com.zalveren.bunnylive.ui.activity.HomeActivity;
import com.zalveren.bunnylive.ui.fragment.AsiaAnchorFragment;
import com.zalveren.bunnylive.ui.fragment.DiscoveryFragment;
import com.zalveren.bunnylive.ui.fragment.FollowAnchorFragment;
import com.zalveren.bunnylive.ui.fragment.HomePasswordFragment;
import com.zalveren.bunnylive.ui.fragment.HotAnchorFragment;
import com.zalveren.bunnylive.ui.fragment.NearFragment;
import com.zalveren.bunnylive.ui.fragment.NewcomerGuideDialogFragment;
import com.zalveren.bunnylive.voice.fragment.VoicePartyFragment;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import server.StandInServer;
import server.State;

/** Jobs J8–J11: the home tabs' anchor lists, search, rankings and discover, messages; each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Gives null while HomeUi.fragment finds no fragment of that class; otherwise gives the
     * fragment's view, which is itself null before the view is created. Callers must allow for
     * both.
     */
    private static View view(FragmentActivity a, Class<? extends Fragment> tab) {
        Fragment f = HomeUi.fragment(a, tab);
        return f == null ? null : f.getView();
    }

    /**
     * Null-safe so it can be polled inside until before the tab has been created, rather than
     * throwing on the first tries.
     */
    private static boolean tabShows(FragmentActivity a, Class<? extends Fragment> tab, String text) {
        View v = view(a, tab);
        return v != null && shows(v, text);
    }

    @Test
    public void j8HomeTabsShowTheServersAnchorsRefreshAndPage() throws Exception {
        // The server reads this State while the app runs, so every change below is made inside
        // synchronized (st).
        State st = StandInServer.shared().state;
        State.User me = HomeUi.newUser("Hana", "0922000801", "hana1234");
        List<State.User> extra = new ArrayList<>();
        synchronized (st) {
            // Added before login, so the following tab's first load already includes the followed
            // user.
            me.follows.add(100001);
            for (int i = 0; i < 20; i++) {   // one page more than the first: 23 live anchors on the hot list
                // Each anchor below gets its own live room; room ids run from 59000 to 59019, one
                // per value of i.
                State.User u = st.newUser(String.format("Tmp%02d", i), 2);
                u.anchor = true;
                u.room = new State.Room();
                u.room.roomid = 59000 + i;
                u.room.serverid = 1;
                u.room.live = true;
                u.room.viewers = 1;
                extra.add(u);
            }
            extra.get(1).titles.put(1, 2);   // Tmp01 wears the title "Queen of song"
        }
        // The finally block removes the 20 extra anchors even when an assertion fails midway.
        try {
            FragmentActivity home = (FragmentActivity) HomeUi.start("0922000801", "hana1234");
            assertEquals(HomeActivity.class, home.getClass());
            // One wait covers all six tabs, because they load in parallel after login; 15 seconds
            // is the budget for the slowest.
            until(() -> tabShows(home, HotAnchorFragment.class, "Alice") && tabShows(home, FollowAnchorFragment.class, "Alice")
                    && tabShows(home, NearFragment.class, "Tmp19") && tabShows(home, AsiaAnchorFragment.class, "Bob")
                    && tabShows(home, HomePasswordFragment.class, "Carol") && tabShows(home, VoicePartyFragment.class, "Evening chat"), 15_000);
            View hot = view(home, HotAnchorFragment.class);
            // A visible swipe layout is how the hot tab shows it has data.
            assertEquals(View.VISIBLE, hot.findViewById(R.id.swipeLayout).getVisibility());   // setHaveData(true)
            assertFalse(tabShows(home, HotAnchorFragment.class, "Carol"));                     // a locked room is on the password tab only
            RecyclerView list = hot.findViewById(R.id.anchorRecyclerView);
            // Recorded before any refresh, so the pull-up check below can count exactly the rows
            // the second page adds.
            int firstPage = list.getAdapter().getItemCount();

            // pull down: the list is the server's again (one anchor went off air, another leads it now)
            synchronized (st) {
                // Taking Tmp00 off air and giving Tmp01 99 viewers changes what the server's hot
                // list returns on the next fetch.
                extra.get(0).room.live = false;
                extra.get(0).room.viewers = 0;
                extra.get(1).room.viewers = 99;
            }
            // Checked before the pull, so the later wait proves the pull-down refetched rather
            // than showing the old list.
            assertFalse(tabShows(home, HotAnchorFragment.class, "Tmp01"));
            // A positive distance drags down (refresh); the -400 at the end of the list drags up
            // (load more).
            HomeUi.drag(hot.findViewById(R.id.swipeLayout), 400);
            until(() -> tabShows(home, HotAnchorFragment.class, "Tmp01"), 10_000);
            // Tmp01 leads the list now: its card shows the picture of the title it wears
            String title = "/img?n=title1-big.png";
            // Pixels per dp; at density 2.0, the 24 dp minimum below means a picture at least 48
            // px wide.
            float dp = home.getResources().getDisplayMetrics().density;
            // The row is looked up again on each poll, because the refresh can rebind or recycle
            // it and row may give null until it is laid out.
            until(() -> ProfileJobsTest.row(list, "Tmp01") != null && HomeUi.draws(ProfileJobsTest.row(list, "Tmp01").findViewById(R.id.gloryPhoto), title), 10_000);
            View glory = ProfileJobsTest.row(list, "Tmp01").findViewById(R.id.gloryPhoto);
            assertTrue(HomeUi.whole(glory) && glory.getWidth() >= 24 * dp);

            // pull up at the end of the first page: the second page is added below it
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            // Load-more only starts once the list cannot scroll further down, so the drag waits
            // for the bottom to be reached.
            until(() -> !list.canScrollVertically(1), 5_000);
            HomeUi.drag(hot.findViewById(R.id.swipeLayout), -400);
            until(() -> list.getAdapter().getItemCount() == firstPage + 2, 10_000);   // 22 anchors: 20 and 2
            // Scrolls to the new end so the last anchor's row is laid out and can be found by
            // text.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            until(() -> tabShows(home, HotAnchorFragment.class, "Tmp19"), 5_000);

            // the list/grid switch: a tap lays the cards out in two columns, the title's picture on Tmp01's card
            Finger.tap(hot.findViewById(R.id.iv_change));
            // The tap switches the layout asynchronously, so the wait is on the layout manager's
            // type rather than a fixed pause.
            until(() -> list.getLayoutManager() instanceof StaggeredGridLayoutManager, 5_000);
            // Back to the top, where Tmp01 leads, so its card is laid out in the grid before its
            // picture is checked.
            list.scrollToPosition(0);
            until(() -> ProfileJobsTest.row(list, "Tmp01") != null && HomeUi.draws(ProfileJobsTest.row(list, "Tmp01").findViewById(R.id.gloryPhoto), title), 10_000);
            AppRun.capture(home.getWindow().getDecorView(), "HomeGrid");

            // each tab's title names the page it stands over: a tap on the title brings that page on screen
            View top = HomeUi.fragment(home, HomeFragment.class).requireView();
            // The strip is the TabLayout's first child; each of its children is cast to TextView,
            // so the loops fail with a ClassCastException if a tab is not a plain text view.
            ViewGroup strip = (ViewGroup) ((ViewGroup) top.findViewById(R.id.tabLayout)).getChildAt(0);
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < strip.getChildCount(); i++) titles.add(((TextView) strip.getChildAt(i)).getText().toString());
            // Index i of this list must match index i of pages below, because the loop taps title
            // i and expects page i.
            assertEquals(List.of("Following", "Popular", "Nearby", "Asia", "Party", "Locked rooms"), titles);
            for (int i = 0; i < strip.getChildCount(); i++) {   // each title reads, picked or not
                TextView tab = (TextView) strip.getChildAt(i);
                assertTrue(tab.getText() + " reads", HomeUi.readsOn(tab.getCurrentTextColor(), tab));
            }
            AppRun.capture(home.getWindow().getDecorView(), "HomeTabs");
            // Same order as the titles asserted above.
            List<Class<? extends Fragment>> pages = List.of(FollowAnchorFragment.class, HotAnchorFragment.class, NearFragment.class,
                    AsiaAnchorFragment.class, VoicePartyFragment.class, HomePasswordFragment.class);
            // Reused across polls; getGlobalVisibleRect fills it each time.
            Rect seen = new Rect();
            for (int i = 0; i < pages.size(); i++) {
                // scrolledTo brings a title that may lie off the strip's visible part on screen
                // before it is tapped.
                Finger.tap(HomeUi.scrolledTo(strip.getChildAt(i)));
                View page = view(home, pages.get(i));
                // Each poll lays the window out again with Finger.frame. The page counts as on
                // screen only when its visible rect is as wide as the page, not partly shown
                // mid-swipe.
                until(() -> {
                    Finger.frame(page.getRootView());
                    return page.getGlobalVisibleRect(seen) && seen.width() == page.getWidth();
                }, 5_000);
            }
            // the following and nearby tabs, as a user picks them: each row's texts lie apart
            Finger.tap(HomeUi.scrolledTo(strip.getChildAt(0)));
            HomeUi.pause();
            RecyclerView following = view(home, FollowAnchorFragment.class).findViewById(R.id.recycler_view);
            // Waits for the following list's first row to bind before its colours and bounds are
            // read.
            until(() -> following.getChildCount() > 0 && shows(following.getChildAt(0), "Alice"), 5_000);
            AppRun.capture(home.getWindow().getDecorView(), "HomeFollowing");
            View alice = following.getChildAt(0);
            // Needs at least two rows: getChildAt(1) gives null for a one-row list and the loop
            // then throws.
            for (View row : List.of(alice, following.getChildAt(1))) {   // a followed anchor's row and a live one's: the words read on each
                for (int id : new int[] {R.id.tv_nickname, R.id.tv_statu}) {
                    TextView t = row.findViewById(id);
                    assertTrue(t.getText() + " reads", HomeUi.readsOn(t.getCurrentTextColor(), t));
                }
            }
            assertEquals("Live now", ((TextView) alice.findViewById(R.id.tv_statu)).getText().toString());
            // The nickname and status are given to HomeUi.apart as a pair.
            HomeUi.apart(alice.findViewById(R.id.tv_nickname), alice.findViewById(R.id.tv_statu));
            Finger.tap(HomeUi.scrolledTo(strip.getChildAt(2)));
            HomeUi.pause();
            RecyclerView near = view(home, NearFragment.class).findViewById(R.id.recycler_view);
            AppRun.capture(home.getWindow().getDecorView(), "HomeNearby");
            View first = near.getChildAt(0);
            // Three texts give three pairs; the calls below cover every one.
            View name = first.findViewById(R.id.tv_nickname), area = first.findViewById(R.id.tv_area), viewers = first.findViewById(R.id.tv_view_num);
            HomeUi.apart(name, area);
            HomeUi.apart(name, viewers);
            HomeUi.apart(area, viewers);
        } finally {
            synchronized (st) {
                // Removes by idx, so only the anchors added above go; the user made by
                // HomeUi.newUser stays.
                for (State.User u : extra) st.users.remove(u.idx);
            }
        }
    }

    @Test
    public void j9SearchFindsAServerUserAndOpensTheProfile() throws Exception {
        // Two new users: the second logs in and searches for the first, so the search result can
        // only come from the server.
        State.User quill = HomeUi.newUser("Quillon", "0922000901", "quil1234");
        HomeUi.newUser("Rhea", "0922000902", "rhea1234");
        FragmentActivity home = (FragmentActivity) HomeUi.start("0922000902", "rhea1234");

        // a new user's first home: the newcomer guide points at Me, then at the list tabs; Next, then OK, close it
        View guide = HomeUi.fragment(home, NewcomerGuideDialogFragment.class).requireDialog().getWindow().getDecorView();
        // The guide's first shown step is layout_step_2; tapping its arrow hides it and shows
        // layout_step_3.
        View step = guide.findViewById(R.id.layout_step_2);
        assertTrue(shows(step, home.getString(R.string.guide_home_head)) && shows(step, "Next"));
        AppRun.capture(guide, "NewcomerGuide");
        Finger.tap(guide.findViewById(R.id.iv_step_2));
        View last = guide.findViewById(R.id.layout_step_3);
        assertFalse(step.isShown());
        assertTrue(shows(last, home.getString(R.string.guide_switch_anchors)) && shows(last, "OK"));
        AppRun.capture(guide, "NewcomerGuideLastStep");
        Finger.tap(last);
        // The dialog is waited away before the search field is tapped, so the tap is not taken by
        // the guide.
        until(() -> HomeUi.fragment(home, NewcomerGuideDialogFragment.class) == null, 5_000);

        Finger.tap(HomeUi.fragment(home, HomeFragment.class).requireView().findViewById(R.id.tv_search));
        // Gives the next activity the app started, within five seconds.
        Activity search = HomeUi.opened(5_000);
        assertEquals(SearchActivity.class, search.getClass());
        // a name no one has: the empty view says so in words that read, above its "Search again"
        HomeUi.typeAndEnter(search.findViewById(R.id.et_text), "nobody");
        View none = search.findViewById(R.id.emptyLayout);
        until(() -> none.isShown(), 10_000);
        // The empty view's first child is taken as its message.
        TextView says = (TextView) ((ViewGroup) none).getChildAt(0);
        assertTrue(says.getText().toString().contains("No one matches") && HomeUi.readsOn(says.getCurrentTextColor(), says));
        AppRun.capture(search.getWindow().getDecorView(), "SearchNoMatch");
        HomeUi.typeAndEnter(search.findViewById(R.id.et_text), "quill");
        RecyclerView results = search.findViewById(R.id.content_list);
        // A partial name ("quill") must find the full one, and the row must also show the user's
        // idx.
        until(() -> results.getVisibility() == View.VISIBLE && shows(results, "Quillon") && shows(results, String.valueOf(quill.idx)), 10_000);
        // the search again: its history offers "quill" on a chip whose words read on it
        Finger.tap(search.findViewById(R.id.iv_back));
        Finger.tap(HomeUi.fragment(home, HomeFragment.class).requireView().findViewById(R.id.tv_search));
        Activity again = HomeUi.opened(5_000);
        ViewGroup history = again.findViewById(R.id.flowLayout);
        assertTrue(history.isShown() && shows(history.getChildAt(0), "quill"));
        // The chip is checked against itself, because its own background is what its words sit on.
        HomeUi.wordsReadOn(history.getChildAt(0), history.getChildAt(0));
        AppRun.capture(again.getWindow().getDecorView(), "SearchHistory");
        Finger.tap(history.getChildAt(0));
        RecyclerView found = again.findViewById(R.id.content_list);
        until(() -> found.getVisibility() == View.VISIBLE && shows(found, "Quillon"), 10_000);
        Finger.tap(found.getChildAt(0));
        Activity profile = HomeUi.opened(5_000);
        assertEquals(UserCenterActivity.class, profile.getClass());
        // The profile finds out whom to show from the "user" bundle's videoUserIdx, which must
        // equal the found user's idx.
        assertEquals(quill.idx, profile.getIntent().getBundleExtra("user").getInt("videoUserIdx"));
    }

    @Test
    public void j9AnEmptyQuerySearchesNothing() throws Exception {
        HomeUi.newUser("Sami", "0922000903", "sami1234");
        FragmentActivity home = (FragmentActivity) HomeUi.start("0922000903", "sami1234");
        Finger.tap(HomeUi.fragment(home, HomeFragment.class).requireView().findViewById(R.id.tv_search));
        Activity search = HomeUi.opened(5_000);
        // An empty query is entered so the test can show that no request follows.
        HomeUi.typeAndEnter(search.findViewById(R.id.et_text), "");
        // Waits until the main looper has been quiet for 500 ms (at most 3 s), so a search, had
        // one started, would already have filled the list or the empty view.
        Idle.mainQuiet(500, 3_000);
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.content_list)).getAdapter().getItemCount());
        assertEquals(View.GONE, search.findViewById(R.id.emptyLayout).getVisibility());   // no "nothing found" either: no search ran
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_recommend).getVisibility());
        // its Back, worded, leaves it
        assertTrue(shows((View) search.findViewById(R.id.iv_back).getParent(), "Back"));
        AppRun.capture(search.getWindow().getDecorView(), "Search");
        Finger.tap(search.findViewById(R.id.iv_back));
        // A tap on Back finishes the activity right away; isFinishing shows it without waiting.
        assertTrue(search.isFinishing());
    }

    @Test
    public void j10RankingsPageAndDiscoverTabComeFromTheServer() throws Exception {
        State.User me = HomeUi.newUser("Tara", "0922001001", "tara1234");
        // a phone, not a VM: the app shows ads only where a light sensor is
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Added before HomeUi.start, so the sensor already exists whenever the app checks for it.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
        FragmentActivity home = (FragmentActivity) HomeUi.start("0922001001", "tara1234");

        // rankings: the rank icon, DiscoveryRankActivity, the server's ranking page in its web view
        View rankButton = HomeUi.fragment(home, HomeFragment.class).requireView().findViewById(R.id.iv_rank);
        assertTrue(shows((View) rankButton.getParent(), "Rank"));
        AppRun.capture(home.getWindow().getDecorView(), "Home");
        View goLive = home.findViewById(R.id.ivStartLive);   // "Go live" reads on its picture
        // The label is the second child of the button's parent; its text colour is checked against
        // the drawn picture of the button.
        assertTrue(HomeUi.reads(((TextView) ((ViewGroup) goLive.getParent()).getChildAt(1)).getCurrentTextColor(), HomeUi.drawn(goLive)));
        Finger.tap(rankButton);
        FragmentActivity rank = (FragmentActivity) HomeUi.opened(5_000);
        assertEquals(DiscoveryRankActivity.class, rank.getClass());
        until(() -> HomeUi.fragment(rank, DiscoveryFragment.class) != null && HomeUi.fragment(rank, DiscoveryFragment.class).getView() != null, 5_000);
        WebView web = HomeUi.fragment(rank, DiscoveryFragment.class).requireView().findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        // The address carries the logged-in user's idx and a token, which ties the page to this
        // login.
        assertTrue(url, url.startsWith(StandInServer.shared().url() + "/H5/Ranking/RankIndex?useridx=" + me.idx + "&token="));
        // Robolectric's WebView only records the address, so the page is fetched from the server
        // directly to check its content.
        String page = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page.contains("Rankings") && page.contains("Alice") && page.contains("Bob"));

        // the Discover tab: the server's type-0 ads and, as getAdShowState(1002) allows, an AdMob row
        rank.finish();
        Finger.tap(home.findViewById(R.id.iv_discover_tab));
        until(() -> HomeUi.fragment(home, DiscoverFragment.class) != null && HomeUi.fragment(home, DiscoverFragment.class).getView() != null, 5_000);
        RecyclerView list = HomeUi.fragment(home, DiscoverFragment.class).requireView().findViewById(R.id.recycler_view);
        // Counted under the State's monitor from the same catalog the server sends, so the
        // expected count follows the data rather than a fixed number.
        int ads = 0;
        synchronized (StandInServer.shared().state) {
            for (com.google.gson.JsonElement e : StandInServer.shared().state.catalog.getAsJsonArray("ads")) {
                if (e.getAsJsonObject().get("type").getAsInt() == 0) ads++;
            }
        }
        // One row more for the AdMob ad; with three type-0 ads, four rows are expected.
        int shown = ads + 1;
        until(() -> list.getChildCount() == shown && adViewIn(list), 10_000);
    }

    /**
     * Depth-first search of the tree under v; true as soon as any descendant is an AdView.
     */
    private static boolean adViewIn(View v) {
        if (v instanceof AdView) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (adViewIn(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    /**
     * Asserts the view is at least partly visible, so a hidden view fails here rather than giving
     * an empty rect that would pass later comparisons.
     */
    private static Rect box(View parent, int id) {
        Rect r = new Rect();
        assertTrue(parent.findViewById(id).getGlobalVisibleRect(r));
        return r;
    }

    @Test
    public void j11SystemNoticesFromTheSocketAreStoredBadgedAndListed() throws Exception {
        HomeUi.newUser("Uma", "0922001101", "uma12345");
        String notice;
        synchronized (StandInServer.shared().state) {
            // The first system notice's text, read under the lock, is what the Messages tab must
            // show.
            notice = StandInServer.shared().state.catalog.getAsJsonArray("systemMessages").get(0).getAsJsonObject().get("content").getAsString();
        }
        // This first start exists only to let the socket answer be stored; its activity is not
        // kept.
        HomeUi.start("0922001101", "uma12345");
        // the home screen asks the socket for new notices (systemMsgRequest); its answer 1043 is stored
        until(() -> DataBase.getDbInstance(RuntimeEnvironment.getApplication()).queryReadSystemMsgCount(0) == 1, 10_000);

        // the next start draws the unread badge from the stored notices
        FragmentActivity home = (FragmentActivity) HomeUi.start("0922001101", "uma12345");
        // A second start, which reads the stored notice and draws the badge without a new socket
        // answer.
        until(() -> shows(home.findViewById(R.id.tvMsgCount), "1"), 5_000);
        TextView count = home.findViewById(R.id.tvMsgCount);   // a badge on the Messages tab, its count reading on it
        // The badge's bounds must lie inside the Messages icon's bounds, and it must have a
        // background to sit on.
        assertTrue(HomeUi.at(home.findViewById(R.id.iv_message)).contains(HomeUi.at(count)) && count.getBackground() != null);
        assertTrue(HomeUi.readsOn(count.getCurrentTextColor(), count));

        // the Messages tab: the latest notice and its unread count
        Finger.tap(home.findViewById(R.id.iv_message));
        until(() -> HomeUi.fragment(home, MessageHomeFragment.class) != null && HomeUi.fragment(home, MessageHomeFragment.class).getView() != null, 5_000);
        View system = HomeUi.fragment(home, MessageHomeFragment.class).requireView().findViewById(R.id.system_head);
        until(() -> shows(system.findViewById(R.id.tv_content), notice) && shows(system.findViewById(R.id.tvUnReadCount), "1"), 5_000);
        AppRun.capture(home.getWindow().getDecorView(), "Messages");
        for (int id : new int[] {R.id.tv_title, R.id.tv_content, R.id.tv_time, R.id.tvUnReadCount}) {   // its words read, the count on its badge
            TextView t = system.findViewById(id);
            assertTrue(t.getText() + " reads", HomeUi.readsOn(t.getCurrentTextColor(), t));
        }
        // a head is one row: the icon, the title over its last line, then the count's badge and the time on the title's band
        float dp = home.getResources().getDisplayMetrics().density;
        // Each box call also asserts that its view is visible.
        Rect icon = box(system, R.id.iv_icon), title = box(system, R.id.tv_title), last = box(system, R.id.tv_content),
                badge = box(system, R.id.tvUnReadCount), time = box(system, R.id.tv_time);
        // The icon must be at least 32 dp wide, left of the title, and the title above the last
        // line.
        assertTrue(icon.width() >= 32 * dp && icon.right <= title.left && title.bottom <= last.top);
        // The badge starts right of both the title and the last line, and the time right of the
        // badge.
        assertTrue(Math.max(title.right, last.right) <= badge.left && badge.right <= time.left);
        // Two bands overlap vertically when each one's top is above the other's bottom; both the
        // badge and the time must overlap the title's band.
        assertTrue(badge.top < title.bottom && title.top < badge.bottom && time.top < title.bottom && title.top < time.bottom);
        assertTrue(system.findViewById(R.id.tvUnReadCount).getBackground() != null);

        // the head opens the notices; once read, the tab's count and the home badge are gone
        Finger.tap(system);
        Activity notices = HomeUi.opened(5_000);
        until(() -> shows(notices.findViewById(R.id.systemMessage), notice), 5_000);
        // The system head and badge views found earlier are still the live ones, since the home
        // activity stays open under the notices screen.
        until(() -> !system.findViewById(R.id.tvUnReadCount).isShown() && !home.findViewById(R.id.tvMsgCount).isShown(), 5_000);
        // The count for 0 is back to 0, so opening the notices marked them read in the database,
        // not only on screen.
        assertEquals(0, DataBase.getDbInstance(RuntimeEnvironment.getApplication()).queryReadSystemMsgCount(0));
    }
}

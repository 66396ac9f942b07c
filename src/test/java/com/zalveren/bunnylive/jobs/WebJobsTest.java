/*
 * Drives the app end to end under Robolectric, each test starting from the launcher intent with a
 * remembered login and following the screens a user would open. It then checks both the UI and the
 * shared StandInServer's state. This class's user is created lazily on the server's State under
 * its lock. home() logs in as that user, and open() takes the next started intent from AppRun,
 * checks its target class and builds that activity. Search, profile and room helpers chain those
 * steps, and reflection reaches private fields such as web views and the share sheet, so tests can
 * assert on loaded URLs, fetched page bodies, started intents, toasts and the records the server
 * keeps.
 */
package com.zalveren.bunnylive.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.DialogFragment;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.third.share.FacebookShare;
import com.zalveren.bunnylive.ui.fragment.TopLayerFragment;
import com.zalveren.bunnylive.ui.fragment.WBDialogFragment;
import com.zalveren.bunnylive.ui.fragment.TopPopupFragment;
import com.zalveren.bunnylive.ui.view.SharePopupWindow;
import com.zalveren.bunnylive.ui.view.dialog.ReportDiaFragment;
import com.zalveren.bunnylive.AppRun;
import com.zalveren.bunnylive.Finger;
import com.zalveren.bunnylive.Idle;
import com.zalveren.bunnylive.R;
import com.google.firebase.messaging.RemoteMessage;
import com.zalveren.bunnylive.google.MyFirebaseMessagingService;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.discover.ui.fragment.DiscoverFragment;
import com.zalveren.bunnylive.security.MD5;
import com.zalveren.bunnylive.ui.activity.HomeActivity;
import com.zalveren.bunnylive.ui.activity.ReportActivity;
import com.zalveren.bunnylive.ui.activity.SplashActivity;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.ui.activity.SearchActivity;
import com.zalveren.bunnylive.ui.activity.UserCenterActivity;
import com.zalveren.bunnylive.ui.activity.WebActivity;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.StandInServer;
import server.State;

/** Jobs J35–J39: web pages, share, report, the album picker, push and deep links, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {
    /**
     * Touches the shared server once before any test, so it is up before me() reads its state or
     * home() launches the app.
     */
    @BeforeClass
    public static void server() {
        StandInServer.shared();
    }

    /**
     * The login of this class's own user: PASSWORD is passed in plain text to AppRun.rememberLogin
     * and stored on the server in its MD5.encrypt form.
     */
    static final String PHONE = "0911000350", PASSWORD = "web12345";

    /** This class's own user (other classes read the seed users' state), made once on the shared server. */
    private static State.User me() {
        // The lookup and the create-if-absent step both run inside the State lock, so two callers
        // holding that lock can't both see null and add the same phone twice.
        State st = StandInServer.shared().state;
        synchronized (st) {
            // Only a miss creates the user, so every later call returns the same User, and later
            // tests see what earlier tests changed on it, such as its missions.
            State.User u = st.byPhone(null, PHONE);
            if (u == null) {
                u = st.newUser("Webster", 1);
                u.phone = PHONE;
                u.areaNo = "84";
                u.password = MD5.encrypt(PASSWORD);
                u.cash = 800;
                u.level = 3;
                u.lastSign = State.today();   // signed in today: the sign-in dialog (another job) stays shut
            }
            return u;
        }
    }

    /**
     * Creates the user if needed, stores the login, then fires the package's launch intent and
     * follows the screens it starts through AppRun.follow for up to 30 seconds; any end other than
     * HomeActivity fails the cast.
     */
    private static HomeActivity home() throws Exception {
        me();
        // Stored before the launch intent is sent, so the app's first screens already find it.
        AppRun.rememberLogin(PHONE, PASSWORD);
        Context ctx = RuntimeEnvironment.getApplication();
        return (HomeActivity) AppRun.follow(ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName()), 30_000);
    }

    /**
     * Waits up to 5 seconds for the next intent AppRun recorded and asserts it targets cls. It
     * then builds a fresh activity from that exact intent through setup(), so the extras reach the
     * new screen as the app sent them. Calls must follow the order in which screens open.
     */
    private static <T extends Activity> T open(Class<T> cls) {
        Intent next = AppRun.next(5_000);
        assertNotNull("no screen opened", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Home → search for a nick: the first row of the results. */
    private static View searchRow(HomeActivity home, String nick) {
        // Tapping the search field on home opens SearchActivity.
        Finger.tap(home.findViewById(R.id.tv_search));
        SearchActivity search = open(SearchActivity.class);
        EditText text = search.findViewById(R.id.et_text);
        text.setText(nick);
        // Submits the nick with an ENTER key-down event, as a keyboard would.
        text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView list = search.findViewById(R.id.content_list);
        // Waits up to 5 seconds for at least one result, because the results arrive after the key
        // event returns, and reading the list earlier would find no rows.
        Idle.mainUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5_000);
        // Lays out the window before getChildAt(0), since a RecyclerView has no child views until
        // it has been measured and laid out.
        Finger.frame(list.getRootView());
        return list.getChildAt(0);
    }

    /** Home → search → the found user's profile, as a user gets there. */
    private static UserCenterActivity profileOf(HomeActivity home, String nick) {
        // Taps the whole first row, not a badge inside it, which leads to the user's profile.
        Finger.tap(searchRow(home, nick));
        return open(UserCenterActivity.class);
    }

    /** Home → search → the found anchor's live badge → the anchor's room. */
    private static RoomActivity roomOf(HomeActivity home, String nick) {
        // Taps the live badge inside the row rather than the row itself, because a tap on the row
        // alone leads to the profile (see profileOf).
        Finger.tap(searchRow(home, nick).findViewById(R.id.user_live_type));
        RoomActivity room = open(RoomActivity.class);
        // Waits up to 5 seconds for AppHolder to report the room entered, so callers find the room
        // ready.
        Idle.mainUntil(() -> AppHolder.getInstance().isEnterRoom(), 5_000);
        return room;
    }

    /**
     * Searches one level down, through each top-level fragment's child fragments, and returns the
     * first TopLayerFragment. A fragment that is not added gets an empty list instead, because
     * getChildFragmentManager throws on a fragment that is not attached.
     */
    private static TopLayerFragment topLayer(RoomActivity room) {
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            for (Fragment g : f.isAdded() ? f.getChildFragmentManager().getFragments() : java.util.List.<Fragment>of()) {
                if (g instanceof TopLayerFragment) return (TopLayerFragment) g;
            }
        }
        // With no match, the calling test fails with an AssertionError instead of receiving null.
        throw new AssertionError("no top layer in the room");
    }

    /**
     * Reads a page over HTTP on the test thread and decodes the body as UTF-8; try-with-resources
     * closes the stream even when reading fails, and any IO error propagates and fails the test.
     */
    static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void j35_aDiscoverBannerOpensItsServerPageWhoseLinksAndBridgeAct() throws Exception {
        HomeActivity home = home();
        // Switches home to the discover tab, then lets pending main-thread work run before looking
        // for the fragment.
        Finger.tap(home.findViewById(R.id.iv_discover_tab));
        Idle.mainQuiet(200, 3_000);
        DiscoverFragment discover = null;
        // Keeps the last DiscoverFragment found; if none is attached, discover stays null and the
        // next line throws NullPointerException.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof DiscoverFragment) discover = (DiscoverFragment) f;
        RecyclerView list = discover.getView().findViewById(R.id.recycler_view);
        Idle.mainUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5_000);
        Finger.frame(list.getRootView());
        // The banner sits in the list's first row; the view tapped is the first child inside the
        // banner's first child.
        ViewGroup banner = list.getChildAt(0).findViewById(R.id.banner);
        Finger.frame(banner.getRootView());
        Finger.tap(((ViewGroup) banner.getChildAt(0)).getChildAt(0));
        WebActivity page = open(WebActivity.class);

        // the banner's page; the server ranks its anchors from its own state
        String url = shadowOf(page.web).getLastLoadedUrl();
        // Only the prefix and the showBanner flag are checked, so other query parameters after the
        // trailing & may vary.
        assertTrue(url, url.startsWith(StandInServer.shared().url() + "/Rank/giftStarRank?showtype=hall&ranktype=4&") && url.contains("&showBanner=1"));
        State.User alice = StandInServer.shared().state.user(100001);
        // User 100001's nick and earned value must appear in the body as "nick (100001): earned",
        // which ties the page to the server's current state rather than to fixed text.
        assertTrue(fetch(url).contains(alice.nick + " (100001): " + alice.earned));

        // a miaobowpa:// link on the page goes through the app's web view client into the room
        shadowOf(page.web).getWebViewClient().shouldOverrideUrlLoading(page.web, "miaobowpa://EnterRoom?roomId=5001&serverId=1&idx=100001");
        // The client is called directly, as the WebView would call it for a clicked link. The
        // roomId 5001 in the link must come back as the room id of the Anchor parcel stored under
        // "enter_room" in the "anchor" bundle.
        Intent room = AppRun.next(2_000);
        assertEquals(RoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(5001, ((Anchor) room.getBundleExtra("anchor").getParcelable("enter_room")).getRoomId());
        // the page's script calls the "android" bridge to go back to the app
        ((WebActivity.JsInjection) shadowOf(page.web).getJavascriptInterface("android")).goBackAPP();
        // goBackAPP is called directly on the registered interface object, and the page must be
        // finishing right after it returns.
        assertTrue(page.isFinishing());

        // in the room the link opened, the hour list is a web page in a dialog; its links go through the dialog too
        RoomActivity inRoom = Robolectric.buildActivity(RoomActivity.class, room).setup().get();
        // The room is built from the intent the link started, so its own entry runs before the
        // hour list is opened.
        Idle.mainUntil(() -> AppHolder.getInstance().isEnterRoom(), 5_000);
        TopLayerFragment top = topLayer(inRoom);
        Finger.tap(top.getView().findViewById(R.id.top_click_hourList));
        Idle.mainQuiet(100, 2_000);
        // Finds the hour-list dialog by its "WBDialogFragment" tag in the top layer's child
        // fragments; if it is missing, hour is null and the reflective read below throws.
        WBDialogFragment hour = (WBDialogFragment) top.getChildFragmentManager().findFragmentByTag("WBDialogFragment");
        // mWebView is private, so it is read by reflection; renaming that field breaks this test
        // at run time, not at compile time.
        java.lang.reflect.Field field = WBDialogFragment.class.getDeclaredField("mWebView");
        field.setAccessible(true);
        android.webkit.WebView hourWeb = (android.webkit.WebView) field.get(hour);
        String hourUrl = shadowOf(hourWeb).getLastLoadedUrl();
        // The hour page URL carries this user's idx and then a token, and only the part up to
        // "token=" is checked, so the token value itself may change.
        assertTrue(hourUrl, hourUrl.startsWith(StandInServer.shared().url() + "/Pages/HourRank/rankingList.html?useridx=" + me().idx + "&token="));
        // Here the listed figure is the room's viewer count, not the earned value the banner page
        // showed.
        assertTrue(fetch(hourUrl).contains(alice.nick + " (100001): " + alice.room.viewers));
        // A ShowCard link with a user idx, clicked inside the dialog's web view, must start
        // UserCenterActivity.
        shadowOf(hourWeb).getWebViewClient().shouldOverrideUrlLoading(hourWeb, "miaobowpa://ShowCard?useridx=100002");
        Intent card = AppRun.next(2_000);
        assertEquals(UserCenterActivity.class.getName(), card.getComponent().getClassName());
    }

    @Test
    public void j36_theRoomShareSheetTakesItsLinkFromTheServerToTheShareScreens() throws Exception {
        // Reaches Alice's room through search and her live badge.
        RoomActivity room = roomOf(home(), "Alice");
        TopLayerFragment top = topLayer(room);
        String word = room.getString(R.string.share);
        assertEquals(1, HomeUi.texts(top.getView()).stream().filter(word::equals).count());   // one Share shows
        Finger.tap(top.getView().findViewById(R.id.top_click_iv_share));
        // The share sheet is a private field declared on TopBaseFragment, so getDeclaredField must
        // be called on that declaring class, not on the subclass, and the field is then read from
        // the top layer.
        java.lang.reflect.Field field = com.zalveren.bunnylive.ui.fragment.TopBaseFragment.class.getDeclaredField("sharePopupWindow");
        field.setAccessible(true);
        SharePopupWindow sheet = (SharePopupWindow) field.get(top);
        assertTrue(sheet.isShowing());
        assertEquals(6, TopPopupFragment.currentPopupType);
        java.lang.reflect.Field shareUrl = SharePopupWindow.class.getDeclaredField("share_url");
        shareUrl.setAccessible(true);
        // The sheet's link is filled in after the sheet shows, so the private share_url field is
        // polled for up to 5 seconds. A reflection error is rethrown as an AssertionError because
        // the lambda can't throw checked exceptions.
        Idle.mainUntil(() -> { try { return shareUrl.get(sheet) != null; } catch (IllegalAccessException e) { throw new AssertionError(e); } }, 5_000);

        ViewGroup firstRow = sheet.getContentView().findViewById(R.id.ll_share1);
        // The first view of the first share row must carry the Facebook title string.
        assertEquals(room.getString(R.string.title_layer_share_facebook), ((TextView) firstRow.getChildAt(0)).getText().toString());
        Thread.sleep(650);   // a user's next tap: the sheet drops taps that follow another within 600 ms
        Finger.tap(firstRow.getChildAt(0));
        // Tapping it starts FacebookShare with the title and the link as extras.
        Intent facebook = AppRun.next(2_000);
        assertEquals(FacebookShare.class.getName(), facebook.getComponent().getClassName());
        State.User alice = StandInServer.shared().state.user(100001);
        assertEquals(alice.nick + " is live", facebook.getStringExtra("h5_title"));
        String link = facebook.getStringExtra("share_url");
        // The link must start with the server's RoomRank page and this user's idx as pid, and it
        // must hold exactly one "?", so added parameters never start a second query.
        assertTrue(link, link.startsWith(StandInServer.shared().url() + "/Rank/RoomRank?pid=" + me().idx + "&") && link.indexOf('?') == link.lastIndexOf('?'));
        // Room 5001 and anchor 100001 sit inside the query, and the channel name facebook comes
        // right before sharetime.
        assertTrue(link, link.contains("&Idx=5001&UserIdx=100001&") && link.contains("&c=facebook&sharetime="));
        // the shared link opens the room's ranking page on the server
        assertTrue(fetch(link).contains("Room ranking"));
        // the share screen opens the SDK's own share screen; back from it, the share screen closes
        FacebookShare share = Robolectric.buildActivity(FacebookShare.class, facebook).setup().get();
        // FacebookShare starts the SDK's com.facebook.FacebookActivity as soon as it is set up; a
        // cancelled result delivered back must leave FacebookShare finishing.
        Intent sdk = AppRun.next(2_000);
        assertEquals("com.facebook.FacebookActivity", sdk.getComponent().getClassName());
        shadowOf(share).receiveResult(sdk, Activity.RESULT_CANCELED, null);
        assertTrue(share.isFinishing());

        // Twitter, with storage granted as the user grants it: the anchor's picture goes to the gallery for the tweet composer
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This wait also covers the 600 ms window, counted from the Facebook tap.
        Thread.sleep(650);
        // The third view of the first row is the Twitter entry; the test checks only what the tap
        // writes, not which screen opens.
        Finger.tap(firstRow.getChildAt(2));
        Idle.mainQuiet(100, 2_000);
        // The picture must appear among the insert statements Robolectric records for the room's
        // content resolver, under the external images URI.
        assertTrue(shadowOf(room.getContentResolver()).getInsertStatements().stream()
                .anyMatch(i -> i.getUri().toString().startsWith(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())));
        // With storage granted above, the latest toast must not be the no-authority message.
        assertTrue(!room.getString(R.string.no_authority).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void j37_reportsFromTheProfileAndFromTheRoomWithAFrameOfTheStream() throws Exception {
        // Bob's profile is reached through search and a tap on his row.
        HomeActivity home = home();
        UserCenterActivity profile = profileOf(home, "Bob");
        // The more button opens a popup menu in its own window, so the report row is searched for
        // in every window root rather than in the activity's views.
        Finger.tap(profile.findViewById(R.id.img_more));
        Idle.mainQuiet(100, 2_000);
        String reportItem = profile.getString(R.string.report);
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        View item = null;   // the popup menu's row that reads "report"
        for (String w : windows.getViewRootNames()) {
            // RoomJobsTest.find returns a view in that window whose text equals the report string.
            // The loop then climbs through its parents until a parent is an AdapterView, so the
            // view tapped is the whole menu row.
            View t = RoomJobsTest.find(windows.getRootView(w), v -> v instanceof TextView && reportItem.contentEquals(((TextView) v).getText()));
            while (t != null && !(t.getParent() instanceof android.widget.AdapterView)) t = (View) t.getParent();
            // If several windows match, the last window searched wins; if none matches, item stays
            // null.
            if (t != null) item = t;
        }
        Finger.tap(item);
        ReportActivity report = open(ReportActivity.class);
        android.widget.ListView reasons = report.findViewById(R.id.list_reason);
        android.widget.Button send = report.findViewById(R.id.btn_send);
        // The report screen lists five reasons.
        assertEquals(5, reasons.getAdapter().getCount());
        assertTrue(!send.isEnabled());   // Send waits for a reason
        // Taps the reason at adapter position 2. ListView children are indexed by what is on
        // screen, so the first visible position is subtracted: with position 0 at the top this is
        // child 2.
        Finger.tap(reasons.getChildAt(2 - reasons.getFirstVisiblePosition()));
        assertTrue(send.isEnabled());
        Finger.tap(send);
        // A successful send shows the success toast and closes the report screen.
        assertEquals(report.getString(R.string.tip_report_success), ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());

        // in a room: the report icon, a reason and words; the stream's frame goes with them to the server
        RoomActivity room = roomOf(home, "Dan");
        // Taps the report icon in the top layer of Dan's room.
        Finger.tap(topLayer(room).getView().findViewById(R.id.iv_icon_report_live_room));
        Idle.mainQuiet(100, 2_000);
        TopLayerFragment top = topLayer(room);
        // The dialog is added to the top layer's child fragments, tagged with ReportDiaFragment's
        // simple class name.
        DialogFragment dialog = (DialogFragment) top.getChildFragmentManager().findFragmentByTag(ReportDiaFragment.class.getSimpleName());
        ViewGroup form = (ViewGroup) dialog.getView();
        // The form is read by child position, so changing its layout order breaks these lines. The
        // fourth view of child 1 is tapped as the reason, child 2 takes the text, and the second
        // view of child 3 is tapped to send.
        Finger.tap(((ViewGroup) form.getChildAt(1)).getChildAt(3));
        ((EditText) form.getChildAt(2)).setText("Stream shows an ad loop");
        int before = StandInServer.shared().state.reports.size();   // counted before the tap: the upload may land before the next line
        Finger.tap(((ViewGroup) form.getChildAt(3)).getChildAt(1));
        // Waits up to 10 seconds for the server to record a new report, then lets the main thread
        // settle so the success toast has been shown.
        Idle.mainUntil(() -> StandInServer.shared().state.reports.size() > before, 10_000);
        Idle.mainQuiet(200, 2_000);
        assertEquals(room.getString(R.string.inform_success), ShadowToast.getTextOfLatestToast());
        // The new report sits at index before, the first one added after the count; its fields are
        // read from the JSON the server stored.
        com.google.gson.JsonObject sent = StandInServer.shared().state.reports.get(before);
        assertEquals(String.valueOf(me().idx), sent.get("useridx").getAsString());
        // 100004 is the anchor of Dan's room, and content must be the text typed above, unchanged.
        assertEquals("100004", sent.get("anchoridx").getAsString());
        assertEquals("4", sent.get("type").getAsString());
        assertEquals("Stream shows an ad loop", sent.get("content").getAsString());
        // The report's file field names an upload in the server's files map. decodeByteArray
        // returns null for bytes that are not an image, so the assertion shows a real frame was
        // sent.
        byte[] frame = StandInServer.shared().state.files.get(sent.get("file").getAsString());
        assertNotNull(android.graphics.BitmapFactory.decodeByteArray(frame, 0, frame.length));
    }

    @Test
    public void j39_aPushedRoomOpensTheRoomAndAViewLinkGoesStraightThere() throws Exception {
        // Only the login matters here; the home screen is not used after launch.
        home();
        // The payload is a JSON string under the "json" data key, naming room 5002 and user 100002
        // with the notification's title and text.
        String json = "{\"msgtype\":1,\"roomid\":5002,\"serverid\":1,\"useridx\":100002,\"title\":\"Bob is live\",\"content\":\"Come and watch\"}";
        // Robolectric creates the messaging service and onMessageReceived is called directly, with
        // no Firebase connection.
        MyFirebaseMessagingService push = Robolectric.setupService(MyFirebaseMessagingService.class);
        push.onMessageReceived(new RemoteMessage.Builder("sender@fcm").addData("json", json).build());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification posted must carry the payload's title; get(0) throws if nothing
        // was posted.
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Bob is live", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The notification's content PendingIntent is unwrapped to the intent it would start,
        // which must target RoomActivity with room 5002 in its anchor parcel.
        Intent tapped = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(RoomActivity.class.getName(), tapped.getComponent().getClassName());
        Anchor anchor = tapped.getBundleExtra("anchor").getParcelable("enter_room");
        assertEquals(5002, anchor.getRoomId());

        // a link opened from outside: the splash screen hands a logged-in user straight to the room
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("bunnylive://room?roomId=5001&serviceId=1&userIdx=100001"));
        link.setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        // Only create() runs, and the splash screen must already be finishing by then, having
        // started the room for the logged-in user.
        assertTrue(Robolectric.buildActivity(SplashActivity.class, link).create().get().isFinishing());
        Intent room = AppRun.next(2_000);
        assertEquals(RoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(5001, ((Anchor) room.getBundleExtra("anchor").getParcelable("enter_room")).getRoomId());
        // the room it opens is entered on the server: watching counts for the user's "watch a live room" mission
        int watched = me().missions.getOrDefault(1, 0);
        // setup() runs the room through resume; the count is compared only after AppHolder reports
        // the room entered.
        Robolectric.buildActivity(RoomActivity.class, room).setup();
        Idle.mainUntil(() -> AppHolder.getInstance().isEnterRoom(), 5_000);
        // Exactly one watch must be added: 0 before gives 1 after, and 2 before gives 3.
        assertEquals(watched + 1, (int) me().missions.get(1));
    }

    /** The device's media store as the album module reads it: rows a test adds, answered to queries. */
    public static class MediaStoreStandIn extends android.content.ContentProvider {
        /**
         * Rows in insertion order, each the ContentValues passed to insert with its _ID added.
         */
        final java.util.List<android.content.ContentValues> videos = new java.util.ArrayList<>();

        /**
         * Returning true reports the provider as loaded.
         */
        @Override public boolean onCreate() { return true; }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor's columns are exactly the projection the caller asked for, in that order.
            android.database.MatrixCursor out = new android.database.MatrixCursor(projection);
            // A path other than external video media gets an empty cursor with those columns, so
            // image queries find no rows.
            if (!uri.getPath().startsWith("/external/video/media")) return out;
            for (int i = videos.size() - 1; i >= 0; i--) {   // newest first, as the sort asks
                Object[] row = new Object[projection.length];
                // Each cell holds the row's value under that column name; a column the row never
                // set comes out null.
                for (int c = 0; c < projection.length; c++) row[c] = videos.get(i).get(projection[c]);
                out.addRow(row);
            }
            return out;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            // IDs count from 1 in insertion order: the first video gets _ID 1 and a URI ending in
            // /1, the second /2, because size()+1 before the add equals size() after it.
            values.put(android.provider.MediaStore.MediaColumns._ID, videos.size() + 1);
            videos.add(values);
            return android.content.ContentUris.withAppendedId(uri, videos.size());
        }

        /**
         * Type, delete and update do nothing: no type is returned and no rows are touched.
         */
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    private static void addVideo(String file, int bucket, String album, int seconds) {
        android.content.ContentValues v = new android.content.ContentValues();
        v.put(android.provider.MediaStore.Video.Media.DATA, "/sdcard/DCIM/" + album + "/" + file);
        v.put(android.provider.MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
        v.put(android.provider.MediaStore.Video.Media.DURATION, seconds * 1000);
        v.put(android.provider.MediaStore.Video.Media.BUCKET_ID, bucket);
        v.put(android.provider.MediaStore.Video.Media.BUCKET_DISPLAY_NAME, album);
        RuntimeEnvironment.getApplication().getContentResolver().insert(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
    }

    /** J38: the README's photo picker with a 400 x 400 crop: a photo taken with the camera goes to the crop screen and comes back cropped. */
    @Test
    public void j38_aPhotoTakenInThePickerIsCroppedAndReturned() throws Exception {
        HomeActivity home = home();
        // Opens the album module's picker for a result with request code 8 and a 400 by 400 crop;
        // open() then builds the picker from the intent home started.
        home.startActivityForResult(com.zalveren.album.PhotoListActivity.getIntent(home, new com.zalveren.album.entity.Crop(400, 400)), 8);
        com.zalveren.album.PhotoListActivity picker = open(com.zalveren.album.PhotoListActivity.class);
        // The floating button starts the camera for a result, and that request must be an image
        // capture.
        Finger.tap(picker.findViewById(R.id.fab));
        Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);   // the camera wrote its photo
        // The crop request's input must be the camera's EXTRA_OUTPUT URI, and its outputX must be
        // 400, taken from the Crop.
        Intent crop = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT), crop.getData());
        assertEquals(400, crop.getIntExtra("outputX", 0));
        android.net.Uri output = crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());   // through the app's FileProvider, which the crop app may write to
        // The picture is written before the crop result below is delivered, so the file already
        // exists when the picker handles that result.
        try (java.io.OutputStream out = picker.getContentResolver().openOutputStream(output)) {
            HomeUi.photo(out);   // the crop screen's output
        }
        shadowOf(picker).receiveResult(crop, Activity.RESULT_OK, null);
        Idle.mainQuiet(100, 2_000);
        assertTrue(picker.isFinishing());
        // The picked list comes back under "selectPhotoList". decodeFile returns null for a
        // missing or unreadable file, which would make the width check throw.
        java.util.ArrayList<com.zalveren.album.entity.PhotoItem> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("selectPhotoList");
        assertEquals(48, android.graphics.BitmapFactory.decodeFile(picked.get(0).getPath()).getWidth());   // the cropped photo
    }

    @Test
    public void j38_theVideoPickerListsBrowsesSwitchesAlbumsAndReturnsThePick() throws Exception {
        // Registers MediaStoreStandIn under the "media" authority, so both the picker's MediaStore
        // queries and addVideo's inserts go to it.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        // Three videos in two buckets: party and cake in bucket 11 "Camera", and beach alone in
        // bucket 22 "Trips". Beach is inserted second, so its _ID is 2.
        addVideo("party.mp4", 11, "Camera", 12);
        addVideo("beach.mp4", 22, "Trips", 30);
        addVideo("cake.mp4", 11, "Camera", 5);
        HomeActivity home = home();
        // the README's example: the album module's picker opened for a result
        home.startActivityForResult(new Intent(home, com.zalveren.album.VideoListActivity.class), 7);
        com.zalveren.album.VideoListActivity picker = open(com.zalveren.album.VideoListActivity.class);
        RecyclerView grid = picker.findViewById(R.id.photo_recycler_view);
        TextView album = picker.findViewById(R.id.tv_album);
        // Waits for the grid's adapter; all three videos must then show under the all-videos
        // title.
        Idle.mainUntil(() -> grid.getAdapter() != null, 5_000);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(picker.getString(R.string.all_videos), album.getText().toString());
        AppRun.capture(picker.getWindow().getDecorView(), "VideoPicker");
        float dp = picker.getResources().getDisplayMetrics().density;   // each video's picture (here the no-picture one) fills its cell
        // Each laid-out cell's picture must be at least 80 dp wide, converted to pixels by the
        // display density: at density 2 that is 160 px.
        for (int i = 0; i < grid.getChildCount(); i++) assertTrue(grid.getChildAt(i).findViewById(R.id.iv_photo).getWidth() >= 80 * dp);

        // Tapping the album title opens the album list dialog, found by its simple class name as
        // tag.
        Finger.tap(album);
        Idle.mainQuiet(100, 2_000);
        com.zalveren.album.VideoAlbumListDF albums = (com.zalveren.album.VideoAlbumListDF) picker.getSupportFragmentManager()
                .findFragmentByTag(com.zalveren.album.VideoAlbumListDF.class.getSimpleName());
        RecyclerView albumList = albums.getDialog().findViewById(R.id.recycler_view);
        Finger.frame(albumList.getRootView());
        AppRun.capture(albumList.getRootView(), "VideoAlbums");
        assertTrue(albumList.getChildAt(0).findViewById(R.id.imv_photo).getWidth() >= 40 * dp);   // the album's cover, a cover's size
        // The album list holds three entries while the videos span two buckets.
        assertEquals(3, albumList.getAdapter().getItemCount());
        View trips = null;
        // Finds the Trips row by its name text among the laid-out children; if none matches, trips
        // stays null.
        for (int i = 0; i < albumList.getChildCount(); i++) {
            TextView name = albumList.getChildAt(i).findViewById(R.id.tv_album_name);
            if ("Trips".contentEquals(name.getText())) trips = albumList.getChildAt(i);
        }
        Finger.tap(trips);
        Idle.mainQuiet(100, 2_000);
        // Picking Trips renames the title and narrows the grid to that album's single video.
        assertEquals("Trips", album.getText().toString());
        assertEquals(1, grid.getAdapter().getItemCount());

        Finger.frame(grid.getRootView());
        // Tapping the only cell opens the browse dialog, which is tagged with its full class name,
        // unlike the album list's simple name.
        Finger.tap(grid.getChildAt(0));
        Idle.mainQuiet(100, 2_000);
        com.zalveren.album.VideoBrowseDF browse = (com.zalveren.album.VideoBrowseDF) picker.getSupportFragmentManager()
                .findFragmentByTag(com.zalveren.album.VideoBrowseDF.class.getName());
        // The indicator reads position over count: 1/1 for the single video.
        assertEquals("1/1", ((TextView) browse.getView().findViewById(R.id.tv_indicate)).getText().toString());
        AppRun.capture(browse.requireDialog().getWindow().getDecorView(), "VideoBrowse");
        View select = browse.getView().findViewById(R.id.imv_select), play = RoomJobsTest.find(browse.getView(), v -> v.getId() == R.id.iv_play && v.isShown());
        assertTrue(HomeUi.reads(((TextView) ((ViewGroup) select.getParent()).getChildAt(1)).getCurrentTextColor(), HomeUi.drawn(select)));   // Select and Play read on their pictures
        HomeUi.wordsReadOn(play, play);
        assertTrue(browse.getView().findViewById(R.id.iv_cover).getWidth() >= 300 * dp);   // the video's cover spans the page
        // The video is selected in the browse dialog, and the dialog is dismissed before the
        // picker is confirmed.
        Finger.tap(browse.getView().findViewById(R.id.imv_select));
        browse.dismiss();
        Idle.mainQuiet(100, 2_000);

        // The confirm menu item must finish the picker with RESULT_OK and put the picked videos
        // under "selectVideoList".
        shadowOf(picker).clickMenuItem(R.id.menu_id_confirm);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        java.util.ArrayList<com.zalveren.album.entity.Video> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("selectVideoList");
        assertEquals(1, picked.size());
        // The path is the external video content URI plus the provider's _ID: beach was the second
        // insert, so it ends in /2.
        assertEquals(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/2", picked.get(0).getPath());
    }
}

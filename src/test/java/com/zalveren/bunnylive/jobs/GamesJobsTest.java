package com.zalveren.bunnylive.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.PopupWindow;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.zalveren.bunnylive.AppRun;
import com.zalveren.bunnylive.Finger;
import com.zalveren.bunnylive.Idle;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.ui.fragment.TopPopupFragment;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.ui.activity.WebActivity;
import com.zalveren.bunnylive.ui.activity.WebGameActivity;
import com.zalveren.bunnylive.ui.view.GameListPopupWindow;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.StandInServer;

/** Job J16's room games: a viewer's game button in a live room, from the app's start (the room helpers of RoomJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class GamesJobsTest {

    @BeforeClass
    public static void server() {
        StandInServer.shared();
    }

    @After
    public void leave() {
        RoomJobsTest.leaveRoom();
    }

    /** The room's game button: the game list the server sent on entering (1021002), laid out. */
    private static RecyclerView gameList(RoomActivity room) throws Exception {
        RoomJobsTest.tap(room.findViewById(R.id.iv_game));
        PopupWindow[] shown = new PopupWindow[1];
        Idle.mainUntil(() -> (shown[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) instanceof GameListPopupWindow
                && shown[0].isShowing(), 10_000);
        RecyclerView list = shown[0].getContentView().findViewById(R.id.rv_game);
        Finger.frame(list.getRootView());
        return list;
    }

    /** J16: the room's game button opens the game list the server sent on entering (1021002); its game centre leads to a game. */
    @Test
    public void theGameButtonListsTheRoomsGames() throws Exception {
        RoomActivity room = RoomJobsTest.enterRoom("Alice");
        int games = StandInServer.shared().state.catalog.getAsJsonObject("config").getAsJsonArray("roomgame").size();
        assertTrue(games > 0);
        RecyclerView list = gameList(room);
        assertEquals(games, list.getAdapter().getItemCount());
        // each game's icon is as big as the top bar's head; Lucky wheel's shows its picture as the server serves it
        String pic = StandInServer.shared().state.catalog.getAsJsonObject("config").getAsJsonArray("roomgame").get(0).getAsJsonObject().get("game_pic").getAsString();
        Idle.mainUntil(() -> HomeUi.draws(list.getChildAt(0).findViewById(R.id.imageView), pic), 10_000);
        for (int i = 0; i < games; i++) {
            View icon = list.getChildAt(i).findViewById(R.id.imageView);
            assertTrue(HomeUi.whole(icon) && icon.getHeight() >= room.findViewById(R.id.top_click_iv_player_head_image).getHeight());
            HomeUi.wordsReadOn(list.getChildAt(i).findViewById(R.id.tv_title), (View) list.getParent());   // its name reads on the list's panel
        }
        AppRun.capture(list.getRootView(), "GameList");

        // the game centre entry opens the games page; its game link (the page's script calls the "android" bridge) asks the
        // server for the game (GetGameInfo) and opens it in WebGameActivity
        Finger.frame(list.getRootView());   // the list as the popup shows it
        RoomJobsTest.tap(list.getChildAt(games - 1));
        Intent next = AppRun.next(5_000);
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        WebActivity page = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        assertTrue(shadowOf(page.web).getLastLoadedUrl().startsWith(StandInServer.shared().url() + "/H5/GameCenter/Index?"));
        ((WebActivity.JsInjection) shadowOf(page.web).getJavascriptInterface("android")).showGame(1);
        Idle.mainQuiet(200, 3_000);
        Intent game = AppRun.next(5_000);
        assertEquals(WebGameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("Lucky wheel", game.getStringExtra("web_title"));
        assertTrue(game.getStringExtra("web_url").startsWith(StandInServer.shared().url() + "/H5/Ranking/RankIndex?key="));
    }

    /** J16: the room game "Lucky wheel" opens in the room: its package is downloaded and unpacked, the game view's page
     *  takes its script from the package, and the page's script tells the app it loaded (the app then hands it the coins). */
    @Test
    public void aRoomGameOpensFromItsPackage() throws Exception {
        RoomActivity room = RoomJobsTest.enterRoom("Alice");
        RoomJobsTest.tap(gameList(room).getChildAt(0));
        View top = null;   // the room's overlay, where the game view opens
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            for (Fragment g : f.getChildFragmentManager().getFragments()) if (g instanceof TopPopupFragment) top = g.requireView();
        }
        WebView game = (WebView) RoomJobsTest.find(top, v -> v instanceof WebView);
        String page = shadowOf(game).getLastLoadedUrl();
        String dir = StandInServer.shared().url() + "/game/game1/";
        assertTrue(page, page.startsWith(dir + "index.html?user_name=" + User.get().getIdx() + "&"));
        WebResourceResponse[] script = new WebResourceResponse[1];
        Idle.mainUntil(() -> (script[0] = load(game, dir + "1/game.js")) != null, 10_000);   // once the package is unpacked
        assertTrue(new String(script[0].getData().readAllBytes(), StandardCharsets.UTF_8).contains("android.loadSuccess("));
        ((TopPopupFragment.JsInjection) shadowOf(game).getJavascriptInterface("android")).loadSuccess(1.25f);
        Idle.mainQuiet(200, 3_000);
        assertEquals("javascript:refreshGameCoin(" + User.get().getCash() + ")", shadowOf(game).getLastLoadedUrl());
        // the room's bottom bar sits right above the game, not on top of the screen
        int[] bar = new int[2], view = new int[2];
        top.findViewById(R.id.rl_bottom_button).getLocationInWindow(bar);
        ((View) game.getParent()).getLocationInWindow(view);
        assertEquals(view[1], bar[1] + top.findViewById(R.id.rl_bottom_button).getHeight());
    }

    /** What the game view's client answers for a request of the page (null: not from the device, from the network). */
    private static WebResourceResponse load(WebView web, String url) {
        return shadowOf(web).getWebViewClient().shouldInterceptRequest(web, new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        });
    }
}

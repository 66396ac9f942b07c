package com.zalveren.bunnylive.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import androidx.recyclerview.widget.RecyclerView;
import com.zalveren.bunnylive.AppRun;
import com.zalveren.bunnylive.Idle;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.ui.activity.WebActivity;
import com.zalveren.bunnylive.ui.activity.WebGameActivity;
import com.zalveren.bunnylive.ui.view.GameListPopupWindow;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.StandInServer;

/** Job J16's room games (issue 11): a viewer's game button in a live room, from the app's start (the room helpers of RoomJobsTest). */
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

    /** J16: the room's game button opens the game list the server sent on entering (1021002); its game centre leads to a game. */
    @Test
    public void theGameButtonListsTheRoomsGames() throws Exception {
        RoomActivity room = RoomJobsTest.enterRoom("Alice");
        int games = StandInServer.shared().state.catalog.getAsJsonObject("config").getAsJsonArray("roomgame").size();
        assertTrue(games > 0);
        RoomJobsTest.tap(room.findViewById(R.id.iv_game));
        PopupWindow[] shown = new PopupWindow[1];
        Idle.mainUntil(() -> (shown[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) instanceof GameListPopupWindow
                && shown[0].isShowing(), 10_000);
        RecyclerView list = shown[0].getContentView().findViewById(R.id.rv_game);
        assertEquals(games, list.getAdapter().getItemCount());

        // the game centre entry opens the games page; its game link (the page's script calls the "android" bridge) asks the
        // server for the game (GetGameInfo) and opens it in WebGameActivity
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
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
}

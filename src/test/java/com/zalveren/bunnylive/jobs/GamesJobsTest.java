package com.zalveren.bunnylive.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;
import androidx.recyclerview.widget.RecyclerView;
import com.zalveren.bunnylive.Idle;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.ui.view.GameListPopupWindow;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        new RoomJobsTest().leave();
    }

    /** J16: the room's game button opens the game list the server sent on entering (1021002), one entry per room game. */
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
    }
}

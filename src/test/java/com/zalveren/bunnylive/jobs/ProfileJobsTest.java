package com.zalveren.bunnylive.jobs;

import static com.zalveren.bunnylive.jobs.HomeUi.shows;
import static com.zalveren.bunnylive.jobs.HomeUi.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.zalveren.bunnylive.AppRun;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.ui.activity.UserCenterActivity;
import com.zalveren.bunnylive.ui.fragment.HomeFragment;
import com.zalveren.bunnylive.ui.fragment.ImageDetailFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.StandInServer;
import server.State;

/** Jobs J23–J26: a user's profile, the Me tab, edit profile, follow and fans lists; each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /** Home's search, a query, the first result: the user's profile. */
    private static Activity profileBySearch(FragmentActivity home, String query) {
        HomeUi.fragment(home, HomeFragment.class).requireView().findViewById(R.id.tv_search).performClick();
        Activity search = HomeUi.opened(5_000);
        HomeUi.typeAndEnter(search.findViewById(R.id.et_text), query);
        RecyclerView results = search.findViewById(R.id.content_list);
        until(() -> results.getChildCount() > 0 && shows(results, query), 10_000);
        results.getChildAt(0).performClick();
        return HomeUi.opened(5_000);
    }

    @Test
    public void j23AProfileShowsTheUsersCardFollowsAndOpensTheRoom() throws Exception {
        State.User me = HomeUi.newUser("Pia", "0922002301", "pia12345");
        FragmentActivity home = (FragmentActivity) HomeUi.start("0922002301", "pia12345");
        Activity profile = profileBySearch(home, "Alice");
        assertEquals(UserCenterActivity.class, profile.getClass());
        View live = profile.findViewById(R.id.ll_living);
        until(() -> shows(profile.findViewById(R.id.tv_nick_name), "Alice") && live.getVisibility() == View.VISIBLE, 10_000);

        View follow = profile.findViewById(R.id.tv_follow);
        follow.performClick();
        until(follow::isSelected, 10_000);
        synchronized (StandInServer.shared().state) {
            assertTrue(me.follows.contains(100001));
        }

        profile.findViewById(R.id.user_head).performClick();
        until(() -> HomeUi.fragment((FragmentActivity) profile, ImageDetailFragment.class) != null, 5_000);

        live.performClick();
        assertEquals(RoomActivity.class.getName(), AppRun.next(5_000).getComponent().getClassName());
    }
}

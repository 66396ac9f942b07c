package com.zalveren.bunnylive;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import com.zalveren.bunnylive.ui.activity.HomeActivity;
import com.zalveren.bunnylive.ui.activity.SplashActivity;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.StandInServer;

/** The app's start for a saved user: the splash screen's own flow, auto-login over the socket, home (StartAppTest: a new user). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void server() {
        StandInServer.shared();
    }

    private static Activity launch() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        return AppRun.follow(ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName()), 15_000);
    }

    @Test
    public void aSavedUserIsLoggedInAndLandsOnHome() throws Exception {
        AppRun.rememberLogin("0911000010", "view1234");
        assertEquals(HomeActivity.class, launch().getClass());
        assertEquals(List.of(SplashActivity.class, HomeActivity.class), AppRun.screens);   // home opens once
    }
}

package com.zalveren.bunnylive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import server.StandInServer;

/**
 * Starts the app (stubs/start.sh): the stand-in server, then the launcher activity, following each screen it opens
 * until one stays; prints what that screen shows and saves target/screenshots/(Activity).png.
 * -Dactivity=(class) then starts another screen; -Duser=(phone):(password) logs in as that user of the seed data first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest {
    @BeforeClass
    public static void server() throws Exception {
        StandInServer.shared();
    }

    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("log")) org.robolectric.shadows.ShadowLog.stream = System.out;
        Context ctx = RuntimeEnvironment.getApplication();
        String user = System.getProperty("user", "");
        if (!user.isEmpty()) {
            AppRun.rememberLogin(user.substring(0, user.indexOf(':')), user.substring(user.indexOf(':') + 1));
        }
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        Activity a = AppRun.follow(intent, Long.getLong("settleMs", 15_000L));
        if (user.isEmpty()) { // a new user: the splash's own flow ends on the log-in screen
            org.junit.Assert.assertEquals(com.zalveren.bunnylive.ui.activity.LoginActivity.class, a.getClass());
        }
        String name = System.getProperty("activity", "");   // opened after the app, as from a screen of it
        if (!name.isEmpty()) {
            a = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
            Idle.mainQuiet(200, 2_000);
        }
        View root = a.getWindow().getDecorView();
        StringBuilder sb = new StringBuilder("== " + a.getClass().getName() + " shows:\n");
        dump(root, 0, sb);
        System.out.print(sb);
        System.out.println("== screenshot: " + AppRun.capture(root, a.getClass().getSimpleName()).getAbsolutePath());
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (v.getId() != View.NO_ID) {
            try { id = " @id/" + v.getResources().getResourceEntryName(v.getId()); } catch (Resources.NotFoundException e) { id = " #" + v.getId(); }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName()).append(id).append(text).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }
}

package com.zalveren.bunnylive.res;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import com.zalveren.bunnylive.R;
import java.io.File;
import java.nio.file.Files;
import com.zalveren.bunnylive.AppRun;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.StandInServer;

/** Every layout of the app in its R inflates, and every screen opens under the app's theme: a view class, attribute or resource it names is missing otherwise. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyLayoutInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failed = new ArrayList<>();
        // the app's own layouts (R.layout also holds the libraries' ones)
        for (File file : new File("src/main/res/layout").listFiles()) {
            String name = file.getName().replace(".xml", "");
            boolean merge = new String(Files.readAllBytes(file.toPath())).contains("<merge");
            try {
                inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(inflater.getContext()), merge);
            } catch (RuntimeException e) {
                Throwable c = e;
                while (c.getCause() != null) c = c.getCause();
                failed.add(name + ": " + c);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }

    /** Each screen of the manifest opens for a logged-in user; home is open already, and those that need their caller's extras open in their jobs' tests. */
    @Test
    public void everyScreenOpens() throws Exception {
        StandInServer.shared();
        AppRun.rememberLogin("0911000010", "view1234");
        Context ctx = RuntimeEnvironment.getApplication();
        AppRun.follow(ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName()), 15_000);
        List<String> openedElsewhere = Arrays.asList("HomeActivity", "PhoneActivity", "ImageCropActivity", "UserCenterActivity", "WebActivity", "WebGameActivity",
                "GloryWallDetailActivity", "VoiceConnectSettingActivity", "VoiceGameSettingActivity");
        List<String> failed = new ArrayList<>();
        for (ActivityInfo a : ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (openedElsewhere.contains(a.name.substring(a.name.lastIndexOf('.') + 1))) continue;
            if (!a.name.startsWith("com.zalveren.")) continue;   // the served libraries' screens open from their callers, in the jobs' tests
            try {
                Robolectric.buildActivity(Class.forName(a.name).asSubclass(Activity.class)).setup();
            } catch (RuntimeException e) {
                Throwable c = e;
                while (c.getCause() != null) c = c.getCause();
                failed.add(a.name + ": " + c);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}

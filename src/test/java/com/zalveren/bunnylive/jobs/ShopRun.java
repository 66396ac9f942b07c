package com.zalveren.bunnylive.jobs;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zalveren.bunnylive.AppRun;
import com.zalveren.bunnylive.Idle;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.security.MD5;
import com.zalveren.bunnylive.ui.activity.HomeActivity;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import server.StandInServer;
import server.State;

/** The shop and task jobs' way through the app: an own user on the stand-in server, the app's start, the Me tab, taps. */
final class ShopRun {
    private ShopRun() {}

    /** A user of the test's own on the stand-in server (so no other test's data changes). */
    static State.User user(String phone, String password, long cash) {
        State st = StandInServer.shared().state;
        synchronized (st) {
            State.User u = st.newUser(null, 2);
            u.phone = phone;
            u.password = MD5.encrypt(password);
            u.cash = cash;
            return u;
        }
    }

    /** The app's start for a user who logged in before: splash, socket log-in, home. */
    static HomeActivity start(State.User u, String password) throws Exception {
        freshProcess();
        AppRun.rememberLogin(u.phone, password);
        Context ctx = RuntimeEnvironment.getApplication();
        Activity a = AppRun.follow(ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName()), 30_000);
        return (HomeActivity) a;
    }

    /** A process start: the app's singletons of an earlier test in this sandbox (the user, the log-in manager) are gone. */
    static void freshProcess() throws Exception {
        com.zalveren.bunnylive.model.User.get().clear();
        java.lang.reflect.Field f = com.zalveren.bunnylive.manager.LoginManager.class.getDeclaredField("loginManager");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Taps the Me tab of home and answers the tab's view once its calls settled. */
    static View meTab(HomeActivity home) {
        home.findViewById(R.id.iv_me).performClick();
        Idle.mainQuiet(300, 5_000);
        View me = home.findViewById(R.id.user_task);
        assertNotNull("Me tab shown", me);
        return me.getRootView();
    }

    /** Taps a view and brings up the screen it starts. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T tap(View v, Class<T> expected) throws Exception {
        v.performClick();
        Intent next = AppRun.next(5_000);
        assertNotNull("a screen is started", next);
        if (!expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next.getComponent().getClassName() + ", not " + expected.getName());
        }
        T a = Robolectric.buildActivity(expected, next).setup().get();
        Idle.mainQuiet(300, 5_000);
        return a;
    }

    /** The texts of a list's rows as shown (after a layout pass). */
    static List<String> texts(RecyclerView list, int textViewId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            TextView t = h == null ? null : h.itemView.findViewById(textViewId);
            out.add(t == null ? null : t.getText().toString());
        }
        return out;
    }

    /** Waits on the main looper until the condition holds. */
    static void until(java.util.function.BooleanSupplier done) {
        try {
            Idle.mainUntil(done, 10_000);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; last tip: " + toast());
        }
    }

    static String toast() {
        return String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    static boolean shown(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.getVisibility() != View.VISIBLE) return false;
        }
        return v != null;
    }

    static ViewGroup root(Activity a) {
        return (ViewGroup) a.getWindow().getDecorView();
    }
}

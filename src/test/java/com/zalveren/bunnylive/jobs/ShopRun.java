package com.zalveren.bunnylive.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zalveren.bunnylive.AppRun;
import com.zalveren.bunnylive.Finger;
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
        AppRun.rememberLogin(u.phone != null ? u.phone : u.uid, password);   // an account without a phone logs in by its uid
        com.zalveren.miaolive.util.KV.putValue("first_login", true);   // a user who went through the newcomer guide before
        Context ctx = RuntimeEnvironment.getApplication();
        Activity a = AppRun.follow(ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName()), 30_000);
        return (HomeActivity) a;
    }

    /** Taps the Me tab of home and answers the tab's view once its calls settled. */
    static View meTab(HomeActivity home) {
        Finger.tap(home.findViewById(R.id.iv_me));
        Idle.mainQuiet(300, 5_000);
        View me = home.findViewById(R.id.user_task_center);
        assertNotNull("Me tab shown", me);
        return me.getRootView();
    }

    /** Taps a view and brings up the screen it starts. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T tap(View v, Class<T> expected) throws Exception {
        Finger.tap(v);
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
            Finger.frame(list.getRootView());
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

    /** The dialog of that class the screen shows, once it is up. */
    static <T extends androidx.fragment.app.Fragment> T dialog(androidx.fragment.app.FragmentActivity a, Class<T> cls) {
        Object[] found = new Object[1];
        until(() -> (found[0] = find(a, cls)) != null);
        return cls.cast(found[0]);
    }

    static <T extends androidx.fragment.app.Fragment> T find(androidx.fragment.app.FragmentActivity a, Class<T> cls) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isAdded() && f.getView() != null) return cls.cast(f);
        }
        return null;
    }

    static <T extends androidx.fragment.app.Fragment> T find(androidx.fragment.app.FragmentManager fm, Class<T> cls) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && f.isAdded() && f.getView() != null) return cls.cast(f);
        }
        return null;
    }

    /** Whether a text view under root shows exactly this text. */
    static boolean hasText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (hasText(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Lets the app's timers (delays, animations) run for that long. */
    static void later(long ms) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
        Idle.mainQuiet(200, 3_000);
    }

    /** Taps row i of a list (the app's own item click). */
    static void tapRow(RecyclerView list, int i) {
        texts(list, View.NO_ID);
        Finger.tap(list.findViewHolderForAdapterPosition(i).itemView);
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

    /** A dialog's texts lie on its own panel, an opaque colour, not over the screen below. */
    static void onPanel(View panel, int... textIds) {
        android.graphics.drawable.Drawable bg = panel.getBackground();
        assertTrue("the panel has a colour", bg instanceof android.graphics.drawable.ColorDrawable && bg.getAlpha() == 255);
        android.graphics.Rect box = new android.graphics.Rect(), text = new android.graphics.Rect();
        assertTrue(panel.getGlobalVisibleRect(box));
        for (int id : textIds) {
            assertTrue(panel.findViewById(id).getGlobalVisibleRect(text));
            assertTrue(text + " lies outside the panel " + box, box.contains(text));
        }
    }

    /** A picture the server sent shows at a size of its own, not as a placeholder's 8 dp dot: drawn at least dp wide and high. */
    static boolean drawnAt(ImageView v, int dp) {
        int px = Math.round(dp * v.getResources().getDisplayMetrics().density);
        return v.isShown() && v.getDrawable() != null && v.getWidth() >= px && v.getHeight() >= px;
    }

    static ViewGroup root(Activity a) {
        return (ViewGroup) a.getWindow().getDecorView();
    }
}

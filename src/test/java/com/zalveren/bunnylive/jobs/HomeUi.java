package com.zalveren.bunnylive.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.zalveren.bunnylive.AppRun;
import com.zalveren.bunnylive.security.MD5;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import server.StandInServer;
import server.State;

/** Helpers of the home and profile job tests: start the app as a user, find what the screen shows, drag a list. */
final class HomeUi {
    private HomeUi() {}

    /** An account of the test's own on the stand-in server, that logs in by phone and password. */
    static State.User newUser(String nick, String phone, String pwd) {
        State st = StandInServer.shared().state;
        synchronized (st) {
            State.User u = st.newUser(nick, 2);
            u.phone = phone;
            u.areaNo = "84";
            u.password = MD5.encrypt(pwd);
            u.lastSign = State.today();   // signed in today: no daily sign-in dialog over the screens the test uses
            return u;
        }
    }

    /** The app's start for a user who logged in before: splash, auto-login, home. */
    static Activity start(String phone, String pwd) throws Exception {
        StandInServer.shared();
        AppRun.freshProcess();
        AppRun.rememberLogin(phone, pwd);
        Context ctx = RuntimeEnvironment.getApplication();
        return AppRun.follow(ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName()), 15_000);
    }

    /** The screen the app started last (a tap's result), started as the system would. */
    static Activity opened(long timeoutMs) {
        Intent next = AppRun.next(timeoutMs);
        if (next == null) throw new AssertionError("no screen was started");
        try {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Types text and presses the keyboard's enter key. */
    static void typeAndEnter(EditText field, String text) {
        field.setText(text);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** Runs the main looper, frames included, until done holds. */
    static void until(BooleanSupplier done, long timeoutMs) {
        long deadline = System.nanoTime() + timeoutMs * 1_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return;
            if (System.nanoTime() > deadline) throw new AssertionError("timed out after " + timeoutMs + " ms");
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /** A user's pause between two taps: the app drops a tap that follows another within 600 ms. */
    static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    /** Every text the view tree shows (visible views only). */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    static boolean shows(View v, String text) {
        for (String t : texts(v)) if (t.contains(text)) return true;
        return false;
    }

    /** The whole of v shows within its window. */
    static boolean whole(View v) {
        Rect seen = new Rect();
        // a moving view's rect may round out by a pixel
        return v.isShown() && v.getGlobalVisibleRect(seen) && seen.width() >= v.getWidth() && seen.height() >= v.getHeight();
    }

    /** A text colour (blended over its ground if see-through) reads on ground(v): a contrast of 4.5 or more. */
    static boolean readsOn(int colour, View v) {
        return reads(colour, ground(v));
    }

    /** A text colour (blended over the ground if see-through) reads on a ground colour: a contrast of 4.5 or more. */
    static boolean reads(int colour, int ground) {
        return ColorUtils.calculateContrast(colour, ground) >= 4.5;
    }

    /** The colour that v's background shows, or its picture where it has no background (an image's first pixel:
     *  placeholders are one colour), or, where v has neither or a see-through one, that of the views it lies in, blended,
     *  down to the window. */
    static int ground(View v) {
        Drawable d = v.getBackground() != null ? v.getBackground().getCurrent() : v instanceof ImageView && ((ImageView) v).getDrawable() != null ? ((ImageView) v).getDrawable().getCurrent() : null;
        int c = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getPixel(0, 0) : d instanceof ColorDrawable ? ((ColorDrawable) d).getColor()
                : d instanceof GradientDrawable ? ((GradientDrawable) d).getColor().getDefaultColor() : 0;
        return Color.alpha(c) == 255 || !(v.getParent() instanceof View) ? c : ColorUtils.compositeColors(c, ground((View) v.getParent()));
    }

    /** Where v lies in its window, whole (clipped or not). */
    static Rect at(View v) {
        int[] p = new int[2];
        v.getLocationInWindow(p);
        return new Rect(p[0], p[1], p[0] + v.getWidth(), p[1] + v.getHeight());
    }

    /** Every letter shown in words reads on ground, a view with a background or picture of its own, in the colour it is
     *  drawn in (the text's own, as the spans over it leave it). */
    static void wordsReadOn(View words, View ground) {
        if (ground.getBackground() == null && !(ground instanceof ImageView && ((ImageView) ground).getDrawable() != null)) {
            throw new AssertionError(ground + " has no background: its words lie on what is behind it");
        }
        if (words.getVisibility() != View.VISIBLE) return;
        if (words instanceof TextView) {
            CharSequence t = ((TextView) words).getText();
            for (int i = 0; i < t.length(); i++) {
                TextPaint p = new TextPaint(((TextView) words).getPaint());
                p.setColor(((TextView) words).getCurrentTextColor());
                if (t instanceof Spanned) {
                    if (((Spanned) t).getSpans(i, i + 1, ReplacementSpan.class).length > 0) continue;   // a picture
                    for (CharacterStyle c : ((Spanned) t).getSpans(i, i + 1, CharacterStyle.class)) c.updateDrawState(p);
                }
                if (Character.isLetterOrDigit(t.charAt(i)) && !readsOn(p.getColor(), ground)) throw new AssertionError("\"" + t + "\" at " + i + " does not read");
            }
        }
        if (words instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) words).getChildCount(); i++) wordsReadOn(((ViewGroup) words).getChildAt(i), ground);
    }

    /** v shows u's picture as the server serves it (a seed picture is one colour): the pixel at v's centre has that colour. */
    static boolean drawsPhotoOf(View v, State.User u) {
        return draws(v, u.photo);
    }

    /** v shows the picture that the server serves at path (one colour; the app may have stored it whole): the pixel at v's centre has its colour. */
    static boolean draws(View v, String path) {
        Bitmap served;
        try (InputStream in = new URL(path.startsWith("/") ? StandInServer.shared().url() + path : path).openStream()) {
            served = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            throw new AssertionError(path, e);
        }
        return v.isShown() && v.getWidth() > 0 && drawn(v) == served.getPixel(0, 0);
    }

    /** The colour v draws (itself alone) at its centre. */
    static int drawn(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel(v.getWidth() / 2, v.getHeight() / 2);
    }

    /** Fails unless each line of word keeps within picture's drawn part (inside its padding), the picture shown whole. */
    static void keepsTo(TextView word, View picture) {
        for (int line = 0; line < word.getLineCount(); line++) {
            org.junit.Assert.assertTrue(word.getText() + " " + word.getLayout().getLineMax(line) + " on its picture " + picture.getWidth(), whole(picture)
                    && word.getLayout().getLineMax(line) <= picture.getWidth() - picture.getPaddingLeft() - picture.getPaddingRight());
        }
    }

    /** Fails unless a and b both show on screen, neither drawn over the other. */
    static void apart(View a, View b) {
        Rect ra = new Rect(), rb = new Rect();
        if (!a.getGlobalVisibleRect(ra) || !b.getGlobalVisibleRect(rb)) throw new AssertionError(a + " or " + b + " does not show");
        if (Rect.intersects(ra, rb)) throw new AssertionError(texts(a) + " at " + ra + " lies over " + texts(b) + " at " + rb);
    }

    private static void collect(View v, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(String.valueOf(((TextView) v).getText()));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The first fragment of a class in the activity, its child fragments included. */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        return find(a.getSupportFragmentManager().getFragments(), cls);
    }

    private static <T extends Fragment> T find(List<Fragment> list, Class<T> cls) {
        for (Fragment f : list) {
            if (cls.isInstance(f)) return cls.cast(f);
            if (f.isAdded()) {
                T in = find(f.getChildFragmentManager().getFragments(), cls);
                if (in != null) return in;
            }
        }
        return null;
    }

    /** Swipes the scrolling view that holds v (a list or a tab strip), as a finger does, until v shows whole in it; answers v. */
    static View scrolledTo(View v) {
        View list = v;
        while (!(list instanceof android.widget.ScrollView || list instanceof androidx.core.widget.NestedScrollView
                || list instanceof android.widget.HorizontalScrollView)) list = (View) list.getParent();
        int axis = list instanceof android.widget.HorizontalScrollView ? 0 : 1;
        for (int i = 0; i < 10; i++) {
            int[] at = new int[2], frame = new int[2];
            v.getLocationInWindow(at);
            list.getLocationInWindow(frame);
            int size = axis == 0 ? list.getWidth() : list.getHeight();
            int before = frame[axis] - at[axis], after = at[axis] + (axis == 0 ? v.getWidth() : v.getHeight()) - frame[axis] - size;
            if (before <= 0 && after <= 0) return v;
            float from = size / 2f, to = from + Math.signum(before) * Math.min(size / 3f, Math.max(before, after) + 100);
            float across = (axis == 0 ? list.getHeight() : list.getWidth()) / 2f;
            long t = SystemClock.uptimeMillis();
            for (int s = 0; s <= 7; s++) {   // down, five moves, held still (no fling), up
                float p = from + (to - from) * Math.min(s, 5) / 5;
                int action = s == 0 ? MotionEvent.ACTION_DOWN : s == 7 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + (s < 6 ? s * 20 : s * 200), action, axis == 0 ? p : across, axis == 0 ? across : p, 0));
            }
            com.zalveren.bunnylive.Idle.mainQuiet(100, 1_000);
        }
        return v;
    }

    /** A photo as a camera or gallery leaves it: a small PNG that decodes (a picture of junk bytes sends image loaders down their file-descriptor fallback). */
    static void photo(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo(out);
        }
    }

    static void photo(java.io.OutputStream out) {
        Bitmap b = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(200, 120, 40));
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
    }

    /** A finger's swipe on v from (x0, y0) to (x1, y1): down, moves evenly apart in time and place, up where the last move ended. */
    static void swipe(View v, float x0, float y0, float x1, float y1, int moves, long stepMs) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= moves; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * stepMs, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / moves, y0 + (y1 - y0) * i / moves, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + (moves + 1) * stepMs, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** A finger drag on a view: positive dy pulls down (refresh), negative pulls up (load more). */
    static void drag(View v, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = 10, y = dy > 0 ? 50 : 400;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 4f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}

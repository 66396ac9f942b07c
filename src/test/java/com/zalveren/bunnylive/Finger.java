package com.zalveren.bunnylive;

import android.content.res.Resources;
import android.graphics.Picture;
import android.graphics.Rect;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import org.junit.Assert;
import org.robolectric.util.ReflectionHelpers;

/** A user's tap: only on a view that is shown and enabled, that a fingertip can hit and that lies within its own window. */
public final class Finger {
    /**
     * The least width and height, in dp, of the part of a view a tap may land on. 16 dp is one line of the smallest text
     * the screens use (12 sp), the least the app itself offers a finger as a link; below it lie what no user can aim
     * at: 0×0 and 1×1 views, and the 8×8 placeholder art shown at its own size (8 dp).
     */
    static final int MIN_DP = 16;

    private Finger() {}

    /**
     * Taps v as its click (a list row's, as the list's item click): fails, naming v, when v is hidden, is smaller than a
     * finger can hit, is disabled (it takes the touch and does nothing) or lies outside its window (the screen's, or the
     * dialog's or popup's that holds it).
     */
    public static boolean tap(View v) {
        Assert.assertNotNull("no view to tap", v);
        if (!v.isShown()) throw new AssertionError(name(v) + " is not shown");
        if (!v.isEnabled()) throw new AssertionError(name(v) + " is disabled");
        View root = v.getRootView();
        frame(root);
        int min = (int) Math.ceil(MIN_DP * v.getResources().getDisplayMetrics().density);
        if (v.getWidth() < min || v.getHeight() < min) {
            throw new AssertionError(name(v) + " is " + v.getWidth() + "×" + v.getHeight() + " px, smaller than " + MIN_DP + " dp");
        }
        Rect seen = new Rect();
        boolean inside = v.getGlobalVisibleRect(seen) && seen.intersect(0, 0, root.getWidth(), root.getHeight());
        if (!inside || seen.width() < min || seen.height() < min) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            throw new AssertionError(name(v) + " at " + new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight())
                    + " lies outside its window " + new Rect(0, 0, root.getWidth(), root.getHeight()) + (inside ? ": only " + seen + " shows" : ""));
        }
        if (!v.hasOnClickListeners() && v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int at = list.getPositionForView(v);
            return list.performItemClick(v, at, list.getItemIdAtPosition(at));
        }
        return v.performClick();
    }

    /**
     * The frame the device would have drawn by now in the window of root: the layout pass it waits for, and a drawing of
     * it, in which scrolling lists and pagers reach the place their scroll has come to; nothing else of the views changes.
     */
    public static void frame(View root) {
        if (!(root.getParent() instanceof View) && root.getParent() != null) {
            for (int pass = 0; pass < 2; pass++) {
                if (root.isLayoutRequested()) ReflectionHelpers.callInstanceMethod(root.getParent(), "doTraversal");
                if (pass == 0 && root.getWidth() > 0 && root.getHeight() > 0) {
                    Picture frame = new Picture();
                    root.draw(frame.beginRecording(root.getWidth(), root.getHeight()));
                    frame.endRecording();
                }
            }
        }
    }

    private static String name(View v) {
        String id = v.getClass().getSimpleName();
        if (v.getId() != View.NO_ID) {
            try {
                id += " @id/" + v.getResources().getResourceEntryName(v.getId());
            } catch (Resources.NotFoundException e) {
                id += " #" + v.getId();
            }
        }
        return v instanceof TextView ? id + " \"" + ((TextView) v).getText() + "\"" : id;
    }
}

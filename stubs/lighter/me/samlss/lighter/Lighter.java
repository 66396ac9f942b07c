// Stand-in for Lighter (me.samlss.lighter, not served): a working new-user guide overlay written from this app's calls.
package me.samlss.lighter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import me.samlss.lighter.parameter.LighterParameter;

/**
 * Each addHighlight call is one step of the guide. show() lays a dimmed overlay over the root with
 * the first step's highlights; a tap on the overlay goes to the next step, or removes the overlay
 * after the last one, and then tells the click listener.
 */
public class Lighter {

    private final ViewGroup root;
    private final List<LighterParameter[]> steps = new ArrayList<>();
    private int backgroundColor = Color.argb(0xB2, 0, 0, 0);
    private View.OnClickListener onClickListener;
    private LighterView lighterView;

    private Lighter(ViewGroup root) {
        this.root = root;
    }

    /** Covers the whole window of the activity. */
    public static Lighter with(Activity activity) {
        return new Lighter((ViewGroup) activity.getWindow().getDecorView());
    }

    /** Covers the given view group only. */
    public static Lighter with(ViewGroup viewGroup) {
        return new Lighter(viewGroup);
    }

    public Lighter addHighlight(LighterParameter... parameters) {
        steps.add(parameters);
        return this;
    }

    public Lighter setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public Lighter setOnClickListener(View.OnClickListener listener) {
        onClickListener = listener;
        return this;
    }

    public void show() {
        if (steps.isEmpty() || lighterView != null) {
            return;
        }
        lighterView = new LighterView(root.getContext(), root, backgroundColor);
        lighterView.setOnClickListener(v -> {
            next();
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        });
        root.addView(lighterView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        lighterView.showStep(steps.get(0));
    }

    private void next() {
        steps.remove(0);
        if (steps.isEmpty()) {
            root.removeView(lighterView);
            lighterView = null;
        } else {
            lighterView.showStep(steps.get(0));
        }
    }
}

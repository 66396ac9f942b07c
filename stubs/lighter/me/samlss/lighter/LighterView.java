// Stand-in for Lighter's overlay view (me.samlss.lighter, not served): a dimmed layer with holes over the highlighted views and their tip views beside them.
package me.samlss.lighter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import me.samlss.lighter.parameter.LighterParameter;
import me.samlss.lighter.parameter.MarginOffset;

class LighterView extends FrameLayout {

    private final ViewGroup root;
    private final int backgroundColor;
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<LighterParameter> parameters = new ArrayList<>();
    /** Tip view of each parameter (null where it has none), in the same order. */
    private final List<View> tips = new ArrayList<>();
    private final List<RectF> holes = new ArrayList<>();

    LighterView(Context context, ViewGroup root, int backgroundColor) {
        super(context);
        this.root = root;
        this.backgroundColor = backgroundColor;
        setWillNotDraw(false);
        setClickable(true);
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /** Replaces what is shown by one step: the highlights of these parameters. */
    void showStep(LighterParameter[] step) {
        removeAllViews();
        parameters.clear();
        tips.clear();
        for (LighterParameter parameter : step) {
            if (parameter == null) {
                continue;
            }
            View tip = null;
            if (parameter.getTipLayoutId() != 0) {
                tip = LayoutInflater.from(getContext()).inflate(parameter.getTipLayoutId(), this, false);
                addView(tip);
            }
            parameters.add(parameter);
            tips.add(tip);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        holes.clear();
        int[] rootAt = new int[2];
        int[] viewAt = new int[2];
        getLocationInWindow(rootAt);
        for (int i = 0; i < parameters.size(); i++) {
            LighterParameter parameter = parameters.get(i);
            View target = root.findViewById(parameter.getHighlightedViewId());
            RectF hole = null;
            if (target != null && target.getVisibility() == VISIBLE) {
                target.getLocationInWindow(viewAt);
                float l = viewAt[0] - rootAt[0] + parameter.getShapeXOffset();
                float t = viewAt[1] - rootAt[1] + parameter.getShapeYOffset();
                hole = new RectF(l, t, l + target.getWidth(), t + target.getHeight());
            }
            holes.add(hole);
            View tip = tips.get(i);
            if (tip != null) {
                if (hole == null) {
                    tip.layout(0, 0, 0, 0);
                } else {
                    layoutTip(tip, hole, parameter);
                }
            }
        }
    }

    private void layoutTip(View tip, RectF hole, LighterParameter parameter) {
        int w = tip.getMeasuredWidth();
        int h = tip.getMeasuredHeight();
        MarginOffset offset = parameter.getTipViewRelativeOffset();
        int x;
        int y;
        switch (parameter.getTipViewRelativeDirection()) {
            case LighterParameter.LEFT:
                x = (int) hole.left - offset.rightOffset - w;
                y = (int) hole.top + offset.topOffset;
                break;
            case LighterParameter.TOP:
                x = (int) hole.left + offset.leftOffset;
                y = (int) hole.top - offset.bottomOffset - h;
                break;
            case LighterParameter.RIGHT:
                x = (int) hole.right + offset.leftOffset;
                y = (int) hole.top + offset.topOffset;
                break;
            default:
                x = (int) hole.left + offset.leftOffset;
                y = (int) hole.bottom + offset.topOffset;
                break;
        }
        tip.layout(x, y, x + w, y + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(backgroundColor);
        for (int i = 0; i < holes.size(); i++) {
            if (holes.get(i) != null) {
                parameters.get(i).getLighterShape().draw(canvas, holes.get(i), holePaint);
            }
        }
        canvas.restoreToCount(layer);
    }
}

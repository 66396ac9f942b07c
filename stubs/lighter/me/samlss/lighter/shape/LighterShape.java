// Stand-in for Lighter's shape base (me.samlss.lighter, not served): the hole cut into the overlay around a highlighted view.
package me.samlss.lighter.shape;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public abstract class LighterShape {

    private final float blurRadius;

    protected LighterShape(float blurRadius) {
        this.blurRadius = blurRadius;
    }

    /** Draws the hole for the view bounds {@code rect} with {@code paint}, softened by the blur radius. */
    public void draw(Canvas canvas, RectF rect, Paint paint) {
        paint.setMaskFilter(blurRadius > 0 ? new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL) : null);
        drawShape(canvas, rect, paint);
    }

    protected abstract void drawShape(Canvas canvas, RectF rect, Paint paint);
}

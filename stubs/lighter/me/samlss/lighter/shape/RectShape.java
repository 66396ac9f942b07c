// Stand-in for Lighter's RectShape (me.samlss.lighter, not served): a (rounded) rectangular hole around the highlighted view.
package me.samlss.lighter.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RectShape extends LighterShape {

    private final float xRadius;
    private final float yRadius;

    public RectShape(float xRadius, float yRadius, float blurRadius) {
        super(blurRadius);
        this.xRadius = xRadius;
        this.yRadius = yRadius;
    }

    @Override
    protected void drawShape(Canvas canvas, RectF rect, Paint paint) {
        canvas.drawRoundRect(rect, xRadius, yRadius, paint);
    }
}

// Stand-in for Lighter's CircleShape (me.samlss.lighter, not served): a round hole around the highlighted view.
package me.samlss.lighter.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class CircleShape extends LighterShape {

    public CircleShape(float blurRadius) {
        super(blurRadius);
    }

    /** A circle on the view's centre whose diameter is the view's longer side. */
    @Override
    protected void drawShape(Canvas canvas, RectF rect, Paint paint) {
        canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2f, paint);
    }
}

/*
 * Interpolates PointF values along a cubic Bézier curve defined by two fixed control points,
 * returning a new point on every call.
 */
package com.zalveren.bunnylive.ui.view;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator<PointF>{
    private PointF control1;
    private PointF control2;

    public BezierEvaluator(PointF control1, PointF control2) {
        this.control1 = control1;
        this.control2 = control2;
    }

    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        // t2 is 1 - t; at t = 0.5 the four weights are 1/8, 3/8, 3/8 and 1/8, so the midpoint
        // leans toward the control points.
        float t2 = 1 - t;
        PointF pointF = new PointF();
        pointF.x = t2 * t2 * t2 * startValue.x
                + 3 * t2 * t2 * t * control1.x
                + 3 * t2 * t * t * control2.x
                + t * t * t * endValue.x;

        pointF.y = t2 * t2 * t2 * startValue.y
                + 3 * t2 * t2 * t * control1.y
                + 3 * t2 * t * t * control2.y
                + t * t * t * endValue.y;

        return pointF;
    }


}

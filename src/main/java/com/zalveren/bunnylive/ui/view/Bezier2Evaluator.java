/*
 * Interpolates points along a quadratic Bézier curve through one fixed control point, for use as
 * an animator's TypeEvaluator.
 */
package com.zalveren.bunnylive.ui.view;

import android.animation.TypeEvaluator;
import android.graphics.Point;

public class Bezier2Evaluator implements TypeEvaluator<Point> {

    private Point controlPoint;

    public Bezier2Evaluator(Point point) {
        this.controlPoint = point;
    }

    @Override
    public Point evaluate(float t, Point startValue, Point endValue) {
        float left = ((1 - t) * (1 - t));
        float x = (left * startValue.x)
                + (2 * t * (1 - t) * controlPoint.x)
                + (t * t * endValue.x);

        float y = (left * startValue.y)
                + (2 * t * (1 - t) * controlPoint.y)
                + (t * t * endValue.y);
        // Coordinates are truncated to int; with start (0,0), control (100,0), end (0,100) and t =
        // 0.5, the weights 0.25/0.5/0.25 give (50,25).
        return new Point((int) x, (int) y);
    }
}

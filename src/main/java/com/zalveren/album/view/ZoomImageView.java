/*
 * Shows one drawable through three matrices: a base matrix that fits it to the view, a zoom matrix
 * holding the user's pinch, double-tap and drag, and their product, which is drawn. Every change
 * goes through apply(), which rebuilds the product, nudges the photo back against the view's edges
 * and sets the image matrix. A new drawable resets the zoom; a size change refits only the base.
 * Pinches go to a ScaleGestureDetector; taps, long presses, double taps and drags go to a
 * GestureDetector only while no pinch is under way.
 */
package com.zalveren.album.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView for browsing one photo: the photo fits the view, pinch zooms it (1x to 4x), a double
 * tap toggles 2x, and a zoomed photo can be dragged. Taps and long presses reach the view's click
 * listeners.
 */
public class ZoomImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    /**
     * Fit of the drawable to the view; rebuilt by fitBase and never changed by gestures.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * User zoom and pan in view coordinates, applied after baseMatrix; identity means the photo is
     * just fitted.
     */
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector see the rest of the gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                performClick();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A zoomed photo goes back to the fitted size; a fitted one doubles around the
                // tapped point.
                if (getScale() > 1f) {
                    zoomMatrix.reset();
                } else {
                    zoomMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                apply();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At 1x the drag is not taken, so the photo cannot be panned while it only fits.
                if (getScale() <= 1f) return false;
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // Clamps the new total scale to 1..4 and turns it back into a step: at 3.5x with a
                // factor of 1.5, the target 5.25 becomes 4 and the applied factor 4 / 3.5, about
                // 1.14.
                float target = Math.max(1f, Math.min(scale * factor, MAX_SCALE));
                factor = target / scale;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor may set a drawable before the fields below exist.
        if (zoomMatrix == null) return;
        // A new photo always starts fitted, with no zoom left from the previous one.
        zoomMatrix.reset();
        fitBase();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The zoom matrix is kept, so only the fit follows the new size.
        fitBase();
    }

    /** Centres the drawable inside the view at the largest size that fits. */
    private void fitBase() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        // Until the view is measured or while the drawable has no intrinsic size, base stays
        // identity.
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            baseMatrix.setRectToRect(rect, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /**
     * Every postScale uses equal x and y factors and translations leave this entry alone, so it is
     * the zoom level, with 1 meaning fitted.
     */
    private float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Keeps a zoomed photo covering the view where it can, then draws it. */
    private void apply() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float dx = edgeShift(rect.left, rect.right, getWidth());
            float dy = edgeShift(rect.top, rect.bottom, getHeight());
            // The correction is also stored in zoomMatrix, so the next gesture starts from the
            // corrected position.
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    /**
     * Shift that keeps the photo on screen along one axis. A photo no longer than the view is
     * centred: length 300 in a 500 view starting at 50 gives (500 - 300) / 2 - 50 = 50. A longer
     * photo is pulled so no gap shows at either edge.
     */
    private static float edgeShift(float start, float end, int size) {
        float length = end - start;
        if (length <= size) {
            return (size - length) / 2 - start;
        }
        if (start > 0) return -start;
        if (end < size) return size - end;
        return 0;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event; the gesture detector is skipped during a pinch so a
        // two-finger move does not also drag or tap. All events are consumed.
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }
}

/*
 * onDraw clips the normal image drawing to a circle centred in the view, and then strokes an
 * optional ring on top of it. setBorderColor turns the ring on and gives it a default width. The
 * String setImageURI overload sends non-empty addresses to Glide and clears the image when the
 * address is empty.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalveren.bunnylive.util.GlideImageLoader;

/**
 * ImageView clipped to the largest circle that fits its bounds, with an optional ring around it.
 * A string set through setImageURI is loaded with Glide.
 */
public class CircleImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderWidth;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
        // A transparent colour and a zero width together mean no ring is drawn until
        // setBorderColor is called.
        borderPaint.setColor(Color.TRANSPARENT);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setImageURI(String uri) {
        if (TextUtils.isEmpty(uri)) {
            // A null or empty address clears the current image instead of loading anything.
            setImageDrawable(null);
            return;
        }
        GlideImageLoader.load(uri, this);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        // A colour without a width draws nothing, so the first colour also gives a 1 dp ring.
        if (borderWidth == 0) {
            // The width is one dp rounded, never less than 1 px: density 3.0 gives 3 px, and 0.75
            // rounds up to 1 px.
            borderWidth = Math.max(1, Math.round(getResources().getDisplayMetrics().density));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The smaller half-side sets the radius; a 100×60 view gets radius 30 at centre (50, 30).
        float radius = Math.min(cx, cy);
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        // Saving and restoring limits the clip to the image, so the ring below is not cut by it.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        // A transparent colour is skipped, so setting Color.TRANSPARENT hides the ring again.
        if (borderWidth > 0 && borderPaint.getColor() != Color.TRANSPARENT) {
            borderPaint.setStrokeWidth(borderWidth);
            // The stroke is centred on its path, so pulling the radius in by half the width keeps
            // it inside the view: with radius 30 and width 3, the path is at 28.5 and the stroke
            // covers 27 to 30.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}

/*
 * Paints one rounded rectangle twice: first with a paint that carries a shadow layer, then with
 * the background colour or a left-to-right gradient on top, so only the blurred shadow around the
 * shape stays visible. The shape is inset from the bounds by the shadow radius and shifted against
 * the shadow offset, which leaves room for the shadow inside the view. setShadowDrawable is the
 * way in: it builds the drawable, switches the view to a software layer and installs the drawable
 * as the background.
 */
package com.zalveren.bunnylive.ui.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

/**
 * Rounded background filled with a gradient (or one colour), with a soft shadow around it.
 */
public class ShadowDrawable extends Drawable {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] bgColors;
    private final int shapeRadius;
    private final int shadowRadius;
    private final int offsetX;
    private final int offsetY;
    private RectF rect;

    private ShadowDrawable(int[] bgColors, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        this.bgColors = bgColors;
        this.shapeRadius = shapeRadius;
        this.shadowRadius = shadowRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        // The background is drawn over it, so only the shadow of this shape shows.
        shadowPaint.setColor(bgColors != null && bgColors.length > 0 ? bgColors[0] : android.graphics.Color.WHITE);
        // The shadow is blurred by shadowRadius and moved by offsetX and offsetY, in shadowColor.
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
    }

    /**
     * Sets the drawable as the view's background; the view is drawn in software so the shadow
     * shows.
     */
    public static void setShadowDrawable(View view, int[] bgColors, int shapeRadius, int shadowColor, int shadowRadius,
                                         int offsetX, int offsetY) {
        ShadowDrawable drawable = new ShadowDrawable(bgColors, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY);
        // The layer type applies to the whole view, so its children are drawn in software too.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Example: bounds 0,0,200,100 with shadowRadius 10, offsetX 0 and offsetY 4 give a rect of
        // 10,6,190,86, leaving 14 px below the shape for the downward shadow and 6 px above it.
        rect = new RectF(bounds.left + shadowRadius - offsetX, bounds.top + shadowRadius - offsetY,
                bounds.right - shadowRadius - offsetX, bounds.bottom - shadowRadius - offsetY);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // rect is made only in onBoundsChange, so nothing is drawn before the bounds are set.
        if (rect == null) return;
        if (bgColors != null && bgColors.length > 1) {
            // The gradient is rebuilt on each draw so it spans the current rect from left to
            // right; the positions are null, so the colours are spread evenly.
            bgPaint.setShader(new LinearGradient(rect.left, rect.height() / 2, rect.right, rect.height() / 2,
                    bgColors, null, Shader.TileMode.CLAMP));
        } else if (bgColors != null && bgColors.length == 1) {
            bgPaint.setColor(bgColors[0]);
        }
        // Order matters: the background drawn second covers the shadow paint's own fill.
        canvas.drawRoundRect(rect, shapeRadius, shapeRadius, shadowPaint);
        canvas.drawRoundRect(rect, shapeRadius, shapeRadius, bgPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the shadow edges blend with whatever lies beneath.
        return PixelFormat.TRANSLUCENT;
    }
}

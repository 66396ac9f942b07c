/*
 * Provides a Glide transformation that crops an image to a centered square, paints it as a filled
 * circle and strokes a colored ring on top. The constructor converts the border width from dp to
 * pixels and prepares the stroke paint. transform ignores the requested output size and passes the
 * work to circleCrop.
 */
package com.zalveren.bunnylive.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 生成带圆圈的图像
 */
public class GlideCircleTransformWithBorder extends BitmapTransformation {

    private Paint mBorderPaint;
    private float mBorderWidth;


    public GlideCircleTransformWithBorder(Context context, int borderWidth, int bordercolor) {
        // Converts dp to pixels with the system display density; for example, 2 dp at density 3.0
        // gives 6 px.
        mBorderWidth = Resources.getSystem().getDisplayMetrics().density * borderWidth;

        mBorderPaint = new Paint();
        mBorderPaint.setDither(true);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(bordercolor);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
    }


    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform);
    }

    private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Half the border width is taken off the shorter side, then the square is centered; for
        // example, a 200x300 source with a 6 px border gives size 197, x 1 and y 51.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (mBorderWidth / 2));
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        // A pooled bitmap is reused when one is available; otherwise a new ARGB_8888 bitmap is
        // made, so the corners outside the circle can stay transparent.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }


        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The CLAMP shader maps the square's pixels one to one onto the canvas, so the circle of
        // radius size/2 shows the cropped image.
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        if (mBorderPaint != null) {
            // Insetting by half the stroke keeps the ring inside the bitmap; with r 98.5 and a 6
            // px stroke, the ring spans radius 92.5 to 98.5.
            float borderRadius = r - mBorderWidth / 2;
            canvas.drawCircle(r, r, borderRadius, mBorderPaint);
        }

        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

}

/*
 * of(uri) returns a LoadRequest whose withAspect and withOutputSize set this view's fields;
 * initialize decodes the bitmap and posts layoutImage. layoutImage sizes the centred frame from
 * the view size and aspect and resets the one shared matrix so the image just covers it; it runs
 * again on every size change. Drags and pinches post onto that matrix, and keepFrameCovered then
 * pulls the image back over the frame. onDraw paints through the matrix with a shade outside the
 * frame, and getOutput replays the same matrix, shifted and scaled, into a new bitmap.
 */
package com.zalveren.bunnylive.third.crop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.io.InputStream;

/**
 * Crop screen view: a frame of the chosen aspect in the middle, the image under it. Drag moves
 * the image and pinch scales it, but it always covers the frame. getOutput gives the part inside
 * the frame at the chosen output size.
 */
public class CropView extends View {

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Maps bitmap pixels to view pixels; drawing, gestures and getOutput all read this one matrix.
     */
    private final Matrix matrix = new Matrix();
    /**
     * In view pixels; stays empty until layoutImage runs with a non-zero view size.
     */
    private final RectF frame = new RectF();
    private final ScaleGestureDetector scaleDetector;

    private Bitmap bitmap;
    /**
     * Kept at 1 or more by withAspect, so the divisions in layoutImage never divide by zero.
     */
    private int aspectX = 1;
    private int aspectY = 1;
    /**
     * Zero means getOutput uses the frame's own pixel size.
     */
    private int outputX;
    private int outputY;
    /**
     * Last pointer position, so each move adds only the change since the previous event.
     */
    private float lastX;
    private float lastY;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(Color.parseColor("#99000000"));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        // 2dp turned into pixels, e.g. 6px at density 3.
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales about the point between the fingers, then keepFrameCovered undoes any
                // shrink or shift that would bare the frame.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                invalidate();
                return true;
            }
        });
    }

    public LoadRequest of(Uri source) {
        return new LoadRequest(source);
    }

    /** Settings for one image, applied by initialize. */
    public class LoadRequest {
        private final Uri source;

        LoadRequest(Uri source) {
            this.source = source;
        }

        public LoadRequest withAspect(int x, int y) {
            // A zero or negative part becomes 1, e.g. (0, 9) gives 1:9.
            aspectX = Math.max(1, x);
            aspectY = Math.max(1, y);
            return this;
        }

        public LoadRequest withOutputSize(int width, int height) {
            outputX = width;
            outputY = height;
            return this;
        }

        public void initialize(Activity activity) {
            // Decodes on the calling thread, so a large image blocks it until done.
            bitmap = decode(activity, source);
            // Posted so it runs after the current message; if the view still has no size then,
            // onSizeChanged lays the image out later.
            post(CropView.this::layoutImage);
        }
    }

    /** Reads the image at about the screen's size, to keep memory low. */
    private static Bitmap decode(Context context, Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // This first pass reads only the size, so the stream is used up and a second one is
            // opened for the real decode.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int screen = Math.max(context.getResources().getDisplayMetrics().widthPixels,
                    context.getResources().getDisplayMetrics().heightPixels);
            int sample = 1;
            // Halves while half the long side still reaches the screen size, e.g. a 4000px side on
            // a 1080px screen: 4000/2=2000 gives sample 2, then 4000/4=1000 stops, so about 2000px
            // is decoded.
            while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= screen) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    /** Places the frame, then scales the image to just cover it, centred. */
    private void layoutImage() {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) return;
        // 16dp margin on each side of the frame.
        float margin = 16 * getResources().getDisplayMetrics().density;
        float frameW = w - 2 * margin;
        // Width-led first, e.g. w=1080 at density 3 gives 984 wide and 553.5 high for 16:9; if
        // that is taller than the room left, height leads instead.
        float frameH = frameW * aspectY / aspectX;
        if (frameH > h - 2 * margin) {
            frameH = h - 2 * margin;
            frameW = frameH * aspectX / aspectY;
        }
        frame.set((w - frameW) / 2, (h - frameH) / 2, (w + frameW) / 2, (h + frameH) / 2);
        matrix.reset();
        if (bitmap != null) {
            // The larger ratio so both sides cover the frame, e.g. 2000x1000 into 984x984: ratios
            // 0.492 and 0.984, so 0.984 gives 1968x984, spilling sideways.
            float scale = Math.max(frameW / bitmap.getWidth(), frameH / bitmap.getHeight());
            matrix.postScale(scale, scale);
            // Centres the scaled image on the frame.
            matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2, frame.centerY() - bitmap.getHeight() * scale / 2);
        }
        invalidate();
    }

    private RectF imageRect() {
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(rect);
        return rect;
    }

    /**
     * First scales up about the frame's centre if either side is short, then moves edges in; once
     * the image is at least the frame's size, only one side per axis can gap.
     */
    private void keepFrameCovered() {
        if (bitmap == null) return;
        RectF rect = imageRect();
        if (rect.width() < frame.width() || rect.height() < frame.height()) {
            float scale = Math.max(frame.width() / rect.width(), frame.height() / rect.height());
            matrix.postScale(scale, scale, frame.centerX(), frame.centerY());
            rect = imageRect();
        }
        float dx = 0;
        float dy = 0;
        if (rect.left > frame.left) dx = frame.left - rect.left;
        if (rect.right < frame.right) dx = frame.right - rect.right;
        if (rect.top > frame.top) dy = frame.top - rect.top;
        if (rect.bottom < frame.bottom) dy = frame.bottom - rect.bottom;
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fed every event, so it tracks all pointers even when the drag code ignores them.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // No drag while pinching or with more than one finger, but the anchor below still
                // moves, so the next drag starts without a jump.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepFrameCovered();
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The pointer that stays: if index 0 lifts, index 1 becomes the anchor, so
                // dragging on with it does not jump.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                return true;
            default:
                // True for every action so the view keeps getting the rest of the gesture.
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        }
        Path shade = new Path();
        shade.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // The frame runs against the outer rect, so under the default winding fill it is a hole
        // and only the outside is shaded.
        shade.addRect(frame, Path.Direction.CCW);
        canvas.drawPath(shade, shadePaint);
        canvas.drawRect(frame, framePaint);
    }

    /**
     * The part of the image inside the frame, scaled to the output size (the frame's own pixels
     * when none was given), or null when no image is loaded.
     */
    public Bitmap getOutput() {
        // No output before an image and a laid-out frame exist.
        if (bitmap == null || frame.isEmpty()) return null;
        int width = outputX > 0 ? outputX : Math.round(frame.width());
        int height = outputY > 0 ? outputY : Math.round(frame.height());
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // A copy, so the view's own mapping is left as it is.
        Matrix toOutput = new Matrix(matrix);
        toOutput.postTranslate(-frame.left, -frame.top);
        // Moves the frame's corner to 0,0 and stretches the frame to the output, e.g. a 984px
        // frame to 500px scales by about 0.508.
        toOutput.postScale(width / frame.width(), height / frame.height());
        canvas.drawBitmap(bitmap, toOutput, bitmapPaint);
        return output;
    }
}

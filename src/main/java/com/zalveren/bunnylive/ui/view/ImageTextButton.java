/*
 * Centers an inflated icon-and-label layout and paints its own pill-shaped background behind it.
 * XML attributes give the text color, background color, optional pressed color, icon and text; the
 * setters later update the child views. When a pressed color is set, drawableStateChanged swaps
 * the background color and dims the label while pressed, and onDraw paints whichever color is
 * current.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalveren.bunnylive.R;

public class ImageTextButton extends RelativeLayout implements Drawable.Callback {

    private ImageView imageView;
    private TextView textView;
    /**
     * -1 means no pressed color; it is also the int value of opaque white, so a white pressed
     * color acts like none.
     */
    private int pressColor = -1;

    private Drawable icon;

    private String text;

    private RectF rectF;
    private Paint paint;

    private int textColor;

    private int buttonColor;
    /**
     * The color onDraw paints: buttonColor normally, pressColor while pressed.
     */
    private int currentColor;

    public ImageTextButton(Context context) {
        this(context, null);
    }

    public ImageTextButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        // ViewGroups skip onDraw by default; without this the background is never painted.
        setWillNotDraw(false);
        initAttribute(context, attrs);
        initView(context);
    }


    private void initAttribute(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ImageTextButton);
        // Defaults are white text and a transparent background.
        textColor = ta.getColor(R.styleable.ImageTextButton_text_color, getResources().getColor(android.R.color.white));
        buttonColor = ta.getColor(R.styleable.ImageTextButton_button_color, getResources().getColor(android.R.color.transparent));
        pressColor = ta.getColor(R.styleable.ImageTextButton_button_press_color, -1);
        currentColor = buttonColor;
        icon = ta.getDrawable(R.styleable.ImageTextButton_button_icon);
        text = ta.getString(R.styleable.ImageTextButton_button_text);
        ta.recycle();
    }

    private void initView(Context context) {
        // Inflated without a parent, so the layout root's own params are dropped and it is added
        // wrap-content and centered instead.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_image_text_button, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(view, layoutParams);

        imageView = (ImageView) view.findViewById(R.id.image);
        textView = (TextView) view.findViewById(R.id.text);

        // A missing icon hides the image view so only the text takes space.
        if (icon == null) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setImageDrawable(icon);
        }

        textView.setText(text);
        textView.setTextColor(textColor);
    }

    public void setButtonIcon(Drawable drawable) {
        icon = drawable;
        if (icon == null) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
            imageView.setImageDrawable(icon);
        }
    }

    public void setButtonText(String text) {
        this.text = text;
        textView.setText(text);
    }

    public void setButtonBitmap(Bitmap bitmap) {
        // Unlike setButtonIcon, this leaves the icon field unchanged.
        if (bitmap == null) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Created on the first draw and resized to the current size on every draw.
        if (rectF == null) {
            rectF = new RectF();
        }
        rectF.set(0, 0, width, height);
        paint.setColor(currentColor);
        // A radius of half the height gives round ends: a 200x60 button draws a pill with radius
        // 30. Nothing is drawn unless the width exceeds the height.
        int cornerInfluence = height / 2;
        if (width <= height) {
            return;
        }
        canvas.drawRoundRect(rectF, cornerInfluence, cornerInfluence, paint);
    }

    public void setButtonTextColor(int textColor) {
        // Only the view changes; textColor keeps the attribute value.
        textView.setTextColor(textColor);
    }

    @Override
    public void refreshDrawableState() {

        super.refreshDrawableState();
    }

    @Override
    protected void drawableStateChanged() {
        // Without a pressed color the state change goes straight to super.
        if (pressColor != -1) {
            int[] stateSet = getDrawableState();
            boolean isPress = false;
            for (int i : stateSet) {
                if (i == android.R.attr.state_pressed) {
                    isPress = true;
                    break;
                }
            }

            if (isPress) {
                currentColor = pressColor;
                textView.setAlpha(0.8f);
            } else {
                currentColor = buttonColor;
                textView.setAlpha(1.0f);
            }
            // Redraws so onDraw picks up the new color.
            invalidate();
        }
        super.drawableStateChanged();
    }
}

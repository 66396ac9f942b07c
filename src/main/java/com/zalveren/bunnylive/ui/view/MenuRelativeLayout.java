/*
 * A rounded-background menu button that grows upward: a tap on the bitmap square drawn at its
 * bottom runs a 200 ms animation that moves its top edge up by itemMaxHeight while its bottom
 * stays fixed, and a second tap shrinks it back. The first onLayout records the collapsed top and
 * bottom, and every later layout call is computed from them. Each draw recomputes drawRect, which
 * onTouchEvent then hit-tests. isEnable blocks new taps until the running animator's end listener
 * sets it again, and when the expand animation ends the first child is laid out over the grown
 * area and shown.
 */
package com.zalveren.bunnylive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalveren.bunnylive.R;

public class MenuRelativeLayout extends RelativeLayout {
    private Context mContext;

    // 长宽设置
    private int defaultWidth;// 默认宽度
    private int defaultHeight;// 默认高度
    private int itemMaxHeight; // 子Item的最大高度
    private int actualWidth;// 实际宽度
    private int actualHeight; // 实际高度
    // 距离设置
    private int menuTop;// 菜单与顶部的距离
    private int menuBottom;// 菜单与底部的距离
    private int menuRadius;// 菜单圆角

    /**
     * Cleared by the first onLayout, which is the only pass that records menuTop and menuBottom.
     */
    private boolean isFirstLayout = true;//首次初始化显示
    private boolean isExpand;
    private int bottomPadding;
    /**
     * False until the first layout and while an animation runs; onTouchEvent ignores taps while it
     * is false.
     */
    private boolean isEnable;
    private boolean autoAddTime;
    /**
     * Bottom-aligned square, actualWidth on a side, rebuilt on each draw and used as the tap
     * target.
     */
    private Rect drawRect;
    private int currMaxHeight;
    /**
     * Set by either animator's end listener; onSizeChanged and onLayout only pin bounds or place
     * the child once it is true.
     */
    private boolean isAnimEnd;
    private ValueAnimator expandAnimator;
    private ValueAnimator closeAnimator;
    private float clickX;
    private float clickY;
    private int backGroundColor;

    public MenuRelativeLayout(Context context) {
        this(context, null);
    }

    public MenuRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.mContext = context;

        // 默认参数值
        defaultWidth = dp2px(50);
        defaultHeight = dp2px(50);
        // 120dp when autoAddTime is true, otherwise 180dp; this is how far the top edge moves up
        // on expand.
        if (autoAddTime) {
            itemMaxHeight = dp2px(50 * 2 + 20);
        } else {
            itemMaxHeight = dp2px(50 * 3 + 30);
        }
        bottomPadding = dp2px(0);


        // 从xml中读取设置的参数
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MenuRelativeLayout);

        int defaultColor = Color.WHITE;// 默认白色
        // Index 0 of the styleable array gives the background color; without it the mine_bottom_bg
        // color resource is used, not defaultColor.
        backGroundColor = typedArray.hasValue(0) ? typedArray.getColor(0, defaultColor)
                : getResources().getColor(R.color.mine_bottom_bg);
        float stockWidth = typedArray.getDimension(2, 1);
        // Corner radius handed to GradientDrawable in pixels, 180 when index 1 is absent.
        menuRadius = typedArray.getInteger(1, 180);

        int defaultStrokeColor = Color.GRAY;
        int stockColor = typedArray.getColor(3, defaultStrokeColor);
        // setBackground below builds its drawable from backGroundColor and menuRadius, so it must
        // run after both are read here.
        typedArray.recycle();


        // 设置背景样式
        setBackground();
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        // autoAddTime 时隐藏子布局中的第一项
        if (getChildCount() > 0) {
            // Assumes the first child is a LinearLayout; when it has no items nothing is hidden.
            LinearLayout childAt = (LinearLayout) getChildAt(0);
            if (childAt.getChildCount() <= 0)
                return;
            if (autoAddTime) {
                childAt.getChildAt(0).setVisibility(GONE);
            }

        }
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 设置宽度
        int measureWidth = measureSize(defaultWidth, widthMeasureSpec);
        // 设置高度
        int measureHeight = measureSize(defaultHeight, heightMeasureSpec);
        // Children receive the parent's specs unchanged, while this view falls back to 50dp per
        // axis when the parent does not fix the size.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // Cached because the hit rectangle is built from these values; onSizeChanged overwrites
        // them with the final laid-out size.
        actualWidth = measureWidth;
        actualHeight = measureHeight;
        setMeasuredDimension(measureWidth, measureHeight);
    }

    /**
     * @param defaultValue 设置的默认值
     * @param measureSpec  读取到的模式和大小
     */
    public int measureSize(int defaultValue, int measureSpec) {
        int size;
        int defaultSize = defaultValue;
        int ruleSize = MeasureSpec.getSize(measureSpec);
        int ruleMode = MeasureSpec.getMode(measureSpec);
        // UNSPECIFIED takes the default, AT_MOST the smaller of default and limit, EXACTLY the
        // given size; e.g. default 150 with AT_MOST 100 gives 100, with EXACTLY 200 gives 200.
        switch (ruleMode) {
            case MeasureSpec.UNSPECIFIED:
                size = defaultSize;
                break;
            case MeasureSpec.AT_MOST:
                size = Math.min(defaultSize, ruleSize);
                break;
            case MeasureSpec.EXACTLY:
                size = ruleSize;
                break;
            default:
                size = defaultSize;
                break;
        }
        return size;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.actualHeight = h;
        this.actualWidth = w;
        // Once an animation has finished, any size change re-applies the stored expanded or
        // collapsed bounds, so a relayout from the parent does not undo the expansion; during an
        // animation the update listener owns the bounds.
        if (isAnimEnd) {
            if (isExpand) {
                layout(getLeft(), menuTop - itemMaxHeight, getRight(), menuBottom);
            } else {
                layout(getLeft(), menuTop, getRight(), menuBottom);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Coordinates from the first pass are the collapsed position in the parent and become the
        // anchors for every expand or collapse layout call.
        if (isFirstLayout) {
            isFirstLayout = false;
            this.menuTop = top;
            this.menuBottom = bottom;
            isEnable = true;
            isExpand = false;
        }
        if (getChildCount() > 0) {
            View childAt = getChildAt(0);
            // Child placement is only touched while expanded and after the expand animation has
            // finished.
            if (!isExpand)
                return;
            if (isAnimEnd) {
                childAt.layout(0, 0, actualWidth, actualWidth + itemMaxHeight);
                childAt.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clickX = x;
                clickY = y;
                break;
            case MotionEvent.ACTION_UP:
                // A tap counts only if the finger moved at most 5 pixels on each axis between down
                // and up and it lands inside drawRect.
                float moveDX = Math.abs(x - clickX);
                float moveDY = Math.abs(y - clickY);
                if (moveDX <= 5 && moveDY <= 5) {
                    if (x >= drawRect.left && x <= drawRect.right && y >= drawRect.top && y <= drawRect.bottom) {
                        if (isExpand && isEnable) {
                            //收缩
                            closeAnimator();
                        } else if (!isExpand && isEnable) {
                            //展开
                            expandAnimator();
                        }
                        // State flips only when an animation was actually started; isExpand
                        // already holds the target state while the animation runs, and the end
                        // listener restores isEnable.
                        if (isEnable) {
                            isEnable = false;
                            isExpand = !isExpand;
                            isAnimEnd = false;
                        }
                    }
                }
                break;
        }
        // Consuming every event, ACTION_DOWN included, is what lets this view receive the matching
        // ACTION_UP.
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawing after super.draw puts the bitmap on top of the background and the children.
        super.draw(canvas);
        drawBitmapPostScale(canvas, R.drawable.bg_more_bt);
    }

    private void drawBitmapPostScale(Canvas canvas, int id) {
        Paint painter = new Paint();
        painter.setStyle(Paint.Style.STROKE);
        painter.setAntiAlias(true);
        drawRect = new Rect();
        drawRect.left = bottomPadding;
        drawRect.right = actualWidth - bottomPadding;
        // With zero padding the rect is the bottom square of side actualWidth; e.g. width 150 and
        // height 690 give (0, 540, 150, 690), so it stays at the bottom as the view grows upward.
        drawRect.top = actualHeight - actualWidth + bottomPadding;
        drawRect.bottom = actualHeight - bottomPadding;
        Drawable drawable = getResources().getDrawable(id);
        // The drawable must be a BitmapDrawable for this cast; a null source rect scales the whole
        // bitmap into drawRect.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        canvas.drawBitmap(bitmap, null, drawRect, painter);
    }

    public void expandAnimator() {
        expandAnimator = ValueAnimator.ofFloat(0, 1);
        expandAnimator.setDuration(200);
        expandAnimator.setInterpolator(new LinearInterpolator());
        expandAnimator.addUpdateListener(s -> {
                    float animatedValue = (float) s.getAnimatedValue();
                    // The top edge moves up by a linear share of itemMaxHeight while the bottom
                    // stays at menuBottom; e.g. 540 pixels at value 0.5 puts the top 270 pixels
                    // above menuTop.
                    currMaxHeight = (int) (itemMaxHeight * animatedValue);
                    layout(getLeft(), menuTop - currMaxHeight, getRight(), menuBottom);
                }
        );
        expandAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isEnable = true;
                isAnimEnd = true;
                View childAt = getChildAt(0);
                // Child 0 is laid out over the expanded height and made visible only once the
                // animation is done.
                childAt.layout(0, 0, actualWidth, itemMaxHeight);
                childAt.setVisibility(VISIBLE);
            }
        });
        expandAnimator.start();
    }

    public void closeAnimator() {
        // Runs from 1 to 0, so the top edge returns to menuTop; the child is not hidden or relaid
        // out here.
        closeAnimator = ValueAnimator.ofFloat(1, 0);
        closeAnimator.setDuration(200);
        closeAnimator.setInterpolator(new LinearInterpolator());
        closeAnimator.addUpdateListener(s -> {
                    float animatedValue = (float) s.getAnimatedValue();
                    currMaxHeight = (int) (itemMaxHeight * animatedValue);
                    layout(getLeft(), menuTop - currMaxHeight, getRight(), menuBottom);
                }
        );
        closeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isEnable = true;
                isAnimEnd = true;
            }
        });
        closeAnimator.start();
    }

    public void setBackground() {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(backGroundColor);
        gd.setCornerRadius(menuRadius);
        setBackground(gd);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the update listeners from calling layout on a view that is no longer
        // attached.
        if (expandAnimator != null)
            expandAnimator.cancel();
        if (closeAnimator != null)
            closeAnimator.cancel();
    }

    /**
     * dp转化成为px
     */
    public int dp2px(float dp) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Adds 0.5 to round to the nearest pixel; e.g. 50dp at density 3 gives 150.5, truncated to
        // 150.
        return (int) (dp * scale + 0.5f);
    }
}

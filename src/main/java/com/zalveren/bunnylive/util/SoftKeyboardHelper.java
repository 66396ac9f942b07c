/*
 * Infers whether the soft keyboard is showing from how much of the watched view lies below the
 * window's visible frame on each global layout pass. Changes in that open state or height go to
 * one optional listener. The helper registers itself in the constructor, so it starts reporting as
 * soon as it is built.
 */
package com.zalveren.bunnylive.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * app键盘高度监听类
 */
public class SoftKeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    private SoftKeyboardListener softKeyboardListener;
    private final View activityRootView;
    private int diff;
    private boolean isOpened;

    private int lastKeyBoardHeight;

    public SoftKeyboardHelper(View rootView) {
        this(rootView, false);
    }

    public SoftKeyboardHelper(View rootView, boolean isChildView) {
        this.activityRootView = isChildView ? rootView : rootView.getRootView();
        diff = DeviceUtil.dp2px(50.0F);
        this.activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        // Example: a root 2000 px tall with a visible bottom at 1200 leaves 800 hidden, which is
        // above the 50 dp threshold, so the listener gets open with height 800.
        int rootInvisibleHeight = activityRootView.getHeight() - r.bottom;
        boolean isOpen = rootInvisibleHeight > diff;

        if (isOpened == isOpen && lastKeyBoardHeight == rootInvisibleHeight) return;
        isOpened = isOpen;
        lastKeyBoardHeight = rootInvisibleHeight;
        notifyChange(isOpen, rootInvisibleHeight);
    }

    public void closeKeyBoard() {
        if (!isOpened) return;
        // Only isOpened is reset and lastKeyBoardHeight is kept, so the next layout that still
        // shows the keyboard differs in state and reports open again.
        isOpened = false;
        notifyChange(false, 0);
    }

    private void notifyChange(boolean isOpen, int height) {
        if (softKeyboardListener != null) {
            softKeyboardListener.onSoftKeyboard(isOpen, height);
        }
    }

    public void setSoftKeyboardStateListener(SoftKeyboardListener callback) {
        this.softKeyboardListener = callback;
    }

    public interface SoftKeyboardListener {
        void onSoftKeyboard(boolean open, int softKeyHeight);
    }
}

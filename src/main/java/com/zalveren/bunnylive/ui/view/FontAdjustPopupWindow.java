/*
 * Full-width popup anchored at the bottom of a parent that hosts a FontAdjustView inflated from
 * view_font_adjust. The popup registers itself as the view's font change listener, so concrete
 * subclasses handle the changes. setTextSize pushes a size into the view.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalveren.bunnylive.R;

public abstract class FontAdjustPopupWindow extends PopupWindow implements FontAdjustView.OnFontChangeListener {

    private Context context;

    private FontAdjustView fontAdjustView;

    public FontAdjustPopupWindow(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.view_font_adjust, null);
        fontAdjustView = view.findViewById(R.id.font_adjust_view);
        fontAdjustView.setOnFontChangeListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus lets the popup take input; the transparent drawable gives it a background with no
        // visible fill.
        setFocusable(true);
        setAnimationStyle(R.style.bottom_dialog_anim);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Zero offsets keep the popup flush with the bottom edge.
     */
    public void showAtLocation(View parent) {
        super.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void setTextSize(int textSize) {
        fontAdjustView.setFontSize(textSize);
    }

}

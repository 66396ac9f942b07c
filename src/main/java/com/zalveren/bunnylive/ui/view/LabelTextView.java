/*
 * Shows a text label on a rounded background whose color follows a checked state. The select color
 * is used only while checking is enabled and the label is checked; otherwise the default #CCCCCC
 * is used. No background is set until mSelectColor passes Util.isLegal.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.Util;

public class LabelTextView extends AppCompatTextView {

    private String mColor = "#CCCCCC";
    private GradientDrawable mGradientDrawable;
    private String mSelectColor;
    private int mTagId;
    /**
     * With these defaults a label shows the gray color until setCheckEnable(true) is called, and
     * is then drawn as checked.
     */
    private boolean isChecked = true;
    private boolean checkEnable = false;

    public LabelTextView(Context context) {
        this(context, null);
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {

    }

    /**
     * The drawable is created once with a 15dp corner radius and reused on later calls. If
     * Color.parseColor throws on a bad color string, the exception is caught, the drawable keeps
     * its previous color, and it is still applied as the background.
     */
    public void setBg() {
        if (Util.isLegal(mSelectColor)) {
            if (mGradientDrawable == null) {
                mGradientDrawable = new GradientDrawable();
                mGradientDrawable.setCornerRadius(DeviceUtil.dp2px(15.0f));
            }
            try {
                String color = (this.checkEnable && this.isChecked) ? mSelectColor : mColor;
                mGradientDrawable.setColor(Color.parseColor(color));
            } catch (Exception e) {
                e.printStackTrace();
            }
            setBackground(mGradientDrawable);
        }
    }

    /**
     * Each state setter repaints right away through setBg, so calling order does not matter.
     */
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
        setBg();
    }

    public void setCheckEnable(boolean checkEnable) {
        this.checkEnable = checkEnable;
        setBg();
    }

    public int getTagId() {
        return mTagId;
    }

    /**
     * A plain stored integer; the view itself never reads it.
     */
    public void setTagId(int tagId) {
        mTagId = tagId;
    }

    public interface OnCheckedChangeListener {
    }
}

/*
 * Uses the larger view_grade_big_level layout in place of GradeLevelView's own by overriding
 * initView, which inflates it into this view and then calls the inherited no-argument
 * findViewById().
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.zalveren.bunnylive.R;

/**
 * GradeLevelView at a larger size, for the full-screen entrance banner.
 */
public class GradeBigLevelView extends GradeLevelView {

    public GradeBigLevelView(Context context) {
        super(context);
    }

    public GradeBigLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_grade_big_level, this, true);
        findViewById();
    }
}

/*
 * A ConstraintLayout that fills itself with the view_user_circle layout as it is built, so it can
 * be created from code or XML with no further setup.
 */
package com.zalveren.bunnylive.ui.view;

import com.zalveren.bunnylive.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

public class UserCircleView extends ConstraintLayout {
    public UserCircleView(Context context) {
        this(context, null);
    }

    public UserCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This constructor inflates the layout; the one- and two-argument constructors delegate to it.
     */
    public UserCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated views become direct children of this layout.
        LayoutInflater.from(context).inflate(R.layout.view_user_circle, this, true);
    }


}

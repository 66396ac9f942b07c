package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

public class UserCircleView extends ConstraintLayout {
    public UserCircleView(Context context) {
        super(context);
    }

    public UserCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this constructor inflates the layout; the one- and two-argument constructors leave the
     * view empty.
     */
    public UserCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(2131493405, this, true);
    }


}

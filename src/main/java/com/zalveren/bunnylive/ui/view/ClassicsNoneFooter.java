/*
 * Load-more footer with one gray, centered line of text that the refresh container updates through
 * onStateChanged, filled only while loading is in progress.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.zalveren.bunnylive.R;

/**
 * Load-more footer that stays blank while pulling and only says it is loading once loading
 * starts.
 */
public class ClassicsNoneFooter extends InternalAbstract implements RefreshFooter {

    private final TextView title;

    public ClassicsNoneFooter(Context context) {
        this(context, null);
    }

    public ClassicsNoneFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the header, no text is set here, so the footer is blank until the first state
        // change.
        title = new TextView(context);
        title.setTextColor(Color.GRAY);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setGravity(Gravity.CENTER);
        // Fills the height the refresh container gives the header or footer.
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Every state change rewrites the text: Loading gets the loading string and each other
        // state, including those after loading ends, sets the empty string, so no stale text is
        // left behind.
        title.setText(newState == RefreshState.Loading ? getResources().getString(R.string.srl_footer_loading) : "");
    }
}

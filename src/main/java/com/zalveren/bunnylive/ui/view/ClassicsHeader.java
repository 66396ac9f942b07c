/*
 * Pull-to-refresh header made of one gray, centered line of text that fills the header area; the
 * refresh container drives it through onStateChanged, which swaps the prompt to suit the new
 * state.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.zalveren.bunnylive.R;

/**
 * Pull-to-refresh header that says what the pull will do: pull down, release to refresh, or
 * refreshing.
 */
public class ClassicsHeader extends InternalAbstract implements RefreshHeader {

    private final TextView title;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        title.setTextColor(Color.GRAY);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setGravity(Gravity.CENTER);
        // Starts on the pulling prompt, so the header reads right before any state change has
        // arrived.
        title.setText(R.string.srl_header_pulling);
        // Fills the height the refresh container gives the header or footer.
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Only the new state matters; None and PullDownToRefresh both bring back the pulling
        // prompt so the next pull starts from it, and any state not listed keeps the last text, so
        // the refreshing prompt stays up until one of these states comes back.
        switch (newState) {
            case ReleaseToRefresh:
                title.setText(R.string.srl_header_release);
                break;
            case Refreshing:
                title.setText(R.string.srl_header_refreshing);
                break;
            case None:
            case PullDownToRefresh:
                title.setText(R.string.srl_header_pulling);
                break;
            default:
                break;
        }
    }
}

// Stand-in for SmartRefreshLayout's RefreshInternal (library not served): what a header or footer shows to the container.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshInternal {

    /** The view the container places above (header) or below (footer) its content. */
    View getView();

    /** Told on every state change of the container, so the view can show it. */
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}

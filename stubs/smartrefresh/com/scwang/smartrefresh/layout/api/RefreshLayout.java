// Stand-in for SmartRefreshLayout's RefreshLayout interface (library not served): what listeners and the app call on the container.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setRefreshFooter(RefreshFooter footer);

    /** Height of the header, in dp; pulling past it and letting go starts a refresh. */
    RefreshLayout setHeaderHeight(float heightDp);

    /** Height of the footer, in dp; pulling past it and letting go starts a load. */
    RefreshLayout setFooterHeight(float heightDp);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Whether the content moves down with the header while pulling (default true). */
    RefreshLayout setEnableHeaderTranslationContent(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /** Starts a refresh as if the user had pulled: on the next frame, when the layout is idle. */
    boolean autoRefresh();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}

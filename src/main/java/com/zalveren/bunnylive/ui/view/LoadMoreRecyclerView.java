/*
 * Extends RecyclerView to ask an OnLoadMoreListener for more items when scrolling brings the last
 * item fully into view. The listener's return value becomes the loading flag, which blocks further
 * requests until the caller clears it with setLoading(false).
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.view.OnLoadMoreListener;

public class LoadMoreRecyclerView extends RecyclerView {
    private OnLoadMoreListener onLoadMoreListener;

    private int preLastVisibleItem;
    private boolean loading;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        // The scroll listener casts to LinearLayoutManager to find positions; subclasses such as
        // GridLayoutManager pass this check.
        if (!(layout instanceof LinearLayoutManager)) {
            throw new IllegalArgumentException("LoadMoreRecyclerView must have a LinearLayoutManager!");
        } else {
            super.setLayoutManager(layout);
        }
    }

    public OnLoadMoreListener getOnLoadMoreListener() {
        return onLoadMoreListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
        addOnScrollListener(new OnLoadMoreScrollListener());
    }

    public class OnLoadMoreScrollListener extends OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            LoadMoreRecyclerView recyclerView1 = (LoadMoreRecyclerView) recyclerView;
            OnLoadMoreListener onLoadMoreListener = recyclerView1.getOnLoadMoreListener();
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView1.getLayoutManager();
            // Index of the last item: with 20 items this is 19, so a request fires once position
            // 19 is completely visible.
            int currentCount = layoutManager.getItemCount() - 1;
            int lastVisibleVisitPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            if (lastVisibleVisitPosition == RecyclerView.NO_POSITION) {
                return;
            }

            // Skips scroll events where the last fully visible position has not changed, so
            // reaching the end fires at most one request.
            if (preLastVisibleItem == lastVisibleVisitPosition) {
                return;
            }

            // The listener's boolean result is stored as the loading state; returning true holds
            // off further calls until setLoading(false).
            if (lastVisibleVisitPosition >= currentCount && !recyclerView1.isLoading()) {
                // to load more data
                setLoading(onLoadMoreListener.onLoadMore());
            }

            preLastVisibleItem = lastVisibleVisitPosition;
        }
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Callers clear this after a load finishes, so the next arrival at the end can request again.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}

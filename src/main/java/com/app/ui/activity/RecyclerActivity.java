/*
 * Abstract activity that shows a pull-to-refresh vertical list under the toolbar. onCreate builds
 * an adapter over mDataList that forwards row binding to onBindView, and it adds a scroll listener
 * that calls onLoadMore when scrolling stops at the bottom of a list that fills the view. Refresh,
 * load-more and item clicks are empty defaults for subclasses to override.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.ui.R;
import com.app.ui.adapter.CommonAdapter;
import com.app.ui.adapter.OnItemClickListener;
import com.app.ui.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerActivity<T> extends ToolBarActivity implements SwipeRefreshLayout.OnRefreshListener,
        OnItemClickListener<T> {
    /**
     * Handed to the adapter at creation, so change its contents rather than reassigning the field.
     */
    protected List<T> mDataList = new ArrayList<>();
    protected CommonAdapter<T> mAdapter;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_activity);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = initAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        mRefreshLayout.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the idle state continues; dragging and settling return at once, so the
                // check runs once per scroll, when the list comes to rest.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                    default:
                        return;
                }
                // A scroll extent smaller than the view's height means the list does not fill the
                // screen, so no load is triggered.
                if (mRecyclerView.computeVerticalScrollExtent() < mRecyclerView.getMeasuredHeight()) {
                    return;
                }
                // Direction 1 is downward; if the list can still scroll down it is not yet at the
                // end.
                if (ViewCompat.canScrollVertically(mRecyclerView, 1)) {
                    return;
                }
                // Fires on every stop at the bottom, so a subclass should guard against starting a
                // second load while one is running.
                onLoadMore();
            }
        });
    }

    private CommonAdapter<T> initAdapter() {
        return new CommonAdapter<T>(this, getItemLayout(), mDataList) {
            @Override
            public void convert(ViewHolder holder, T t, int position) {
                onBindView(holder, t, position);
            }
        };
    }

    @Override
    public void onItemClick(ViewGroup container, View itemView, T t, int position) {

    }

    /**
     * @return 滑动View的Item布局
     */
    protected abstract int getItemLayout();

    protected abstract void onBindView(ViewHolder holder, T t, int position);

    @Override
    public void onRefresh() {
        //下拉刷新
    }

    public void onLoadMore() {

    }

}

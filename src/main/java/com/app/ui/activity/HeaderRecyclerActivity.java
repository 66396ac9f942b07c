/*
 * Abstract activity that shows a header area above a vertical list with pull-to-refresh. onCreate
 * routes its layout through ToolBarActivity.setContentView, so everything sits below the toolbar.
 * It then hands the header container to the subclass and builds an adapter over mDataList that
 * forwards each row's binding to onBindView. Refresh, load-more and item clicks arrive here as
 * empty defaults for subclasses to override.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.ui.R;
import com.app.ui.adapter.CommonAdapter;
import com.app.ui.adapter.OnItemClickListener;
import com.app.ui.adapter.ViewHolder;
import com.app.ui.view.OnLoadMoreListener;
import com.app.ui.view.StickyLayout;
import com.app.ui.view.StickyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class HeaderRecyclerActivity<T> extends ToolBarActivity implements OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        OnItemClickListener<T> {
    /**
     * Handed to the adapter at creation, so subclasses should change its contents rather than
     * reassign the field, which the adapter would never see.
     */
    protected List<T> mDataList = new ArrayList<>();
    protected CommonAdapter<T> mAdapter;
    private SwipeRefreshLayout mSwipeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header_recycler_activity);
        ViewGroup headerView = findViewById(R.id.headerView);
        // Runs before the adapter exists, so mAdapter is still null inside initHeaderView.
        initHeaderView(headerView);
        //滑动的内容
        StickyRecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // getItemLayout is called from inside super.onCreate, so it must not depend on fields a
        // subclass sets after calling super.
        mAdapter = initAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        StickyLayout stickyLayout = findViewById(R.id.stickyLayout);
        //滑动的内容加载监听
        recyclerView.setOnLoadMoreListener(this);

        mSwipeLayout = findViewById(R.id.swipeLayout);
        mSwipeLayout.setOnRefreshListener(this);
    }

    private CommonAdapter<T> initAdapter() {
        return new CommonAdapter<T>(this, getItemLayout(), mDataList) {
            @Override
            public void convert(ViewHolder holder, T t, int position) {
                onBindView(holder, t, position);
            }
        };
    }

    /**
     * Default ignores clicks; subclasses override to react.
     */
    @Override
    public void onItemClick(ViewGroup container, View itemView, T t, int position) {

    }

    /**
     * 初始化头部的View
     *
     * @param container
     */
    protected abstract void initHeaderView(ViewGroup container);

    /**
     * @return 滑动View的Item布局
     */
    protected abstract int getItemLayout();

    protected abstract void onBindView(ViewHolder holder, T t, int position);

    @Override
    public void onRefresh() {
        //下拉刷新
    }

    @Override
    public boolean onLoadMore() {
        // Default loads nothing and returns false.
        return false;
    }

}

/*
 * Hosts the discover list: a pull-to-refresh layout around a RecyclerView whose adapter shares
 * this fragment's mData list. findView creates the view model and the adapter, and initView sets
 * up the list and the refresh header and then starts a refresh. initListener connects both
 * directions: pulling to refresh calls the view model's initData, and each new list value ends the
 * refresh and replaces mData's contents. Because the adapter holds mData by reference, the list is
 * cleared and refilled in place rather than replaced, and notifyDataSetChanged then redraws it.
 */
package com.zalveren.bunnylive.discover.ui.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.zalveren.bunnylive.databinding.DiscoverFragmentHomeBinding;
import com.zalveren.bunnylive.discover.ui.adapter.DiscoverFragmentAdapter;
import com.zalveren.bunnylive.discover.viewmodel.DiscoverFragmentViewModel;
import com.zalveren.bunnylive.model.AdInfo;
import com.zalveren.bunnylive.ui.view.ClassicsHeader;
import com.zalveren.bunnylive.ui.view.layoutManager.MyLinearLayoutManager;
import com.zalveren.bunnylive.voice.fragment.base.BaseBindingFragment;

import java.util.ArrayList;
import java.util.List;

// 发现主Fragment
public class DiscoverFragment extends BaseBindingFragment<DiscoverFragmentHomeBinding> {

    private List<AdInfo> mData = new ArrayList<>();
    private DiscoverFragmentAdapter mAdapter;
    private DiscoverFragmentViewModel mModel;

    @Override
    protected void findView() {
        super.findView();
        mModel = ViewModelProviders.of(this).get(DiscoverFragmentViewModel.class);
        // This must run before initView and initListener, which use mAdapter and mModel.
        mAdapter = new DiscoverFragmentAdapter(mData, getActivity());
        // 控件margin相对于statusbar
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.flTitle);
    }

    @Override
    protected void initView() {
        mBinding.recyclerView.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every row, including the first, gets a 10 dp gap above it.
                outRect.top = SizeUtils.dp2px(10);
            }
        });
        mBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mBinding.refreshLayout.setHeaderHeight(80);
        // Only pull-down refresh is used; the list has no paging.
        mBinding.refreshLayout.setEnableLoadMore(false);
        // 自动触发Refresh
        mBinding.refreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        mModel.mDiscoverList.observe(this, list -> {
            // Any posted value, including the view model's error fallback, ends the refresh.
            mBinding.refreshLayout.finishRefresh();
            mData.clear();
            mData.addAll(list);
            mAdapter.notifyDataSetChanged();
        });
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> mModel.initData());
    }


}

/*
 * Lists online activities in a paged RecyclerView with pull-to-refresh and load-more; tapping an
 * item hands its URL to WebUtil.adSkip. fetchAdInfo requests one page from the /living/Active
 * endpoint. On success it appends that page to the shared list, clearing the list first for page
 * 1, records the total page count and advances page. So page always names the next page to
 * request, and load-more keeps going until page passes totalPage.
 */
package com.zalveren.bunnylive.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.network.http.RequestParam;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.ActivitysLayoutBinding;
import com.zalveren.bunnylive.model.ActiveData;
import com.zalveren.bunnylive.model.PageList;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.exception.EmptyListException;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.ui.adapter.DiscoveryAdapter;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.util.WebUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线活动页面
 */

public class ActivitiesActivity extends BaseActivity implements View.OnClickListener {
    private DiscoveryAdapter discoveryAdapter;
    private List<ActiveData> activeDataList;
    private ActivitysLayoutBinding mBinding;
    /**
     * Next page to fetch. It starts at 1 and loadDataSuccess bumps it after each successful page.
     */
    private int page = 1;
    /**
     * Total page count from the last response; it stays 1 until the first page arrives.
     */
    private int totalPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivitysLayoutBinding) bindingInflate(R.layout.activitys_layout);
        setTitle(R.string.title_online_activity);

        activeDataList = new ArrayList<>();
        discoveryAdapter = new DiscoveryAdapter(activeDataList);
        discoveryAdapter.setOnItemClickListener((parent, itemView, item, position) -> WebUtil.adSkip(this, item.getActiveURL(), 0));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        mBinding.recyclerView.setAdapter(discoveryAdapter);

        mBinding.swipeLayout.setColorSchemeResources(R.color.design_red);
        mBinding.swipeLayout.setOnRefreshListener(() -> {
            // Resetting page before the fetch makes page 1 clear the list, so the next load-more
            // asks for page 2.
            page = 1;
            fetchAdInfo(1);
        });
        mBinding.recyclerView.setOnLoadMoreListener(() -> {
            // Example: with totalPage 3, pages 1, 2 and 3 load and page becomes 4. The next scroll
            // then shows the no-data tip and returns false instead of fetching.
            if (page <= totalPage) {
                return fetchAdInfo(page);
            }
            Tip.show(R.string.txt_no_data);
            return false;
        });
        //首次获取活动
        fetchAdInfo(page);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Returns the result of addDisposable for this request, which the load-more listener passes
     * back.
     */
    private boolean fetchAdInfo(int currentPage) {
        RequestParam requestParam = new RequestParam(Constants.getLives("/living/Active"));
        requestParam.add("page", currentPage);
        return addDisposable(HttpSender.get().from(requestParam, new DataParser<PageList<ActiveData>>() {
        })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(activeDataPageList -> {
                    // An empty page becomes an EmptyListException so that it reaches the error
                    // handler below.
                    if (activeDataPageList.getList().size() == 0) {
                        throw new EmptyListException();
                    }
                })
                .doFinally(() -> {
                    // Runs after success or error, so the loading and refreshing indicators are
                    // cleared on every path.
                    mBinding.recyclerView.setLoading(false);
                    mBinding.swipeLayout.setRefreshing(false);
                })
                .subscribe(activeDataPageList -> {
                            // Only page 1 replaces the list; later pages are appended.
                            if (currentPage == 1) {
                                activeDataList.clear();
                            }
                            totalPage = activeDataPageList.getTotalPage();
                            activeDataList.addAll(activeDataPageList.getList());
                            discoveryAdapter.notifyDataSetChanged();
                            mBinding. llHead.setVisibility(View.VISIBLE);
                            mBinding. recyclerView.setVisibility(View.VISIBLE);
                            loadDataSuccess();
                        },
                        throwable -> {
                            // Any failure, including an empty page or a network error, hides the
                            // header and list. page is not advanced, so the same page is requested
                            // again next time.
                            mBinding. llHead.setVisibility(View.GONE);
                            mBinding. recyclerView.setVisibility(View.GONE);
                        }

                ));

    }

    private void loadDataSuccess() {
        page++;
    }
}

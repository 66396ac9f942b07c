/*
 * Lists the current user's fans page by page with pull-to-refresh and load-more, and lets the user
 * follow back or unfollow from each row. fetchFans posts the page number, replaces the list on
 * page 1 or appends otherwise, and drops blacklisted users. It advances page on success, while
 * totalPage from the last reply stops further loads. The same fansList backs the adapter, so each
 * change to it is followed by notifyDataSetChanged, and a blacklist event removes the matching
 * users.
 */
package com.zalveren.bunnylive.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.adapter.OnItemClickListener;
import com.network.http.RequestParam;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.OnItemChildClickListener;
import com.zalveren.bunnylive.databinding.MeFansActivityBinding;
import com.zalveren.bunnylive.manager.BlackListManager;
import com.zalveren.bunnylive.model.Fans;
import com.zalveren.bunnylive.model.PageList;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.event.EventAddBlackUser;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.ui.adapter.MeFollowFansAdapter;
import com.zalveren.bunnylive.ui.view.ClassicsHeader;
import com.zalveren.bunnylive.ui.view.ClassicsNoneFooter;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.util.decoration.HeaderDividerFooterItemDecoration;
import com.zalveren.miaolive.util.KV;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFansActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener<Fans>, OnItemChildClickListener {
    private MeFansActivityBinding mBinding;
    private List<Fans> fansList;


    private MeFollowFansAdapter meFollowFansAdapter;

    /**
     * Next page to request, starting at 1 and raised only after a successful load; refresh resets
     * it to 1.
     */
    private int page = 1;
    /**
     * Taken from the latest reply; starting at 1 lets the first fetch through.
     */
    private int totalPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (MeFansActivityBinding) bindingInflate(R.layout.me_fans_activity);
        setTitle(R.string.me_fans_title);
        // Starts true, then doFinally sets it from whether the list has entries.
        mBinding.setHaveData(true);
        mBinding.swipeLayout.setRefreshHeader(new ClassicsHeader(this));
        mBinding.swipeLayout.setRefreshFooter(new ClassicsNoneFooter(this));
        mBinding.swipeLayout.setHeaderHeight(80);
        mBinding.swipeLayout.setFooterHeight(0);
        fansList = new ArrayList<>();
        meFollowFansAdapter = new MeFollowFansAdapter(fansList);
        meFollowFansAdapter.setOnItemClickListener(this);
        meFollowFansAdapter.setOnItemChildClick(this);
        HeaderDividerFooterItemDecoration.Builder builder =
                new HeaderDividerFooterItemDecoration.Builder();
        builder.setMagin(DeviceUtil.dp2px(10), DeviceUtil.dp2px(10));
        builder.setDividerColor(Color.parseColor("#EEEEEE"));
        builder.setDividerHeight(DeviceUtil.dp2px(1));
        builder.setFooterHeight(DeviceUtil.dp2px(0));
        mBinding.recyclerView.addItemDecoration(builder.build());
        mBinding.recyclerView.setAdapter(meFollowFansAdapter);
        mBinding.swipeLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for page, which already points past the last loaded page.
                fetchFans(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                fetchFans(page);
            }
        });
        // The refresh gesture is enabled only when the list sits at its very top.
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                boolean enable = false;
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Both tests are needed, because position 0 can be partly scrolled, so its top
                    // edge must also be at 0; with no children the layout stays disabled.
                    boolean firstItemVisible = layoutManager.findFirstVisibleItemPosition() == 0;
                    boolean topOfFirstItemVisible = recyclerView.getChildAt(0).getTop() == 0;
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                mBinding.swipeLayout.setEnabled(enable);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume fetches the page held in page, which after a successful load is the next
        // one, so returning to the screen appends rather than reloading from page 1.
        fetchFans(page);
    }


    private boolean fetchFans(int page) {
        // Once every page is loaded, this stops both indicators without a request; with totalPage
        // 3, a call for page 4 returns false here.
        if (page > totalPage) {
            mBinding.swipeLayout.finishRefresh();
            mBinding.swipeLayout.finishLoadMore();
            return false;
        }
        int myIdx = User.get().getIdx();
        RequestParam params = new RequestParam(Constants.getLives("/Fans/getMyFansList"));
        params.add("operid", myIdx);
        params.add("userIdx", myIdx);
        // Uses the parameter, which shadows the field; onRefresh sets the field to 1 before
        // passing it in.
        params.add("page", page);
        return addDisposable(HttpSender.json().from(params, new DataParser<PageList<Fans>>() {
                                }).observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            if (fansList.size() == 0) {
                                mBinding.rlFansTip.setVisibility(View.GONE);
                            }
                            mBinding.setHaveData(fansList.size() > 0);
                            mBinding.swipeLayout.finishRefresh();
                            mBinding.swipeLayout.finishLoadMore();
                        })
                        .subscribe(result -> {
                            totalPage = result.getTotalPage();
                            if (page == 1) {
                                // Page 1 replaces the list; later pages append to it.
                                fansList.clear();
                            }
                            List<Fans> decoration = result.getList();
                            // 过滤被拉黑的用户
                            for (Fans info : decoration) {
                                // Blacklisted users are skipped, so a page may add fewer rows than
                                // the server sent.
                                if (!BlackListManager.getInstance().isInBlackList(info.getUserIdx())) {
                                    fansList.add(info);
                                }
                            }
                            meFollowFansAdapter.notifyDataSetChanged();
                            // Moves page forward only after the rows are in; errors go to
                            // ignoreError and leave page unchanged.
                            loadDataSuccess();
                        }, MeFansActivity::ignoreError));
    }


    private void loadDataSuccess() {
        page++;
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_fans_tip_close) {
            // Stores false under fans_tip and hides the tip row.
            KV.putValue("fans_tip", false);
            mBinding.rlFansTip.setVisibility(View.GONE);
        }
    }
    @Override
    public void onItemClick(ViewGroup parent, View view, Fans data, int position) {
        startActivity(UserCenterActivity.getIntent(this, data.getUserIdx()));
    }

    @Override
    public void onClick(View view, int viewId) {
        // viewId is used as the row index into fansList.
        Fans fans = fansList.get(viewId);
        // A positive eachFans sends 2, otherwise 1 is sent. With eachFans at 1, atten is 2 and the
        // success handler sets eachFans to 0.
        int atten = fans.getEachFans() > 0 ? 2 : 1;
        follow(fans, atten);
    }

    private void follow(final Fans fans, final int atten) {
        addDisposable(HttpWrapper.updateFollow(fans.getUserIdx(), atten)
                .subscribe(code -> {
                    if (atten == 1) {
                        Tip.show(R.string.be_already_followed);
                    }
                    // Mirrors the new state locally, so the row redraws without a refetch.
                    fans.setEachFans(atten == 1 ? 1 :0);
                    meFollowFansAdapter.notifyDataSetChanged();
                },e-> followError(atten, e)));
    }

    static boolean followError(int atten, Throwable throwable) throws Exception {
        // Only a failed atten 1 request shows a tip; a failed atten 2 request is silent.
        if (atten == 1) {
            return Tip.show(R.string.operate_fail);
        }
        return false;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventAddBlackUser eventAddBlackUser) {
        // A null event or a zero user id removes nothing, but the adapter is still refreshed.
        if (eventAddBlackUser != null && eventAddBlackUser.getUseridx() != 0) {
            // After a removal at i, i is stepped back so the next element, now shifted into i, is
            // still checked; every entry with that id is removed.
            for (int i = 0; i < fansList.size(); i++) {
                if (fansList.get(i).getUserIdx() == eventAddBlackUser.getUseridx()) {
                    fansList.remove(i);
                    i--;
                }
            }
        }
        meFollowFansAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    static boolean ignoreError(Throwable throwable) throws Exception {
        return false;
    }
}

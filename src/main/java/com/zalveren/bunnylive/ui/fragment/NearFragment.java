/*
 * Shows a paged two-column grid of live rooms fetched from the Room/GetNewRoomOnline endpoint,
 * with pull-to-refresh and load-more driven by the page and totalPage fields. onViewCreated sets
 * up the grid and listeners and calls loadData. getData requests one page. httpCallback filters
 * blacklisted users, merges the results into anchorList and advances page. httpFail replaces the
 * list with a single empty placeholder Anchor that the grid stretches across both columns.
 * anchorList is shared by the adapter, the span lookup, the click handlers and the blacklist event
 * handler, and each change to it is followed by notifyDataSetChanged.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.fragment.BaseFragment;
import com.network.http.RequestParam;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.NearFragmentBinding;
import com.zalveren.bunnylive.manager.BlackListManager;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.PageList;
import com.zalveren.bunnylive.model.event.EventAddBlackUser;
import com.zalveren.bunnylive.model.event.EventScrolling;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.third.permission.EasyPermission;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.ui.adapter.NearAdapter;
import com.zalveren.bunnylive.ui.view.ClassicsHeader;
import com.zalveren.bunnylive.ui.view.ClassicsNoneFooter;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.MiUiUtils;
import com.zalveren.bunnylive.util.StringUtil;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NearFragment extends BaseFragment {

    private NearFragmentBinding mDatabing;
    private NearAdapter adapter;

    /**
     * Passed to NearAdapter as the same list object. After a failure it holds one Anchor whose
     * isEmpty() is true, which the listeners treat as a placeholder rather than a room.
     */
    protected ArrayList<Anchor> anchorList = new ArrayList<>();
    /**
     * Number of the next page to request. httpCallback increments it after each successful
     * response, so after page 1 loads it is 2.
     */
    private int page = 1;
    /**
     * Page count from the last response. With totalPage 3, pages 2 and 3 load, and the next pull
     * shows the finished tip because page is then 4.
     */
    private int totalPage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so onEvent receives blacklist events for the
        // fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    private void loadData() {
        // The field must be 1 as well as the argument, because httpCallback decides whether to
        // clear old entries by reading the field.
        page = 1;
        getData(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDatabing = DataBindingUtil.inflate(inflater, R.layout.near_fragment, container, false);
        return mDatabing.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDatabing.swipeLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mDatabing.swipeLayout.setRefreshFooter(new ClassicsNoneFooter(getActivity()));
        mDatabing.swipeLayout.setHeaderHeight(80);
        mDatabing.swipeLayout.setFooterHeight(0f);
        adapter = new NearAdapter(getActivity(), anchorList, 1);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mDatabing.recyclerView.setLayoutManager(gridLayoutManager);
        // A placeholder item takes the full span count of 2, so the empty or error view fills the
        // row, while real rooms take one column each.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return anchorList.get(0).isEmpty() ? gridLayoutManager.getSpanCount() : 1;
            }
        });
        setListener();
        mDatabing.recyclerView.setAdapter(adapter);
        loadData();
    }

    private void setListener() {
        mDatabing.swipeLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (page > totalPage) {
                    Tip.show(R.string.anchor_list_load_data_finish);
                    mDatabing.swipeLayout.finishLoadMore();
                } else {
                    // If page 1 has nothing or only the placeholder, there is no list to extend,
                    // so the footer is closed without a request.
                    if (page == 1 && (anchorList.isEmpty() || anchorList.get(0).isEmpty())) {
                        mDatabing.swipeLayout.finishLoadMore();
                        return;
                    }

                    getData(page);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh is skipped while page 1 is empty or its first item has view type 1, the
                // same type that the img_tab handler below pairs with the settings screen.
                if (page == 1 && (anchorList.isEmpty() || anchorList.get(0).getIsViewType() == 1)) {
                    mDatabing.swipeLayout.finishRefresh();
                    return;
                }
                onRefreshLoad();
            }
        });

        adapter.setOnItemClickListener((group, view, anchor, position) -> {
            if (ButtonQuickClickUtil.isFastDoubleClick()) {
                return;
            }
            if (!anchor.isEmpty()) {
                // The converted stream address is written back onto the Anchor inside anchorList,
                // so the list passed as follow_list carries the converted value for this item.
                String flv = anchor.getFlv();
                flv = StringUtil.convertToRtmp(flv);
                anchor.setFlv(flv);
                Intent intent = RoomActivity.getIntent(getActivity(), anchor);
                intent.putParcelableArrayListExtra("follow_list", anchorList);
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClick((v, position) -> {
            switch (v.getId()) {
                case R.id.img_tab:
                    // The placeholder's view type picks the action. Type 0 switches the parent,
                    // which must be a HomeFragment, to its tab 1. Type 1 opens this app's
                    // permission settings, using the MiUi intent on MiUi devices and the standard
                    // application details screen elsewhere.
                    if (anchorList.get(0).getIsViewType() == 0) {
                        ((HomeFragment) getParentFragment()).selectFragment(1);
                    } else if (anchorList.get(0).getIsViewType() == 1) {
                        Intent intent;
                        if (MiUiUtils.isMiUi()) {
                            intent = MiUiUtils.getSettingPermissionsIntent("com.zalveren.bunnylive");
                        } else {
                            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", "com.zalveren.bunnylive", null);
                            intent.setData(uri);
                        }
                        EasyPermission.startAppSettingsScreen(this, intent, EasyPermission.SETTINGS_REQ_CODE);
                    }
                    break;
            }
        });

        mDatabing.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // An event is posted on every scroll state change. Idle sets action 273 and
                // dragging sets 272, while settling posts the event with the action left unset.
                EventScrolling eventScrolling = new EventScrolling();
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        eventScrolling.setAction(273);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        eventScrolling.setAction(272);
                        break;
                }
                EventBus.getDefault().post(eventScrolling);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void getData(int page) {
        RequestParam requestParam = new RequestParam();
        requestParam.add("page", page);
        requestParam.setLink(Constants.getLives("/Room/GetNewRoomOnline"));
        // The subscription goes to addDisposable. Results are observed on the main thread because
        // the callbacks touch views and the adapter.
        addDisposable(HttpSender.get().from(requestParam, new DataParser<PageList<Anchor>>() {
        })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after both success and failure, so the refresh header and the load-more
                    // footer never stay spinning.
                    mDatabing.swipeLayout.finishRefresh();
                    mDatabing.swipeLayout.finishLoadMore();
                })
                .subscribe(anchorListPageList -> httpCallback(anchorListPageList), throwable -> httpFail()));


    }

    private void httpCallback(PageList<Anchor> anchorListPageList) {
        totalPage = anchorListPageList.getTotalPage();
        List<Anchor> anchorRooms = anchorListPageList.getList();

        // An empty first page is handled like a failed request and shows the placeholder.
        if (page == 1 && anchorRooms.isEmpty()) {
            httpFail();
            return;
        }
        // A non-empty first page replaces everything shown, which is how pull-to-refresh drops
        // stale rooms.
        if (page == 1 && !anchorRooms.isEmpty()) {
            anchorList.clear();
        }

        if (anchorRooms != null && anchorRooms.size() > 0) {
            // Removes in place and steps i back after each removal, so the element that shifts
            // into slot i is also checked. For example, removing B from [A, B, C] at i 1 puts C at
            // index 1, which is checked next.
            for (int i = 0; i < anchorRooms.size(); i++) {
                if (BlackListManager.getInstance().isInBlackList(anchorRooms.get(i).getUserIdx())) {
                    anchorRooms.remove(i);
                    i--;
                }
            }//过滤黑名单
        }

        // page advances only on this success path and never in httpFail.
        Util.removeDuplicate(anchorList, anchorRooms);
        adapter.notifyDataSetChanged();
        page++;
    }

    private void httpFail() {
        mDatabing.swipeLayout.finishRefresh();
        mDatabing.swipeLayout.finishLoadMore();
        // A failure on any page, first or later, replaces the whole list with one placeholder
        // Anchor marked empty.
        anchorList.clear();
        Anchor anchor = new Anchor();
        anchor.setEmpty(true);
        List<Anchor> tempList = new ArrayList<>();
        tempList.add(anchor);
        Util.removeDuplicate(anchorList, tempList);
        adapter.notifyDataSetChanged();
        // The network toast appears only for a first-page failure while the fragment is visible to
        // the user.
        if (page == 1 && getUserVisibleHint()) {//第一页 错误提示
            Toast.makeText(getActivity(), getResources().getString(R.string.api_network_error), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 下拉刷新
     */
    private void onRefreshLoad() {
        page = 1;
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventAddBlackUser eventBlackUser) {
        // A null event or a user id of 0 removes nothing, but the adapter is still refreshed.
        if (eventBlackUser != null && eventBlackUser.getUseridx() != 0) {
            // Removes every entry for the blacklisted user, stepping i back after each removal so
            // that consecutive matches are not skipped.
            for (int i = 0; i < anchorList.size(); i++) {
                if (anchorList.get(i).getUserIdx() == eventBlackUser.getUseridx()) {
                    anchorList.remove(i);
                    i--;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}

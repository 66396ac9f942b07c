/*
 * Searches users by keyword with paged loading and keeps a per-user search history. startSearch
 * resets paging and sends the first request, and load-more scrolling fetches later pages until the
 * server's page count is passed. Each accepted response either replaces the result list or extends
 * it. Queries that got results are saved as a history of at most ten entries in KV storage and
 * shown as tappable chips that rerun the search. A grid of recommended anchors is filtered against
 * the blacklist when supplied and again on each EventAddBlackUser event, and is hidden when the
 * "type" argument is "1".
 */
package com.zalveren.bunnylive.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.network.http.RequestParam;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.FragmentSearchUserBinding;
import com.zalveren.bunnylive.manager.BlackListManager;
import com.zalveren.bunnylive.model.CityAnchor;
import com.zalveren.bunnylive.model.Search;
import com.zalveren.bunnylive.model.SearchData;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.event.EventAddBlackUser;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.ui.activity.SearchActivity;
import com.zalveren.bunnylive.ui.adapter.SearchAdapter;
import com.zalveren.bunnylive.ui.adapter.SearchAnchorAdapter;
import com.zalveren.bunnylive.ui.view.FlowLayout;
import com.zalveren.bunnylive.util.ComponentUtil;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.decoration.HeaderDividerFooterItemDecoration;
import com.zalveren.bunnylive.voice.fragment.base.BaseBindingFragment;
import com.zalveren.miaolive.util.KV;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户搜索
 */

public class SearchUserFragment extends BaseBindingFragment<FragmentSearchUserBinding> implements View.OnClickListener {

    /**
     * 小版本
     */
    private boolean isOversion;


    /**
     * 关键词
     */
    private String query;

    /**
     * 列表页数
     */
    private int page = 1;
    /**
     * 分页总数
     */
    private int totalPage = 1;

    /**
     * 本地主播信息
     */
    private List<CityAnchor> recommendList;
    /**
     * 返回主播信息
     */
    private List<Search> searchList;

    /**
     * 本地历史搜索记录
     */
    private List<String> searchRecord;

    /**
     * 适配器
     */
    private SearchAnchorAdapter recommendAdapter;
    private SearchAdapter searchAdapter;

    /**
     * Both lists are handed to the adapters in initView, so they are only ever changed in place,
     * never reassigned.
     */
    @Override
    protected void findView() {
        recommendList = new ArrayList<>();
        searchList = new ArrayList<>();
    }

    @Override
    protected void initView() {
        mBinding.setClick(this);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        //推荐列表
        recommendAdapter = new SearchAnchorAdapter(recommendList, activity);
        // Three-column grid; any scroll state change hides the soft keyboard.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(activity, 3);
        mBinding.recommendList.setLayoutManager(linearLayoutManager);
        mBinding.recommendList.setAdapter(recommendAdapter);
        mBinding.recommendList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                ComponentUtil.closeKeyboard(activity);
            }
        });

        //搜索列表
        searchAdapter = new SearchAdapter(activity, searchList);
        LinearLayoutManager searchLayoutManager = new LinearLayoutManager(getContext());
        mBinding.contentList.setLayoutManager(searchLayoutManager);

        HeaderDividerFooterItemDecoration.Builder builder = new HeaderDividerFooterItemDecoration.Builder();
        builder.setMagin(DeviceUtil.dp2px(10), DeviceUtil.dp2px(10));
        builder.setDividerColor(Color.parseColor("#EEEEEE"));
        builder.setDividerHeight(DeviceUtil.dp2px(1));
        builder.setFooterHeight(DeviceUtil.dp2px(0));
        mBinding.contentList.addItemDecoration(builder.build());

        mBinding.contentList.setAdapter(searchAdapter);
        // page always holds the next page to request and advances only after a successful
        // response. E.g. with totalPage 3, once pages 1 to 3 have loaded page is 4 and the
        // listener returns false without requesting.
        mBinding.contentList.setOnLoadMoreListener(() -> {
            if (page > totalPage) {  //页码大于总页数，不再加载数据
                return false;
            }
            searchData(query, page);
            return true;
        });
        // History chips are built here from stored records.
        updateSearchCities();

        Bundle bundle = getArguments();
        // In this mode recommendations stay hidden, including on the no-results path below.
        isOversion = bundle != null && "1".equals(bundle.getString("type"));
        if (isOversion) {
            mBinding.llRecommend.setVisibility(View.GONE);
        }
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    public void showRecommendAnchors(List<CityAnchor> anchors) {
        recommendList.clear();
        recommendList.addAll(anchors);
        // Iterates backwards so removing index i does not shift entries still to be checked.
        for (int i = recommendList.size() - 1; i >= 0; i--) {
            if (BlackListManager.getInstance().isInBlackList(recommendList.get(i).getUseridx())) {
                recommendList.remove(i);
            }
        }
        recommendAdapter.notifyDataSetChanged();
    }

    /**
     * 开始搜索
     *
     * @param query 关键词
     */
    public void startSearch(String query) {
        this.query = query;
        // Resetting to 1 makes the response handler replace old results. query and page also
        // identify the current request when responses arrive.
        page = 1;
        searchData(query, page);
    }


    /**
     * loading搜索数据
     */
    private void searchData(String query, int page) {
        RequestParam requestParam = new RequestParam(Constants.getLives("/UserInfo/SearchUser"));
        requestParam.add("where", query);
        requestParam.add("page", page);
        addDisposable(HttpSender.json().from(requestParam, new DataParser<SearchData>() {
        })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mBinding.contentList.setLoading(false))
                .subscribe(data -> {
                    // A response for a query or page no longer current is dropped.
                    if (page != this.page || !TextUtils.equals(query, this.query)) {
                        return;
                    }
                    mBinding.searchUserList.setVisibility(View.GONE);
                    mBinding.llRecommend.setVisibility(View.GONE);
                    mBinding.emptyLayout.setVisibility(View.GONE);
                    mBinding.contentList.setVisibility(View.VISIBLE);
                    // Only queries that got a response are saved; an empty query is ignored by
                    // addSearchRecord.
                    addSearchRecord(query);
                    totalPage = data.getTotalPage();
                    // The first page replaces the list, and later pages append to it.
                    if (page == 1) {
                        searchList.clear();
                    }
                    searchList.addAll(data.getList());
                    searchAdapter.notifyDataSetChanged();
                    loadDataSuccess();
                }, e -> {
                    int parseInt;
                    try {
                        // Server error codes arrive as the exception message; anything non-numeric
                        // becomes -1 and takes the generic branch.
                        parseInt = Integer.parseInt(e.getLocalizedMessage());
                    } catch (NumberFormatException ex) {
                        // not a server error code
                        parseInt = -1;
                    }
                    if (parseInt == 106) {
                        // 106 没有搜索到主播信息
                        mBinding.searchUserList.setVisibility(View.GONE);

                        mBinding.emptyLayout.setVisibility(View.VISIBLE);

                        mBinding.contentList.setVisibility(View.GONE);

                        if (!isOversion) {
                            mBinding.llRecommend.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // page is unchanged here, so the next load-more retries the same page.
                        mBinding.contentList.setLoading(false);
                    }
                }));
    }

    private void loadDataSuccess() {
        page++;
    }


    /**
     * 更新历史搜索
     */
    private void updateSearchCities() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // searchRecord is what onClick uses to map a chip's tag back to its text.
        this.searchRecord = getSearchRecord();
        FlowLayout searchRecordList = mBinding.searchUserList.findViewById(R.id.flowLayout);
        searchRecordList.removeAllViews();

        int size = searchRecord.size();
        if (size == 0) {
            // With no history the whole history section is hidden.
            mBinding.searchUserList.setVisibility(View.GONE);
            return;
        }

        int padding = DeviceUtil.dp2px(20);
        int h = DeviceUtil.dp2px(30);
        for (int i = 0; i < size; i++) {
            TextView tv = new TextView(activity);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(padding, 0, padding, 0);
            tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_solid_gray));
            tv.setTextSize(15);
            tv.setText(searchRecord.get(i));
            tv.setTextAppearance(activity, R.style.search_color);
            // The tag is this entry's index in searchRecord. addSearchRecord writes only to
            // storage, so the chips and searchRecord keep the records read here.
            tv.setTag(i);
            tv.setOnClickListener(this);

            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, h);
            layoutParams.setMargins(DeviceUtil.dp2px(15), DeviceUtil.dp2px(9), DeviceUtil.dp2px(15), 0);

            searchRecordList.addView(tv, layoutParams);
        }
    }

    /**
     * 添加查询到历史记录
     */
    private void addSearchRecord(String query) {
        if (TextUtils.isEmpty(query)) {
            return;
        }
        // History is stored per user, keyed by the user's idx.
        int userIndex = User.get().getIdx();

        List<String> recordList = getSearchRecord();

        int size = recordList.size();
        if (size == 0) {
            recordList.add(query);
        } else {
            boolean isExist = false;
            // An existing entry moves to the front instead of being duplicated; e.g. stored
            // "a,b,c" with query "b" gives "b,a,c", while a new query "d" gives "d,a,b,c".
            for (int i = 0; i < recordList.size(); i++) {
                if (recordList.get(i).equals(query)) {
                    recordList.remove(i);
                    recordList.add(0, query);
                    isExist = true;
                    break;
                }
            }

            if (!isExist) {
                recordList.add(0, query);
            }
        }

        StringBuilder stringBuilder = new StringBuilder();
        int sz = recordList.size();
        // Only the ten most recent entries are written; older ones are dropped.
        if (sz > 10) {
            sz = 10;
        }
        for (int i = 0; i < sz; i++) {
            if (i > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(recordList.get(i));
        }

        KV.putValue(String.valueOf(userIndex), stringBuilder.toString());
    }

    /**
     * 获取历史搜索记录
     */
    private List<String> getSearchRecord() {
        List<String> recordList = new ArrayList<>();
        String value = KV.getValue(String.valueOf(User.get().getIdx()), "");
        if (!TextUtils.isEmpty(value)) {
            String[] split = value.split(",");
            List<String> asList = Arrays.asList(split);
            // The result is copied into an ArrayList because Arrays.asList is fixed-size, and
            // addSearchRecord inserts and removes entries.
            recordList.addAll(asList);
        }
        return recordList;
    }

    /**
     * 清除历史搜索
     */
    private void deleteSearchRecord() {
        // An empty value reads back as an empty history in getSearchRecord.
        KV.putValue(String.valueOf(User.get().getIdx()), "");
        FlowLayout searchRecordList = mBinding.searchUserList.findViewById(R.id.flowLayout);
        searchRecordList.removeAllViews();
        mBinding.searchUserList.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both clear buttons wipe the history; any other view with an Integer tag is a history
        // chip.
        if (id == R.id.tv_search_update || id == R.id.search_again) {
            deleteSearchRecord();
        } else {
            Object tag = v.getTag();
            if (tag instanceof Integer) {
                int position = (int) tag;
                if (0 <= position && position <= searchRecord.size() && getActivity() instanceof SearchActivity) {
                    SearchActivity searchActivity = (SearchActivity) getActivity();
                    // Reruns the search from page 1 with the chip's text.
                    startSearch(searchRecord.get(position));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is null if initView returned early without an activity.
        if (searchAdapter != null) {
            searchAdapter.stopAnimation();
        }
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventAddBlackUser eventAddBlackUser) {
        if (eventAddBlackUser != null) {
            // Any non-zero user id triggers refiltering against the whole blacklist, not just that
            // user.
            if (eventAddBlackUser.getUseridx() != 0) {
                for (int i = recommendList.size() - 1; i >= 0; i--) {
                    if (BlackListManager.getInstance().isInBlackList(recommendList.get(i).getUseridx())) {
                        recommendList.remove(i);
                    }
                }
            }
        }
        // The adapter is refreshed even when nothing was removed.
        recommendAdapter.notifyDataSetChanged();
    }
}

/*
 * Runs a city search screen with three parts: a flow of hot cities fetched from /Room/GetHotCity,
 * a flow of recent searches stored per user in KV as one comma-joined string, and a paged
 * three-column grid of results from /Room/SearchByPosition. onViewCreated sets up both grids,
 * draws the stored history and starts the hot-city request. Further result pages come through the
 * load-more listener, which calls searchData; on success searchData hides the city panels, records
 * the query, appends the page and advances page. page, totalPage, query and the two anchor lists
 * are shared between the listener, searchData and onSearchError.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.zalveren.bunnylive.net.callback.OnError;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.ui.fragment.BaseFragment;
import com.network.http.RequestParam;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.CityAnchor;
import com.zalveren.bunnylive.model.HotCity;
import com.zalveren.bunnylive.model.SearchCityData;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.callback.GT0Predicate;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.ui.adapter.SearchAnchorAdapter;
import com.zalveren.bunnylive.ui.view.DividerGridItemDecoration;
import com.zalveren.bunnylive.ui.view.FlowLayout;
import com.zalveren.bunnylive.ui.view.LoadMoreRecyclerView;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.miaolive.util.KV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Also serves as the click listener for every city TextView it creates, telling them apart by
 * parent layout id and tag index.
 */
public class SearchCityFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.city_content_view)
    LinearLayout cityContentView;
    @BindView(R.id.search_city_content_view)
    LinearLayout searchCityContentView;
    @BindView(R.id.recommend_view)
    LinearLayout recommendView;
    @BindView(R.id.search_delete)
    ImageView searchDelete;
    @BindView(R.id.recommend_recycler_view)
    LoadMoreRecyclerView recommendRecyclerView;
    @BindView(R.id.result_recycler_view)
    LoadMoreRecyclerView resultRecyclerView;
    private Unbinder unbinder;
    /**
     * Both anchor lists are created in onCreate so they exist before onViewCreated passes them to
     * the adapters.
     */
    private List<CityAnchor> recommendList;
    private SearchAnchorAdapter recommendAdapter;
    private SearchAnchorAdapter resultAdapter;
    private List<HotCity> hotCityList = null;
    private List<String> searchRecord = null;

    /**
     * Next result page to request; it starts at 1 and grows by one after each successful load,
     * while totalPage is taken only from the page-1 response.
     */
    private int page = 1;
    private String query;
    private int totalPage = 1;
    private List<CityAnchor> resultAnchorList = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recommendList = new ArrayList<>();
        resultAnchorList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_city, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        recommendView.setVisibility(View.GONE);
        recommendAdapter = new SearchAnchorAdapter(recommendList, getContext());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recommendRecyclerView.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        recommendRecyclerView.setLayoutManager(gridLayoutManager);
        recommendRecyclerView.setAdapter(recommendAdapter);
        //result
        resultAdapter = new SearchAnchorAdapter(resultAnchorList, getContext());
        GridLayoutManager resultGridLayoutManager = new GridLayoutManager(getActivity(), 3);
        resultRecyclerView.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        resultRecyclerView.setLayoutManager(resultGridLayoutManager);
        resultRecyclerView.setAdapter(resultAdapter);
        // Returning false once page passes totalPage ends paging: with totalPage 3, pages 1 to 3
        // load, page becomes 4, and 4 > 3 stops further requests.
        resultRecyclerView.setOnLoadMoreListener(() -> {
            if (page > totalPage) {
                return false;
            }
            searchData(query, page);
            return true;
        });
        // History is drawn at once from local storage, while hot cities are drawn later when the
        // request completes.
        updateSearchCities();
        RequestParam requestParam = new RequestParam(Constants.getLives("/Room/GetHotCity"));
        Disposable disposable = HttpSender.get().from(requestParam, new DataParser<List<HotCity>>() {
        }).filter(new GT0Predicate()).observeOn(AndroidSchedulers.mainThread()).subscribe(hotCities -> {
            hotCityList = hotCities;
            updateHotCities();
        }, (OnError) t -> false);
        addDisposable(disposable);

    }

    /**
     * Rebuilds the hot-city flow from scratch on each call and does nothing if the fragment is no
     * longer attached to an activity.
     */
    private void updateHotCities() {

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        //展示热门城市
        FlowLayout parent = cityContentView.findViewById(R.id.city_layout);
        parent.removeAllViews();
        // Horizontal margins are 10dp per side and vertical margins are margin / 2 = 5dp, so
        // neighbouring chips sit 20dp apart across and 10dp apart down.
        int margin = DeviceUtil.dp2px(10);
        int height = DeviceUtil.dp2px(40);
        TextView childView;
        int size = hotCityList.size();
        for (int i = 0; i < size; i++) {
            HotCity city = hotCityList.get(i);
            childView = new TextView(activity);
            childView.setGravity(Gravity.CENTER);
            childView.setBackgroundDrawable(getResources().getDrawable(R.drawable.searchcity_city_btn_bg));
            childView.setTextSize(14);
            childView.setPadding(margin, 0, margin, 0);
            childView.setText(city.getPosition());
            childView.setTextAppearance(activity, R.style.CityColorGray);
            // The tag holds the index into hotCityList, which onClick reads back.
            childView.setTag(i);
            childView.setOnClickListener(this);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
            params.setMargins(margin, margin / 2, margin, margin / 2);
            parent.addView(childView, params);

        }
    }

    /**
     * Reloads the history from KV on each call, so the tag indices match searchRecord, and hides
     * the whole section when no records exist.
     */
    private void updateSearchCities() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        //获取最近搜索记录，刷新界面
        searchRecord = getSearchRecord();
        FlowLayout parent = searchCityContentView.findViewById(R.id.search_city_layout);
        parent.removeAllViews();

        int size = searchRecord.size();
        if (size == 0) {
            searchCityContentView.setVisibility(View.GONE);
            return;
        }

        TextView childView;
        int margin = DeviceUtil.dp2px(10);
        int height = DeviceUtil.dp2px(40);
        for (int i = 0; i < size; i++) {
            childView = new TextView(activity);
            childView.setGravity(Gravity.CENTER);
            childView.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_search_record_back));
            childView.setTextSize(14);
            childView.setPadding(margin, 0, margin, 0);
            childView.setText(searchRecord.get(i));
            childView.setTextAppearance(activity, R.style.CityColorWhite);
            childView.setTag(i);
            childView.setOnClickListener(this);
            ViewGroup.MarginLayoutParams params =
                    new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
            params.setMargins(margin, margin / 2, margin, margin / 2);
            parent.addView(childView, params);

        }
    }

    /**
     * 获取搜索记录
     *
     * @return 搜索记录
     */
    private List<String> getSearchRecord() {
        List<String> historyList = new ArrayList<>();
        String rawHistory = KV.getValue(User.get().getIdx() + "city", "");
        if (!TextUtils.isEmpty(rawHistory)) {
            String[] historyArray = rawHistory.split(",");
            historyList.addAll(Arrays.asList(historyArray));
        }
        return historyList;
    }

    @Override
    @OnClick
    public void onClick(View view) {
        // Only the delete icon is bound by id; any other view reaching here is a city chip built
        // by the update methods.
        if (view.getId() == R.id.search_delete) {
            //删除搜索记录
            deleteSearchRecord();
        } else {
            //热门城市，搜索历史记录
            ViewParent viewParent = view.getParent();
            // The parent id is needed to tell a hot-city chip from a history chip, so a click
            // without a View parent is ignored.
            if (viewParent == null || !(viewParent instanceof View)) {
                return;
            }
            int parentId = ((View) viewParent).getId();
            // The tags were set as Integer indices when the chips were built.
            int position = (Integer) view.getTag();
            if (parentId == R.id.city_layout) {
                //热门城市点击
                if (position < hotCityList.size()) {
                    String city = hotCityList.get(position).getPosition();
                }
            } else if (parentId == R.id.search_city_layout) {
                //搜索历史记录
                if (position < 0 || position >= searchRecord.size()) {
                    return;
                }
                String city = searchRecord.get(position);
            }
        }
    }

    /**
     * 添加搜索记录
     *
     * @param str 要添加的搜索记录字符
     */
    private void addSearchRecord(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        //active uid
        int idx = User.get().getIdx();
        List<String> historyList = getSearchRecord();
        // Becomes 1 once a match has been moved to the front, so the new string is not inserted a
        // second time.
        int count = 0;
        //搜索的关键字如果已存在则删除
        if (historyList.size() != 0) {
            for (int i = 0; i < historyList.size(); i++) {
                if (historyList.get(i).equals(str)) {
                    String s = historyList.get(i);
                    historyList.remove(i);
                    historyList.add(0, s);
                    count++;
                    break;
                }
            }
            //不存在
            if (count == 0) {
                historyList.add(0, str);
            }
        } else {
            historyList.add(str);
        }

        StringBuilder stringBuilder = new StringBuilder();
        //最多只保存10条记录
        int size = historyList.size();
        // With 10 stored records and one new entry the list holds 11, and the oldest record at the
        // end is dropped.
        if (size > 10) {
            size = 10;
        }
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(historyList.get(i));
        }
        // Written back comma-joined under the same per-user key that getSearchRecord splits.
        KV.putValue(idx + "city", stringBuilder.toString());
    }

    /**
     * 删除搜索历史
     */
    private void deleteSearchRecord() {
        // Storing an empty string makes getSearchRecord return an empty list afterwards.
        KV.putValue(User.get().getIdx() + "city", "");
        ViewGroup parent = searchCityContentView.findViewById(R.id.search_city_layout);
        parent.removeAllViews();
        searchCityContentView.setVisibility(View.GONE);

    }

    /**
     * 请求搜索结果
     *
     * @param query 查询条件——城市
     * @param page  查询页码
     */
    private void searchData(String query, int page) {
        RequestParam requestParam = new RequestParam(Constants.getLives("/Room/SearchByPosition"));
        requestParam.add("where", query);
        requestParam.add("page", page);
        Disposable subscribe = HttpSender.json().from(requestParam, new DataParser<SearchCityData>() {
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchCityData -> {
                    resultRecyclerView.setLoading(false);
                    cityContentView.setVisibility(View.GONE);
                    searchCityContentView.setVisibility(View.GONE);
                    // The query is added to history only after the server returns a successful
                    // response.
                    addSearchRecord(query);
                    noData.setVisibility(View.GONE);
                    recommendView.setVisibility(View.GONE);
                    resultRecyclerView.setVisibility(View.VISIBLE);
                    // A first page replaces earlier results and sets the page limit; later pages
                    // are appended to the list.
                    if (page == 1) {
                        resultAnchorList.clear();
                        totalPage = searchCityData.getTotalPage();
                    }
                    resultAnchorList.addAll(searchCityData.getList());
                    resultAdapter.notifyDataSetChanged();
                    // Advances page so the next load-more request asks for the following page.
                    loadDataSuccess();
                }, this::onSearchError);
        addDisposable(subscribe);
    }

    private void loadDataSuccess() {
        page++;
    }

    /**
     * Reads the error message as a numeric code. A non-numeric message only stops the loading
     * indicator. Code 106 hides the results and shows the no-data and recommend views, and any
     * other code stops loading. Every path returns false.
     */
    public boolean onSearchError(Throwable throwable) {
        int code;
        try {
            code = Integer.parseInt(throwable.getLocalizedMessage());
        } catch (NumberFormatException e) {
            resultRecyclerView.setLoading(false);
            return false;
        }
        if (code == 106) {
            noData.setVisibility(View.VISIBLE);
            resultRecyclerView.setVisibility(View.GONE);
            recommendView.setVisibility(View.VISIBLE);
        } else {
            resultRecyclerView.setLoading(false);
        }
        return false;
    }
}

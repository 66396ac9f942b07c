/*
 * Shows the signed-in user's follow list, with a live search box, pull-to-refresh and a follow or
 * unfollow button on each row. fetchFollow loads the list, drops blacklisted users and stores the
 * result in both mSubFansList, the full set, and mFansList, the rows the adapter shows. Each
 * search-text change runs filterData, which rebuilds mFansList from mSubFansList on the main
 * thread. setIsHavaData, filterData and the fetch error path decide which one of three panels is
 * visible: the recycler, the no-data panel or the no-result panel. Taps open a user's page or call
 * follow, which updates one row's eachFans value and redraws the list.
 */
package com.zalveren.bunnylive.ui.activity;

import com.zalveren.bunnylive.net.callback.OnError;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.adapter.OnItemClickListener;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.OnItemChildClickListener;
import com.zalveren.bunnylive.databinding.MeFollowActivityBinding;
import com.zalveren.bunnylive.listener.TextChangedListener;
import com.zalveren.bunnylive.manager.BlackListManager;
import com.zalveren.bunnylive.manager.FollowManager;
import com.zalveren.bunnylive.manager.LoginManager;
import com.zalveren.bunnylive.model.DialogDataBean;
import com.zalveren.bunnylive.model.Fans;
import com.zalveren.bunnylive.model.FollowCode;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.net.exception.NoDataException;
import com.zalveren.bunnylive.ui.adapter.MeFollowAdapter;
import com.zalveren.bunnylive.ui.fragment.PublicDF;
import com.zalveren.bunnylive.ui.view.ClassicsHeader;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.StringUtil;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.util.WindowUtil;
import com.zalveren.bunnylive.util.decoration.HeaderDividerFooterItemDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注
 */
public class MeFollowActivity extends BaseActivity implements OnItemClickListener<Fans>, OnItemChildClickListener {


    /**
     * Three panels swap places: llNoResult, rlNoData and rlRecycle.
     */
    private MeFollowActivityBinding mBinding;
    /**
     * Rows currently displayed. filterData clears and refills it, and onClick indexes into it by
     * adapter position.
     */
    private List<Fans> mFansList;
    /**
     * Full fetched list after blacklist removal. It is the source every search pass filters from.
     */
    private List<Fans> mSubFansList;
    private MeFollowAdapter meFollowFansAdapter;
    /**
     * Set by the clear button, so an empty result from the filter pass it triggers shows the
     * no-data panel instead of no-result. It is cleared when that pass completes.
     */
    public boolean isDelet = false;

    /**
     * Current filter pass. filterData disposes it before starting a new one, and a successful
     * fetch disposes it too, so a stale pass cannot overwrite newer rows.
     */
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTranslucentStatus(getWindow());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 状态栏字体设为黑色
            WindowUtil.setStatusBarFontToBlack(getWindow());
        }
        super.onCreate(savedInstanceState);
        mBinding = bindingInflate(R.layout.me_follow_activity);
        setTitle(R.string.me_follow_title);
        // Shows the recycler panel before any data arrives.
        setIsHavaData(true);
        mFansList = new ArrayList<>();
        mSubFansList = new ArrayList<>();
        HeaderDividerFooterItemDecoration.Builder builder = new HeaderDividerFooterItemDecoration.Builder();
        builder.setMagin(DeviceUtil.dp2px(55), DeviceUtil.dp2px(20));
        builder.setDividerColor(Color.parseColor("#EEEEEE"));
        builder.setDividerHeight(DeviceUtil.dp2px(1));
        builder.setFooterHeight(DeviceUtil.dp2px(0));
        mBinding.recyclerView.addItemDecoration(builder.build());
        mBinding.searchLayout.backIv.setOnClickListener(v -> finish());
        meFollowFansAdapter = new MeFollowAdapter(mFansList);
        meFollowFansAdapter.setOnItemClickListener(this);
        meFollowFansAdapter.setOnItemChildClick(this);
        mBinding.recyclerView.setAdapter(meFollowFansAdapter);

        mBinding.swipeLayout.setRefreshHeader(new ClassicsHeader(this));
        mBinding.swipeLayout.setHeaderHeight(80);
        mBinding.swipeLayout.setFooterHeight(0);
        mBinding.swipeLayout.setOnRefreshListener(refreshLayout -> fetchFollow());
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh stays enabled only while the list is scrolled fully to the top:
                // item 0 must be first visible and its top edge at 0. With no children it is
                // disabled.
                boolean enable = false;
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    // 判断是否滑到顶部
                    boolean firstItemVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0;
                    boolean topOfFirstItemVisible = recyclerView.getChildAt(0).getTop() == 0;
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                mBinding.swipeLayout.setEnabled(enable);
            }
        });

        mBinding.searchLayout.username.addTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is shown only while the box holds text.
                mBinding.searchLayout.tvDelete.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
                filterData(editable.toString());
            }
        });
        mBinding.searchLayout.tvDelete.setOnClickListener(v -> {
            // The flag must be set before setText(null), because setText runs the text watcher and
            // filterData reads the flag during that pass.
            isDelet = true;
            mBinding.searchLayout.username.setText(null);
        });
        mBinding.btGoto.setOnClickListener(v -> {
            // The flag is set on AppHolder before the launch. The new task clears this one, and
            // "toHot" travels as an extra.
            AppHolder.getInstance().setFollowCome(true);
            Intent intent = new Intent(MeFollowActivity.this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("toHot", true);
            startActivity(intent);
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // The list is refetched on every resume, so changes made on other screens show up on
        // return.
        fetchFollow();
        // Sends the user to login when AppHolder reports isKitOut, unless mActivity is already a
        // LoginActivity.
        if (AppHolder.getInstance().isKitOut() && !(mActivity instanceof LoginActivity)) {
            LoginManager.getInstance(mActivity).goToLogin(mActivity);
        }
    }

    /**
     * Filters mSubFansList against the query on the computation scheduler and collects matches
     * into filterList. Results are applied only in doOnComplete, on the main thread. If
     * StringUtil.isNumberIc accepts the query, it matches against the user id as text; otherwise
     * against the anchor name. An empty query matches every entry, because any string contains "".
     */
    private void filterData(String data) {
        List<Fans> filterList = new ArrayList<>();
        Observable<Fans> fansObservable = Observable.fromIterable(mSubFansList);
        dispose(mDisposable);
        mDisposable = fansObservable
                .filter(fans -> {
                    String value = StringUtil.isNumberIc(data) ? fans.getUserIdx() + "" : fans.getAnchorName();
                    return value.contains(data);
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    mFansList.clear();
                    mFansList.addAll(filterList);
                    meFollowFansAdapter.notifyDataSetChanged();

                    // Empty result from typing shows no-result. Empty result after the clear
                    // button shows no-data and resets isDelet. Any non-empty result shows the
                    // recycler and also resets isDelet.
                    if (filterList.isEmpty() && !isDelet) {
                        mBinding.llNoResult.setVisibility(View.VISIBLE);
                        mBinding.rlNoData.setVisibility(View.GONE);
                        mBinding.rlRecycle.setVisibility(View.GONE);
                    } else if (filterList.isEmpty() && isDelet) {
                        mBinding.llNoResult.setVisibility(View.GONE);
                        mBinding.rlNoData.setVisibility(View.VISIBLE);
                        mBinding.rlRecycle.setVisibility(View.GONE);
                        isDelet = false;
                    } else {
                        setIsHavaData(true);
                        isDelet = false;
                    }
                })
                .subscribe(fans -> filterList.add(fans));


    }


    /**
     * Loads the follow list. doFinally stops the refresh spinner on both success and error.
     */
    private void fetchFollow() {
        addDisposable(HttpWrapper.getFollowList()
                .doFinally(() -> mBinding.swipeLayout.finishRefresh())
                .subscribe(pageList -> {
                            dispose(mDisposable);
                            setIsHavaData(true);
                            List<Fans> dataList = pageList.getList();
                            List<Fans> filterList = new ArrayList<>();
                            for (Fans fans : dataList
                            ) {

                                // Blacklisted users are removed from both lists. FollowManager
                                // still receives the unfiltered dataList.
                                if (!BlackListManager.getInstance().isInBlackList(fans.getUserIdx())) {
                                    filterList.add(fans);
                                }
                            }

                            mFansList.clear();
                            mSubFansList.clear();
                            mFansList.addAll(filterList);
                            mSubFansList.addAll(filterList);
                            // This method never calls notifyDataSetChanged itself. Clearing the
                            // search box runs the watcher, and its filterData pass with an empty
                            // query redraws the adapter from the new mSubFansList.
                            mBinding.searchLayout.username.setText(null);
                            FollowManager.get().reset(dataList);
                        },
                        (OnError) (Throwable e) -> {
                            // Only a NoDataException empties the stored list and FollowManager and
                            // switches to the no-data panel. Other errors leave the current rows
                            // in place.
                            if (e instanceof NoDataException) {
                                mSubFansList.clear();
                                FollowManager.get().removeAll();
                                setIsHavaData(false);

                            }
                            mBinding.swipeLayout.finishRefresh();
                            return false;
                        }));
    }


    /**
     * Type 1 follows. Type 2 is sent from the unfollow confirmation. On success eachFans becomes 1
     * for type 1 and 0 otherwise, and the row redraws. A tip appears only for type 1, on success
     * or on failure.
     */
    private void follow(Fans fans, int type) {
        addDisposable(HttpWrapper.updateFollow(fans.getUserIdx(), type)
                .subscribe((FollowCode code) -> {
                            if (type == 1) {
                                Tip.show(R.string.me2_immediately_follow);
                            }
                            fans.setEachFans(type == 1 ? 1 : 0);
                            meFollowFansAdapter.notifyDataSetChanged();
                        },
                        (OnError) (Throwable t) -> type == 1 && Tip.show(R.string.me2_follow_error)));

    }

    @Override
    protected void onDestroy() {
        // Only the filter pass is disposed here. Network calls were registered through
        // addDisposable.
        dispose(mDisposable);
        super.onDestroy();
    }

    private void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Fans data, int pos) {
        startActivity(UserCenterActivity.getIntent(this, data.getUserIdx()));

    }


    @Override
    public void onClick(View view, int position) {
        // position indexes the filtered mFansList, so after a search it refers to the visible row,
        // not to the full list.
        Fans fan = mFansList.get(position);
        // A user already followed (eachFans above 0) gets a confirmation dialog first. Anyone else
        // is followed at once with type 1.
        if (fan.getEachFans() > 0) {
            PublicDF publicDF = PublicDF.getInstance();
            publicDF.setTextTitLe(new DialogDataBean(getString(R.string.alert), null, 0));
            publicDF.setTextLeft(new DialogDataBean(getString(R.string.me2_confirm), null, 0));
            publicDF.setTextRight(new DialogDataBean(getString(R.string.cancel), null, 0));
            publicDF.setOnclickButton(new PublicDF.OnClickButtonInterFace() {


                @Override
                public void onclickRight() {
                }

                @Override
                public void onclickLeft() {
                    // The left button carries the confirm label, so it sends the unfollow, type 2.
                    // The right, cancel, button does nothing.
                    follow(fan, 2);
                }
            });
            publicDF.show(getSupportFragmentManager());

        } else {
            follow(fan, 1);
        }
    }

    /**
     * Exactly one of the three panels is visible afterwards. true shows the recycler, false shows
     * no-data. The no-result panel is hidden either way.
     */
    public void setIsHavaData(boolean isHava) {
        if (isHava) {
            mBinding.llNoResult.setVisibility(View.GONE);
            mBinding.rlNoData.setVisibility(View.GONE);
            mBinding.rlRecycle.setVisibility(View.VISIBLE);
        } else {
            mBinding.llNoResult.setVisibility(View.GONE);
            mBinding.rlNoData.setVisibility(View.VISIBLE);
            mBinding.rlRecycle.setVisibility(View.GONE);
        }
    }
}

/*
 * Hosts the hot-anchor feed: a pull-to-refresh list whose first entry is the banner ad list and
 * whose other entries are Anchor rows, or one empty-flagged Anchor placeholder when there is
 * nothing to show. HotAnchorVM loads the data, and onHotDataChange rebuilds or extends dataList,
 * which the adapter renders as a single column or a two-column staggered grid. Tapping a row opens
 * RoomActivity with the visible anchors as a follow list, and the room's result brings the list
 * back to that anchor when the fragment resumes. EventBus removes blacklisted users, and scroll
 * state slides the layout toggle in and out.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.ui.fragment.BaseFragment;
import com.google.android.material.animation.AnimationUtils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.HotAnchorFragmentBinding;
import com.zalveren.bunnylive.manager.BlackListManager;
import com.zalveren.bunnylive.model.AdInfo;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.HotAnchorData;
import com.zalveren.bunnylive.model.SplashAd;
import com.zalveren.bunnylive.model.event.EventAddBlackUser;
import com.zalveren.bunnylive.model.event.EventScrolling;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.ui.activity.WebActivity;
import com.zalveren.bunnylive.ui.adapter.HotAnchorAdapter;
import com.zalveren.bunnylive.ui.view.ClassicsHeader;
import com.zalveren.bunnylive.ui.view.ClassicsNoneFooter;
import com.zalveren.bunnylive.ui.vm.HotAnchorVM;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.SharedPreferencesUtil;
import com.zalveren.bunnylive.util.Statistics;
import com.zalveren.bunnylive.util.StringUtil;
import com.zalveren.bunnylive.util.UploadTimeLogs;
import com.zalveren.bunnylive.util.Util;
import com.zalveren.bunnylive.util.WebUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotAnchorFragment extends BaseFragment implements View.OnClickListener {

    private HotAnchorFragmentBinding mBinding;
    private HotAnchorVM mViewModel;
    /**
     * Shared with HotAnchorAdapter. The banner click handler casts index 0 to List<AdInfo>, so
     * after a successful init or refresh the ad list must stay first.
     */
    private List<Object> dataList = new ArrayList<>();
    private HotAnchorAdapter adapter;

    /**
     * Starts at Long.MAX_VALUE so the first onResume computes a negative elapsed time and never
     * takes the 60-second refresh branch.
     */
    private long pauseTime = Long.MAX_VALUE;

    /**
     * userIdx returned by RoomActivity through onActivityResult. Zero means there is no anchor to
     * scroll back to.
     */
    private int anchorId;


    /**
     * True selects the two-column staggered grid. The value is persisted under the
     * "imageview_mode" preference.
     */
    private boolean changeFlag = false;

    /**
     * Alias of mBinding.ivChange used by the slide animations. onDestroy nulls it so that late
     * scroll events become no-ops.
     */
    private ImageView imageView;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before any view exists, so a deep link or pending splash ad can open another screen
        // straight away.
        enterRoomByAd();

        mViewModel = ViewModelProviders.of(this).get(HotAnchorVM.class);
        // The first load starts here rather than in onViewCreated, so it runs once per fragment
        // instance and not on every view recreation.
        mViewModel.initData();

        // Registration is paired with unregister in onDestroy, not onDestroyView, so events can
        // arrive while the view is gone.
        EventBus.getDefault().register(this);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.hot_anchor_fragment, container, false);
        mBinding.setHaveData(true);
        // Layout clicks bound through the binding land in onClick below.
        mBinding.setClick(this);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Observing with the view lifecycle owner stops delivery when the view is destroyed and
        // resumes it for the next view.
        mViewModel.getLiveHotData().observe(getViewLifecycleOwner(), this::onHotDataChange);

        mBinding.swipeLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mBinding.swipeLayout.setRefreshFooter(new ClassicsNoneFooter(getActivity()));
        mBinding.swipeLayout.setHeaderHeight(80f);
        // A zero footer height hides the load-more footer while load-more itself stays active.
        mBinding.swipeLayout.setFooterHeight(0f);

        adapter = new HotAnchorAdapter(dataList);
        mBinding.anchorRecyclerView.setAdapter(adapter);


        // Restores the last layout the user picked. The toggle listener writes this same key.
        changeFlag = SharedPreferencesUtil.newInstance(AppHolder.getInstance(), "imageview_mode")
                .getBoolean("imageview_mode");
        changeLayout(changeFlag);


        setListener();

        imageView = mBinding.ivChange;
    }

    /**
     * Switches between a vertical list (adapter type 1) and a two-column staggered grid (type 2).
     * notifyDataSetChanged makes existing rows rebind with the new type.
     */
    private void changeLayout(boolean flag) {
        if (flag) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            // GAP_HANDLING_NONE stops the grid from moving items between columns to fill gaps
            // after they are laid out.
            staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            mBinding.anchorRecyclerView.setLayoutManager(staggeredGridLayoutManager);
            adapter.setType(2);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            mBinding.anchorRecyclerView.setLayoutManager(linearLayoutManager);
            adapter.setType(1);
        }
        adapter.notifyDataSetChanged();

        // The icon is read from changeFlag, not flag. Both callers pass changeFlag, so the two
        // match.
        mBinding.ivChange.setImageDrawable(getResources().getDrawable(changeFlag ? R.drawable.ic_view_grid : R.drawable.ic_view_linear));
    }

    /**
     * True only for the empty-flagged Anchor placeholder. The ad list or any other type at index 0
     * returns false.
     */
    private boolean isEmpty(Object data) {
        if (!(data instanceof Anchor)) {
            return false;
        }
        return ((Anchor) data).isEmpty();
    }

    private void setListener() {
        mBinding.swipeLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With the placeholder page showing there is nothing to page, so the footer is
                // closed at once.
                if (dataList != null && dataList.size() > 0) {
                    if (isEmpty(dataList.get(0))) {
                        mBinding.swipeLayout.finishLoadMore();
                        return;
                    }
                }
                boolean loadMore = mViewModel.loadMore();
                // A false result from loadMore means no request was started, so nothing will close
                // the footer unless it is closed here.
                if (!loadMore) {
                    mBinding.swipeLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A real first entry means the feed has data and can refresh. An empty list or the
                // placeholder needs a full initData instead.
                if (dataList != null && dataList.size() != 0) {
                    if (!isEmpty(dataList.get(0))) {
                        mViewModel.refresh();
                    } else {
                        mViewModel.initData();
                    }
                } else {
                    mViewModel.initData();
                }
            }
        });

        adapter.setOnItemClickListener((adapter, view, item, position) -> {
            if (item instanceof Anchor) {
                onAnchorItemClick((Anchor) item);
            }
        });

        adapter.setOnItemChildClick((view, position) -> {
            if (view.getId() == R.id.btn_refresh) {
                // This button appears on the placeholder row. autoRefresh shows the header spinner
                // and initData reloads the feed.
                mBinding.swipeLayout.autoRefresh();
                mViewModel.initData();
            }

        });

        // position indexes the ad list stored at dataList index 0, not dataList itself.
        adapter.setBannerItemClickListener(position -> {
            AdInfo adInfo = ((List<AdInfo>) dataList.get(0)).get(position);
            String adLink = adInfo.getLink();
            int roomId = adInfo.getRoomId();


            Statistics.clickBannerAd(adInfo.getId(), adLink, adInfo.getImageUrl());

            // A nonzero roomId sends the banner to a live room. Otherwise its link decides, and an
            // empty link does nothing.
            if (roomId != 0) {
                startActivity(RoomActivity.getIntent(getActivity(), new Anchor(adInfo)));
            } else {
                if (TextUtils.isEmpty(adLink)) {
                    return;
                }
                // APK links go to the system through ACTION_VIEW. Other links go through
                // WebUtil.adSkip, which is given a 1-based slot, e.g. banner 0 → 1.
                if (adLink.endsWith(".apk")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(adLink));
                    startActivity(intent);
                } else {
                    WebUtil.adSkip(getActivity(), adLink, position + 1);
                }
            }

        });

        mBinding.ivChange.setOnClickListener(v -> {

            // Flip, apply, then persist, so the saved preference always matches what is on screen.
            changeFlag = !changeFlag;

            changeLayout(changeFlag);

            SharedPreferencesUtil.newInstance(AppHolder.getInstance(), "imageview_mode")
                    .putBoolean("imageview_mode", changeFlag);


        });

        mBinding.anchorRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


                EventScrolling event = new EventScrolling();

                // Idle slides the toggle back in and dragging slides it out. SETTLING matches
                // neither case, so its event is posted with the action left unset.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        slideUp();
                        event.setAction(273);

                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        slideDown();
                        event.setAction(272);
                        break;
                }
                // This fragment also subscribes to EventScrolling, so its own post reaches onEvent
                // and runs the same slide again.
                EventBus.getDefault().post(event);
            }


        });


    }


    private void onAnchorItemClick(Anchor anchor) {
        // Drops rapid repeat taps so RoomActivity is not opened twice.
        if (ButtonQuickClickUtil.isFastDoubleClick()) {
            return;
        }

        if (!anchor.isEmpty()) {
            String flv = anchor.getFlv();
            // The stream URL is converted before the Intent is built and is written back into the
            // Anchor held in dataList.
            flv = StringUtil.convertToRtmp(flv);
            anchor.setFlv(flv);
            Intent intent = RoomActivity.getIntent(getActivity(), anchor);
            ArrayList<Anchor> followList = new ArrayList<>();

            // The follow list holds every real anchor currently loaded, in feed order, with the ad
            // list and placeholder left out.
            for (Object data : dataList) {
                if (data instanceof Anchor) {
                    Anchor anchorData = (Anchor) data;
                    if (!anchorData.isEmpty()) {
                        followList.add(anchorData);
                    }
                }
            }
            // The list is attached only if RoomActivity.getIntent put a bundle under "anchor".
            // Otherwise the room opens without it.
            Bundle bundle = intent.getBundleExtra("anchor");
            if (bundle != null) {
                bundle.putParcelableArrayList("follow_list", followList);
            }
            // Request code 100 is the one onActivityResult checks for the anchor to return to.
            startActivityForResult(intent, 100);
        }
    }


    private void onHotDataChange(HotAnchorData hotAnchorData) {
        // Both spinners stop first, so they close even when the data is null or empty.
        mBinding.swipeLayout.finishRefresh();
        mBinding.swipeLayout.finishLoadMore();
        if (hotAnchorData == null) {
            return;
        }

        List<AdInfo> adList = hotAnchorData.getAdvertisements();
        // An init or refresh replaces the whole list with the new ad list first. Empty data shows
        // the placeholder instead. A page that is neither is appended to the existing list.
        if (hotAnchorData.isInit()) {
            if (hotAnchorData.isEmpty()) {
                isEmptyPage();
                return;
            } else {
                dataList.clear();
                dataList.add(0, adList);
            }
        }

        if (hotAnchorData.isRefresh()) {
            if (hotAnchorData.isEmpty()) {
                isEmptyPage();
                return;
            } else {
                dataList.clear();
                dataList.add(0, adList);
            }
        }


        List<Anchor> anchors = hotAnchorData.getHotAnchor();
        if (anchors != null && anchors.size() > 0) {

            // Removes blacklisted anchors from the incoming page in place. i-- re-checks the index
            // that the removal shifted down, e.g. with users [5,7,9] and 5 blacklisted, 7 is
            // tested next at index 0.
            for (int i = 0; i < anchors.size(); i++) {
                boolean temp = BlackListManager.getInstance().isInBlackList(anchors.get(i).getUserIdx());
                if (!temp) {
                    continue;
                }

                anchors.remove(i);
                i--;

            }
        }

        // Merges the filtered page into dataList through the shared helper before the adapter is
        // told to redraw.
        Util.removeDuplicates(dataList, anchors);
        adapter.notifyDataSetChanged();

        uploadTimeLogs(hotAnchorData);

    }

    /**
     * Clears everything, including the banner, and passes one empty-flagged Anchor to the same
     * merge helper. isEmpty later recognises that entry at index 0.
     */
    private void isEmptyPage() {
        dataList.clear();
        Anchor anchor = new Anchor();
        anchor.setEmpty(true);
        List<Anchor> emptyList = new ArrayList<>();
        emptyList.add(anchor);
        Util.removeDuplicates(dataList, emptyList);
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The switch has one case, so any other clicked view is ignored.
        if (ButtonQuickClickUtil.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.btn_refresh:
                mViewModel.initData();
        }

    }

    /**
     * Consumes a launch deep link or a pending splash ad. A legal room from the link's query wins
     * and skips the ad.
     */
    private void enterRoomByAd() {

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = activity.getIntent();
        Uri data = intent.getData();
        if (data != null) {
            try {

                Anchor anchor = new Anchor();
                // A missing or non-numeric query value makes Integer.valueOf throw
                // NumberFormatException, which is caught. Control then falls through to the
                // splash-ad path.
                anchor.setRoomId(Integer.valueOf(data.getQueryParameter("roomId")));
                anchor.setServerId(Integer.valueOf(data.getQueryParameter("serviceId")));
                anchor.setUserIdx(Integer.valueOf(data.getQueryParameter("userIdx")));

                if (anchor.isLegal()) {
                    startActivity(RoomActivity.getIntent(activity, anchor));
                    return;
                }
            } catch (NumberFormatException ignore) {
            }
        }

        AppHolder application = (AppHolder) getActivity().getApplication();
        SplashAd adInfo = application.getAd();

        if (adInfo == null) {
            return;
        }

        String adLink = adInfo.getLink();
        int roomId = adInfo.getRoomId();

        // Clearing the application's ad before acting means it is handled only once, even if the
        // fragment is created again.
        application.setAd(null);


        if (roomId != 0) {
            Anchor anchor = new Anchor();
            anchor.setRoomId(roomId);
            anchor.setUserIdx(Integer.valueOf(adInfo.getUserIdx()));
            anchor.setServerId(adInfo.getServerId());
            getActivity().startActivity(RoomActivity.getIntent(getActivity(), anchor));
        } else {
            // Without a room, the link opens in WebActivity only if Util.isLegal accepts it.
            if (Util.isLegal(adLink)) {
                WebActivity.startIntent(getActivity(), adLink, adInfo.getTitle());
            }
        }


    }

    /**
     * Refreshes and scrolls to the top in one step. onResume calls it after a long pause.
     */
    @Override
    public void smoothToTop() {
        if (mBinding != null) {
            mBinding.swipeLayout.autoRefresh();
            scrollTop(mBinding.anchorRecyclerView);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        pauseTime = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: pausing at t=10,000 and resuming at t=75,000 gives 65,000 > 60,000, so the list
        // jumps to the top and refreshes. A shorter pause only restores the anchor returned from
        // the room.
        if (System.currentTimeMillis() - pauseTime > 60000) {
            pauseTime = 0;
            smoothToTop();
            mBinding.swipeLayout.autoRefresh();

        } else {
            if (anchorId != 0) {
                smoothToPosition(anchorId);
            }
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 100: the request code used when opening the room and the result code
        // the room sets with an "anchorId" extra.
        if (requestCode == 100 && resultCode == 100 && data != null) {
            anchorId = data.getExtras().getInt("anchorId", 0);
        }
    }

    /**
     * 滑动到指定位置
     */
    private void smoothToPosition(int anchorId) {
        // Finds the first Anchor row whose userIdx matches. If none matches, the list stays where
        // it is.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) instanceof Anchor && ((Anchor) dataList.get(i)).getUserIdx() == anchorId) {
                smoothMoveToPosition(mBinding.anchorRecyclerView, i);
                return;
            }
        }
    }

    /**
     * 滑动到指定位置
     */
    private void smoothMoveToPosition(RecyclerView recyclerView, int position) {
        // 第一个可见位置
        int firstItem;
        // 最后一个可见位置
        int lastItem;

        // Visible positions are read from the attached children. They are layout positions in
        // dataList, ad row included.
        firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));

        lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        // Example: with rows 4–9 visible, target 2 or 12 is brought on screen by
        // smoothScrollToPosition. Target 6 scrolls by the top of child 2 so that row reaches the
        // top edge.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // Guards getChildAt against an index outside the attached children.
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                recyclerView.smoothScrollBy(0, recyclerView.getChildAt(movePosition).getTop());
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            recyclerView.smoothScrollToPosition(position);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventAddBlackUser event) {

        // Removes every row of the blacklisted user. i-- re-checks the shifted index. The adapter
        // is refreshed even when the event is null or has no id.
        if (event != null && event.getUseridx() != 0) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i) instanceof Anchor && ((Anchor) dataList.get(i)).getUserIdx() == event.getUseridx()) {
                    dataList.remove(i);
                    i--;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventScrolling event) {
        // Replays the slide for any EventScrolling post, including this fragment's own from the
        // scroll listener.
        if (event.getAction() == 272) {
            slideDown();
        } else if (event.getAction() == 273) {
            slideUp();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the alias makes slideUp and slideDown return early for events that arrive after
        // destruction.
        imageView = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Brings the toggle back to its resting position over 225 ms. clearAnimation cancels the older
     * View animation API only.
     */
    private void slideUp() {

        if (imageView == null) {
            return;
        }

        imageView.clearAnimation();


        imageView.animate().translationX(0f)
                .setInterpolator(AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR)
                .setDuration(225);
    }

    private void slideDown() {
        if (imageView == null) {
            return;
        }

        imageView.clearAnimation();

        // Shifts the toggle 200 px to the right over 175 ms, moving it toward or past the right
        // edge while the list is dragged.
        imageView.animate().translationX(200f)
                .setInterpolator(com.google.android.material.animation.AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR)
                .setDuration(175);
    }


    /**
     * Reports the elapsed time since the request started, e.g. a request at t=1,000 seen at
     * t=1,350 gives times=350, together with the request URL.
     */
    private void uploadTimeLogs(HotAnchorData hotAnchorData) {
        long timeLogs = System.currentTimeMillis() - hotAnchorData.getRequestTime();

        JsonObject object = new JsonObject();
        object.addProperty("ltype", 2);
        object.addProperty("times", timeLogs);
        object.addProperty("apiurl", hotAnchorData.getRequestUrl());

        UploadTimeLogs.upload(timeLogs, object);
    }

}

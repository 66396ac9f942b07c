/*
 * Shows a refreshable anchor feed from AsiaAnchorVM in a RecyclerView inside a SmartRefresh
 * layout. LiveData delivers each page to onHotDataChange, which rebuilds the list field Object.
 * That list is shared with HotAnchorAdapter: when ads are present it holds the ad list at index 0,
 * followed by anchors. A single empty Anchor placeholder stands for "no data". Anchor clicks open
 * RoomActivity with every real anchor. Banner clicks open a room, an APK link or a web page.
 * EventBus events remove blocked users and slide the layout-switch icon. On resume, an absence of
 * over a minute triggers a refresh; otherwise the list scrolls to the anchor the room screen
 * reported. onCreate may first jump straight to a room or web page from a deep link or a splash
 * ad.
 */
package com.zalveren.bunnylive.ui.fragment;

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
import com.zalveren.bunnylive.ui.vm.AsiaAnchorVM;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.Statistics;
import com.zalveren.bunnylive.util.StringUtil;
import com.zalveren.bunnylive.util.Util;
import com.zalveren.bunnylive.util.WebUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AsiaAnchorFragment extends BaseFragment implements View.OnClickListener {
    private HotAnchorAdapter adapter;
    private HotAnchorFragmentBinding mBinding;
    private AsiaAnchorVM mViewModel;

    /**
     * This is the same list instance given to the adapter, so every change to it must be followed
     * by notifyDataSetChanged. The banner listener casts element 0 to List<AdInfo>.
     */
    private List<Object> Object = new ArrayList<>();
    /**
     * Starting at Long.MAX_VALUE makes curTime - pauseTime negative on the first resume, so no
     * refresh is triggered before any pause.
     */
    private long pauseTime = Long.MAX_VALUE;
    /**
     * The userIdx returned by RoomActivity, used to scroll back to that anchor; 0 means none.
     */
    private int anchorId;
    /**
     * True selects the staggered two-column grid; toggled by the ivChange icon.
     */
    private boolean changeFlag = false;
    /**
     * Holds the ivChange view for the slide animations; set to null in onDestroy so later events
     * do nothing.
     */
    private ImageView imageView;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the view exists and reads the hosting activity's launch intent.
        enterRoomByAd();
        mViewModel = ViewModelProviders.of(this).get(AsiaAnchorVM.class);
        // Loading starts here, before the view exists; the observer added in onViewCreated still
        // receives the latest value, because LiveData delivers it to a newly active observer.
        mViewModel.initData();
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater,R.layout.hot_anchor_fragment,container,false);
        mBinding.setHaveData(true);
        mBinding.setClick(this);
        return mBinding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel.getLiveHotData().observe(getViewLifecycleOwner(),this::onHotDataChange);

        mBinding.swipeLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mBinding.swipeLayout.setRefreshFooter(new ClassicsNoneFooter(getActivity()));
        mBinding.swipeLayout.setHeaderHeight(80);
        mBinding.swipeLayout.setFooterHeight(0);
        // The adapter renders the Object list directly rather than a copy.
        adapter = new HotAnchorAdapter(Object);
        mBinding.anchorRecyclerView.setAdapter(adapter);
        // The net effect of the two changeLayout calls is that the feed starts as the staggered
        // grid with the switch icon hidden.
        changeLayout(changeFlag);
        setListener();
        mBinding.ivChange.setVisibility(View.GONE);
        changeLayout(!changeFlag);
        imageView = mBinding.ivChange;
    }


    /**
     * The staggered grid uses adapter type 4 and the linear list uses type 1. The full
     * notifyDataSetChanged rebinds every item so each one is laid out for the new type.
     */
    private void changeLayout(boolean isStaggered) {

        if (isStaggered) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            mBinding.anchorRecyclerView.setLayoutManager(staggeredGridLayoutManager);
            adapter.setType(4);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mBinding.anchorRecyclerView.setLayoutManager(linearLayoutManager);
            adapter.setType(1);
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Recognises the placeholder Anchor that isEmptyPage inserts.
     */
    private boolean isEmpty(Object item) {
        return item instanceof Anchor && ((Anchor) item).isEmpty();
    }

    private void setListener() {
        mBinding.swipeLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When loadMore() returns false no request is made, so the footer is stopped here;
                // otherwise onHotDataChange stops it.
                if (!mViewModel.loadMore()) {
                    mBinding.swipeLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A partial refresh is used only when real content is showing; an empty list or
                // the placeholder triggers a full initData.
                if (Object != null && Object.size() != 0 && !isEmpty(Object.get(0))) {
                    mViewModel.refresh();
                } else {
                    mViewModel.initData();
                }
            }
        });
        adapter.setOnItemClickListener((view, vh, item, position) -> {
            if (item instanceof Anchor) onAnchorItemClick((Anchor) item);
        });
        adapter.setOnItemChildClick((view, position) -> {
            if (view.getId() == R.id.btn_reload) {
                // The reload button inside the empty placeholder item restarts loading and shows
                // the refresh header.
                mBinding.swipeLayout.autoRefresh();
                mViewModel.initData();
            }
        });
        adapter.setBannerItemClickListener(position -> {
            // The link is chosen in this order: a nonzero room id opens the room, then a link
            // ending in ".apk" goes to an external ACTION_VIEW handler, then any other link goes
            // to WebUtil.adSkip. adSkip receives a 1-based slot, so banner position 0 is passed as
            // 1.
            AdInfo adInfo = ((List<AdInfo>) Object.get(0)).get(position);
            String url = adInfo.getLink();
            int roomID = adInfo.getRoomId();
            Statistics.clickBannerAd(adInfo.getId(), url, adInfo.getImageUrl());
            if (roomID != 0) {
                startActivity(RoomActivity.getIntent(getActivity(), new Anchor(adInfo)));
            } else if (!TextUtils.isEmpty(url)) {
                if (url.endsWith(".apk")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } else {
                    WebUtil.adSkip(getActivity(), url, position + 1);
                }
            }
        });
        mBinding.ivChange.setOnClickListener(v -> {
            changeFlag = !changeFlag;
            changeLayout(changeFlag);
            mBinding.ivChange.setImageDrawable(getResources().getDrawable(changeFlag ? R.drawable.live_change_margin : R.drawable.live_change_offset));
        });

    }

    private void onAnchorItemClick(Anchor anchor) {

        // Repeated taps within the debounce window of ButtonQuickClickUtil are ignored.
        if (ButtonQuickClickUtil.isFastDoubleClick()) return;
        if (!anchor.isEmpty()) {
            String flv = anchor.getFlv();
            // The stream address is rewritten with StringUtil.convertToRtmp on the anchor object
            // before it is put into the intent.
            flv = StringUtil.convertToRtmp(flv);
            anchor.setFlv(flv);
            Intent intent = RoomActivity.getIntent(getActivity(), anchor);
            // Collects every real anchor in display order and skips the ad list and the
            // placeholder, so the room screen receives the whole feed as "follow_list".
            ArrayList<Anchor> list = new ArrayList<>();
            for (Object obj : Object) {
                if (!(obj instanceof Anchor)) continue;
                Anchor anch = (Anchor) obj;
                if (!anch.isEmpty()) {
                    list.add(anch);
                }
            }
            intent.putParcelableArrayListExtra("follow_list", list);
            // Request code 100 must match the check in onActivityResult.
            startActivityForResult(intent, 100);
        }
    }

    private void onHotDataChange(HotAnchorData hotAnchorData) {
        // Both spinners are stopped first, so a null result still ends the loading state.
        mBinding.swipeLayout.finishRefresh();
        mBinding.swipeLayout.finishLoadMore();
        if (hotAnchorData == null) {
            return;
        }
        //处理 广告
        List<AdInfo> advertisements = hotAnchorData.getAdvertisements();
        // For an initial load or a refresh, an empty result replaces the feed with the
        // placeholder. Otherwise the list is cleared and restarted with the ad list at index 0. A
        // load-more page skips both blocks and only adds anchors.
        if (hotAnchorData.isInit()) {
            if (hotAnchorData.isEmpty()) {
                isEmptyPage();
                return;
            }
            Object.clear();
            Object.add(0, advertisements);
        }
        if (hotAnchorData.isRefresh()) {
            if (hotAnchorData.isEmpty()) {
                isEmptyPage();
                return;
            }
            Object.clear();
            Object.add(0, advertisements);
        }

        List<Anchor> dataAnchors = hotAnchorData.getHotAnchor();
        if (dataAnchors != null) {
            if (dataAnchors.size() > 0) {
                for (int i = 0; i < dataAnchors.size(); i++) {
                    // After a removal, i-- makes the loop check the element that moved into slot
                    // i. For example, [blocked, B] removes index 0 and then checks B at index 0.
                    if (BlackListManager.getInstance().isInBlackList(dataAnchors.get(i).getUserIdx())) {
                        dataAnchors.remove(i);
                        i--;
                    }
                }
            }
        }
        // Anchors reach the shared list only through this Util.removeDuplicates call.
        Util.removeDuplicates(Object, dataAnchors);
        // With no ads, the ad entry added above is taken out again, so index 0 holds an anchor.
        if (advertisements == null || advertisements.size() == 0) Object.remove(advertisements);
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the content with a single Anchor flagged empty, which onRefresh and
     * onAnchorItemClick both check for.
     */
    private void isEmptyPage() {

        Object.clear();
        Anchor anchor = new Anchor();
        anchor.setEmpty(true);
        List<Anchor> list = new ArrayList<>();
        list.add(anchor);
        Util.removeDuplicates(Object, list);

        adapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        if (ButtonQuickClickUtil.isFastDoubleClick()) return;
        if (v.getId() == R.id.btn_reload) {
            mViewModel.initData();
        }
    }


    /**
     * Two sources are tried in order. First, deep-link query parameters roomId, serviceId and
     * userIdx: when all parse and the anchor is legal, the room opens and the method returns. A
     * missing or non-numeric parameter throws NumberFormatException and falls through to the
     * second source, the splash ad.
     */
    private void enterRoomByAd() {
        Activity activity = getActivity();
        if (activity == null) return;
        Uri data = activity.getIntent().getData();
        if (data != null) {
            try {
                Anchor anchor = new Anchor();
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

        AppHolder appHolder = (AppHolder) getActivity().getApplication();
        SplashAd ad = appHolder.getAd();
        if (ad == null) return;
        String url = ad.getLink();
        int roomId = ad.getRoomId();
        // The ad is cleared from AppHolder before navigating, so it is acted on only once.
        appHolder.setAd(null);
        // A nonzero room id opens the room; otherwise only a link accepted by Util.isLegal opens
        // WebActivity.
        if (roomId != 0) {
            Anchor anchor = new Anchor();
            anchor.setRoomId(roomId);
            anchor.setUserIdx(Integer.valueOf(ad.getUserIdx()));
            anchor.setServerId(ad.getServerId());
            getActivity().startActivity(RoomActivity.getIntent(getActivity(), anchor));
        } else if (Util.isLegal(url)) {
            WebActivity.startIntent(getActivity(), url, ad.getTitle());
        }
    }

    @Override
    public void smoothToTop() {
        if (mBinding != null) {
            // Starts a refresh and scrolls the list to the top together.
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
        long curTime = System.currentTimeMillis();
        // The threshold is 60 * 1000 = 60000 ms. A 90-second absence refreshes; a 30-second
        // absence scrolls to anchorId instead.
        boolean refresh = curTime - pauseTime > 60 * 1000;
        if (refresh) {
            pauseTime = 0;
            smoothToTop();
            mBinding.swipeLayout.autoRefresh();
        } else {
            // anchorId is not reset after scrolling, so every later short resume scrolls to the
            // same anchor again.
            if (anchorId != 0) smoothToPosition(anchorId);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 100; a missing "anchorId" extra reads
        // as 0, which turns off the scroll on resume.
        if (requestCode == 100 && resultCode == 100 && data != null) {
            Bundle bundle = data.getExtras();
            anchorId = bundle.getInt("anchorId", 0);
        }
    }

    /**
     * Scrolls to the first Anchor whose userIdx matches; no match leaves the list where it is.
     */
    private void smoothToPosition(int userIdx) {

        for (int index = 0; index < Object.size(); index++) {
            if (Object.get(index) instanceof Anchor) {
                if (((Anchor) Object.get(index)).getUserIdx() == userIdx) {
                    smoothMoveToPosition(mBinding.anchorRecyclerView, index);
                    return;
                }
            }
        }
    }

    /**
     * Example: with positions 5 to 12 visible and target 8, movePosition is 3, so the list scrolls
     * by the top offset of the fourth visible child.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, int position) {
        // 第一个可见位子
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位子
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见项之前，直接平滑滚动到改Item
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见项之后，且是已经显示在当前屏幕里的项位置在其index
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                // 平滑滚动到目标位置
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后，则先调用smoothScrollToPosition将要跳转的位置滚动到可见位置
            // 再次调用时，可移动到目的位置。
            mRecyclerView.smoothScrollToPosition(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventAddBlackUser eventAddBlackUser) {
        if (eventAddBlackUser != null && eventAddBlackUser.getUseridx() != 0) {

            // The index is stepped back after each removal so that adjacent entries for the same
            // user are not skipped.
            for (int i = 0; i < Object.size(); i++) {
                if (Object.get(i) instanceof Anchor) {
                    if (((Anchor) Object.get(i)).getUserIdx() == eventAddBlackUser.getUseridx()) {
                        Object.remove(i);
                        i--;
                    }
                }
            }
        }

        // Runs even for a null event or a zero id, rebinding the list without any change.
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventScrolling eventScrolling) {
        // Action 272 slides the switch icon out and 273 slides it back; other values do nothing.
        if (eventScrolling.getAction() == 272) {
            slideDown();
        } else if (eventScrolling.getAction() == 273) {
            slideUp();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        imageView = null;
        EventBus.getDefault().unregister(this);
    }

    private void slideUp() {

        if (imageView == null) return;

        imageView.clearAnimation();
        // The icon returns to translationX 0 over 225 ms; ViewPropertyAnimator starts without an
        // explicit start() call.
        imageView.animate()
                .translationX(0)
                .setInterpolator(AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR)
                .setDuration(225);
    }

    private void slideDown() {
        if (imageView == null) return;
        imageView.clearAnimation();
        // The icon moves 120 px to the right over 175 ms.
        imageView.animate()
                .translationX(120)
                .setInterpolator(AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR)
                .setDuration(175);
    }
}

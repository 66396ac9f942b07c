/*
 * Lists voice-party rooms from a PartyModel view model with pull-to-refresh and load-more, headed
 * by an ad banner when the model supplies ads. The model is created and loaded in onCreate, before
 * any view exists. onViewCreated observes the model's LiveData with the view lifecycle, so each
 * delivery runs onHotDataChange, which rebuilds or extends mAnchors, the same list the adapter
 * reads. mAnchors mixes types: index 0 may hold a List of AdInfo for the banner, followed by
 * VoicePartAnchor rooms, or it may hold an Anchor flagged empty when there is nothing to show.
 * Refresh and load-more gestures call back into the model, and its next delivery ends the spinner.
 */
package com.zalveren.bunnylive.voice.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.ui.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.VoicePartyLayoutBinding;
import com.zalveren.bunnylive.model.AdInfo;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.HotAnchorData;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.ui.view.ClassicsHeader;
import com.zalveren.bunnylive.ui.view.ClassicsNoneFooter;
import com.zalveren.bunnylive.util.Statistics;
import com.zalveren.bunnylive.util.Util;
import com.zalveren.bunnylive.util.WebUtil;
import com.zalveren.bunnylive.voice.adapter.VoicePartAdapter;
import com.zalveren.bunnylive.voice.entity.VoicePartAnchor;
import com.zalveren.bunnylive.voice.util.VoiceRoomUtil;
import com.zalveren.bunnylive.voice.viewmodel.PartyModel;

import java.util.ArrayList;
import java.util.List;

public class VoicePartyFragment extends BaseFragment {

    private VoicePartyLayoutBinding mBinding;
    private VoicePartAdapter adapter;
    private PartyModel mViewModel;
    /**
     * Shared by reference with the adapter and changed only in place before notifyDataSetChanged,
     * so assigning a new list here would detach it from the adapter.
     */
    private List<Object> mAnchors = new ArrayList<>();
    /**
     * Last data applied to mAnchors, so a value redelivered to a recreated view is not applied
     * twice.
     */
    private HotAnchorData mLastHotData;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading starts here rather than in onViewCreated, so a view recreated while the fragment
        // lives reuses the model's data instead of calling initData again.
        mViewModel = ViewModelProviders.of(this).get(PartyModel.class);
        mViewModel.initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.voice_party_layout, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tied to the view's lifecycle, so a new view receives the latest value again;
        // mLastHotData keeps that repeat from being applied twice.
        mViewModel.getLiveHotData().observe(getViewLifecycleOwner(), hotAnchorData -> onHotDataChange(hotAnchorData));
        mBinding.swipeLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mBinding.swipeLayout.setRefreshFooter(new ClassicsNoneFooter(getActivity()));
        mBinding.swipeLayout.setHeaderHeight(80);
        // Footer height 0 means the ClassicsNoneFooter takes no visible space.
        mBinding.swipeLayout.setFooterHeight(0);
        adapter = new VoicePartAdapter(getContext(), mAnchors);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mBinding.anchorRecyclerView.setLayoutManager(layoutManager);
        mBinding.anchorRecyclerView.setAdapter(adapter);
        setListener();
    }

    private void setListener() {
        mBinding.swipeLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // loadMore reports whether another page exists; when none does, the spinner is
                // stopped at once, and otherwise it waits for onHotDataChange to stop it.
                boolean hasNextPage = mViewModel.loadMore();
                if (!hasNextPage) {
                    mBinding.swipeLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // An empty list goes through initData rather than refresh, for example after the
                // first load produced nothing.
                if (mAnchors == null || mAnchors.size() == 0) {
                    mViewModel.initData();
                } else {
                    mViewModel.refresh();
                }
            }
        });

        adapter.setOnItemChildClick((view, i) -> {
            // The empty_tv_refresh child starts the header animation with autoRefresh and also
            // calls initData.
            if (view.getId() == R.id.empty_tv_refresh) {
                mBinding.swipeLayout.autoRefresh();
                mViewModel.initData();
            }
        });

        adapter.setOnItemClickListener((parent, view, object, position) -> {
            if (object instanceof VoicePartAnchor) {
                VoicePartAnchor voicePartAnchor = (VoicePartAnchor) object;
                VoiceRoomUtil.enterVoiceRoom(getActivity(), voicePartAnchor);
            }
        });
        adapter.setBannerItemClickListener(position -> {
            // Banner positions index the ad list held at mAnchors index 0. A nonzero roomId opens
            // that room in RoomActivity. Otherwise, after the click is recorded, an empty link
            // does nothing, a link ending in .apk goes out as an ACTION_VIEW intent, and any other
            // link goes to WebUtil.adSkip with a 1-based position, so the third banner passes 3.
            AdInfo adInfo = ((List<AdInfo>) mAnchors.get(0)).get(position);
            String skipto = adInfo.getLink();
            int roomId = adInfo.getRoomId();

            Statistics.clickBannerAd(adInfo.getId(), skipto, adInfo.getImageUrl());
            if (roomId != 0) {
                startActivity(RoomActivity.getIntent(getActivity(), new Anchor(adInfo)));
            } else {
                if (TextUtils.isEmpty(skipto)) {
                    return;
                }

                if (skipto.endsWith(".apk")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(skipto));
                    startActivity(intent);
                } else {
                    WebUtil.adSkip(getActivity(), skipto, position + 1);
                }
            }
        });
    }

    private void onHotDataChange(HotAnchorData hotAnchorData) {

        // Both spinners are stopped before any filtering, so a null or repeated value still ends a
        // pending refresh or load-more.
        mBinding.swipeLayout.finishRefresh();
        mBinding.swipeLayout.finishLoadMore();

        // The comparison is by identity, so only the exact object last applied is skipped, not an
        // equal copy.
        if (hotAnchorData == null || hotAnchorData == mLastHotData) {
            return;
        }
        mLastHotData = hotAnchorData;

        // Init and refresh deliveries replace the list, and load-more deliveries append to it; an
        // empty voice result on init or refresh shows the placeholder instead. For example, init
        // with 2 ads and 10 rooms gives mAnchors = [adList, 10 rooms], 11 entries, and a later
        // load-more of 10 rooms makes 21, with the banner still at index 0.
        if (hotAnchorData.isInit() && hotAnchorData.isVoiceEmpty()) {
            isEmptyPage();
            return;
        }

        if (hotAnchorData.isRefresh() || hotAnchorData.isInit()) {
            if (hotAnchorData.isVoiceEmpty()) {
                isEmptyPage();
                return;
            }
            mAnchors.clear();
        }
        // Ads are placed only on init or refresh, as a single List element at index 0, so a
        // load-more delivery adds no ads. With a null or empty ad list, index 0 holds the first
        // room.
        List<AdInfo> adList = hotAnchorData.getAdvertisements();
        if (adList != null && adList.size() > 0) {
            if (hotAnchorData.isInit()) {
                if (hotAnchorData.isVoiceEmpty()) {
                    isEmptyPage();
                    return;
                }
                mAnchors.clear();
                mAnchors.add(0, adList);
            }
            if (hotAnchorData.isRefresh()) {
                if (hotAnchorData.isVoiceEmpty()) {
                    isEmptyPage();
                    return;
                }
                mAnchors.clear();
                mAnchors.add(0, adList);
            }
        }

        // Appended for every delivery type after any ad list, so the banner entry stays first.
        List<VoicePartAnchor> list = hotAnchorData.getVoicePartAnchorPageList().getList();
        mAnchors.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears mAnchors, then passes it to Util.removeDuplicates together with a one-item list
     * holding an Anchor whose empty flag is set, and redraws through the shared list.
     */
    private void isEmptyPage() {
        mAnchors.clear();
        Anchor anchor = new Anchor();
        anchor.setEmpty(true);
        List list = new ArrayList<>();
        list.add(anchor);
        Util.removeDuplicates(mAnchors, list);
        adapter.notifyDataSetChanged();
    }

}

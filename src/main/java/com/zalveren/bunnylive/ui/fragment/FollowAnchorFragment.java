/*
 * Shows the user's followed anchors, merged from two sources in the view model's FollowAnchorData,
 * in one pull-to-refresh list. onDataChange removes blacklisted users, drops city entries whose
 * user is already a followed anchor, refills the shared anchorList and notifies the adapter. An
 * EventAddBlackUser removes that user's rows live; the bus registration in onCreate is paired with
 * unregister in onDestroy. Tapping a row either enters a voice room or copies the row into an
 * Anchor and opens RoomActivity. Rows are Anchor or CityAnchor objects, so each access checks the
 * type.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.adapter.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.FollowAnchorFragmentBinding;
import com.zalveren.bunnylive.manager.BlackListManager;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.CityAnchor;
import com.zalveren.bunnylive.model.FollowAnchorData;
import com.zalveren.bunnylive.model.event.EventAddBlackUser;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.ui.adapter.FollowAnchorAdapter;
import com.zalveren.bunnylive.ui.view.ClassicsHeader;
import com.zalveren.bunnylive.ui.vm.FollowAnchorVM;
import com.zalveren.bunnylive.util.StringUtil;
import com.zalveren.bunnylive.util.Util;
import com.zalveren.bunnylive.voice.util.VoiceRoomUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowAnchorFragment extends BaseFollowFragment implements View.OnClickListener, OnItemClickListener<Object> {

    FollowAnchorAdapter anchorAdapter;
    /**
     * The list is handed to the adapter and is cleared and refilled in place, never reassigned, so
     * notifyDataSetChanged reflects the changes.
     */
    List<Object> anchorList = new ArrayList<>();

    private FollowAnchorFragmentBinding mBinding;
    private FollowAnchorVM mViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(FollowAnchorVM.class);
        EventBus.getDefault().register(this);
        // Loading starts in onCreate. Results are only received once onViewCreated begins
        // observing the LiveData.
        mViewModel.initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.follow_anchor_fragment, container, false);
        mBinding.setClick(this);
        mBinding.include.setClick(this);
        // The empty state is assumed until the first data arrives.
        mBinding.setHaveData(false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        FollowAnchorFragmentBinding binding = mBinding;
        binding.swipeLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        binding.swipeLayout.setHeaderHeight(80);
        binding.swipeLayout.setFooterHeight(0);

        anchorAdapter = new FollowAnchorAdapter(anchorList, getActivity());
        anchorAdapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(anchorAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide requests are paused while the list moves and resumed when it settles,
                // which keeps scrolling from being slowed by image loads.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getActivity()).resumeRequests();
                } else {
                    Glide.with(getActivity()).pauseRequests();
                }
            }
        });

        // A pull asks the view model to reload. The spinner stops when the new data reaches
        // onDataChange through finishRefresh.
        binding.swipeLayout.setOnRefreshListener(refreshLayout -> mViewModel.refresh());

        // Observed with the view lifecycle owner, so updates stop when the view is destroyed and
        // do not touch a stale binding.
        mViewModel.getAnchorLiveData().observe(getViewLifecycleOwner(), this::onDataChange);
    }

    private void onDataChange(FollowAnchorData data) {
        anchorList.clear();
        FollowAnchorFragmentBinding binding = mBinding;

        List<Anchor> followAnchor = data.getFollowAnchor();
        if (followAnchor != null) {
            // i is decremented after each removal so the element shifted into slot i is checked
            // too: for [blocked a, b], a is removed, i goes to -1 and then 0, and b is tested.
            for (int i = 0; i < data.getFollowAnchor().size(); i++) {
                if (BlackListManager.getInstance().isInBlackList(followAnchor.get(i).getUserIdx())) {
                    followAnchor.remove(i);
                    i--;
                }
            }
        }

        List<CityAnchor> followCityAnchor = data.getFollowCityAnchor();

        // A user present in both lists keeps only the followed-anchor entry. The j-- step rechecks
        // the shifted element as in the loop above.
        if (followCityAnchor != null && followAnchor != null) {
            for (int i = 0; i < followAnchor.size(); i++) {
                for (int j = 0; j < data.getFollowCityAnchor().size(); j++) {
                    if (followCityAnchor.get(j).getUseridx() == followAnchor.get(i).getUserIdx()) {
                        followCityAnchor.remove(j);
                        j--;
                    }
                }
            }
        }

        if (followCityAnchor != null) {
            for (int i = 0; i < data.getFollowCityAnchor().size(); i++) {
                if (BlackListManager.getInstance().isInBlackList(followCityAnchor.get(i).getUseridx())) {
                    followCityAnchor.remove(i);
                    i--;
                }
            }
        }

        // anchorList, emptied at the start, is refilled through Util.removeDuplicates, with
        // followed anchors passed before city anchors.
        Util.removeDuplicates(anchorList, followAnchor);
        Util.removeDuplicates(anchorList, followCityAnchor);

        anchorAdapter.notifyDataSetChanged();
        binding.setHaveData(anchorList.size() > 0);
        binding.swipeLayout.finishRefresh();
    }


    @Override
    public void smoothToTop() {
        if (mBinding != null) {
            scrollTop(mBinding.recyclerView);
        }
    }

    @Override
    public void onClick(View v) {
        // Every click routed here switches the parent, which must be a HomeFragment, to its tab at
        // index 1.
        HomeFragment fragment = (HomeFragment) getParentFragment();
        fragment.selectFragment(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventAddBlackUser eventAddBlackUser) {
        // A missing event or a user id of 0 is treated as bad data, and the list is only redrawn.
        if (eventAddBlackUser == null || eventAddBlackUser.getUseridx() == 0) {
            //error data;
            anchorAdapter.notifyDataSetChanged();
            return;
        }
        int id = eventAddBlackUser.getUseridx();
        List<Object> followFrames = anchorList;
        for (int i = 0; i < followFrames.size(); i++) {
            // The id getter differs by type, so the row's class decides which one is called.
            int userIdx = followFrames.get(i) instanceof Anchor ? ((Anchor) followFrames.get(i)).getUserIdx() : ((CityAnchor) followFrames.get(i)).getUseridx();
            if (userIdx == id) {
                anchorList.remove(i);
                i--;
            }
        }
        anchorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(ViewGroup parent, View convertView, Object item, int position) {
        boolean isUnionAnchor = item instanceof Anchor;
        // Only an Anchor with state 2 goes to a voice room; city entries always open a normal
        // room.
        if (isUnionAnchor && ((Anchor) item).getMyState() == 2) {
            VoiceRoomUtil.enterVoiceRoom(getActivity(), (Anchor) item);
            return;
        }

        // The fields are copied from either row type into a fresh Anchor, because RoomActivity is
        // given an Anchor.
        Anchor room = new Anchor();
        room.setRoomId(isUnionAnchor ? ((Anchor) item).getRoomId() : ((CityAnchor) item).getRoomid());
        room.setUserIdx(isUnionAnchor ? ((Anchor) item).getUserIdx() : ((CityAnchor) item).getUseridx());
        room.setServerId(isUnionAnchor ? ((Anchor) item).getServerId() : ((CityAnchor) item).getServerid());
        room.setAnchorName(isUnionAnchor ? ((Anchor) item).getAnchorName() : ((CityAnchor) item).getNickname());
        room.setGender(isUnionAnchor ? ((Anchor) item).getGender() : ((CityAnchor) item).getSex());
        room.setBigPic(isUnionAnchor ? ((Anchor) item).getBigPic() : ((CityAnchor) item).getPhoto());
        // A city entry has a single photo, so it fills both the big and small picture.
        room.setSmallPic(isUnionAnchor ? ((Anchor) item).getSmallPic() : ((CityAnchor) item).getPhoto());
        String flv = isUnionAnchor ? ((Anchor) item).getFlv() : ((CityAnchor) item).getFlv();
        // The stream address is passed through StringUtil.convertToRtmp before it is stored.
        flv = StringUtil.convertToRtmp(flv);
        room.setFlv(flv);
        room.setArea(isUnionAnchor ? ((Anchor) item).getArea() : ((CityAnchor) item).getPosition());
        room.setStarLevel(isUnionAnchor ? ((Anchor) item).getStarLevel() : ((CityAnchor) item).getStarlevel());

        startActivity(RoomActivity.getIntent(getActivity(), room));

    }
}

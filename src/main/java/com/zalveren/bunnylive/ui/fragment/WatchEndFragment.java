/*
 * Builds the screen shown when a watched live room ends. It shows a blurred backdrop and card for
 * the ended anchor and a follow button. If another anchor in the room list is online, it also runs
 * a five-second countdown that moves the viewer to that anchor. onCreate unpacks the newInstance
 * arguments, matches the anchor in the main list and requests the user card, and initView starts
 * the countdown and the follow-state observer. Room changes go out through mListener.stayRoom and
 * leaving goes through endRoom. onPause cancels the pending tick, and onStart posts EventLiveEnd
 * on the EventBus.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.zalveren.bunnylive.net.callback.OnError;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.WatchEndFragmentBinding;
import com.zalveren.bunnylive.manager.FollowManager;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.model.UserBase;
import com.zalveren.bunnylive.model.event.EventLiveEnd;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.DateUtil;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.Tip;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;

public class WatchEndFragment extends EndFragment<WatchEndFragmentBinding> implements View.OnClickListener {

    private ArrayList<RoomUser> anchorList;
    private ArrayList<Anchor> anchorListMain;
    private int anchorIdx;
    private int mPlatform;
    private Anchor currentAnchor;

    /**
     * anchorIdx is the ended anchor's idx. It is matched against both lists and excluded whenever
     * a next room is chosen.
     */
    public static WatchEndFragment newInstance(ArrayList<RoomUser> anchorList, int anchorIdx, ArrayList<Anchor> anchorListMain, int platform) {
        WatchEndFragment fragment = new WatchEndFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("anchor_list", anchorList);
        bundle.putParcelableArrayList("anchor_list_main", anchorListMain);
        bundle.putInt("anchor_idx", anchorIdx);
        bundle.putInt("live_platform", platform);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) return;
        anchorList = bundle.getParcelableArrayList("anchor_list");
        anchorListMain = bundle.getParcelableArrayList("anchor_list_main");
        anchorIdx = bundle.getInt("anchor_idx");
        mPlatform = bundle.getInt("live_platform");
        // Takes the first main-list entry with this idx. If none matches, currentAnchor stays null
        // and updateUserInfo falls back to the user card's picture.
        for (Anchor item : anchorListMain) {
            if (item.getUserIdx() == anchorIdx) {
                currentAnchor = item;
                break;
            }
        }
        getUserInfo(anchorIdx);
        // Set here so the handler and the counter at 5 are ready before initView posts the first
        // tick.
        handler = new Handler();
        time = 5;
    }

    @Override
    protected void initView() {
        mBinding.setClick(this);
        for (RoomUser item : anchorList) {
            // Any other anchor with a non-zero online flag starts the countdown, and the message
            // begins at 5 to match time.
            if (item.getOnline() != 0 && anchorIdx != item.getIdx()) {
                mBinding.tvLiveEndMessage.setVisibility(View.VISIBLE);
                mBinding.tvLiveEndMessage.setText(getString(R.string.end_live_not_note, 5));
                handler.postDelayed(timeRunnable, 1000);
                break;
            }
        }
        // Re-applies the follow button state whenever the followed set changes, and also for its
        // current value if it has one.
        FollowManager.get().getIdxSetLiveData().observe(this, integers -> changeFollowStatus(FollowManager.get().isFollowed(anchorIdx)));
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().post(new EventLiveEnd());
    }

    @Override
    public void onClick(View v) {
        if (ButtonQuickClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_home:
                if (mListener != null) {
                    mListener.endRoom();
                }
                break;
            case R.id.btn_back:
                // Unlike the countdown, back only accepts an anchor whose online flag is exactly
                // 1. With none, the room ends instead.
                for (RoomUser item : anchorList) {
                    if (item.getOnline() == 1 && item.getIdx() != anchorIdx) {
                        if (mListener != null) {
                            mListener.stayRoom(item);
                        }
                        return;
                    }
                }
                if (mListener != null) {
                    mListener.endRoom();
                }
                break;
            case R.id.tv_follow:
                follow();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops the pending tick, so the countdown stops while the fragment is paused.
        handler.removeCallbacks(timeRunnable);
    }

    private void changeFollowStatus(boolean followed) {
        if (getActivity() == null) return;
        if (followed) {
            mBinding.tvFollow.setText(R.string.followed);
            mBinding.tvFollow.setEnabled(false);
            mBinding.tvFollowTip.setVisibility(View.GONE);
            mBinding.tvFollow.setBackgroundResource(R.drawable.background_corners);
        } else {
            mBinding.tvFollow.setText(R.string.follow);
            mBinding.tvFollow.setEnabled(true);
            mBinding.tvFollowTip.setVisibility(View.GONE);
        }
    }

    private void follow() {
        addDisposable(HttpWrapper.updateFollow(anchorIdx, 1, mPlatform)
                .subscribe(followCode -> {
                }, (OnError) throwable -> {
                    Tip.show(throwable.getMessage());
                    return false;
                }));
    }

    private void getUserInfo(int userIdx) {
        addDisposable(HttpWrapper.getUserCard(userIdx, mPlatform)
                .subscribe(userInfo -> {
                    UserBase userBase = userInfo.getUserBase();
                    updateUserInfo(userBase.getSmallPic(), userBase.getAnchorName(), userBase.getUserIdx(), userInfo.getUserOther().getDuration());
                }));
    }

    private void updateUserInfo(String smallPic, String anchorName, int userIdx, int duration) {
        String pic = smallPic;
        // Uses the main list's picture for this anchor when it is non-empty, and the user card's
        // otherwise.
        if (currentAnchor != null && !TextUtils.isEmpty(currentAnchor.getSmallPic())) {
            pic = currentAnchor.getSmallPic();
        }
        // The backdrop is centre-cropped, then blurred with radius 25 and a sampling factor of 4.
        Glide.with(this).load(pic).transform(new CenterCrop(), new BlurTransformation(25, 4)).into(mBinding.ivBackground);
        GlideImageLoader.load(pic, mBinding.sdHead);
        mBinding.tvName.setText(anchorName);
        mBinding.tvIdx.setText(getString(R.string.user_idx, userIdx));
        // The duration is in seconds and shows only above ten minutes, so 600 hides the row and
        // 601 shows it.
        mBinding.tvDuration.setVisibility(duration <= 600 ? View.GONE : View.VISIBLE);
        mBinding.tvDuration.setText(getString(R.string.st_live_duration) + " " + DateUtil.getTimeStrBySecond(duration));
    }

    private Handler handler;
    int time = 5;
    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            // Ticks once a second: 5, 4, …, 0. At 0 it switches to the first other anchor with a
            // non-zero online flag, in list order. Runs after 0 do nothing.
            if (time > 0) {
                time--;
                mBinding.tvLiveEndMessage.setText(getString(R.string.end_live_not_note, time));
                // Traced from 5, the ticks show 4, 3, 2, 1 and 0, about five seconds after
                // initView. At 0 nothing is reposted, so if no anchor qualifies the screen stays
                // as it is.
                if (time <= 0) {
                    for (RoomUser item : anchorList) {
                        if (item.getOnline() == 0 || item.getIdx() == anchorIdx) continue;
                        if (mListener != null) {
                            mListener.stayRoom(item);
                        }
                        return;
                    }
                } else {
                    handler.postDelayed(this, 1000);
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

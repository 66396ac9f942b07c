/*
 * Shows the summary screen after a live session ends. findView reads the anchor list and leave
 * info from the arguments and picks an anchor photo, and initView then uses them, so initView
 * relies on findView having run first. The stats fields, a blurred photo background and the
 * stay-room and upgrade buttons are filled from that state. Clicks are passed to mListener
 * inherited from EndFragment, and an EventLiveEnd is posted on every start.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.FragmentEndLiveNewBinding;
import com.zalveren.bunnylive.model.LeaveInfo;
import com.zalveren.bunnylive.model.Room;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.event.EventLiveEnd;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.DateUtil;
import com.zalveren.bunnylive.util.Tip;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;

public class EndLiveFragment extends EndFragment<FragmentEndLiveNewBinding> implements View.OnClickListener {

    private ArrayList<RoomUser> anchorList;
    private LeaveInfo leaveInfo;
    private String anchorHeadUrl;


    /**
     * The room's anchor list goes under the "room" key and the leave info under "leaveinfo";
     * findView reads these same keys back.
     */
    public static EndLiveFragment newInstance(Room room, LeaveInfo leaveInfo) {
        EndLiveFragment fragment = new EndLiveFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("room", room.getAnchorList());
        args.putSerializable("leaveinfo", leaveInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void findView() {
        if (getArguments() != null) {
            anchorList = getArguments().getParcelableArrayList("room");
            leaveInfo = (LeaveInfo) getArguments().getSerializable("leaveinfo");
            // There is no break, so the last matching anchor wins. With null leaveInfo every
            // non-null anchor matches: for [A(idx 1), B(idx 2)] B's photo is used.
            for (RoomUser anchor : anchorList) {
                if (anchor != null && (leaveInfo == null || anchor.getIdx() == leaveInfo.getAnchorId())) {
                    anchorHeadUrl = anchor.getPhoto();
                }
            }

        }
    }

    @Override
    protected void initView() {
        mBinding.setClick(this);
        if (leaveInfo != null) {
            mBinding.tvViewer.setText(leaveInfo.getUserCount() + "");
            mBinding.tvCoinCount.setText(leaveInfo.getCrashCount() + "");
            mBinding.tvBabyCount.setText(leaveInfo.getGiftCount() + "");

            // Both values are multiplied by 60 before going to a seconds-based formatter, so they
            // are treated as minutes: 90 becomes 5400 seconds.
            int liveTime = leaveInfo.getLiveTime();
            int validTime = leaveInfo.getValidTime();
            mBinding.tvLiveTime.setText(DateUtil.getTimeStrBySecond(liveTime * 60));
            mBinding.tvValidTime.setText(DateUtil.getTimeStrBySecond(validTime * 60));
        }

        // The button keeps its layout visibility unless at least one anchor has a non-zero online
        // flag.
        Button btStayRoom = mBinding.btStayRoom;
        for (RoomUser roomUser : anchorList) {
            if (roomUser.getOnline() != 0) {
                btStayRoom.setVisibility(View.VISIBLE);
                break;
            }
        }

        // Without a photo URL there is no background load, and the upgrade entry is left at its
        // layout visibility.
        if (!TextUtils.isEmpty(anchorHeadUrl)) {
            Glide.with(this)
                    .load(anchorHeadUrl)
                    .transform(new CenterCrop(), new BlurTransformation(25, 4))
                    .into(mBinding.ivBg);

            // The upgrade entry is hidden only for users who already have a star level above zero.
            if (User.get().getStarAnchor().getStarLevel() > 0) {
                mBinding.upgradeAnchor.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Posted on every onStart, so returning to this fragment posts the event again.
        EventBus.getDefault().post(new EventLiveEnd());
    }


    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any listener is called.
        if (ButtonQuickClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.bt_stay_room:
                if (mListener == null) {
                    return;
                }
                RoomUser anchor = null;
                // Uses the same first-online rule as initView. It is re-checked here because the
                // button may still be showing after every anchor has gone offline.
                for (RoomUser roomUser : anchorList) {
                    if (roomUser.getOnline() != 0) {
                        anchor = roomUser;
                        break;
                    }
                }
                // With nobody online to stay with, the room is closed and a tip explains why.
                if (anchor == null) {
                    mListener.endRoom();
                    Tip.show(R.string.room_nomain_tips);
                    return;
                }
                mListener.stayRoom(anchor);
                break;
            case R.id.bt_close:
                EndFragment.OnEndFragmentListener listener = mListener;
                if (listener != null) {
                    listener.endRoom();
                }
                break;
            case R.id.upgrade_anchor:
                if (mListener != null) mListener.upgradeSignAnchor();
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}

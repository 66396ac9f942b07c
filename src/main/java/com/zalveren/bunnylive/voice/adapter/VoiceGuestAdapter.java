/*
 * Binds voice-room seat entries to VoiceTalkView rows. Each row gets a fixed 43dp seat and its
 * lock state. The talking indicator shows only when the seat is unlocked, talk is not closed and
 * talk is enabled. When a listener is set, taps on a visible seat image are forwarded to it with
 * the item and position.
 */
package com.zalveren.bunnylive.voice.adapter;

import android.view.View;

import com.app.ui.adapter.OnItemClickListener;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.BaseAdapter;
import com.zalveren.bunnylive.databinding.RvGuestLayoutBinding;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.voice.entity.VoiceSeatInfo;
import com.zalveren.bunnylive.voice.view.VoiceTalkView;

import java.util.List;

public class VoiceGuestAdapter extends BaseAdapter<VoiceSeatInfo, RvGuestLayoutBinding> {

    private OnItemClickListener<VoiceSeatInfo> mListener;


    public VoiceGuestAdapter(List<VoiceSeatInfo> dataList) {
        super(dataList, R.layout.rv_guest_layout);
    }

    public void setOnChildClickListener(OnItemClickListener<VoiceSeatInfo> listener) {
        mListener = listener;
    }

    @Override
    protected void onBindViewHolder(RvGuestLayoutBinding binding, VoiceSeatInfo data, int position) {
        setParams(binding.vtGuest, position);
        binding.vtGuest.setLockSeat(data.getRoomUser());
        // A locked seat, a closed seat or one with talk off never shows talking, whatever
        // isTalking reports.
        if (data.getRoomUser().isLock() || data.getRoomUser().isCloseTalk() || !data.getRoomUser().isTalk()) {
            binding.vtGuest.setTalking(false);
        } else {
            binding.vtGuest.setTalking(data.isTalking());
        }
        if (mListener == null) {
            return;
        }
        View seatImg = binding.vtGuest.findViewById(R.id.iv_seat);
        // Only a visible seat image gets the click handler, and the listener receives null in
        // place of a parent view.
        if (seatImg != null && seatImg.getVisibility() == View.VISIBLE) {
            seatImg.setOnClickListener(view -> mListener.onItemClick(null, view, data, position));
        }
    }

    private void setParams(VoiceTalkView talkView, int position) {
        // Every seat is 43dp square; position does not change the size.
        talkView.setSeatParam(DeviceUtil.dp2px(43), DeviceUtil.dp2px(43));
    }

}

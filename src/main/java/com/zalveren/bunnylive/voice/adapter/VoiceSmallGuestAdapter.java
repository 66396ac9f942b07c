/*
 * Binds each voice seat into a small talk view. It sets a 30 dp wave size and the seat's lock
 * state, shows the talking state, and forwards taps on the visible add-seat icon to mListener with
 * the seat and its position.
 */
package com.zalveren.bunnylive.voice.adapter;

import android.view.View;

import com.app.ui.adapter.OnItemClickListener;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.BaseAdapter;
import com.zalveren.bunnylive.databinding.RvSmallGuestLayoutBinding;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.voice.entity.VoiceSeatInfo;
import com.zalveren.bunnylive.voice.view.VoiceSmallTalkView;

import java.util.List;

public class VoiceSmallGuestAdapter extends BaseAdapter<VoiceSeatInfo, RvSmallGuestLayoutBinding> {

    private OnItemClickListener<VoiceSeatInfo> mListener;

    public VoiceSmallGuestAdapter(List<VoiceSeatInfo> listData) {
        super(listData, R.layout.rv_small_guest_layout);
    }

    @Override
    protected void onBindViewHolder(RvSmallGuestLayoutBinding binding, VoiceSeatInfo item, int position) {

        setParams(binding.vtGuest, position);
        binding.vtGuest.setLockSeat(item.getRoomUser());
        // Talking is forced off when the seat is locked, talk is closed, or the user is not
        // flagged to talk; only otherwise does the seat's own talking state show.
        if (item.getRoomUser().isLock() || item.getRoomUser().isCloseTalk() || !item.getRoomUser().isTalk()) {
            binding.vtGuest.setTalking(false);
        } else {
            binding.vtGuest.setTalking(item.isTalking());
        }
        // With no listener, no tap is wired at all.
        if (mListener == null) return;
        View addSeat = binding.vtGuest.findViewById(R.id.iv_add_seat);
        // The handler is attached only when setLockSeat has left the add-seat icon present and
        // visible. The click passes null as the first argument, then the view, the seat and its
        // position.
        if (addSeat != null && addSeat.getVisibility() == View.VISIBLE) {
            addSeat.setOnClickListener(v -> mListener.onItemClick(null, v, item, position));
        }

    }

    /**
     * 设置声波View参数
     *
     * @param view     声波View
     * @param position 位置
     */
    private void setParams(VoiceSmallTalkView view, int position) {
        view.setSeatVoiceParam(DeviceUtil.dp2px(30), DeviceUtil.dp2px(30));
    }

}

/*
 * Binds each RoomUser row of the mic drawer list to a name, an online indicator and an avatar, and
 * turns avatar taps into room actions. The tap handler branches on the current user's led value,
 * room.isLive(), whether the row is the current user, the row's online status and whether it is
 * the selected mic. Depending on that, it opens an InviteMoreDialogFragment with a numeric dialog
 * type, asks to open the phone through openLive, shows a tip, or calls the item-click listener.
 * mSelectMicId is shared by binding and tap handling, and updateSelectMic changes it and by
 * default rebinds every row.
 */
package com.zalveren.bunnylive.ui.adapter;

import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.BaseAdapter;
import com.zalveren.bunnylive.databinding.ItemDrawerBinding;
import com.zalveren.bunnylive.model.Room;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.ui.fragment.AlertDialogFragment;
import com.zalveren.bunnylive.ui.view.InviteMoreDialogFragment;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.NetworkUtil;
import com.zalveren.bunnylive.util.Tip;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class PrivatePlayerAdapter extends BaseAdapter<RoomUser, ItemDrawerBinding> {

    private FragmentActivity mContext;
    /**
     * Idx of the highlighted mic user; it is compared against RoomUser.getIdx(), not a position,
     * both when drawing the pink border and when choosing a tap action.
     */
    private int mSelectMicId;
    private Room room;
    /**
     * One map reused for every analytics event; each tap overwrites the single key before sending.
     */
    private HashMap<String, String> map = new HashMap<>();
    /**
     * Stays null until setOnItemClickListener is called, so it must be set before rows that reach
     * it are tapped.
     */
    private OnRecyclerItemListener mOnItemClickListener = null;
    /**
     * Stays null until setOnSetViceOwnerListener is called; the method reference below is
     * evaluated as soon as a dialog is built, so a null listener fails at that point.
     */
    private OnSetViceOwnerListener mOnSetViceOwnerListener = null;

    public PrivatePlayerAdapter(FragmentActivity mContext, List<RoomUser> userList, int mSelectMicId, Room room) {
        super(userList, R.layout.item_drawer);
        this.mContext = mContext;
        this.mSelectMicId = mSelectMicId;
        DeviceUtil.dp2px(70);
        this.room = room;

    }
    /**
     * Hands the vice-owner action to the dialog; it is only called for rows whose led is 50.
     */
    private void setRoomOwnerControll(InviteMoreDialogFragment inviteMoreDialogFragment) {
        inviteMoreDialogFragment.setOnClickSetViceOwner(mOnSetViceOwnerListener::setViceOwner);
    }
    /**
     * 检查是否联网
     *
     * @return true 表示未联网
     */
    public boolean getIsConnectedNet() {
        // Returns true (and shows a tip) when offline, so callers treat true as "stop here".
        if (!NetworkUtil.isConnected(mContext)) {
            Tip.show(R.string.message_error_network);
            return true;
        } else {
            return false;
        }
    }
    @Override
    protected void onBindViewHolder(ItemDrawerBinding binding, RoomUser data, int position) {
        binding.tvMicName.setText(data.getNickname());
        // Online 0 gets the gray offline image, 1 gets the animated loading image; other values
        // set neither image nor background here.
        binding.ivOnlineStatu.setVisibility(View.VISIBLE);
        if (data.getOnline() == 0) {
            binding.ivOnlineStatu.setBackground(
                    mContext.getResources().getDrawable(R.drawable.myrewardmicgrayshape));
            binding.ivOnlineStatu.setImageResource(R.drawable.offlineic);
        } else if (data.getOnline() == 1) {
            binding.ivOnlineStatu.setBackground(
                    mContext.getResources().getDrawable(R.drawable.myrewardmicshape));
            binding.ivOnlineStatu.setImageResource(R.drawable.loading_mic);
            ((AnimationDrawable) binding.ivOnlineStatu.getDrawable()).start();
        }
        // The pink 2-wide circular border marks only an online user whose idx equals mSelectMicId;
        // everyone else gets the plain avatar.
        if (data.getOnline() != 0) {
            //当前选中的麦上用户，头像添加一层粉色边框
            if (data.getIdx() == mSelectMicId) {
                GlideImageLoader.loadCircle(data.getPhoto(), binding.ivPlayerHead, "#ff4582", 2);
            } else {
                // 设置上麦用户头像
                GlideImageLoader.load(data.getPhoto(), binding.ivPlayerHead, null);
            }

        } else {
            //用户下麦时加载普通头像
            GlideImageLoader.load(data.getPhoto(), binding.ivPlayerHead, null);
        }
        // 设置公麦图标
        if (data.isPublicMic()) {
            // A public mic replaces whatever background was set above, and restarts the animation
            // only when the current image is an AnimationDrawable, as it is for online 1.
            binding.ivOnlineStatu.setBackground(
                    mContext.getResources().getDrawable(R.drawable.public_mic_shape));
            if (binding.ivOnlineStatu.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) binding.ivOnlineStatu.getDrawable()).start();
            }
        }

        // The listener is reassigned on every bind, so it always captures this row's data.
        binding.ivPlayerHead.setOnClickListener(v -> {
            // The network check comes first, then the double-click guard, so an offline tap shows
            // the tip even when it is a fast repeat.
            if (getIsConnectedNet()) {
                return;
            }
            if (ButtonQuickClickUtil.isFastDoubleClick()) {
                return;
            }
            InviteMoreDialogFragment inviteMoreDialogFragment;
            Bundle bundle;
            boolean isOfficial = room.isLive();
            int idx = data.getIdx();
            int onLineStatus = data.getOnline();
            int mUserIdx = User.get().getIdx();
            int userRole = data.getLed();
            // When the current user's led is 100, every tap either opens a dialog or calls
            // openLive; the else branch only shows tips, calls openLive, or notifies the item
            // listener.
            if (User.get().getLed() == 100) {
                int roomIdx = room.getAnchor().getRoomId();
                // In a live room: self gives type 1; offline or selected gives 6 or 3; others give
                // 7 or 4. For example, an online, unselected row with led 50 gets type 7 plus the
                // vice-owner callback.
                if (isOfficial) {
                    if (idx == mUserIdx) {
                        inviteMoreDialogFragment = new InviteMoreDialogFragment();
                        bundle = new Bundle();
                        bundle.putParcelable("peport_dialog_roomuser", data);
                        bundle.putInt("peport_dialog_type", 1);
                        bundle.putInt("peport_dialog_userid", roomIdx);
                        inviteMoreDialogFragment.setArguments(bundle);
                        inviteMoreDialogFragment.show(mContext.getSupportFragmentManager(), "reportPopupWindow");
                        return;
                    }

                    // Offline and selected rows share the same dialog type.
                    if ((onLineStatus == 0) || (idx == mSelectMicId)) {
                        inviteMoreDialogFragment = new InviteMoreDialogFragment();
                        bundle = new Bundle();
                        bundle.putParcelable("peport_dialog_roomuser", data);
                        bundle.putInt("peport_dialog_type", userRole == 50 ? 6 : 3);
                        bundle.putInt("peport_dialog_userid", roomIdx);
                        inviteMoreDialogFragment.setArguments(bundle);
                        if (userRole == 50){
                            setRoomOwnerControll(inviteMoreDialogFragment);
                        }
                        inviteMoreDialogFragment.show(mContext.getSupportFragmentManager(), "reportPopupWindow");
                        return;
                    }
                    inviteMoreDialogFragment = new InviteMoreDialogFragment();
                    bundle = new Bundle();
                    bundle.putParcelable("peport_dialog_roomuser", data);
                    bundle.putInt("peport_dialog_type",userRole == 50 ? 7 : 4);
                    bundle.putInt("peport_dialog_userid", roomIdx);
                    inviteMoreDialogFragment.setArguments(bundle);
                    if (userRole == 50){
                        setRoomOwnerControll(inviteMoreDialogFragment);
                    }
                    inviteMoreDialogFragment.show(mContext.getSupportFragmentManager(), "reportPopupWindow");

                } else {
                    if (idx == mUserIdx) {
                        openLive();
                        return;
                    }
                    // Online rows get type 5 or 2 and a look-live action routed to the same item
                    // listener used by ordinary users.
                    if (onLineStatus != 0){
                        inviteMoreDialogFragment = new InviteMoreDialogFragment();
                        bundle = new Bundle();
                        bundle.putParcelable("peport_dialog_roomuser", data);
                        bundle.putInt("peport_dialog_type", userRole == 50 ? 5: 2);
                        bundle.putInt("peport_dialog_userid", roomIdx);
                        inviteMoreDialogFragment.setArguments(bundle);
                        inviteMoreDialogFragment.setOnClickLookLive(mOnItemClickListener::onItemClick);
                        if (userRole == 50){
                            setRoomOwnerControll(inviteMoreDialogFragment);
                        }
                        inviteMoreDialogFragment.show(mContext.getSupportFragmentManager(), "reportPopupWindow");
                        return;
                    }
                    // Offline rows here get the same 6 or 3 type as offline rows in a live room.
                    inviteMoreDialogFragment = new InviteMoreDialogFragment();
                    bundle = new Bundle();
                    bundle.putParcelable("peport_dialog_roomuser", data);
                    bundle.putInt("peport_dialog_type", userRole == 50 ? 6 : 3);
                    bundle.putInt("peport_dialog_userid", roomIdx);
                    inviteMoreDialogFragment.setArguments(bundle);
                    if (userRole == 50){
                        setRoomOwnerControll(inviteMoreDialogFragment);
                    }
                    inviteMoreDialogFragment.show(mContext.getSupportFragmentManager(), "reportPopupWindow");
                }
            } else {
                // Without led 100 in a live room, only taps on another user who is offline or
                // already selected give feedback, a tip; all other taps do nothing.
                if (isOfficial) {
                    if (idx != mUserIdx && (onLineStatus == 0 || idx == mSelectMicId)) {
                        Tip.show(R.string.tip_empty_mic);
                    }
                } else {
                    if (idx == mUserIdx) {
                        openLive();
                    } else {
                        // An online row that is already selected is ignored; an unselected one
                        // logs an analytics event and then notifies the listener.
                        if (onLineStatus != 0) {
                            if (idx != mSelectMicId) {
                                map.put("room_micOrder_click", "onMic");
                                MobclickAgent.onEvent(mContext, "room_micOrder_click", map);

                                mOnItemClickListener.onItemClick(data);
                            }
                        } else {
                            Tip.show(R.string.tip_empty_mic);
                        }
                    }
                }
            }
        });

    }


    /**
     * Shows a confirmation; only the positive button acts, and it casts mContext to RoomActivity,
     * so this adapter must be hosted by that activity.
     */
    public void openLive() {

        AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(mContext.getString(R.string.open_phone));
        alertDialogFragment.setOnClickListener((dialog, which) -> {
            // Negative or neutral buttons fall through to default and do nothing.
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    ((RoomActivity) mContext).upPhoneBySelfCheckPermission();
                    break;
                default:
                    break;
            }
        });
        alertDialogFragment.show(mContext.getSupportFragmentManager());
    }

    public interface OnRecyclerItemListener {
        void onItemClick(RoomUser data);
    }

    public void setOnItemClickListener(OnRecyclerItemListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnSetViceOwnerListener{
        void setViceOwner(RoomUser data);
    }

    public void setOnSetViceOwnerListener(OnSetViceOwnerListener SetViceOwnerListener) {
        this.mOnSetViceOwnerListener = SetViceOwnerListener;
    }

    /**
     * Convenience overload that always refreshes the list.
     */
    public void updateSelectMic(int mSelectMicId) {
        updateSelectMic(mSelectMicId, true);
    }

    /**
     * Passing false only stores the new idx; rows keep their old borders until the next bind.
     */
    public void updateSelectMic(int mSelectMicId, boolean isNotifyData) {
        this.mSelectMicId = mSelectMicId;
        if (isNotifyData) {
            // Rebinds every row, because the old and new selected rows are not tracked by
            // position.
            notifyDataSetChanged();
        }
    }
}

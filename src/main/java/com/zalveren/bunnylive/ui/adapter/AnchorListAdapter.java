/*
 * Fills a list of RoomUser rows: each row shows a nickname, a status badge picked from the user's
 * online value and public-mic flag, and a photo circled in pink when it is the selected mic. The
 * selected mic idx, the Room and two listeners are shared state, read both while binding and when
 * a photo is clicked. A click needs a connection and passes a double-click guard, then branches on
 * the current user's led, whether the room is live and whether the row is the user's own, to open
 * an InviteMoreDialogFragment with a type code, offer to start broadcasting, forward the row to
 * the item listener, or show a tip.
 */
package com.zalveren.bunnylive.ui.adapter;

import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.ItemDrawerBinding;
import com.zalveren.bunnylive.model.Room;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.ui.fragment.AlertDialogFragment;
import com.zalveren.bunnylive.ui.view.InviteMoreDialogFragment;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.NetworkUtil;
import com.zalveren.bunnylive.util.Tip;

import java.util.HashMap;
import java.util.List;

public class AnchorListAdapter extends BaseAdapter {
    private HashMap<String, String> map = new HashMap<>();
    private List<RoomUser> mData;
    private FragmentActivity mContext;
    /**
     * Idx of the selected mic, compared with RoomUser.getIdx() both for the photo border and for
     * the click branches.
     */
    private int mSelectMicId;
    private PrivatePlayerAdapter.OnRecyclerItemListener mOnItemClickListener = null;
    private PrivatePlayerAdapter.OnSetViceOwnerListener mOnSetViceOwnerListener = null;
    private Room room;

    /**
     * The list is kept by reference, so later changes to it show once notifyDataSetChanged runs.
     */
    public AnchorListAdapter(FragmentActivity context, List<RoomUser> data, int selectMicId, Room room) {
        this.mContext = context;
        this.mSelectMicId = selectMicId;
        this.room = room;
        this.mData = data;

    }

    public void updateSelectMic(int micId) {
        updateSelectMic(micId, true);
    }

    /**
     * With isNeedUpdate false only the field changes: rows keep their old border until the next
     * redraw, while click handlers use the new idx at once because they read the field at click
     * time.
     */
    public void updateSelectMic(int micId, boolean isNeedUpdate) {
        mSelectMicId = micId;
        if (isNeedUpdate) {
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so an id follows the slot rather than the user when the data
        // changes.
        return position;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public RoomUser getItem(int position) {
        return mData.get(position);
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row arrives with its binding in the view tag; inflation happens only when
        // there is no view to reuse.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            ItemDrawerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_drawer, parent, false);
            convertView = binding.getRoot();
            viewHolder.binding = binding;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final RoomUser info = getItem(position);
        viewHolder.binding.tvMicName.setText(info.getNickname());
        // A recycled row still shows the previous user's badge, so visibility, background and
        // image are set again on each bind.
        viewHolder.binding.ivOnlineStatu.setVisibility(View.VISIBLE);
        //show anchor whether video or not
        if (info.getOnline() == 0) {
            viewHolder.binding.ivOnlineStatu.setBackground(
                    mContext.getResources().getDrawable(R.drawable.ic_anchor_information_bg));
            viewHolder.binding.ivOnlineStatu.setImageResource(R.drawable.bg_no_video_speak);
        } else if (info.getOnline() == 1) {
            viewHolder.binding.ivOnlineStatu.setBackground(
                    mContext.getResources().getDrawable(R.drawable.ic_live_information_bg));
            // The animated drawable is cast and started so online rows show a moving badge.
            viewHolder.binding.ivOnlineStatu.setImageResource(R.drawable.anim_video_info);
            ((AnimationDrawable) viewHolder.binding.ivOnlineStatu.getDrawable()).start();
        }


        // Draw a circle border around the photo of the selected online mic
        if (info.getOnline() != 0) {
            // Example: with mSelectMicId 3, an online row whose idx is 3 loads as a circle with a
            // #ff4582 border of width 2; idx 5, or any offline row, loads the plain photo.
            if (info.getIdx() == mSelectMicId) {
                GlideImageLoader.loadCircle(info.getPhoto(), viewHolder.binding.ivPlayerHead, "#ff4582", 2);
            } else {
                GlideImageLoader.load(info.getPhoto(), viewHolder.binding.ivPlayerHead, null);
            }
        } else {
            GlideImageLoader.load(info.getPhoto(), viewHolder.binding.ivPlayerHead, null);
        }

        // A public mic replaces the background set above but keeps the image; the instanceof test
        // guards the cast, since the image may not be an AnimationDrawable.
        if (info.isPublicMic()) {
            viewHolder.binding.ivOnlineStatu.setBackground(
                    mContext.getResources().getDrawable(
                            R.drawable.ic_ask_up_information_bg));
            if (viewHolder.binding.ivOnlineStatu.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) viewHolder.binding.ivOnlineStatu.getDrawable()).start();
            }
        }

        // A new listener is set on every bind, replacing the previous user's and capturing this
        // row's info.
        viewHolder.binding.ivPlayerHead.setOnClickListener(v -> {
            // True here means there is no connection; a tip has already been shown and the click
            // stops.
            if (getIsConnectedNet()) {
                return;
            }
            if (ButtonQuickClickUtil.isFastDoubleClick()) {
                return;
            }
            // isAnchor comes from room.isLive(); led is the clicked row's value, while the outer
            // test uses the current user's own led.
            boolean isAnchor = room.isLive();
            int led = info.getLed();
            if (User.get().getLed() == 100) {
                if (isAnchor) {
                    //The administrator clicks its own avatar
                    if (info.getIdx() == User.get().getIdx()) {

                        // Type 1: the current user (led 100) clicks their own photo while the room
                        // is live.
                        InviteMoreDialogFragment reportPopupWindow = new InviteMoreDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("peport_dialog_roomuser", info);
                        bundle.putInt("peport_dialog_type", 1);
                        bundle.putInt("peport_dialog_userid", room.getAnchor().getRoomId());
                        reportPopupWindow.setArguments(bundle);
                        reportPopupWindow.show(mContext.getSupportFragmentManager(), "reportPopupWindow");
                    } else
                        //The administrator clicks an online avatar other than the selected mic
                        if (info.getOnline() != 0 && info.getIdx() != mSelectMicId) {
                            // Example, led 100 in a live room: clicking an online row that is not
                            // the selected mic opens type 7 when that row's led is 50, else 4; the
                            // vice-owner callback is wired only for 50.
                            InviteMoreDialogFragment reportPopupWindow = new InviteMoreDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("peport_dialog_roomuser", info);
                            bundle.putInt("peport_dialog_type", led == 50 ? 7 : 4);
                            bundle.putInt("peport_dialog_userid", room.getAnchor().getRoomId());
                            reportPopupWindow.setArguments(bundle);
                            if (led == 50) {
                                setRoomOwnerControll(reportPopupWindow);
                            }
                            reportPopupWindow.show(mContext.getSupportFragmentManager(), "reportPopupWindow");
                        } else {
                            // Remaining rows here, offline ones or the selected mic, get type 6
                            // for led 50, else 3.
                            InviteMoreDialogFragment reportPopupWindow = new InviteMoreDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("peport_dialog_roomuser", info);
                            bundle.putInt("peport_dialog_type", led == 50 ? 6 : 3);
                            bundle.putInt("peport_dialog_userid", room.getAnchor().getRoomId());
                            reportPopupWindow.setArguments(bundle);
                            if (led == 50) {
                                setRoomOwnerControll(reportPopupWindow);
                            }
                            reportPopupWindow.show(mContext.getSupportFragmentManager(), "reportPopupWindow");
                        }
                } else {
                    //非主播端管理员点击自己头像，点击去开播
                    if (info.getIdx() == User.get().getIdx()) {
                        // Own row while the room is not live asks whether to start broadcasting.
                        openLive();
                    } else {
                        //非主播端管理员点击别人头像，邀请上麦
                        if (info.getOnline() != 0) {
                            // Online other rows get type 5 or 2 plus a look-live callback
                            // forwarded to the item listener; setOnItemClickListener must have
                            // run, as a method reference on a null receiver throws
                            // NullPointerException when it is created.
                            InviteMoreDialogFragment reportPopupWindow = new InviteMoreDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("peport_dialog_roomuser", info);
                            bundle.putInt("peport_dialog_type", led == 50 ? 5 : 2);
                            bundle.putInt("peport_dialog_userid", room.getAnchor().getRoomId());
                            reportPopupWindow.setArguments(bundle);
                            reportPopupWindow.setOnClickLookLive(mOnItemClickListener::onItemClick);
                            if (led == 50) {
                                setRoomOwnerControll(reportPopupWindow);
                            }
                            reportPopupWindow.show(mContext.getSupportFragmentManager(), "reportPopupWindow");
                        } else {
                            // Offline other rows get type 6 or 3 by the same led 50 rule.
                            InviteMoreDialogFragment reportPopupWindow = new InviteMoreDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("peport_dialog_roomuser", info);
                            bundle.putInt("peport_dialog_type", led == 50 ? 6 : 3);
                            bundle.putInt("peport_dialog_userid", room.getAnchor().getRoomId());
                            reportPopupWindow.setArguments(bundle);
                            if (led == 50) {
                                setRoomOwnerControll(reportPopupWindow);
                            }
                            reportPopupWindow.show(mContext.getSupportFragmentManager(), "reportPopupWindow");
                        }
                    }
                }
            } else {
                if (isAnchor) {
                    // With a led other than 100 in a live room, only another user's row that is
                    // offline or is the selected mic shows a tip; all other rows do nothing.
                    if (info.getIdx() != User.get().getIdx() && (info.getOnline() == 0 || info.getIdx() == mSelectMicId)) {
                        Tip.show(R.string.mic_no_users);
                    }
                } else {
                    //非主播 自己头像
                    if (info.getIdx() == User.get().getIdx()) {
                        openLive();
                    } else {
                        //非主播 别人头像
                        if (info.getOnline() != 0) {
                            // Clicking the selected mic does nothing; any other online row goes to
                            // the item listener.
                            if (info.getIdx() != mSelectMicId) {
                                map.put("room_micOrder_click", "onMic");
                                mOnItemClickListener.onItemClick(info);
                            }
                        } else {
                            Tip.show(R.string.mic_no_users);
                        }
                    }
                }
            }
        });

        return convertView;
    }

    /**
     * Only the positive button acts, calling upPhoneBySelfCheckPermission, which needs mContext to
     * be a RoomActivity or the cast throws.
     */
    public void openLive() {
        AlertDialogFragment fragment = AlertDialogFragment.newInstance(mContext.getString(R.string.change_to_me));
        fragment.setOnClickListener((dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE){
                ((RoomActivity) mContext).upPhoneBySelfCheckPermission();
            }
        });
        fragment.show(mContext.getSupportFragmentManager());
    }

    /**
     * Returns true when there is no connection, after showing a tip, and false when connected;
     * callers stop on true.
     */
    public boolean getIsConnectedNet() {
        if (!NetworkUtil.isConnected(mContext)) {
            Tip.show(R.string.user_not_net);
            return true;
        }
        return false;
    }

    private void setRoomOwnerControll(InviteMoreDialogFragment reportPopupWindow) {
        // setOnSetViceOwnerListener must have run before this, since the method reference needs a
        // non-null receiver; the dialog then forwards setViceOwner to that listener.
        reportPopupWindow.setOnClickSetViceOwner(mOnSetViceOwnerListener::setViceOwner);
    }

    public void setOnItemClickListener(PrivatePlayerAdapter.OnRecyclerItemListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    public void setOnSetViceOwnerListener(PrivatePlayerAdapter.OnSetViceOwnerListener setViceOwnerListener) {
        mOnSetViceOwnerListener = setViceOwnerListener;
    }

    /**
     * Kept in the row's view tag so recycled rows skip inflation and lookups.
     */
    static class ViewHolder {
        ItemDrawerBinding binding;
    }
}

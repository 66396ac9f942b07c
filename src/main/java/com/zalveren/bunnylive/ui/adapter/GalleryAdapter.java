/*
 * Shows a room's online members as a row of up to 20 avatars, followed by one extra trailing cell
 * that holds the count of the remaining viewers. The constructors and refreshAdapter copy at most
 * the first 20 users into mDataList through updateData. getItemCount adds one slot for the
 * trailing cell, and convert tells the two kinds of cell apart by comparing the position with
 * mDataList's size. In voice-room mode, VIP markers take precedence over the level badge.
 * Refreshes closer than 500 ms apart are dropped, and the timestamp for this lives in a static
 * field.
 */
package com.zalveren.bunnylive.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.app.ui.adapter.CommonAdapter;
import com.app.ui.adapter.ViewHolder;
import com.bumptech.glide.Glide;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.LevelUtil;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends CommonAdapter<RoomUser> {

    /**
     * Number of viewers beyond the listed users, computed in refreshAdapter and shown only in the
     * trailing cell; it stays 0 until the first accepted refresh.
     */
    private int touristNum;
    /**
     * Static, so the 500 ms throttle in refreshAdapter applies across all GalleryAdapter
     * instances, not per adapter.
     */
    private static long LAST_REFRESH_TIME;

    private boolean isVoiceRoom = false;

    public GalleryAdapter(FragmentActivity activity, List<RoomUser> datas) {
        super(activity, R.layout.item_gallery, datas);
        mInflater = LayoutInflater.from(activity);
        DeviceUtil.dp2px(33);
        mDataList = new ArrayList<>();
        updateData(datas);
    }

    /**
     * 同上  isAudioRoom,音频房特有在线列表样式
     *
     * @param activity
     * @param datas
     * @param isAudioRoom
     */
    public GalleryAdapter(FragmentActivity activity, List<RoomUser> datas, boolean isAudioRoom) {
        super(activity, R.layout.item_gallery, datas);
        mInflater = LayoutInflater.from(activity);
        DeviceUtil.dp2px(33);
        mDataList = new ArrayList<>();
        this.isVoiceRoom = isAudioRoom;
        updateData(datas);
    }

    @Override
    public void convert(ViewHolder holder, RoomUser roomUser, int i) {
        ImageView memberPhoto = holder.getView(R.id.memberPhoto);
        ImageView IV_memberFrame = holder.getView(R.id.IV_memberFrame);
        ImageView IV_memberLevel = holder.getView(R.id.IV_memberLevel);
        TextView tv_tourist_num = holder.getView(R.id.tv_tourist_num);
        // Because mDataList never holds more than 20 entries, getItemCount is always size + 1 and
        // this index is the last slot; for example, 20 users give positions 0 to 19 as avatars and
        // position 20 as the count cell.
        if (i == mDataList.size()) {
            memberPhoto.setVisibility(View.GONE);
            IV_memberLevel.setVisibility(View.GONE);
            IV_memberFrame.setVisibility(View.GONE);
            tv_tourist_num.setVisibility(touristNum > 0 ? View.VISIBLE : View.GONE);
            tv_tourist_num.setText(mContext.getString(R.string.room_people, String.valueOf(touristNum)));
        } else {
            memberPhoto.setVisibility(View.VISIBLE);
            IV_memberLevel.setVisibility(View.VISIBLE);
            tv_tourist_num.setVisibility(View.GONE);
            IV_memberFrame.setVisibility(View.VISIBLE);
            GlideImageLoader.load(roomUser.getPhoto(), memberPhoto);

            //用户头像框
            Glide.with(mContext).load(roomUser.getUserFrame()).into(IV_memberFrame);

            int level = roomUser.getLevel();
            if (isVoiceRoom) {
                IV_memberLevel.setVisibility(View.VISIBLE);
                //判断是VIP还是至尊VIP 特殊处理
                if (roomUser.getLed() == 100) {
                    IV_memberLevel.setImageResource(R.drawable.member_supreme_vip);

                } else if (roomUser.getLed() == 50) {
                    IV_memberLevel.setImageResource(R.drawable.member_vip);

                } else if (level >= 11) {
                    IV_memberLevel.setVisibility(View.VISIBLE);
                    IV_memberLevel.setImageResource(LevelUtil.levelRes(level));
                } else {
                    // INVISIBLE keeps the badge's layout space, unlike GONE.
                    IV_memberLevel.setVisibility(View.INVISIBLE);
                }
            } else {
                if (level >= 11) {
                    IV_memberLevel.setVisibility(View.VISIBLE);
                    IV_memberLevel.setImageResource(LevelUtil.levelRes(level));
                    // Level 36 replaces the image LevelUtil just set with a dedicated drawable.
                    if (level == 36) {
                        IV_memberLevel.setImageResource(R.drawable.level_36);
                    }
                } else {
                    IV_memberLevel.setVisibility(View.INVISIBLE);
                }

            }


        }
    }

    @Override
    public int getItemCount() {
        if (mDataList == null) {
            return 0;
        }
        int dataCount;
        // The cap of 20 mirrors updateData, then one is added for the count cell.
        if (mDataList.size() > 20) {
            dataCount = 20;
        } else {
            dataCount = mDataList.size();
        }
        dataCount++;
        return dataCount;
    }

    /**
     * 刷新当前适配器, 设置指定数据源
     *
     * @param totalNum 总数
     */
    public void refreshAdapter(List<RoomUser> list, int totalNum) {
        // 500ms 内的重复刷新直接忽略
        if (System.currentTimeMillis() - LAST_REFRESH_TIME < 500) {
            // A dropped call stores neither the list nor totalNum, so the adapter keeps showing
            // the previous data until a later call passes.
            return;
        }
        // Example: totalNum 35 with a list of 20 gives 15, while totalNum 10 with 12 users gives
        // -2, which is clamped to 0. The subtraction uses the full list size, before updateData
        // trims it to 20.
        touristNum = totalNum - list.size();
        touristNum = touristNum < 0 ? 0 : touristNum;
        updateData(list);
        notifyDataSetChanged();
        LAST_REFRESH_TIME = System.currentTimeMillis();
    }

    private void updateData(List<RoomUser> datas) {
        mDataList.clear();
        //这里只显示20个。
        if (datas != null) {
            if (datas.size() <= 20) {
                mDataList.addAll(datas);
            } else {
                for (int i = 0; i < 20; i++) {
                    mDataList.add(datas.get(i));
                }
            }
        }
    }



}

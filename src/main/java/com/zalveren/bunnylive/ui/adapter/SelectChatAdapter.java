/*
 * Binds room users into a selectable list showing the avatar, nickname, a family tag and a level
 * icon. Led value 100 marks a family member, who gets a red avatar border and a visible tag. In
 * voice-room mode, led values 100 and 50 get their own badges ahead of any level. Otherwise the
 * level badge appears only from level 11, and level 36 gets a special icon.
 */
package com.zalveren.bunnylive.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.BaseAdapter;
import com.zalveren.bunnylive.databinding.SelectChatItemListBinding;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.ui.view.CircleImageView;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.LevelUtil;
import com.zalveren.bunnylive.util.Util;

import java.util.List;

public class SelectChatAdapter extends BaseAdapter<RoomUser, SelectChatItemListBinding> {

    /**
     * Fixed at construction, this chooses which badge rules the level icon follows.
     */
    private boolean isVoiceRoom = false;

    public SelectChatAdapter(List<RoomUser> roomUserList, boolean isVoiceRoom) {
        super(roomUserList, R.layout.select_chat_item_list);
        this.isVoiceRoom = isVoiceRoom;
    }

    @Override
    protected void onBindViewHolder(SelectChatItemListBinding binding, RoomUser bean, int position) {
        boolean isFamily = bean.getLed() == 100;
        CircleImageView ivSelectImage = binding.ivSelectImage;
        ivSelectImage.setBorderColor(isFamily ? Color.parseColor("#fa6e6e") : Color.WHITE);
        String url = bean.getPhoto();
        // Only URLs accepted by Util.isLegal are loaded; otherwise the image view keeps what the
        // recycled row last showed.
        if (Util.isLegal(url)) {
            GlideImageLoader.load(url, ivSelectImage);
        }
        binding.tvSelectName.setText(bean.getNickname());
        binding.tvFamily.setVisibility(isFamily ? View.VISIBLE : View.GONE);
        ImageView ivLevel = binding.ivLevel;

        if (isVoiceRoom) {
            ivLevel.setVisibility(View.VISIBLE);
            // Led badges take priority over level, so a led-100 user at level 30 gets the bachelor
            // icon and not the level icon.
            if (bean.getLed() == 100) {
                ivLevel.setImageResource(R.drawable.sofaroom_normal_icon_bachelor);
            } else if (bean.getLed() == 50) {
                ivLevel.setImageResource(R.drawable.sofaroom_normal_icon_goddess);
            } else if (bean.getLevel() < 11) {
                ivLevel.setVisibility(View.GONE);
            } else {
                ivLevel.setVisibility(View.VISIBLE);
                ivLevel.setImageResource(LevelUtil.levelRes(bean.getLevel()));
            }
        } else {
            int level = bean.getLevel();
            if (level < 11) {
                ivLevel.setVisibility(View.GONE);
            } else {
                ivLevel.setVisibility(View.VISIBLE);
                ivLevel.setImageResource(LevelUtil.levelRes(bean.getLevel()));
                // At level 36, LevelUtil's icon is set first and then replaced by this one.
                if (level == 36) {
                    ivLevel.setImageResource(R.drawable.icon_grade_multi_level);
                }
            }
        }
    }
}

/*
 * Binds Fans records to follow-list rows the same way as the follow adapter. The difference is
 * that the picture goes straight to the loader with no empty-value fallback, and the nickname
 * width is not capped.
 */
package com.zalveren.bunnylive.ui.adapter;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.BaseAdapter;
import com.zalveren.bunnylive.databinding.MeFollowListItemBinding;
import com.zalveren.bunnylive.model.Fans;
import com.zalveren.bunnylive.util.GlideImageLoader;

import java.util.List;

public class MeFollowFansAdapter extends BaseAdapter<Fans, MeFollowListItemBinding> {

    public MeFollowFansAdapter(List<Fans> mData) {
        super(mData, R.layout.me_follow_list_item);
    }

    @Override
    protected void onBindViewHolder(MeFollowListItemBinding binding, Fans bean, int position) {
        binding.setPosition(position);
        binding.setClick(mOnChildClick);
        GlideImageLoader.load(bean.getSmallPic(), binding.userHead);
        binding.userNick.setText(bean.getAnchorName());
        binding.userSex.setImageResource(bean.isBoy() ? R.drawable.list_boy : R.drawable.list_girl);
        binding.userGradeLevel.initLevelRes(bean.getLevel(),bean.getGradeLevel());
        binding.tvId.setText("ID:" + bean.getUserIdx());
        // The icon and the label use the same test: a getEachFans() value above zero gives
        // followed, anything else gives follow.
        binding.followAction.setImageResource(bean.getEachFans() > 0 ? R.drawable.list_followed : R.drawable.list_follow);
        binding.tvFollowAction.setText(bean.getEachFans() > 0 ? R.string.followed : R.string.follow);
    }

}

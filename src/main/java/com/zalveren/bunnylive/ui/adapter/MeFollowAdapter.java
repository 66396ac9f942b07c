/*
 * Binds Fans records to rows of a follow list: avatar, nickname, sex icon, level badge, an "ID:"
 * label and a follow button. The row's position and the inherited mOnChildClick handler are handed
 * to the layout through data binding, so clicks are wired there. An empty picture falls back to a
 * bundled avatar.
 */
package com.zalveren.bunnylive.ui.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.BaseAdapter;
import com.zalveren.bunnylive.databinding.MeFollowItemBinding;
import com.zalveren.bunnylive.model.Fans;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.GlideImageLoader;

import java.util.List;

public class MeFollowAdapter extends BaseAdapter<Fans, MeFollowItemBinding> {

    public MeFollowAdapter(List<Fans> mData) {
        super(mData, R.layout.me_follow_item);
    }

    @Override
    protected void onBindViewHolder(MeFollowItemBinding binding, Fans bean, int position) {
        binding.setPosition(position);
        binding.setClick(mOnChildClick);
        setHead(binding.userHead,bean.getSmallPic());
        binding.userNick.setText(bean.getAnchorName());
        // setMaxWidth takes pixels, so the 150 dp cap is converted first.
        binding.userNick.setMaxWidth(DeviceUtil.dp2px(150.0F));
        // isBoy() true picks the boy icon; anything else picks the girl icon.
        binding.userSex.setImageResource(bean.isBoy() ? R.drawable.list_boy : R.drawable.list_girl);
        binding.userGradeLevel.initLevelRes(bean.getLevel(),bean.getGradeLevel());
        binding.tvId.setText("ID:" + bean.getUserIdx());
        // getEachFans() above zero shows the followed icon and label; zero or below shows follow.
        // For example, 1 gives followed and 0 gives follow.
        binding.followAction.setImageResource(bean.getEachFans() > 0 ? R.drawable.list_followed : R.drawable.list_follow);
        binding.tvFollowAction.setText(bean.getEachFans() > 0 ? R.string.followed : R.string.follow);
    }

    // Falls back to the default avatar resource when no picture is set
    private void setHead(ImageView userHead,String pic) {
        if (TextUtils.isEmpty(pic)) {
            GlideImageLoader.load(Uri.parse("res:///" + R.drawable.img_default_avatar).toString(), userHead);
        } else {
            GlideImageLoader.load(pic, userHead);
        }
    }
}

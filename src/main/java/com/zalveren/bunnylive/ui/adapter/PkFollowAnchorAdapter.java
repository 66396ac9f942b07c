/*
 * Lists anchors for PK with a 1-based index, nickname, head image, level badge and an action
 * button. The button background follows isCanInviva. A tap passes a network check and a fast
 * double-click guard before it reaches the optional OnRecyclerItemListener.
 */
package com.zalveren.bunnylive.ui.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.BaseAdapter;
import com.zalveren.bunnylive.databinding.PkFollowAnchorItemLayoutBinding;
import com.zalveren.bunnylive.model.PkAnchorItem;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.NetworkUtil;
import com.zalveren.bunnylive.util.Tip;

import java.util.List;

public class PkFollowAnchorAdapter extends BaseAdapter<PkAnchorItem, PkFollowAnchorItemLayoutBinding> {

    private FragmentActivity mContext;
    private OnRecyclerItemListener mOnItemClickListener = null;

    public interface OnRecyclerItemListener {
        void onItemClick(PkAnchorItem item);
    }


    public PkFollowAnchorAdapter(FragmentActivity context, List<PkAnchorItem> datas) {
        super(datas, R.layout.pk_follow_anchor_item_layout);
        this.mContext = context;
        DeviceUtil.dp2px(33f);
    }

    public void setOnItemClickListener(OnRecyclerItemListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    protected void onBindViewHolder(PkFollowAnchorItemLayoutBinding mBinding, PkAnchorItem item, int position) {
        // The index is 1-based: position 0 shows "1".
        mBinding.tvIndex.setText(String.valueOf(position + 1));
        mBinding.userNick.setText(item.getNickName());
        setHead(mBinding.userHead, item.getPhoto());
        mBinding.userGradeLevel.initLevelRes(item.getLevel(), item.getGrade());
        // isCanInviva true selects follow_has_done_bg; false selects follow_bg.
        mBinding.followAction.setBackground(mContext.getResources().getDrawable(item.isCanInviva() ? R.drawable.follow_has_done_bg : R.drawable.follow_bg));
        mBinding.followAction.setOnClickListener(v->{
            // Returns true when the device is offline, so the tap is dropped after the offline
            // tip.
            if(getIsConnectedNet()) {
                return;
            }
            // 防止极速双击
            if(ButtonQuickClickUtil.isFastDoubleClick()) {
                return;
            }
            // A tap with no listener set does nothing.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(item);
            }
        });
    }

    /**
     * Returns true when there is no connection, showing the network_unconnected tip as a side
     * effect; returns false when connected.
     */
    public boolean getIsConnectedNet() {
        if(!NetworkUtil.isConnected(mContext)) {
            Tip.show(R.string.network_unconnected);
            return true;
        }
        return false;
    }

    private void setHead(ImageView iv, String url) {
        if (TextUtils.isEmpty(url)) {
            GlideImageLoader.load(Uri.parse("res:///" + R.drawable.headpic).toString(), iv);
        } else {
            GlideImageLoader.load(url, iv);
        }
    }
}

/*
 * Shows the user's mounts as a list in which position 0 is a tip header and every other position
 * is a mount card. The constructor registers view type 1 for the tip layout and type 0 for the
 * card layout, and getItemViewType picks between them by position. onBindViewHolder then
 * dispatches on the binding class, and tip rows get no data bound.
 */
package com.zalveren.bunnylive.ui.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.request.RequestOptions;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.BaseMultiItemAdapter;
import com.zalveren.bunnylive.databinding.ItemMeMountsBinding;
import com.zalveren.bunnylive.databinding.ItemMeMountsTipBinding;
import com.zalveren.bunnylive.model.MountsInfo;
import com.zalveren.bunnylive.util.GlideImageLoader;

import java.util.List;

public class MeMountsAdapter extends BaseMultiItemAdapter<MountsInfo> {

    /**
     * One RequestOptions instance is shared by both image loads of every card.
     */
    RequestOptions options = new RequestOptions();

    public MeMountsAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_me_mounts_tip);
        addItemType(0, R.layout.item_me_mounts);
    }

    @Override
    protected void onBindViewHolder(ViewDataBinding binding, MountsInfo mountsInfo, int position) {
        // The binding's class follows from the layout registered for the row's view type, so the
        // instanceof check tells cards apart from the tip row.
        if (binding instanceof ItemMeMountsBinding) {
            onBindMeMounts((ItemMeMountsBinding) binding, mountsInfo, position);
        } else if (binding instanceof ItemMeMountsTipBinding) {

        }
    }

    private void onBindMeMounts(ItemMeMountsBinding binding, MountsInfo mountsInfo, int position) {
        Context context = binding.getRoot().getContext();
        GlideImageLoader.load(mountsInfo.getBottomIcon(), binding.ivHead, options);
        GlideImageLoader.load(mountsInfo.getBackIcon(), binding.ivText, options);
        // A getIsUse() value of 1 marks the mount in use, so the button is disabled and
        // relabelled. Both branches set the enabled state, the text and the background, so a
        // recycled row never keeps the previous mount's button state.
        if (mountsInfo.getIsUse() == 1) {
            binding.btSelect.setEnabled(false);
            binding.btSelect.setText(context.getResources().getString(R.string.already_select));
            binding.btSelect.setBackgroundResource(R.drawable.bt_can_not_select_bg);
        } else {
            binding.btSelect.setBackgroundResource(R.drawable.bt_can_select_bg);
            binding.btSelect.setEnabled(true);
            binding.btSelect.setText(context.getResources().getString(R.string.select));
        }
        // The position and the inherited click handler are given to the layout so that its button
        // click can report which card was tapped.
        binding.setPosition(position);
        binding.setClick(mOnChildClick);
        binding.tvTime.setText(mountsInfo.getResttime());
    }

    // The first row is the tip header, all others are mount items
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        } else {
            return 0;
        }
    }
}

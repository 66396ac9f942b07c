/*
 * Binds each BlindBoxGiftRewardBean to an item_blind_box_gift_item row through the shared
 * BaseAdapter, which is given the list and the layout id; each row shows a quantity label and
 * loads the gift icon.
 */
package com.zalveren.bunnylive.ui.adapter;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.BaseAdapter;
import com.zalveren.bunnylive.databinding.ItemBlindBoxGiftItemBinding;
import com.zalveren.bunnylive.model.BlindBoxGiftRewardBean;
import com.zalveren.bunnylive.util.GlideImageLoader;

import java.util.List;

public class BlindBoxGiftAdapter extends BaseAdapter<BlindBoxGiftRewardBean, ItemBlindBoxGiftItemBinding> {


    public BlindBoxGiftAdapter(List<BlindBoxGiftRewardBean> values) {
        super(values, R.layout.item_blind_box_gift_item);
    }

    @Override
    protected void onBindViewHolder(ItemBlindBoxGiftItemBinding binding, BlindBoxGiftRewardBean blindBoxGiftRewardBean, int position) {
        // Example: a quantity of 3 reads "X 3"; %s prints whatever getnQuantity returns in its
        // string form.
        binding.tvCount.setText(String.format("X %s", blindBoxGiftRewardBean.getnQuantity()));
        GlideImageLoader.load(blindBoxGiftRewardBean.getGiftIcon(), binding.ivIcon);


    }
}

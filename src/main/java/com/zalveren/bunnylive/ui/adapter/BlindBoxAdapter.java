/*
 * Binds each BlindBoxGiftBean to an item_blind_box_item row through the shared BaseAdapter, which
 * takes the list and layout id; each row loads the bean's hot icon into its image and shows its
 * price as text.
 */
package com.zalveren.bunnylive.ui.adapter;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.BaseAdapter;
import com.zalveren.bunnylive.databinding.ItemBlindBoxItemBinding;
import com.zalveren.bunnylive.model.BlindBoxGiftBean;
import com.zalveren.bunnylive.util.GlideImageLoader;

import java.util.List;

public class BlindBoxAdapter extends BaseAdapter<BlindBoxGiftBean, ItemBlindBoxItemBinding> {


    public BlindBoxAdapter(List<BlindBoxGiftBean> values) {
        super(values, R.layout.item_blind_box_item);
    }

    @Override
    protected void onBindViewHolder(ItemBlindBoxItemBinding binding, BlindBoxGiftBean blindBoxGiftBean, int position) {
        GlideImageLoader.load(blindBoxGiftBean.getHotIcon(), binding.ivIcon);
        binding.tvCoin.setText(String.valueOf(blindBoxGiftBean.getPrice()));

    }
}

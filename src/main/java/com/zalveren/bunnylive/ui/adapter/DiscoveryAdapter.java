/*
 * Binds ActiveData items to the campaign item layout through the project's generic binding
 * adapter, showing each campaign's picture, name and state label.
 */
package com.zalveren.bunnylive.ui.adapter;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.BaseAdapter;
import com.zalveren.bunnylive.databinding.CampaignItemFragmentBinding;
import com.zalveren.bunnylive.model.ActiveData;
import com.zalveren.bunnylive.util.GlideImageLoader;

import java.util.List;

public class DiscoveryAdapter extends BaseAdapter<ActiveData, CampaignItemFragmentBinding> {

    public DiscoveryAdapter(List<ActiveData> list) {
        super(list, R.layout.campaign_item_fragment);
    }

    @Override
    protected void onBindViewHolder(CampaignItemFragmentBinding binding, ActiveData data, int position) {
        // A null item returns early and leaves the bound views as they were.
        if(data == null) return;
        GlideImageLoader.load(data.getPicture(), binding.ivCampaignLogo);
        binding.tvCampaignTitle.setText(data.getName());
        binding.tvCampaignState.setText(data.getStateName());
        // State 2 uses the red rounded background; every other state value uses the green one.
        binding.tvCampaignState.setBackgroundResource(data.getState() == 2 ? R.drawable.fp_bg_red_round_15 : R.drawable.fp_bg_green_round_5);
    }
}

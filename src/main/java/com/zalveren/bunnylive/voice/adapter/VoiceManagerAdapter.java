/*
 * Binds a list of plain strings to rv_manager_layout rows, putting each string unchanged into the
 * row's message text view.
 */
package com.zalveren.bunnylive.voice.adapter;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.BaseAdapter;
import com.zalveren.bunnylive.databinding.RvManagerLayoutBinding;

import java.util.List;

public class VoiceManagerAdapter extends BaseAdapter<String, RvManagerLayoutBinding> {

    public VoiceManagerAdapter(List<String> dataList) {
        super(dataList, R.layout.rv_manager_layout);
    }

    @Override
    protected void onBindViewHolder(RvManagerLayoutBinding binding, String data, int position) {
        binding.tvMsg.setText(data);
    }


}

/*
 * Binds medal entries into the same cell layout the glory wall uses. The logo is chosen by
 * medalStatus, and status 1 is marked with a check icon and the selected background.
 */
package com.zalveren.bunnylive.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.base.BaseAdapter
import com.zalveren.bunnylive.databinding.GloryListItemBinding
import com.zalveren.bunnylive.model.MedalBean
import com.zalveren.bunnylive.util.GlideImageLoader

class MedalWallAdapter(private val data: MutableList<MedalBean>) :
    BaseAdapter<MedalBean, GloryListItemBinding>(data, R.layout.glory_list_item) {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        binding: GloryListItemBinding,
        bean: MedalBean?,
        position: Int
    ) {
        // Status 2 loads medalUnFinishLogo; every other status loads medalLogo, which is null for
        // a null bean. So status 1 shows medalLogo plus the marker, and status 2 shows the
        // unfinished logo without it.
        GlideImageLoader.load(
            if (bean?.medalStatus==2)bean.medalUnFinishLogo else bean?.medalLogo,
            binding.imageView
        )
        binding.tvTitle.text = bean?.medalName
        if (bean?.medalStatus == 1) {
            binding.ivChoose.visibility = View.VISIBLE
            binding.flLayout.setBackgroundResource(R.drawable.bg_gift_cate_select)
        } else {
            binding.ivChoose.visibility = View.GONE
            binding.flLayout.setBackgroundResource(R.drawable.bg_gift_cate_bg)
        }
    }


}

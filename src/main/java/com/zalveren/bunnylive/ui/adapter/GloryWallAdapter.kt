/*
 * Binds each glory title entry to a cell showing its logo and name. The title whose isUse flag is
 * 1 gets a check icon and the selected background.
 */
package com.zalveren.bunnylive.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.base.BaseAdapter
import com.zalveren.bunnylive.databinding.GloryListItemBinding
import com.zalveren.bunnylive.model.GloryBean
import com.zalveren.bunnylive.util.GlideImageLoader

class GloryWallAdapter(private val data: MutableList<GloryBean>) :
    BaseAdapter<GloryBean, GloryListItemBinding>(data, R.layout.glory_list_item) {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        binding: GloryListItemBinding,
        bean: GloryBean?,
        position: Int
    ) {
        GlideImageLoader.load(bean?.titleLogoPhoto, binding.imageView)
        binding.tvTitle.text = bean?.name
        // Both branches set the marker and the background because cells are reused for other rows.
        // Any isUse other than 1, including a null bean, shows the plain state.
        if (bean?.isUse == 1) {
            binding.ivChoose.visibility = View.VISIBLE
            binding.flLayout.setBackgroundResource(R.drawable.bg_gift_cate_select)
        } else {
            binding.ivChoose.visibility = View.GONE
            binding.flLayout.setBackgroundResource(R.drawable.bg_gift_cate_bg)
        }
    }


}

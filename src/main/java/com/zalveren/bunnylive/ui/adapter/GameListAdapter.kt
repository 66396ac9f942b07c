/*
 * Binds each room game entry to a cell's icon and title. Two fixed game_id values are drawn from
 * bundled resources with localized strings. Every other entry loads game_pic through
 * GlideImageLoader and picks a name field by the app's current languageType.
 */
package com.zalveren.bunnylive.ui.adapter

import com.zalveren.bunnylive.AppHolder
import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.base.BaseAdapter
import com.zalveren.bunnylive.databinding.GameListItemBinding
import com.zalveren.bunnylive.model.AppConfig
import com.zalveren.bunnylive.util.GlideImageLoader

class GameListAdapter(list: List<AppConfig.RoomGameBean>) :
    BaseAdapter<AppConfig.RoomGameBean, GameListItemBinding>(list, R.layout.game_list_item) {

    override fun onBindViewHolder(binding: GameListItemBinding, bean: AppConfig.RoomGameBean?,  position: Int) {
        // A null bean fails both id checks and falls through to the generic branch, where a null
        // picture and a null title are passed on.
        if (bean?.game_id == 10086) {
            val context = binding.tvTitle.context
            binding.imageView.setImageResource(R.drawable.home_general_gift)
            binding.tvTitle.text = context.getString(R.string.send_gift)
        } else if (bean?.game_id == 10085) {
            val context = binding.tvTitle.context
            binding.imageView.setImageResource(R.drawable.ic_gift_bag)
            binding.tvTitle.text = context.getString(R.string.knapsack)
        } else {
            GlideImageLoader.load(bean?.game_pic, binding.imageView)
            // languageType 0 reads game_name, 1 reads game_name_en and 2 reads game_name_vn; any
            // other value falls back to game_name_en, the same as 1.
            when (AppHolder.getInstance().languageType) {
                1 -> {
                    binding.tvTitle.text = bean?.game_name_en
                }

                0 -> {
                    binding.tvTitle.text = bean?.game_name
                }

                2 -> {
                    binding.tvTitle.text = bean?.game_name_vn
                }

                else -> {
                    binding.tvTitle.text = bean?.game_name_en
                }
            }
        }
    }
}

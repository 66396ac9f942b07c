/*
 * Binds each RoomGameBean row of the room game list. It loads the game picture into the row's
 * image view. It then chooses which of the bean's name fields to show from the app-wide language
 * type held by AppHolder.
 */
package com.zalveren.bunnylive.voice.adapter

import com.zalveren.bunnylive.AppHolder
import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.base.BaseAdapter
import com.zalveren.bunnylive.databinding.VoiceGameListItemBinding
import com.zalveren.bunnylive.model.AppConfig
import com.zalveren.bunnylive.util.GlideImageLoader

class VoiceGameListAdapter(list: List<AppConfig.RoomGameBean>) :
    BaseAdapter<AppConfig.RoomGameBean, VoiceGameListItemBinding>(list, R.layout.voice_game_list_item) {


    /**
     * The bean may be null. The safe calls then pass null to the image loader and set the title to
     * null, which leaves it empty.
     */
    override fun onBindViewHolder(binding: VoiceGameListItemBinding, bean: AppConfig.RoomGameBean?, index: Int) {
        GlideImageLoader.load(bean?.game_pic, binding.imageView)
        // 0: default name, 1: English, 2: Vietnamese, others fall back to English
        when (AppHolder.getInstance().languageType) {
            0 -> {
                binding.tvTitle.text = bean?.game_name
            }
            1 -> {
                binding.tvTitle.text = bean?.game_name_en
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

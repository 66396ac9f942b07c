/*
 * A popup that lists the voice-room games from app config in a horizontal list. Picking one starts
 * that game in the voice room and closes the popup. The init order matters: initPopupWindow sets
 * contentView, which initRecyclerView searches for the list. initData fills rvList before the
 * adapter is built on it. The list is read once at construction, so a config change shows only in
 * a popup created later.
 */
package com.zalveren.bunnylive.voice.pop

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.manager.AppConfigManager
import com.zalveren.bunnylive.model.AppConfig
import com.zalveren.bunnylive.model.RoomGame
import com.zalveren.bunnylive.util.DeviceUtil
import com.zalveren.bunnylive.voice.adapter.VoiceGameListAdapter
import com.zalveren.bunnylive.voice.entity.VoiceRoom

class VoiceGameListPopupWindow(private val context: Context) : PopupWindow(context) {

    /**
     * Filled once by initData. The adapter is handed this same list.
     */
    private val rvList = mutableListOf<AppConfig.RoomGameBean>()

    init {
        initPopupWindow()
        initData()
        initRecyclerView()
    }

    private fun initPopupWindow() {
        contentView = View.inflate(context, R.layout.popup_voice_game_list, null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // The height is fixed at 153 dp, converted to pixels.
        height = DeviceUtil.dp2px(153F)
        isFocusable = true
        animationStyle = R.style.PopupWindowAnimation
        // A background drawable lets outside taps dismiss this focusable popup. A transparent one
        // keeps it invisible.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    }

    private fun initData() {
        // If the config has no game list, rvList stays empty and the list shows nothing.
        AppConfigManager.getInstance().voiceRoomGame?.forEach {
            rvList.add(it)
        }
    }

    private fun initRecyclerView() {
        contentView.findViewById<RecyclerView>(R.id.recyclerView).apply {
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            this.layoutManager = layoutManager
            val voiceGameListAdapter = VoiceGameListAdapter(rvList)
            adapter = voiceGameListAdapter
            // A click wraps the chosen entry in RoomGame and passes it to VoiceRoom.voiceGameStatu
            // with the value 1, then dismisses the popup. item is force-unwrapped, so it must not
            // be null.
            voiceGameListAdapter.setOnItemClickListener { parent, view, item, position ->
                VoiceRoom.getInstance().voiceGameStatu(RoomGame(item!!), 1)
                dismiss()
            }
        }
    }

}

/*
 * Shows two game-related switches for the voice room. Both are read once from the VoiceRoom
 * announcement, so the screen does not refresh if the flags change while it is open. Flipping a
 * switch sends status type 1 or 2 with value 1 for on and 0 for off. The other arguments to
 * updateRoomInfoStatus are always fixed at 0 and two empty strings.
 */
package com.zalveren.bunnylive.voice.activity

import android.os.Bundle
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.net.BaseSocket
import com.zalveren.bunnylive.ui.activity.BaseActivity
import com.zalveren.bunnylive.voice.entity.VoiceRoom

class VoiceGameSettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.voice_game_setting)

        setTitle(getString(R.string.game_setting))

        // The switch is seeded before its listener exists, so opening the screen sends nothing to
        // the server.
        findViewById<SwitchCompat>(R.id.notify_game_open).isChecked =
            VoiceRoom.getInstance().announcement.isOpenGame == 1
        findViewById<CompoundButton>(R.id.notify_game_open).setOnCheckedChangeListener { _, isChecked ->
            // status type 1: game opened
            BaseSocket.getInstance()
                .updateRoomInfoStatus(
                    1,
                    if (isChecked) 1 else 0,
                    0,
                    "",
                    ""
                )
        }

        findViewById<SwitchCompat>(R.id.notify_allow_game_open).isChecked =
            VoiceRoom.getInstance().announcement.isAllowOpenGame == 1
        // Only an isAllowOpenGame value of exactly 1 turns this switch on.
        findViewById<CompoundButton>(R.id.notify_allow_game_open).setOnCheckedChangeListener { _, isChecked ->
            // status type 2: others allowed to open games
            BaseSocket.getInstance()
                .updateRoomInfoStatus(
                    2,
                    if (isChecked) 1 else 0,
                    0,
                    "",
                    ""
                )
        }
    }
}

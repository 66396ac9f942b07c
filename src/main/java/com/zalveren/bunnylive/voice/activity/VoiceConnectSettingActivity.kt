/*
 * Shows two switches that control how the voice room handles the mic. Each switch is filled once
 * from the shared VoiceRoom announcement flags, where 1 means on. Each time the user flips one,
 * the new value is sent over BaseSocket. The value goes out as 1 or 0 through
 * updateRoomInfoStatus, with the status type first and fixed 0 and empty-string trailing
 * arguments.
 */
package com.zalveren.bunnylive.voice.activity

import android.os.Bundle
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.net.BaseSocket
import com.zalveren.bunnylive.ui.activity.BaseActivity
import com.zalveren.bunnylive.voice.entity.VoiceRoom

class VoiceConnectSettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.voice_connect_settings)

        setTitle(getString(R.string.connect_setting))

        // The checked state is set before the listener is attached, so filling the switch from the
        // stored flag does not send an update back.
        findViewById<SwitchCompat>(R.id.notify_invite).isChecked =
            VoiceRoom.getInstance().announcement.autoInviteUpPhone == 1
        findViewById<CompoundButton>(R.id.notify_invite).setOnCheckedChangeListener { _, isChecked ->
            // status type 4: auto invite to the mic
            BaseSocket.getInstance()
                .updateRoomInfoStatus(
                    4,
                    if (isChecked) 1 else 0,
                    0,
                    "",
                    ""
                )
        }

        // Any stored value other than 1 leaves the switch off, so 0 and 2 both show as off.
        findViewById<SwitchCompat>(R.id.notify_agree).isChecked =
            VoiceRoom.getInstance().announcement.autoUpPhoneState == 1
        findViewById<CompoundButton>(R.id.notify_agree).setOnCheckedChangeListener { _, isChecked ->
            // status type 3: auto agree to mic requests
            BaseSocket.getInstance()
                .updateRoomInfoStatus(
                    3,
                    if (isChecked) 1 else 0,
                    0,
                    "",
                    ""
                )
        }


    }
}

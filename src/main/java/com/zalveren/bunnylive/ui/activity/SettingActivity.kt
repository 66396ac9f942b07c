/*
 * Shows a settings screen whose three switches are loaded from stored state and whose other rows
 * clear the cache, open screens or show the logout dialog. Each switch gets its stored value
 * before its change listener is attached, so filling in the screen writes nothing back. Tapping a
 * switch's row calls toggle(), which fires the same change listener as tapping the switch itself,
 * so each setting is saved in only one place. The development switch's row is shown or hidden by
 * the channel check, but all its listeners are attached either way.
 */
package com.zalveren.bunnylive.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.app.ui.activity.Title
import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.manager.CacheManager
import com.zalveren.bunnylive.model.User
import com.zalveren.bunnylive.net.BaseSocket
import com.zalveren.bunnylive.ui.fragment.LogoutDialogFragment
import com.zalveren.bunnylive.util.Channel
import com.zalveren.miaolive.util.KV

class SettingActivity : BaseActivity(), View.OnClickListener {

    /**
     * Holds the latest "on"/"off" value of the live-notice and message-filter switches, keyed by
     * setting name; the development switch does not write here.
     */
    private val map = HashMap<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)

        val user = User.get()

        findViewById<SwitchCompat>(R.id.notify_live).apply {
            isChecked = user.isNotifyLive
            // On each change, three things happen: the map entry is updated, the new state is sent
            // through the socket, and the flag is set on the user object that filled in the
            // switch.
            setOnCheckedChangeListener { buttonView, isChecked ->
                map["personal_setting_liveNotice"] = if (isChecked) "on" else "off"
                BaseSocket.getInstance().changeNotifyLiveStatus(isChecked)
                user.isNotifyLive = isChecked
            }
        }

        val messageFilter = KV.getValue("message_filter", false)

        findViewById<SwitchCompat>(R.id.message_filter).apply {
            isChecked = messageFilter
            setOnCheckedChangeListener { buttonView, isChecked ->
                map["personal_setting_talkMessageFilter"] = if (isChecked) "on" else "off"
                // Message filtering is stored locally under the same key that was read to fill in
                // the switch, with false used when nothing has been stored yet.
                KV.putValue("message_filter", isChecked)
            }
        }

        // On channel "B90000" the development row is hidden; everywhere else it is shown.
        if (Channel.`is`("B90000")) {
            findViewById<RelativeLayout>(R.id.rl_development_filter).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.rl_development_filter).visibility = View.VISIBLE
        }

        val development_filter = KV.getValue("development_filter", false)

        findViewById<SwitchCompat>(R.id.development_filter).apply {
            isChecked = development_filter
            setOnCheckedChangeListener { buttonView, isChecked ->
                KV.putValue("development_filter", isChecked)
            }
        }

        findViewById<RelativeLayout>(R.id.rl_notify_live).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_message_filter).setOnClickListener(this)
        findViewById<TextView>(R.id.clear_cache_layout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.about_layout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_development_filter).setOnClickListener(this)
        findViewById<Button>(R.id.logout).setOnClickListener(this)
        findViewById<TextView>(R.id.account_layout).setOnClickListener(this)

    }

    override fun initTitle() = Title(R.string.setting)

    /**
     * Clicks on the three setting rows toggle their switch, so the switch listeners above do the
     * saving. The remaining rows act directly and store nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.rl_notify_live -> findViewById<SwitchCompat>(R.id.notify_live).toggle()
            R.id.rl_message_filter -> findViewById<SwitchCompat>(R.id.message_filter).toggle()
            R.id.rl_development_filter -> findViewById<SwitchCompat>(R.id.development_filter).toggle()
            R.id.clear_cache_layout -> CacheManager.getCacheManager(this).clearCache()
            R.id.about_layout -> startActivity(Intent(this, AboutActivity::class.java))
            R.id.logout -> LogoutDialogFragment().show(supportFragmentManager, "logoutDialogFragment")
            R.id.account_layout -> startActivity(Intent(this, AccountActivity::class.java))

        }
    }

}

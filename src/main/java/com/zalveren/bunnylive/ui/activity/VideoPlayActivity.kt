/*
 * Plays one video from the "videoPath" intent extra with a Tencent VOD player drawing into the
 * layout's cloud video view. When the player reports the end of playback, a play icon is shown.
 * Tapping the icon starts the same URL again and hides the icon. On resume, a set isKitOut flag
 * sends the user to login unless mActivity is already a LoginActivity. The player is stopped in
 * onDestroy.
 */
package com.zalveren.bunnylive.ui.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView

import com.app.ui.activity.MobileActivity
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import com.zalveren.bunnylive.AppHolder
import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.manager.LoginManager

class VideoPlayActivity : MobileActivity(), View.OnClickListener {

    private var videoUrl = ""
    private var mTxVodPlayer: TXVodPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // On M and later, the status bar is made translucent before super.onCreate and the layout
        // are set up.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> setTranslucentStatus(window)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_play)

        mTxVodPlayer = TXVodPlayer(this)
        mTxVodPlayer?.setPlayerView(findViewById<TXCloudVideoView>(R.id.txVideoView))

        mTxVodPlayer?.setVodListener(object : ITXVodPlayListener {
            override fun onNetStatus(txVodPlayer: TXVodPlayer, bundle: Bundle) {

            }

            override fun onPlayEvent(txVodPlayer: TXVodPlayer, i: Int, bundle: Bundle) {
                if (i == TXLiveConstants.PLAY_EVT_PLAY_END) {
                    findViewById<ImageView>(R.id.iv_play).visibility = View.VISIBLE
                }
            }
        })

        findViewById<ImageButton>(R.id.pictureLeftBack).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_play).setOnClickListener(this)

        // The string template turns a missing extra into the text "null", so videoUrl is never
        // Kotlin null.
        videoUrl = "${intent.getStringExtra("videoPath")}"
        mTxVodPlayer?.startPlay(videoUrl)

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.pictureLeftBack -> finish()
            R.id.iv_play -> {
                mTxVodPlayer?.startPlay(videoUrl)
                findViewById<ImageView>(R.id.iv_play).visibility = View.INVISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val appHolder = AppHolder.getInstance()
        if (appHolder.isKitOut) {
            if (mActivity !is LoginActivity) {
                LoginManager.getInstance(mActivity).goToLogin(mActivity)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player was created in onCreate and is stopped here so playback ends when the screen
        // is destroyed.
        mTxVodPlayer?.stopPlay(false)
    }
}

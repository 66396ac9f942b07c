/*
 * Shows the host's end-of-broadcast screen from a VoiceEndLive that getInstance puts in the
 * arguments bundle. onViewCreated fills the avatar, name, formatted duration and view count. It
 * loads the background only when bg is non-empty and wires the exit button, which finishes the
 * hosting activity.
 */
package com.zalveren.bunnylive.voice.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.app.ui.fragment.BaseFragment
import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.ui.view.CircleImageView
import com.zalveren.bunnylive.util.DateUtil
import com.zalveren.bunnylive.util.GlideImageLoader
import com.zalveren.bunnylive.voice.entity.VoiceEndLive

class VoiceAnchorEndLive : BaseFragment(), View.OnClickListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_voice_anchor_end_live, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the fragment was made without getInstance; then the views keep their layout
        // defaults, but exit still works.
        val voiceEndLive = arguments?.getParcelable(VOICE_END_LIVE) as VoiceEndLive?
        voiceEndLive?.let {
            requireView().findViewById<CircleImageView>(R.id.avtar).setImageURI(voiceEndLive.photo)
            requireView().findViewById<TextView>(R.id.tv_name).text = voiceEndLive.name
            // duration is the int from buffer offset 8, or the parceled value, passed as is to
            // DateUtil.getTimeStrBySecond.
            requireView().findViewById<TextView>(R.id.tv_live_time).text = DateUtil.getTimeStrBySecond(voiceEndLive.duration)
            requireView().findViewById<TextView>(R.id.tv_view_count).text = voiceEndLive.count
            if (!TextUtils.isEmpty(voiceEndLive.bg)) GlideImageLoader.load1(
                voiceEndLive.bg,
                requireView().findViewById(
                    R.id.iv_bg
                )
            )
        }
        view.findViewById<TextView>(R.id.tv_exit).setOnClickListener(this)
        // The empty listener makes the background clickable, so taps on it are consumed instead of
        // reaching views behind it.
        requireView().findViewById<ImageView>(R.id.iv_bg).setOnClickListener { }

    }

    companion object {

        /**
         * getInstance and both read sites depend on this same key.
         */
        private const val VOICE_END_LIVE = "voiceEndLive"

        fun getInstance(endLive: VoiceEndLive): VoiceAnchorEndLive {
            return VoiceAnchorEndLive().apply {
                arguments = Bundle().apply {
                    putParcelable(VOICE_END_LIVE, endLive)
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_exit -> {
                requireActivity().finish()
            }
        }
    }
}

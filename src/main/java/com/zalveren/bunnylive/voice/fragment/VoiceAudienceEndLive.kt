/*
 * Shows a viewer's end-of-broadcast screen for the host described by a VoiceEndLive from the
 * arguments bundle. onViewCreated fills the avatar, name and background and hides the follow
 * button for a host whose ID is zero. It also subscribes to FollowManager's idxSetLiveData, so
 * each change re-runs changeFollowStatus for this host's IDx. Tapping follow calls
 * HttpWrapper.updateFollow and shows only errors; the label changes only through that LiveData.
 * Exit finishes the hosting activity.
 */
package com.zalveren.bunnylive.voice.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.app.ui.fragment.BaseFragment
import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.manager.FollowManager
import com.zalveren.bunnylive.model.FollowCode
import com.zalveren.bunnylive.net.HttpWrapper
import com.zalveren.bunnylive.net.callback.OnError
import com.zalveren.bunnylive.ui.view.CircleImageView
import com.zalveren.bunnylive.util.GlideImageLoader
import com.zalveren.bunnylive.util.Tip
import com.zalveren.bunnylive.voice.entity.VoiceEndLive
import io.reactivex.functions.Consumer

class VoiceAudienceEndLive : BaseFragment(), View.OnClickListener {

    /**
     * Kept as a field because onClick needs IDx after onViewCreated; when it is null, a follow tap
     * sends no request.
     */
    private var voiceEndLive: VoiceEndLive? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_voice_audience_end_live, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        voiceEndLive = arguments?.getParcelable(VOICE_END_LIVE)
        voiceEndLive?.let {
            requireView().findViewById<CircleImageView>(R.id.avtar).setImageURI(voiceEndLive!!.photo)
            requireView().findViewById<TextView>(R.id.tv_name).text = voiceEndLive!!.name
            if (!TextUtils.isEmpty(voiceEndLive!!.bg))
                GlideImageLoader.load1(voiceEndLive!!.bg, requireView().findViewById(R.id.iv_bg))
            // mUnusual is set when the buffer's ID was 0; then tv_follow is hidden and the
            // description text is replaced.
            if (voiceEndLive!!.mUnusual) {
                requireView().findViewById<TextView>(R.id.tv_follow).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_des).text = getString(R.string.not_a_real_host_with)
            }
            // Bound to viewLifecycleOwner, so callbacks stop once the view is destroyed. The
            // emitted value is ignored and isFollowed is asked about IDx on each change, including
            // the current value delivered when the observer becomes active.
            FollowManager.get().idxSetLiveData.observe(viewLifecycleOwner, {
                changeFollowStatus(FollowManager.get().isFollowed(voiceEndLive!!.IDx))
            })
        }
        view.findViewById<TextView>(R.id.tv_follow).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_exit).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_bg).setOnClickListener { }
    }

    companion object {

        private const val VOICE_END_LIVE = "voiceEndLive"

        fun getInstance(endLive: VoiceEndLive): VoiceAudienceEndLive {
            return VoiceAudienceEndLive().apply {
                arguments = Bundle().apply {
                    putParcelable(VOICE_END_LIVE, endLive)
                }
            }
        }
    }

    /**
     * @param follow true 关注  false没关注
     */
    fun changeFollowStatus(follow:Boolean) {
        // Returns early when the fragment is detached, because getString needs an attached
        // context.
        activity ?: return

        // When followed, the label turns grey and is disabled so it can't be tapped again; when
        // not followed, it turns orange and is enabled.
        if (follow) {
            requireView().findViewById<TextView>(R.id.tv_follow).text = getString(R.string.followed)
            requireView().findViewById<TextView>(R.id.tv_follow).setTextColor(Color.parseColor("#666666"))
            requireView().findViewById<TextView>(R.id.tv_follow).setEnabled(false)
        }else{
            requireView().findViewById<TextView>(R.id.tv_follow).text = getString(R.string.livevideo_follow)
            requireView().findViewById<TextView>(R.id.tv_follow).setTextColor(Color.parseColor("#FF9A01"))
            requireView().findViewById<TextView>(R.id.tv_follow).setEnabled(true)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_follow -> {
                addDisposable(voiceEndLive?.run {
                    // Sends IDx with the fixed arguments 1 and 2; the resulting subscription is
                    // handed to addDisposable.
                    HttpWrapper.updateFollow(IDx, 1, 2)
                            .subscribe(object : Consumer<FollowCode> {
                                // Success does nothing here; the label updates only when
                                // idxSetLiveData emits.
                                override fun accept(followCode: FollowCode) {
                                }
                            }, object : OnError {
                                // Shows the error message as a tip and returns false.
                                override fun onError(e: Throwable): Boolean {
                                    Tip.show(e.message)
                                    return false
                                }
                            })
                })

            }
            R.id.tv_exit -> {
                requireActivity().finish()
            }
        }
    }
}

/*
 * A bottom dialog card for one seated voice-room user, built from a RoomUser placed in the
 * arguments by getInstance. onViewCreated fills in the name, avatar and mute icon, and sends
 * clicks on the four areas to onClick. onStart sizes the window from the screen height. onClick
 * closes the card, passes the user's idx to the listener set through setListener, toggles that
 * user's mic, or sends voiceRequestPhone with false. The dialog is then dismissed in every case.
 */
package com.zalveren.bunnylive.voice.df

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.listener.UserPopActionListener
import com.zalveren.bunnylive.model.RoomUser
import com.zalveren.bunnylive.net.BaseSocket
import com.zalveren.bunnylive.ui.fragment.BaseDialogFragment
import com.zalveren.bunnylive.ui.view.CircleImageView
import com.zalveren.bunnylive.util.DeviceUtil
import com.zalveren.bunnylive.util.GlideImageLoader

class VoiceCardDF : BaseDialogFragment(), View.OnClickListener {

    /**
     * Optional. If it is never set, the more button only dismisses the dialog.
     */
    private var mListener: UserPopActionListener? = null
    private var mRoomUser: RoomUser? = null

    companion object {
        /**
         * Use this instead of the constructor. The user travels in the fragment arguments under
         * "voice_seat", the same key onViewCreated reads back.
         */
        fun getInstance(roomUser: RoomUser): VoiceCardDF {
            val voiceCardDF = VoiceCardDF()
            val bundle = Bundle()
            bundle.putParcelable("voice_seat", roomUser)
            voiceCardDF.arguments = bundle
            return voiceCardDF
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.voice_dlg_udetail, container, false);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRoomUser = arguments?.getSerializable("voice_seat") as RoomUser
        mRoomUser?.let { user ->
            requireView().findViewById<TextView>(R.id.tv_name).text = user.nickname
            GlideImageLoader.loadCircle(mRoomUser!!.photo, requireView().findViewById<CircleImageView>(R.id.iv_head), "#ffffff", 2);
            // The icon shows isCloseTalk as it was when the card opened. It is not updated later.
            requireView().findViewById<ImageView>(R.id.iv_mute).background = ContextCompat.getDrawable(requireContext(), if (user.isCloseTalk) R.drawable.sound_close else R.drawable.sound_open)
        }

        requireView().findViewById<ConstraintLayout>(R.id.rootView).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_hangUp).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_Mute).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_voice_more).setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        val windowWidth: Int = screenSize
        // A size of 0 falls back to MATCH_PARENT. Otherwise a 20dp margin is taken off. For
        // example, a height of 1920 px with dp2px(20f) returning 60 gives 1860, which is passed as
        // the third argument to setWindowAttr.
        val desireWidth = if (windowWidth == 0) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            windowWidth - DeviceUtil.dp2px(20f)
        }
        setWindowAttr(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, desireWidth)
    }

    /**
     * Returns the y component of the default display's size, which is its height in pixels, not
     * its width.
     */
    private val screenSize: Int
        get() {
            val windowManager = requireActivity().windowManager
            val display = windowManager.defaultDisplay
            val outPoint = Point()
            display.getSize(outPoint)
            return outPoint.y
        }

    fun setListener(listener: UserPopActionListener) {
        mListener = listener
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.rootView -> dismiss()
            R.id.ll_voice_more -> {
                // Both the listener and the user must be present. Otherwise the click only closes
                // the card.
                if (mListener != null && mRoomUser != null) {
                    mListener!!.managerUserInfo(mRoomUser!!.getIdx())
                }
            }
            R.id.ll_Mute -> {
                if (mRoomUser != null) {
                    // Sends the opposite of the current state. A user whose talk is closed gets
                    // false, and an open one gets true.
                    if (mRoomUser!!.isCloseTalk) {
                        BaseSocket.getInstance().voiceMicClose(mRoomUser!!.phoneNo, false)
                    } else {
                        BaseSocket.getInstance().voiceMicClose(mRoomUser!!.phoneNo, true)
                    }
                }
            }
            R.id.ll_hangUp -> {
                mRoomUser?.let {
                    // Uses the user's idx and phoneNo with false. The result of the request
                    // arrives elsewhere through the socket.
                    BaseSocket.getInstance().voiceRequestPhone(it.idx, it.phoneNo, false)
                }
            }
            else -> {

            }
        }
        // This line is reached for every click, including ids with no branch, so each action also
        // closes the card. The state-loss variant allows this even after the activity has saved
        // its state.
        dismissAllowingStateLoss()
    }

}

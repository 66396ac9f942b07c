/*
 * A bottom popup of six voice-room controls: mute, speaker, game setting, user control, theme and
 * edit title. Each click is reported to a VoiceControllerListener as one of the CLICK_ codes. When
 * mIsAnchor is true, all six rows show. Otherwise only speaker shows, plus mute if the current
 * user is found among the room's anchors. The mute and speaker icons start from VoiceRoom's
 * LiveData and are flipped locally on each toggle, and the new Boolean is sent along with the
 * code. setClickListener must be called before any tap, and every tap dismisses the popup.
 */
package com.zalveren.bunnylive.voice.pop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.databinding.PopVoiceControllerBinding
import com.zalveren.bunnylive.model.User
import com.zalveren.bunnylive.voice.entity.VoiceRoom
import com.zalveren.bunnylive.voice.listener.VoiceControllerListener

class VoiceRoomControllerPop(private val mContext: Context, private val mIsAnchor: Boolean) :
        PopupWindow(), View.OnClickListener {

    /**
     * Set once in initView. Its click variable points at this popup, so clicks bound in the layout
     * also reach onClick.
     */
    private var mBinding: PopVoiceControllerBinding? = null
    /**
     * Local copies of VoiceRoom's mute and speaker-off states. They are read in initView and
     * flipped in onClick.
     */
    private var isMuted = false
    private var isSpeakerOff = false

    companion object {
        /**
         * These codes are the eventType values sent to the listener. Their numbers follow the row
         * order of childItems in initView.
         */
        const val CLICK_MUTE = 0  // 禁麦
        const val CLICK_SPEAKER = 1  // 扬声器
        const val CLICK_GAME_SETTING = 2  // 游戏设置
        const val CLICK_USER_CONTROLLER = 3  // 用户管理
        const val CLICK_THEME_SETTING = 4  // 主题设置
        const val CLICK_EDIT_TITLE = 5  // 编辑房间标题
    }

    /**
     * Null until setClickListener is called. onClick force-unwraps it.
     */
    private var clickListener: VoiceControllerListener? = null

    init {
        initView()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun initView() {
        // Inflated with no parent; the root then becomes the popup's content view.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext), R.layout.pop_voice_controller, null, false
        )
        mBinding!!.click = this
        val view = mBinding!!.root
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        //设置PopupWindow可获得焦点
        isFocusable = true
        // 设置弹窗动画
        animationStyle = R.style.PopupWindowAnimation
        // 点击空白区域 PopupWindow对象会消失
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 设置软键盘显示模式
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

        //0 禁麦 1 扬声器 2 游戏设置 3 用户管理 4:语音房主题设置 5 编辑房间标题
        val childItems = arrayOf<LinearLayout>(
            view.findViewById(R.id.ll_mute),
            view.findViewById(R.id.ll_speaker),
            view.findViewById(R.id.ll_game_setting),
            view.findViewById(R.id.ll_user_control),
            view.findViewById(R.id.ll_themesetting),
            view.findViewById(R.id.ll_edit_title)
        )

        // 0..5 covers all six rows. Each row gets this popup as its click listener, even while
        // hidden.
        for (i in 0..5) {
            val item = childItems[i]?:return
            if (mIsAnchor) {
                item.visibility = View.VISIBLE
            } else {
                item.visibility = View.GONE
            }
            item.setOnClickListener(this)
        }

        // If the current user's idx is found among the anchors, the mute row shows even when
        // mIsAnchor is false.
        if (VoiceRoom.getInstance().getAnchorWithId(User.get().idx) != null) {
            childItems[0]!!.visibility =  View.VISIBLE
        }
        // The speaker row shows for every user.
        childItems[1]!!.visibility =  View.VISIBLE

        // The LiveData must already hold a value, or the !! throws while the popup is being built.
        isMuted = VoiceRoom.getInstance().muteLiveData.value!!

        var iv_mute = view.findViewById<ImageView>(R.id.iv_mute)
        iv_mute.setBackground(
                ContextCompat.getDrawable(
                        mContext, if (isMuted) R.drawable.voice_mic_off
                        else R.drawable.voice_mic_on
                )
        )

        // Same precondition as the mute state: muteRoomVoiceLiveData must already hold a value.
        isSpeakerOff = VoiceRoom.getInstance().muteRoomVoiceLiveData.value!!
        var iv_speaker = view.findViewById<ImageView>(R.id.iv_speaker)
        iv_speaker.setBackground(
                ContextCompat.getDrawable(
                        mContext, if (isSpeakerOff) R.drawable.voice_speaker_off
                        else R.drawable.voice_speaker_on
                )
        )
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_mute -> {
                // Mute toggles only while VoiceRoom.isUp is true. Otherwise the tap only dismisses
                // the popup. Example: if isMuted is false, a tap sets it to true, sends (0, true)
                // and shows voice_mic_off.
                if (VoiceRoom.getInstance().isUp) {
                    isMuted = !isMuted
                    clickListener!!.controllerViewEvent(CLICK_MUTE, isMuted)
                    contentView.findViewById<ImageView>(R.id.iv_mute).setBackground(
                            ContextCompat.getDrawable(
                                    mContext, if (isMuted) R.drawable.voice_mic_off
                                    else R.drawable.voice_mic_on
                            )
                    )
                }
            }
            R.id.ll_speaker -> {
                // Example: if isSpeakerOff is false, a tap sets it to true, sends (1, true) and
                // shows voice_speaker_off.
                isSpeakerOff = !isSpeakerOff
                clickListener!!.controllerViewEvent(CLICK_SPEAKER, isSpeakerOff)
                contentView.findViewById<ImageView>(R.id.iv_speaker).setBackground(
                        ContextCompat.getDrawable(
                                mContext, if (isSpeakerOff) R.drawable.voice_speaker_off
                                else R.drawable.voice_speaker_on
                        )
                )
            }
            // The remaining four rows send their code with a null value.
            R.id.ll_game_setting -> {
                clickListener!!.controllerViewEvent(CLICK_GAME_SETTING, null)
            }
            R.id.ll_user_control -> {
                clickListener!!.controllerViewEvent(CLICK_USER_CONTROLLER, null)
            }
            R.id.ll_themesetting -> {
                clickListener!!.controllerViewEvent(CLICK_THEME_SETTING, null)
            }
            R.id.ll_edit_title -> {
                clickListener!!.controllerViewEvent(CLICK_EDIT_TITLE, null)
            }
        }
        // Runs after every branch, including an ignored mute tap.
        dismiss()
    }

    fun setClickListener(mclickListener: VoiceControllerListener) {
        clickListener = mclickListener
    }

    /**
     * Shows the popup at the given gravity with both offsets fixed at 0.
     */
    fun showAtLocation(parent: View, gravity: Int) {
        super.showAtLocation(parent, gravity, 0, 0)
    }

}

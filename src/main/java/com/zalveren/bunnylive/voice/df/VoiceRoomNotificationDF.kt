/*
 * Lets the user edit the voice room's notice and send it through the socket. The editor is
 * prefilled from the shared VoiceRoom announcement. A text watcher then recomputes the UTF-8 byte
 * count after every edit and restyles the submit button. It also sets the editor's isClickable,
 * which is the only flag onClick checks before sending. onStart sizes the window from the display
 * height, and the close icon and the submit text both route to onClick.
 */
package com.zalveren.bunnylive.voice.df

import android.graphics.Point
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.net.BaseSocket
import com.zalveren.bunnylive.ui.fragment.BaseDialogFragment
import com.zalveren.bunnylive.util.CharFilter
import com.zalveren.bunnylive.util.DeviceUtil
import com.zalveren.bunnylive.voice.entity.VoiceRoom
import com.zing.zalo.zalosdk.R as ZaloR

/**
 * All editing state lives in the inflated views, so every handler reaches them through requireView
 * and they are only valid while the view exists.
 */
class VoiceRoomNotificationDF : BaseDialogFragment(), View.OnClickListener {

    /**
     * Maximum notice size in UTF-8 bytes; the watcher uses it to disable submit, and it is the
     * denominator in the counter text.
     */
    private val counterMaxLength = 400

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.df_voice_room_notice, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val content = requireView().findViewById<EditText>(R.id.editor_content)
        // This runs before the watcher is attached, so prefilling does not trigger
        // afterTextChanged.
        content.setText(VoiceRoom.getInstance().announcement.roomNotifyContent)
        if (TextUtils.isEmpty(content.text.toString())) {
            // With no stored notice, submit starts disabled and styled as inactive.
            content.isClickable = false
            context?.let {
                requireView().findViewById<TextView>(R.id.tv_update).setTextColor(
                    ContextCompat.getColor(
                        it,
                        ZaloR.color.white
                    )
                )
                requireView().findViewById<TextView>(R.id.tv_update).background =
                    ContextCompat.getDrawable(it, R.drawable.bg_yellow_yanagisawa)
            }
        }
        // Assigning filters replaces any filters the layout declared, so the newline filter is the
        // only one on this field.
        content.filters = arrayOf<InputFilter>(CharFilter.newlineCharFilter())
        content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Empty text or more than 400 bytes applies the inactive colours and clears the
            // editor's isClickable; otherwise the active colours are set and isClickable becomes
            // true. For example, 200 two-byte characters such as é make exactly 400 bytes and stay
            // enabled, and one more makes 402 and disables submit.
            override fun afterTextChanged(s: Editable?) {
                // The limit is measured in UTF-8 bytes, not characters
                val string = requireView().findViewById<EditText>(R.id.editor_content).text.toString()
                if (TextUtils.isEmpty(string) || string.toByteArray().size > counterMaxLength) {
                    context?.let {
                        requireView().findViewById<TextView>(R.id.tv_update).setTextColor(
                            ContextCompat.getColor(it, ZaloR.color.white)
                        )
                        requireView().findViewById<TextView>(R.id.tv_update).background =
                            ContextCompat.getDrawable(it, R.drawable.bg_yellow_yanagisawa)
                    }
                    requireView().findViewById<EditText>(R.id.editor_content).isClickable = false
                } else {
                    context?.let {
                        requireView().findViewById<TextView>(R.id.tv_update).setTextColor(
                            ContextCompat.getColor(it, R.color.color_title_bar_bg)
                        )
                        requireView().findViewById<TextView>(R.id.tv_update).background =
                            ContextCompat.getDrawable(it, R.drawable.bg_yellow_kyrgios)
                    }
                    requireView().findViewById<EditText>(R.id.editor_content).isClickable = true
                }
                // The counter is not capped and can read past the limit, for example 402/400.
                requireView().findViewById<TextView>(R.id.tv_count)
                    .text = "" + string.toByteArray().size + "/" + counterMaxLength
            }
        })
        // Initial counter text, set without looking at any prefilled content.
        requireView().findViewById<TextView>(R.id.tv_count)
            .text = "0" + "/" + counterMaxLength
        requireView().findViewById<ImageView>(R.id.iv_close)
            .setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_update)
            .setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        val size = screenSize
        // The third argument is the display height less 20dp in pixels, or MATCH_PARENT when the
        // height reads as 0. WindowManager.LayoutParams.MATCH_PARENT is the same inherited
        // constant as ViewGroup's.
        setWindowAttr(Gravity.CENTER, WindowManager.LayoutParams.MATCH_PARENT,
            if (size == 0) ViewGroup.LayoutParams.MATCH_PARENT else size - DeviceUtil.dp2px(20f)
        )
    }

    /**
     * Fills a Point with the display size and returns y, the height in pixels; it needs an
     * attached activity.
     */
    private val screenSize: Int
        get() {
            val point = Point()
            requireActivity().windowManager.defaultDisplay.getSize(point)
            return point.y
        }

    companion object {
        /**
         * Builds a new dialog on every call; nothing is cached.
         */
        fun getInstance(): VoiceRoomNotificationDF {
            return VoiceRoomNotificationDF()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> dismissAllowingStateLoss()
            R.id.tv_update -> {
                // The tap is ignored, and the dialog stays open, unless the watcher last left the
                // editor clickable.
                if (requireView().findViewById<EditText>(R.id.editor_content).isClickable) {
                    // Sends the raw editor text as the last argument, after 7, two zeros and an
                    // empty string, then dismisses once the call returns.
                    BaseSocket.getInstance()
                        .updateRoomInfoStatus(
                            7,
                            0,
                            0,
                            "",
                            requireView().findViewById<EditText>(R.id.editor_content).text.toString()
                        )
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}

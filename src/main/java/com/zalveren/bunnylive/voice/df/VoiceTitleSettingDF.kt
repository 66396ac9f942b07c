/*
 * Lets the user rename the voice room and sends the new name through the socket. The current name
 * is shown as separate reference text, and the editor starts empty. A text watcher enforces a
 * 50-byte UTF-8 limit by restyling submit and setting the editor's isClickable, which onClick
 * reads as its enable flag. On submit the text is also checked after trimming, so a name made only
 * of whitespace is refused with a tip. onStart sizes the window from the display height.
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
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.net.BaseSocket
import com.zalveren.bunnylive.ui.fragment.BaseDialogFragment
import com.zalveren.bunnylive.util.CharFilter
import com.zalveren.bunnylive.util.DeviceUtil
import com.zalveren.bunnylive.util.Tip
import com.zalveren.bunnylive.voice.entity.VoiceRoom
import com.zing.zalo.zalosdk.R as ZaloR

class VoiceTitleSettingDF : BaseDialogFragment(), View.OnClickListener {

    /**
     * Maximum title size in UTF-8 bytes; the watcher uses it to disable submit, and it is the
     * denominator in the counter.
     */
    private val counterMaxLength = 50

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.df_voice_title, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only this label shows the existing name; the editor itself is left empty, which matches
        // the initial 0/50 counter.
        requireView().findViewById<TextView>(R.id.tv_des)
            .text = VoiceRoom.getInstance().announcement.roomName

        // Assigning filters replaces any filters the layout declared, leaving the newline filter
        // as the only one.
        requireView().findViewById<EditText>(R.id.editor_content).filters =
            arrayOf<InputFilter>(CharFilter.newlineCharFilter())
        requireView().findViewById<EditText>(R.id.editor_content)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                // Empty text or more than 50 bytes applies the inactive colours and clears
                // isClickable; otherwise the active colours are applied and isClickable becomes
                // true. For example, 16 three-byte characters such as 中 make 48 bytes and stay
                // enabled, and a 17th makes 51 and disables submit.
                override fun afterTextChanged(s: Editable) {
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
                    // The counter shows raw bytes used and can exceed the limit, for example
                    // 51/50.
                    requireView().findViewById<TextView>(R.id.tv_count)
                        .text = "" + string.toByteArray().size + "/" + counterMaxLength
                }
            })
        // No button styling is applied here, so submit keeps its layout appearance until the first
        // edit.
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
        // height reads as 0.
        setWindowAttr(Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT,
            if (size == 0) ViewGroup.LayoutParams.MATCH_PARENT else size - DeviceUtil.dp2px(20f)
        )
    }

    /**
     * Returns the y of the display size, the height in pixels; it requires an attached activity.
     */
    private val screenSize: Int
        get() {
            val point = Point()
            requireActivity().windowManager.defaultDisplay.getSize(point)
            return point.y
        }

    companion object {
        /**
         * Returns a fresh dialog on each call; nothing is cached.
         */
        fun getInstance(): VoiceTitleSettingDF {
            return VoiceTitleSettingDF()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> dismissAllowingStateLoss()
            R.id.tv_update -> {
                // The trimmed copy is used only for the emptiness check; the untrimmed text is
                // what gets sent.
                val editTrim = requireView().findViewById<EditText>(R.id.editor_content)
                    .text.toString().trim()

                if (requireView().findViewById<EditText>(R.id.editor_content).isClickable) {
                    // Spaces count as bytes, so whitespace-only input passes the watcher. This
                    // check rejects it with a tip and returns before dismissing.
                    if (TextUtils.isEmpty(editTrim)) {
                        Tip.show(R.string.f_null_room_name)
                        return
                    }
                    // Reapplies the active background just before sending.
                    context?.let {
                        requireView().findViewById<TextView>(R.id.tv_update).background =
                            ContextCompat.getDrawable(it, R.drawable.bg_yellow_kyrgios)
                    }
                    // Sends the untrimmed name as the fourth argument, after 6 and two zeros, with
                    // an empty last argument, then dismisses.
                    BaseSocket.getInstance()
                        .updateRoomInfoStatus(
                            6,
                            0,
                            0,
                            requireView().findViewById<EditText>(R.id.editor_content).text.toString(),
                            ""
                        )
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}

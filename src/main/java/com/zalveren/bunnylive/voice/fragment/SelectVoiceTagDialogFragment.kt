/*
 * Shows a full-screen dialog with one checkable chip per voice theme of the shared VoiceRoom,
 * preselecting the index passed to newInstance. Chip taps keep one chip checked. OK reports the
 * checked chip's index and theme name to mSelectVoiceTagListener and closes. A tap on the root
 * layout closes without reporting. rvList holds the chips in theme order, so list position, chip
 * tag and theme index stay equal.
 */
package com.zalveren.bunnylive.voice.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.FrameLayout
import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.listener.SelectVoiceTagListener
import com.zalveren.bunnylive.ui.fragment.BaseDialogFragment
import com.zalveren.bunnylive.ui.view.FlowLayout
import com.zalveren.bunnylive.util.DeviceUtil
import com.zalveren.bunnylive.voice.entity.VoiceRoom

class SelectVoiceTagDialogFragment : BaseDialogFragment(), View.OnClickListener {
    var mSelectVoiceTagListener: SelectVoiceTagListener? = null
    private val rvList: MutableList<CheckedTextView> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_select_voice_tag, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when no arguments were set; then no chip starts checked, because no index equals
        // null.
        val selectedTag = arguments?.getInt("tag")
        view.findViewById<FrameLayout>(R.id.root_view).setOnClickListener(this)
        view.findViewById<Button>(R.id.btn_ok).setOnClickListener(this)
        val itemMarginHorizontal = DeviceUtil.dp2px(10f)
        val index0Height = DeviceUtil.dp2px(26f)
        val mVoiceRoom = VoiceRoom.getInstance()
        for (i in mVoiceRoom.voiceThemes.indices) {
            val button1 = CheckedTextView(activity)
            button1.gravity = Gravity.CENTER
            button1.textSize = 13f
            button1.setBackgroundDrawable(resources.getDrawable(R.drawable.drawable_voice_room_tag))
            button1.setPadding(itemMarginHorizontal, 0, itemMarginHorizontal, 0)
            button1.text = mVoiceRoom.voiceThemes[i].themeName
            // The tag stores the theme index so the else branch of onClick can tell which chip was
            // tapped.
            button1.tag = i
            button1.isChecked = i == selectedTag
            button1.setOnClickListener(this)
            val layoutParams1: ViewGroup.MarginLayoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, index0Height)
            // Chips get 10dp side margins and padding, half that (5dp) above and below, and a
            // fixed 26dp height.
            layoutParams1.setMargins(itemMarginHorizontal, itemMarginHorizontal / 2, itemMarginHorizontal, itemMarginHorizontal / 2)
            view.findViewById<FlowLayout>(R.id.fl_tag).addView(button1, layoutParams1)
            rvList.add(button1)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Cancelable, so the back key also dismisses; the window below is stretched to match the
        // screen and resizes for the soft keyboard.
        val dialog = Dialog(requireContext(), R.style.GeneralDialogStyle)
        dialog.setCancelable(true)
        val dialogWindow = dialog.window
        dialogWindow?.let { win ->
            win.attributes = win.attributes
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        return dialog
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_ok -> {
                // Reports every checked chip; the else branch leaves at most one checked, so this
                // makes one call, or none if nothing was ever checked.
                rvList.forEachIndexed { index, checkedText ->
                    if (checkedText.isChecked) mSelectVoiceTagListener?.apply {
                        val mVoiceRoom = VoiceRoom.getInstance()
                        selectTag(index, mVoiceRoom.voiceThemes[index].themeName)
                    }
                }
                dismiss()
            }
            R.id.root_view -> {
                dismiss()
            }
            else -> {
                // Checks only the chip whose tag equals its index. Tapping the checked chip keeps
                // it checked, so the selection can change but not be cleared.
                rvList.forEachIndexed { index, checkedText ->
                    checkedText.isChecked = v.tag == index
                }
            }

        }
    }

    fun setSetlectVoiceTagListener(selectTagListener: SelectVoiceTagListener) {
        this.mSelectVoiceTagListener = selectTagListener
    }

    companion object {
        /**
         * The index goes into the arguments bundle under "tag", which onViewCreated reads back, so
         * it survives fragment recreation.
         */
        fun newInstance(tag: Int): SelectVoiceTagDialogFragment {
            val selectEditorFragment = SelectVoiceTagDialogFragment()
            val b = Bundle()
            b.putInt("tag", tag)
            selectEditorFragment.arguments = b
            return selectEditorFragment
        }
    }
}

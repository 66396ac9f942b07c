/*
 * Shows a full-screen overlay that walks the user through the voice room in two steps and cannot
 * be closed with back or outside taps. onCreateDialog builds the styled, non-cancelable dialog.
 * onCreateView inflates the guide layout, and onViewCreated makes the root view the tap target and
 * fills in the first waiting text. Each tap goes to onClick, which raises step. The first tap
 * hides the intro text and shows the second panel with new mic texts and background. The second
 * tap dismisses the overlay.
 */
package com.zalveren.bunnylive.voice.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.ui.fragment.BaseDialogFragment
import com.zalveren.bunnylive.util.DeviceUtil

class VoiceMainGuideDialogFragment : BaseDialogFragment(), View.OnClickListener {

    companion object {
        /**
         * The guide takes no arguments, so no Bundle is set.
         */
        fun newInstance(): VoiceMainGuideDialogFragment {
            return VoiceMainGuideDialogFragment()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_voice_main_guide, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listening on the root layout makes a tap anywhere on the overlay advance the guide.
        requireView().findViewById<ConstraintLayout>(R.id.rootView).setOnClickListener(this)

        val tv_connect_mai = requireView().findViewById<TextView>(R.id.tv_connect_mai)
        // The first step passes 0 as the only format argument of wait_mai.
        tv_connect_mai.setText(getString(R.string.wait_mai, 0))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.FullScreenOverlayDialog)
        // Both the Dialog and the fragment flags are set to false, so back presses and outside
        // taps leave the overlay open.
        dialog.setCancelable(false)
        isCancelable = false
        // The window is null-checked before the status bar and soft input mode are applied.
        dialog.window?.let {
            DeviceUtil.translucentStatusBar(it)
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rootView -> {
                // Starting from 0, the first tap makes step 1. The second tap makes step 2 and
                // calls dismiss(). dismiss() does not return from onClick, so the view updates
                // below also run on that tap.
                step++
                if (step == 2) dismiss()
                val tv_content = requireView().findViewById<TextView>(R.id.tv_content)
                tv_content.visibility = View.GONE

                val cl_guide2 = requireView().findViewById<ConstraintLayout>(R.id.cl_guide2)
                cl_guide2.visibility = View.VISIBLE

                val tv_connect_mai_statu = requireView().findViewById<TextView>(R.id.tv_connect_mai_statu)
                // rank_mai receives 10 and 0 as its two format arguments.
                tv_connect_mai_statu.setText(
                        getString(R.string.rank_mai, 10, 0)
                )

                val tv_connect_mai = requireView().findViewById<TextView>(R.id.tv_connect_mai)
                tv_connect_mai.setText(getString(R.string.wait_mai_tip, 0))

                val ll_connect_mai = requireView().findViewById<LinearLayout>(R.id.ll_connect_mai)
                // Resources.getDrawable(int) is the call that the lint suppression on onClick
                // covers.
                ll_connect_mai.background = requireContext().resources.getDrawable(R.drawable.voice_guide_connect_mic_bg)
            }
        }

    }

    // 引导步骤，点击两次后关闭
    private var step = 0
}

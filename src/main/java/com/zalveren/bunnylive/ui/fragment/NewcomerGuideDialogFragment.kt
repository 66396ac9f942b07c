/*
 * Shows a full-screen newcomer guide dialog with two steps. Tapping the step-2 image posts
 * EventNewcomerGuide(2) on the default EventBus so subscribers elsewhere can react, then swaps the
 * step-2 layout for the step-3 one. Tapping step 3 dismisses the dialog. The Dialog and the
 * fragment are both marked non-cancelable, so back presses and outside taps do not close it, and
 * the step-3 tap is the exit this class provides.
 */
package com.zalveren.bunnylive.ui.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.model.event.EventNewcomerGuide
import com.zalveren.bunnylive.util.DeviceUtil
import org.greenrobot.eventbus.EventBus

class NewcomerGuideDialogFragment : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return inflater.inflate(R.layout.dialog_fragment_newcome_guide, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.iv_step_2).setOnClickListener {
            // The event is posted before the layouts swap, so subscribers are told about step 2 as
            // the user leaves it.
            EventBus.getDefault().post(EventNewcomerGuide(2))
            view.findViewById<RelativeLayout>(R.id.layout_step_2).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.layout_step_3).visibility = View.VISIBLE
        }

        view.findViewById<LinearLayout>(R.id.layout_step_3).setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.Head2headDChargeDialog)
        // Both calls are needed, one on the Dialog and one on the DialogFragment, to keep the
        // guide from being cancelled.
        dialog.setCancelable(false)
        isCancelable = false
        val window = dialog.window
        if (window != null) {
            // A translucent status bar lets the guide overlay draw across the whole screen.
            DeviceUtil.translucentStatusBar(window)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

/*
 * Displays the photo wall rules as a full-screen dialog. A tap anywhere on the root view or on the
 * confirm text closes it. Unlike the guide dialogs it stays cancelable, so back also dismisses it.
 */
package com.zalveren.bunnylive.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalveren.bunnylive.R

class PhotoWallRules : BaseDialogFragment() {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.layout_photowall_rules, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ConstraintLayout>(R.id.root_view).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.Dialog_Update)
        dialog.setCancelable(true)
        val window = dialog.window
        if (null != window) {
            // The window attributes are read and written back unchanged; setLayout then stretches
            // the window to fill the screen in both directions.
            val wlp = window.attributes
            window.attributes = wlp
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        return dialog
    }

}

/*
 * Shows a guide overlay for profile editing that stays up until the user taps anywhere on its root
 * layout, because back presses and outside taps are turned off.
 */
package com.zalveren.bunnylive.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.util.DeviceUtil

/**
 * 编辑资料引导页
 */
class EditProfileGuideDialogFragment : BaseDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.view_edit_profile_guide_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ConstraintLayout>(R.id.view_root).setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mDialog = Dialog(requireContext(), R.style.NoStatusBarDialog)
        // The Dialog and the fragment are both made non-cancelable because DialogFragment applies
        // its own cancelable flag to the dialog it hosts. With only one of them set, back could
        // still close the guide.
        mDialog.setCancelable(false)
        isCancelable = false
        mDialog.window?.let { window ->
            DeviceUtil.translucentStatusBar(window)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        return mDialog
    }
}

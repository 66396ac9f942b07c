/*
 * Shows a three-step newcomer guide as a dialog that cannot be cancelled. The first step image is
 * placed using coordinates stored by updateLocation, and the guide moves forward one step on each
 * tap. Each tap posts an EventNewcomerGuide on the default EventBus: 3 after step one, 4 after
 * step two, and -1 just before dismissing. updateLocation has to be called before the view is
 * created, because onViewCreated reads the coordinates only once.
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.model.event.EventNewcomerGuide
import com.zalveren.bunnylive.util.DeviceUtil
import org.greenrobot.eventbus.EventBus

class LiveGuideDialogFragment : BaseDialogFragment() {

    /**
     * Left and bottom margins, in pixels, for the first step image; both stay 0 unless
     * updateLocation runs before onViewCreated.
     */
    private var locationX: Int = 0
    private var locationY: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_live_guide, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The margins are written into the image's existing ConstraintLayout params, which are
        // then assigned back so the view takes the new offsets on its next layout.
        val layoutParams = requireView().findViewById<ImageView>(R.id.iv_step_1)
            .layoutParams as ConstraintLayout.LayoutParams
        layoutParams.leftMargin = locationX
        layoutParams.bottomMargin = locationY
        requireView().findViewById<ImageView>(R.id.iv_step_1).layoutParams = layoutParams

        // Step one to step two: the first group is hidden, the second is shown and 3 is posted.
        view.findViewById<ImageView>(R.id.iv_step_1).setOnClickListener {
            requireView().findViewById<Group>(R.id.layout_step_1).visibility = View.GONE
            requireView().findViewById<Group>(R.id.layout_step_2).visibility = View.VISIBLE
            EventBus.getDefault().post(EventNewcomerGuide(3))
        }
        // Step two to step three: 4 is posted, the second group is hidden and the final layout is
        // shown.
        view.findViewById<ImageView>(R.id.iv_step_2).setOnClickListener {
            EventBus.getDefault().post(EventNewcomerGuide(4))
            view.findViewById<Group>(R.id.layout_step_2).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.layout_step_3).visibility = View.VISIBLE
        }
        // Only a tap on the last step closes the guide, posting -1 first.
        view.findViewById<LinearLayout>(R.id.layout_step_3).setOnClickListener {
            EventBus.getDefault().post(EventNewcomerGuide(-1))
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.GuideDialog)
        // Both the Dialog and the DialogFragment are set non-cancelable, so the back key and
        // outside touches do not close the guide.
        dialog.setCancelable(false)
        isCancelable = false
        dialog.window?.let {
            DeviceUtil.translucentStatusBar(it)
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Only stores the values; calling this after the view exists does not move the image.
     */
    fun updateLocation(locationX: Int, locationY: Int) {
        this.locationX = locationX
        this.locationY = locationY
    }

}

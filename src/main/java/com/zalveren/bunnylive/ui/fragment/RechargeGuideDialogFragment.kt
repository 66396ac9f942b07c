/*
 * Runs a three-step, non-cancelable recharge guide over the screen. newInstance stores the coin
 * and money strings in the arguments, and onViewCreated reads them back into the step labels; step
 * 1 shows the user's cash balance with commas added by StringUtil. stepCount counts down on each
 * tap of the root: at 3 the tap hides group 1 and shows group 2, at 2 it hides group 2 and shows
 * group 3, and at 1 it dismisses.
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
import androidx.constraintlayout.widget.Group
import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.model.User
import com.zalveren.bunnylive.util.DeviceUtil
import com.zalveren.bunnylive.util.StringUtil

class RechargeGuideDialogFragment : BaseDialogFragment() {
    /**
     * Public and mutable; its value decides which tap branch runs next, and any value outside 1 to
     * 3 makes taps do nothing.
     */
    var stepCount = 3
    private var buyCoin = ""
    private var buyCoinOfMoney = ""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_recharge_guide, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Calling toString on a missing argument yields the text "null", so a fragment built
        // without newInstance shows that text in steps 2 and 3.
        buyCoin = arguments?.getString("buyCoin").toString()
        buyCoinOfMoney = arguments?.getString("buyCoinOfMoney").toString()
        // The balance is read from User when the view is created, so a later change to cash is not
        // reflected while the guide is open.
        requireView().findViewById<TextView>(R.id.tv_step_1).text = getString(R.string.balance) + "  " + StringUtil.addComma(User.get().cash.toString())
        requireView().findViewById<TextView>(R.id.tv_step_2).text = buyCoin
        requireView().findViewById<TextView>(R.id.tv_step_3).text = buyCoinOfMoney

        requireView().findViewById<ConstraintLayout>(R.id.guide_root).setOnClickListener {
            if (stepCount == 3) {
                stepCount--
                requireView().findViewById<Group>(R.id.layout_step_1).visibility = View.GONE
                requireView().findViewById<Group>(R.id.layout_step_2).visibility = View.VISIBLE
            } else if (stepCount == 2) {
                stepCount--
                requireView().findViewById<Group>(R.id.layout_step_2).visibility = View.GONE
                requireView().findViewById<Group>(R.id.layout_step_3).visibility = View.VISIBLE
            } else if (stepCount == 1) {
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(context!!, R.style.Head2headDChargeDialog)
        // As in the newcomer guide, both the Dialog and the fragment are made non-cancelable, so
        // only the step-1 tap branch dismisses.
        dialog.setCancelable(false)
        isCancelable = false
        val window = dialog.window
        if (window != null) {
            DeviceUtil.translucentStatusBar(window)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        return dialog
    }

    companion object {
        /**
         * The argument keys here must match the ones onViewCreated reads.
         */
        fun newInstance(coin: String, money: String): RechargeGuideDialogFragment {
            val args = Bundle()
            args.putString("buyCoin", coin)
            args.putString("buyCoinOfMoney", money)
            val fragment = RechargeGuideDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

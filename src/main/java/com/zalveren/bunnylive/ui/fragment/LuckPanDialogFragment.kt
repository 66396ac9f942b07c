/*
 * Shows an eight-slot prize wheel and fills its icons and names from a JSON list of SignBean
 * passed in the arguments. One second after the view is created, it spins the wheel so it stops on
 * the slot for the given index, and it dismisses itself one second after the spin ends.
 * onViewCreated creates one ObjectAnimator, turnTable reuses it for the spin, and onDestroy
 * releases it.
 */
package com.zalveren.bunnylive.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.model.SignBean
import com.zalveren.bunnylive.util.GlideImageLoader

class LuckPanDialogFragment : BaseDialogFragment() {

    private var mAnimator: ObjectAnimator? = null
    /**
     * Eight slots each for icons and names, matched to the view ids img_0..img_7 and
     * name_0..name_7; list element i fills slot i, so the prize list must hold at most eight
     * entries.
     */
    private val mPrizeIcons = arrayOfNulls<ImageView>(8)
    private val mPrizeNames = arrayOfNulls<TextView>(8)

    companion object {
        // list is a JSON array of SignBean; signIndex is 1-based, since the spin is started with
        // signIndex - 1.
        fun newInstance(list: String, signIndex: Int): LuckPanDialogFragment {
            val fragment = LuckPanDialogFragment()
            val bundle = Bundle()
            // Key "sing_list" must match the key read back in onViewCreated.
            bundle.putString("sing_list", list)
            bundle.putInt("signIndex", signIndex)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_luck_pan, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
 
        val params = requireArguments().getString("sing_list")
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds an
        // ArrayList<SignBean> rather than untyped maps.
        val listType = object : TypeToken<ArrayList<SignBean>>() {

        }.type
        val signBeans: List<SignBean> = Gson().fromJson(params, listType)
        val signIndex = requireArguments().getInt("signIndex")
        mPrizeIcons[0] = requireView().findViewById(R.id.img_0)
        mPrizeIcons[1] = requireView().findViewById(R.id.img_1)
        mPrizeIcons[2] = requireView().findViewById(R.id.img_2)
        mPrizeIcons[3] = requireView().findViewById(R.id.img_3)
        mPrizeIcons[4] = requireView().findViewById(R.id.img_4)
        mPrizeIcons[5] = requireView().findViewById(R.id.img_5)
        mPrizeIcons[6] = requireView().findViewById(R.id.img_6)
        mPrizeIcons[7] = requireView().findViewById(R.id.img_7)
        mPrizeNames[0] = requireView().findViewById(R.id.name_0)
        mPrizeNames[1] = requireView().findViewById(R.id.name_1)
        mPrizeNames[2] = requireView().findViewById(R.id.name_2)
        mPrizeNames[3] = requireView().findViewById(R.id.name_3)
        mPrizeNames[4] = requireView().findViewById(R.id.name_4)
        mPrizeNames[5] = requireView().findViewById(R.id.name_5)
        mPrizeNames[6] = requireView().findViewById(R.id.name_6)
        mPrizeNames[7] = requireView().findViewById(R.id.name_7)

        signBeans?.apply {
            for (i in indices) {
                GlideImageLoader.load(this[i].icon, mPrizeIcons[i])
                mPrizeNames[i]?.text = this[i].prizeName
            }
        }

        // Animates the pan's rotation property; the real start and end angles are set later in
        // turnTable through setFloatValues.
        mAnimator = ObjectAnimator.ofFloat(requireView().findViewById<FrameLayout>(R.id.pan), "rotation", 0f)
        mAnimator?.apply {
            duration = 3000
        }
        mAnimator?.interpolator = AccelerateDecelerateInterpolator()
        // The listener is given the fragment so it can dismiss it once the spin ends.
        mAnimator?.addListener(customanimatorListenerAdapter(this))

        // The spin is delayed by one second; the getView check skips it if the view has been
        // destroyed in the meantime.
        Handler().postDelayed({
            if (getView() != null) turnTable(signIndex -1)
        }, 1000)
    }

    /**
     * Declared as a nested class rather than an inner one, so the fragment is passed in explicitly
     * through the constructor.
     */
    class customanimatorListenerAdapter(private val luck:LuckPanDialogFragment):AnimatorListenerAdapter(){
        override fun onAnimationEnd(animation: Animator?) {
            super.onAnimationEnd(animation)
            // Waits one more second so the prize the wheel landed on stays visible before the
            // dialog closes.
            Handler().postDelayed({
                luck?.dismiss()
            }, 1000)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.FullScreenDialog)
        dialog.setCancelable(true)
        dialog.window?.let {
            it.attributes = it.attributes
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        return dialog
    }

    // Spins eleven full turns and stops on the slot of the given index (8 slots, 45 degrees each)
    fun turnTable(index: Int) {
        // 45 degrees per slot.
        val singleAngle = 360 / 8
        var angle = singleAngle * index + 0f
        // 3960 is eleven full turns of 360. Subtracting the slot angle turns the pan backwards by
        // that slot's offset. For example, index 2 gives 90 and an end of 3870, which is 270
        // modulo 360, so slot 2 ends where slot 0 began.
        angle = 3960 - angle
        val pan = requireView().findViewById<FrameLayout>(R.id.pan)
        // The start is taken modulo 360, so a repeated spin begins from the visible angle rather
        // than the large raw value; after an end of 3870 it starts at 270.
        val curAngle = pan.rotation % 360
        mAnimator?.setFloatValues(curAngle, angle)
        mAnimator?.start()
    }


    override fun onDestroy() {
        // Cancels the spin, removes all listeners and drops the animator reference when the
        // fragment is destroyed.
        mAnimator?.apply {
            cancel()
            removeAllListeners()
            removeAllUpdateListeners()
            mAnimator = null
        }
        super.onDestroy()
    }


}

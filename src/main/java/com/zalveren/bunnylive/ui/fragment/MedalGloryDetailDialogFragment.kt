/*
 * Shows the details of one medal or title passed in the arguments, with a flag that chooses
 * between the two, and lets the user wear it or take it off. The bean's name, content and logo
 * fill the view. Which button is shown depends on whether the item is in use, and the time line
 * appears only for titles. Button taps call gloryOpretion, which posts a switch request to the
 * medal or title endpoint, then shows a tip and dismisses on success. onViewCreated sets the bean
 * and the flag, so onClick and gloryOpretion rely on it having run first.
 */
package com.zalveren.bunnylive.ui.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.network.http.RequestParam
import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.model.GloryBean
import com.zalveren.bunnylive.model.User
import com.zalveren.bunnylive.net.HttpSender
import com.zalveren.bunnylive.net.parse.DataParser
import com.zalveren.bunnylive.util.Constants
import com.zalveren.bunnylive.util.GlideImageLoader
import com.zalveren.bunnylive.util.Tip
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import kotlin.properties.Delegates

class MedalGloryDetailDialogFragment : BaseDialogFragment(), View.OnClickListener {
    /**
     * The notNull delegate throws if the flag is read before onViewCreated assigns it.
     */
    private var isMedal by Delegates.notNull<Boolean>()
    private lateinit var gloryBean: GloryBean
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_medal_glory_detail, container, false)
    }

    @SuppressLint("StringFormatMatches")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tv_down).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_up).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.rootView).setOnClickListener(this)


        // The cast requires arguments built by newInstance; a missing bean fails here.
        gloryBean = requireArguments().getSerializable("GLORY_KEY") as GloryBean
        isMedal = requireArguments().getBoolean("ISGLORY_KEY")
        GlideImageLoader.load(gloryBean.titleLogoPhoto, requireView().findViewById(R.id.iv_photo))
        requireView().findViewById<TextView>(R.id.tv_title).text = gloryBean.name
        requireView().findViewById<TextView>(R.id.tv_getway).text = gloryBean.content
        // tv_down is shown when isUse is 1 and tv_up otherwise, so exactly one of the two buttons
        // is visible.
        requireView().findViewById<TextView>(R.id.tv_down).visibility = if (gloryBean.isUse == 1) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.tv_up).visibility = if (gloryBean.isUse == 1) View.GONE else View.VISIBLE
        // duration must be non-null. A value below 1000, such as 30, is formatted into
        // glory_effective; 1000 or more shows glory_effectiveless instead.
        if (gloryBean.duration!! < 1000) {
            requireView().findViewById<TextView>(R.id.tv_time).text =
                    getString(R.string.glory_effective, gloryBean.duration)
        } else {
            requireView().findViewById<TextView>(R.id.tv_time).text =
                    getString(R.string.glory_effectiveless)
        }
        // The time line is hidden for medals and shown only for titles.
        requireView().findViewById<TextView>(R.id.tv_time).visibility = if (isMedal) View.GONE else View.VISIBLE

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

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_down -> {
                // When the item is not in use, the tip is shown and no request is sent.
                if (gloryBean.isUse == 0) {
                    Tip.show(getString(R.string.glory_not))
                    return
                }
                // Type 1 is sent from tv_down and Type 0 from tv_up.
                gloryOpretion(1)
            }
            R.id.tv_up -> {
                gloryOpretion(0)
            }
            R.id.rootView -> {
                dismiss()
            }
        }
    }

    fun gloryOpretion(type: Int) {
        // The id parameter name and the endpoint path both follow isMedal, so a medal id always
        // goes to the medal switch call.
        val idName: String = if (isMedal) "UserMedalID" else "UserTitleID"
        val url = Constants.getLives(if (isMedal) "/UserInfo/UserSwitchMedal" else "/UserInfo/UserSwitchTitle")
        val param = RequestParam(url).apply {
            add("useridx", User.get().idx)
            add(idName, gloryBean.id)
            add("Type", type)
        }
        // The response is parsed as a String and otherwise unused. observeOn moves the tip and
        // dismiss onto the main thread, and the subscription goes to addDisposable.
        // dismissAllowingStateLoss lets the dialog close even if the response arrives after the
        // state has been saved.
        addDisposable(HttpSender.json().from(param, object : DataParser<String>() {}).observeOn(AndroidSchedulers.mainThread()).subscribe(
            Consumer {
                // context? because the fragment may already be detached when the response arrives.
                Tip.show(context?.getString(R.string.glory_success))
                dismissAllowingStateLoss()
            },
            Consumer { error ->
                Tip.show(error.message)
            }
        ))

    }


    companion object {
        /**
         * The argument keys must match the ones read in onViewCreated.
         */
        fun newInstance(gloryBean: GloryBean, isMedal: Boolean): MedalGloryDetailDialogFragment {
            val fragment = MedalGloryDetailDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable("GLORY_KEY", gloryBean)
            bundle.putBoolean("ISGLORY_KEY", isMedal)
            fragment.arguments = bundle
            return fragment
        }
    }

}

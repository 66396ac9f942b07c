/*
 * Shows the reward of a successful sign-in in a full-screen dialog. getInstance stores a
 * SignSuccessBean under "sucsign". onViewCreated reads it back and wires the confirm button.
 * onStart loads the icon, builds a "name X value" line with the name colored, and sets the content
 * text. The confirm button posts EventShowCertifitation before dismissing, while a tap on the
 * backdrop only dismisses.
 */
package com.zalveren.bunnylive.ui.fragment

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.model.SignSuccessBean
import com.zalveren.bunnylive.model.event.EventShowCertifitation
import com.zalveren.bunnylive.util.GlideImageLoader
import org.greenrobot.eventbus.EventBus

class SignSucessFragmentDialog : BaseDialogFragment() {
    /**
     * Null until onViewCreated reads the arguments; onStart uses safe calls on it.
     */
    private var signSuccessBean: SignSuccessBean? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_sign_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the key that getInstance wrote; requireArguments throws if the dialog was built
        // without getInstance.
        signSuccessBean = requireArguments().getParcelable("sucsign")
        val btnSure = requireView().findViewById<Button>(R.id.btn_sure)
        btnSure.setOnClickListener {
            EventBus.getDefault().post(EventShowCertifitation())
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.dialogBackTransparent)
        dialog.setCancelable(true)
        val window = dialog.window
        if (window != null) {
            val params = window.attributes
            window.attributes = params
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        return dialog
    }

    override fun onStart() {
        super.onStart()
        //load info
        val signicon = requireView().findViewById<ImageView>(R.id.iv_center)
        GlideImageLoader.load(signSuccessBean?.icon, signicon)
        // For prizeName "Coin" and prizeValue 5 this builds "CoinX5".
        val txtInfo1 = StringBuilder().apply {
            append(signSuccessBean?.prizeName)
            append("X")
            append(signSuccessBean?.prizeValue)
        }
        val ssp3 = SpannableStringBuilder(txtInfo1.toString())
        val txtInfo2 = requireView().findViewById<TextView>(R.id.tv_tip4)
        // Only an exactly empty content falls back to R.string.signcoin_success; any other value,
        // null included, is shown as it is.
        val contentText = if(signSuccessBean?.content.equals("")){
            getText(R.string.signcoin_success) }else {
            signSuccessBean?.content
        }
        txtInfo2.text = contentText
        // Colors just the prize name, from 0 to its length, in #FF277B; with no name, nothing is
        // colored.
        signSuccessBean?.prizeName?.length?.let {
            ssp3.setSpan(ForegroundColorSpan(Color.parseColor("#FF277B")), 0, it, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val htmlText3 = requireView().findViewById<TextView>(R.id.tv_tip3)
        htmlText3.text = ssp3
        val rootView = requireView().findViewById<ConstraintLayout>(R.id.sucroot_view)
        // Unlike the confirm button, this posts no event.
        rootView.setOnClickListener { dismiss() }
    }

    companion object {
        /**
         * Passes the bean through the arguments so onViewCreated can read it back under "sucsign".
         */
        fun getInstance(singSuccessBean: SignSuccessBean): SignSucessFragmentDialog {
            val singSuccesFM = SignSucessFragmentDialog()
            val args = Bundle()
            args.putParcelable("sucsign", singSuccessBean)
            singSuccesFM.arguments = args
            return singSuccesFM
        }
    }
}

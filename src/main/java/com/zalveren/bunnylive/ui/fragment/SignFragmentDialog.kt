/*
 * Shows a full-screen seven-day sign-in calendar and submits today's sign-in. newInstance puts the
 * day index in the arguments, and onViewCreated reads it and starts getData. getData fetches the
 * prizes and hands them to parseJsonData, which fills the seven item views. Those views are
 * collected in onStart, so the fill relies on the response arriving after onStart. The sign button
 * calls addUserSign, which shows a success dialog on success; when the index is 6 and lottery data
 * is loaded, a lucky-draw dialog comes first.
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
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.model.SignBean
import com.zalveren.bunnylive.model.SignSuccessBean
import com.zalveren.bunnylive.model.User
import com.zalveren.bunnylive.model.event.EventShowCertifitation
import com.zalveren.bunnylive.net.HttpWrapper
import com.zalveren.bunnylive.ui.view.SignItemView
import com.zalveren.bunnylive.util.Tip
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class SignFragmentDialog : BaseDialogFragment() {
    /**
     * Zero-based index of today's slot, or -1 when unknown; only onViewCreated writes it.
     */
    var curDay = -1
        private set
    /**
     * Item views for days one to seven in order; parseJsonData reads them by position in the
     * sorted prize list.
     */
    private var arraylist: Array<SignItemView> = arrayOf()
    /**
     * Lottery prizes as JSON text, set by parseJsonData; addUserSign checks isInitialized before
     * handing it to the lucky-draw dialog.
     */
    lateinit var jsonArrayString: String
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_sign, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val txtTitle = requireView().findViewById<TextView>(R.id.tv_tilte)
        val str = txtTitle.text
        val ssp = SpannableStringBuilder(str)
        // Colors the first "7" in the title, one character wide, with #FFC000.
        val s = "7"
        val index = ssp.indexOf(s)
        val color = Color.parseColor("#FFC000")
        ssp.setSpan(ForegroundColorSpan(color), index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val textView = requireView().findViewById<TextView>(R.id.tv_tilte)
        textView.text = ssp
        val bundle = arguments
        // With no arguments curDay stays -1 and getData fetches nothing; a bundle without the key
        // gives 0, the first day.
        curDay = bundle?.getInt("curDay") ?: -1
        getData()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.dialogBackTransparent)
        dialog.setCancelable(true)
        val window = dialog.window
        if (window != null) {
            val params = window.attributes
            window.attributes = params
            // Fills the screen so the transparent root view can catch taps outside the card.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        return dialog
    }

    override fun onStart() {
        super.onStart()
        var signone = requireView().findViewById<SignItemView>(R.id.signone)
        var signtwo = requireView().findViewById<SignItemView>(R.id.signtwo)
        var signthree = requireView().findViewById<SignItemView>(R.id.signthree)
        var signfour = requireView().findViewById<SignItemView>(R.id.signfour)
        var signfive = requireView().findViewById<SignItemView>(R.id.signfive)
        var signsix = requireView().findViewById<SignItemView>(R.id.signsix)
        var signseven = requireView().findViewById<SignItemView>(R.id.signseven)
        // Array order must match day order, since parseJsonData pairs index i with the i-th sorted
        // prize.
        arraylist = arrayOf(signone, signtwo, signthree, signfour, signfive, signsix, signseven)
        val btnSign = requireView().findViewById<Button>(R.id.btn_sign)
        btnSign.setOnClickListener {
            addUserSign()
        }
        val rootView = requireView().findViewById<ConstraintLayout>(R.id.root_view)
        rootView.setOnClickListener {
            // A tap on the backdrop posts EventShowCertifitation before closing, like the failure
            // path of addUserSign.
            EventBus.getDefault().post(EventShowCertifitation())
            dismiss()
        }
    }

    //签到
    fun addUserSign() {
        val user = User.get()
        val idx = user.idx
        val activity = activity
        addDisposable(HttpWrapper.addUserSign(idx).subscribe(Consumer { apistringresult ->
            val jsonObj = JSONObject(apistringresult)
            val strcode = jsonObj.optString("code")
            // Only code "100" counts as success; any other code shows the server's msg and posts
            // EventShowCertifitation.
            if (strcode == "100") {
                //签到成功
                val strdata = jsonObj.optString("data")
                val jsonArray = JSON.parseArray(strdata)
                // Only the first element of the data array is turned into the SignSuccessBean.
                val data = jsonArray.getJSONObject(0)
                val json2 = data.toJSONString()
                val sign = Gson().fromJson(json2, SignSuccessBean::class.java)
                val signSucessFragmentDialog = SignSucessFragmentDialog.getInstance(sign)
                // Index 6 is the seventh day; the draw also needs the lottery list from
                // parseJsonData.
                if (curDay == 6 && this@SignFragmentDialog::jsonArrayString.isInitialized) {
                    //弹出抽奖dialog
                    val luckPanDialogFragment:LuckPanDialogFragment = LuckPanDialogFragment.newInstance(jsonArrayString, sign.prizeID)
                    luckPanDialogFragment.show(this@SignFragmentDialog.activity?.supportFragmentManager)
                    // The success dialog waits until the lucky-draw dialog is dismissed, so the
                    // two never show together.
                    luckPanDialogFragment.addOnDismissListener { any ->
                        signSucessFragmentDialog.show(activity?.supportFragmentManager)
                    }
                } else {
                    signSucessFragmentDialog.show(activity?.supportFragmentManager)
                }
            } else {
                Tip.show(jsonObj.optString("msg"))
                EventBus.getDefault().post(EventShowCertifitation())
            }
            // This dialog closes on both branches once the reply is handled.
            dismiss()
        })
        )
    }

    fun getData() {
        // A negative index means no day to highlight, so no request is made.
        if (curDay < 0) {
            return
        }
        addDisposable(HttpWrapper.getSignInfo().subscribe(Consumer { jsonData ->
            parseJsonData(jsonData)
        }))
    }

    fun parseJsonData(jsonData: String) {
        val jsonObject = JSON.parseObject(jsonData)
        val SignprizeString = jsonObject.getString("signprize")
        val jsonArraySign = JSON.parseArray(SignprizeString)
        val LotteryString = jsonObject.getString("lotteryprize")
        val jsonArrayLuck = JSON.parseArray(LotteryString)
        // Kept as text for the lucky-draw dialog's factory.
        jsonArrayString = jsonArrayLuck.toJSONString()
        val type = object: TypeToken<ArrayList<SignBean>>() {

        }.type
        val json = jsonArraySign.toJSONString()
        var arrayList: MutableList<SignBean> = Gson().fromJson(json, type)
        // The order comes from SignBean's own comparison, which places each prize on its day.
        arrayList.sort()
        for (i in 0 until arrayList.size) {
            val signBean = arrayList[i]
            val signItemView = arraylist[i]
            // For curDay 3, days one to three (indices 0 to 2) get a check mark and index 3 is
            // highlighted.
            if (i < curDay && curDay != -1) {
                signItemView.setGouVisible(true)
            }
            val id = if (i == curDay) {
                //当前签到日
                R.drawable.sign_bg_first
            } else {
                R.drawable.sign_bg_second
            }
            signItemView.setBgHeigth(id)
            //当前签到日的item view设置选中动画
            if (i == curDay) {
                (signItemView.setChooseAni()) }
            // Labels are one-based, so index 0 shows "1".
            signItemView.setTxtIndexValue((i + 1).toString())
            signItemView.setTxtNameValue(signBean.prizeName)
            val value = signBean.prizeValue
            signItemView.setTxtNumValue(value.toString())
            val strimg = signBean.icon
            signItemView.setImageUrl(strimg)
            // Only the seventh item gets the centered image size.
            if (i == 6) {
                // 第七天礼品
                signItemView.setImageCenterWidthAndHeight()
            }
        }
    }

    companion object {
        /**
         * The day index travels in the arguments so onViewCreated can read it back.
         */
        fun newInstance(curDay: Int): SignFragmentDialog {
            val args = Bundle()
            val fragment = SignFragmentDialog()
            args.putInt("curDay", curDay)
            fragment.arguments = args
            return fragment
        }
    }
}

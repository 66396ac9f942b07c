/*
 * Shows a form for name, phone, email, address and birthday, and submits it through
 * HttpWrapper.addCertification. On creation it caps each field's length and hooks every text field
 * to checkParams. It also disables the submit view and fetches the user's card behind a
 * WaitDialog, prefilling the form when the card's status is 1. checkParams alone decides the
 * submit view's state and runs after each text edit and each date pick. The submit handler then
 * checks the email format and requires a ten-character phone before sending.
 */
package com.zalveren.bunnylive.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import com.app.ui.activity.Title
import com.google.android.material.textfield.TextInputEditText
import com.zalveren.bunnylive.R
import com.zalveren.bunnylive.model.User
import com.zalveren.bunnylive.net.HttpWrapper
import com.zalveren.bunnylive.ui.fragment.WaitDialog
import com.zalveren.bunnylive.ui.view.CustomDatePicker
import com.zalveren.bunnylive.util.ButtonQuickClickUtil
import com.zalveren.bunnylive.util.StringUtil
import com.zalveren.bunnylive.util.TimeUtil
import com.zalveren.bunnylive.util.Tip

class CertifitationActivity : BaseActivity(), View.OnClickListener {
    /**
     * Rebuilt on every birthday tap; only the latest instance is kept.
     */
    private var mDatePicker: CustomDatePicker? = null

    /**
     * Public to read but set only here; it is dismissed when the card request ends and again in
     * onDestroy.
     */
    var waitDialog : WaitDialog ?= null
        private set
    /**
     * Filled in onCreate in the order nick, phone, email, address; checkParams dereferences each
     * slot with !!, so every slot must be set before it runs.
     */
    private val editTexts = arrayOfNulls<TextInputEditText>(4)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_certifitation)
       findViewById<TextView>(R.id.tv_add).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_birthday).setOnClickListener(this)

        findViewById<TextInputEditText>(R.id.nick_editor).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))
        // The 10-character cap matches the exact phone length onClick demands.
        findViewById<TextInputEditText>(R.id.phone_editor).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
        findViewById<TextInputEditText>(R.id.email_editor).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))
        findViewById<TextInputEditText>(R.id.address_editor).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(120))


        // Each watcher calls checkParams after any change, including the setText calls that
        // prefill the form.
        addTextChangedListener(findViewById<TextInputEditText>(R.id.nick_editor))
        addTextChangedListener(findViewById<TextInputEditText>(R.id.phone_editor))
        addTextChangedListener(findViewById<TextInputEditText>(R.id.email_editor))
        addTextChangedListener(findViewById<TextInputEditText>(R.id.address_editor))

        editTexts[0] = findViewById(R.id.nick_editor)
        editTexts[1] = findViewById(R.id.phone_editor)
        editTexts[2] = findViewById(R.id.email_editor)
        editTexts[3] = findViewById(R.id.address_editor)

        // Replaces the listener set to this activity above, so birthday taps go straight to
        // initDatePicker instead of reaching onClick.
        findViewById<TextView>(R.id.tv_birthday).setOnClickListener {
            initDatePicker()
        }

        // Submit starts disabled until checkParams finds every field filled.
        updatetvAddStatu(false)

        waitDialog = WaitDialog()
        waitDialog!!.show(supportFragmentManager)

        // Requests card type 2 for the current user; only status 1 prefills the form, and success
        // and error both dismiss the dialog.
        addDisposable(HttpWrapper.getUserCard(User.get().idx,2)
            .subscribe({
                if (it.certificationbean.status==1){
                    findViewById<TextInputEditText>(R.id.nick_editor).setText(it.certificationbean.realName)
                    findViewById<TextInputEditText>(R.id.phone_editor).setText(it.certificationbean.contactPhone)
                    findViewById<TextInputEditText>(R.id.email_editor).setText(it.certificationbean.emailAddress)
                    findViewById<TextInputEditText>(R.id.address_editor).setText(it.certificationbean.address)
                    findViewById<TextView>(R.id.tv_birthday).setText(it.certificationbean.birthday)
                }

                waitDialog?.dismiss()

            },{

                waitDialog?.dismiss()
            }))
    }


    fun addTextChangedListener(textInputEditText: TextInputEditText) {
        textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                checkParams()
            }

        })
    }

    private fun initDatePicker() {
        // The current birthday text, if any, chooses where the picker opens.
        val timestamp = findViewById<TextView>(R.id.tv_birthday).text.toString()
        val select = TimeUtil.timestamp2Date(timestamp.trim())

        // The selectable range runs from 1980-05-01 to the present moment.
        val begin = TimeUtil.timestamp2Date("1980-05-01")
        val end = System.currentTimeMillis()

        mDatePicker = CustomDatePicker(this, object : CustomDatePicker.Callback {
            override fun onTimeSelected(timestamp: Long) {
                // Stored as yyyy-MM-dd, the same pattern the range start uses; checkParams runs
                // again because setting this TextView triggers none of the edit-text watchers.
                findViewById<TextView>(R.id.tv_birthday).text = TimeUtil.getLongToString(timestamp, "yyyy-MM-dd")
                checkParams()
            }
        }, begin, end)
        mDatePicker!!.setCancelable(false)
        mDatePicker!!.setScrollLoop(false)
        mDatePicker!!.setCanShowAnim(false)
        // When the parsed birthday is 0L, the picker opens at the range start instead.
        mDatePicker!!.show(if (select!=0L) select else begin)
    }

    override fun initTitle(): Title {
        return Title(R.string.certifitation)

    }

    /**
     * Any text field that is blank after trimming disables submit. A blank birthday returns and
     * leaves the button as it was. Submit is enabled only when all five fields are filled.
     */
    fun checkParams() {
        for (item in editTexts) {
            if (TextUtils.isEmpty(item!!.text?.trim())) {
                updatetvAddStatu(false)
                return
            }
        }
        val birthday = findViewById<TextView>(R.id.tv_birthday).text.toString()
        if(TextUtils.isEmpty(birthday.trim())){
            return
        }
        updatetvAddStatu(true)
    }

    override fun onClick(view: View?) {

        when (view!!.id) {
            R.id.tv_add -> {

                // Repeated quick taps are dropped.
                if (ButtonQuickClickUtil.isFastDoubleClick()) {
                    return
                }

                // The email is checked first, then the phone; if either check fails, a message is
                // shown and nothing is sent.
                if(!StringUtil.isEmail(findViewById<TextInputEditText>(R.id.email_editor).text.toString())){

                    Tip.show("Lỗi định dạng email! Vui lòng điền lại")
                    return
                }

                if(findViewById<TextInputEditText>(R.id.phone_editor).text.toString().length!=10){


                    Tip.show("Số điện thoại không đúng định dạng! Vui lòng điền lại")
                    return
                }

                // Sends the untrimmed field values; success shows the returned value, and failure
                // shows the error message.
                HttpWrapper.addCertification(
                    findViewById<TextInputEditText>(R.id.nick_editor).text.toString(),
                    findViewById<TextInputEditText>(R.id.phone_editor).text.toString(),
                    findViewById<TextView>(R.id.tv_birthday).text.toString(),
                    findViewById<TextInputEditText>(R.id.email_editor).text.toString(),
                    findViewById<TextInputEditText>(R.id.address_editor).text.toString()
                )
                    .subscribe(
                        { Tip.show(it) },
                        { Tip.show(it.message) })
            }
        }
    }

    /**
     * Background, selected and clickable states change together, so the button's look matches
     * whether taps reach onClick.
     */
    fun updatetvAddStatu(enable: Boolean) {
        findViewById<TextView>(R.id.tv_add).setBackgroundResource(if (enable) R.drawable.bg_add_btn else R.drawable.bg_add_btn_not_selected)
        findViewById<TextView>(R.id.tv_add).isSelected = enable
        findViewById<TextView>(R.id.tv_add).isClickable = enable
    }

    override fun onDestroy() {
        super.onDestroy()
        // Covers leaving the screen before the card request finishes.
        waitDialog?.dismiss()
    }
}

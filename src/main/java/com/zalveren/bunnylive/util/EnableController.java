/*
 * TextWatcher that enables a submit button only while its one or two EditTexts are non-empty,
 * checking again on every text change. With input2 null, only input1 is checked. doWhenEnable runs
 * on each change that leaves the button enabled; its body is empty here, so subclasses supply that
 * behaviour.
 */
package com.zalveren.bunnylive.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

public class EnableController implements TextWatcher {

    private EditText input1;

    private EditText input2;

    private Button submitButton;

    private String strInput1;

    private String strInput2;


    public EnableController(EditText input1, EditText input2, Button submit) {
        this.input1 = input1;
        this.input2 = input2;
        this.submitButton = submit;
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads both fields whichever one fired, so a single instance must be added as a watcher
        // to both fields to track both.
        strInput1 = this.input1.getText().toString();
        if (this.input2 != null) {
            strInput2 = this.input2.getText().toString();
        }
        change();
    }

    private void change() {
        if (this.input2 != null) {
            if (TextUtils.isEmpty(this.strInput1) || TextUtils.isEmpty(this.strInput2)) {
                this.submitButton.setEnabled(false);
            } else {
                if (!TextUtils.isEmpty(this.strInput1) && !TextUtils.isEmpty(this.strInput2)) {
                    this.submitButton.setEnabled(true);
                    // Called on every change while the button stays enabled, not only when it
                    // first becomes enabled.
                    doWhenEnable();
                }
            }
        } else {
            if (TextUtils.isEmpty(this.strInput1)){
                this.submitButton.setEnabled(false);
            } else {
                this.submitButton.setEnabled(true);
                doWhenEnable();
            }
        }
    }


    public void doWhenEnable(){

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

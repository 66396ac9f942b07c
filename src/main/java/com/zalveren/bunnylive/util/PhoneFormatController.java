/*
 * Watches a phone-number EditText and keeps spaces only at indexes 3 and 8. When the cleaned text
 * differs, it rewrites the field and moves the cursor to the end. It then stores the text without
 * spaces. The next button is enabled while that text is non-empty and disabled when it is empty.
 */
package com.zalveren.bunnylive.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

public class PhoneFormatController implements TextWatcher {


    private Button next;
    private EditText phone;

    public PhoneFormatController(EditText mPhone, Button next) {
        phone = mPhone;
        this.next = next;
    }
    /**
     * Text of the field with every space removed; null once the field is empty.
     */
    private String strPhone;

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        if (arg0 != null && arg0.length() != 0) {
            StringBuilder stringBuilder = new StringBuilder();
            // 第3、8位原样保留，其余位置去掉空格
            for (int i = 0; i < arg0.length(); i++) {
                // Characters at indexes 3 and 8 are kept whatever they are. Example: "138 1234
                // 5678" stays unchanged, while typing "1 38" yields "138".
                if (i == 3 || i == 8 || arg0.charAt(i) != ' ') {
                    stringBuilder.append(arg0.charAt(i));
                }
            }

            if (!stringBuilder.toString().equals(arg0.toString())) {

                if (arg1 < stringBuilder.length() && stringBuilder.charAt(arg1) == ' ') {

                }
                // setText runs this watcher again. Each pass keeps or shortens the text, so the
                // passes stop once one leaves the text unchanged.
                phone.setText(stringBuilder.toString());
                int len = stringBuilder.length();
                phone.setSelection(len);
            }

            strPhone = phone.getText().toString().replace(" ", "");
        }else {
            strPhone = null;
        }

        change();
    }

    private void change() {
        if (TextUtils.isEmpty(strPhone)) {
            next.setEnabled(false);
        } else {
            // isClicked is private and static, shared by every instance, and nothing shown changes
            // it from true.
            if (isClicked) {
                next.setEnabled(true);
            }
            // Hook that runs on every change leaving the field non-empty. It is empty here, and
            // subclasses can override it.
            doWhenEnable();
        }
    }

    private static boolean isClicked = true;

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }

    public void doWhenEnable() {

    }

    @Override
    public void afterTextChanged(Editable arg0) {

    }

}

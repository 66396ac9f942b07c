/*
 * Rejects an edit whose inserted text is exactly one space by replacing it with empty text;
 * returning null keeps all other input, including pasted text with spaces inside.
 */
package com.zalveren.bunnylive.util;

import android.text.InputFilter;
import android.text.Spanned;

public class BlankController implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return source.toString().equals(" ") ? "" : null;
    }
}

package com.zalveren.bunnylive.util;

import android.text.InputFilter;
import android.text.Spanned;

public class CharFilter {

    /**
     * An input filter that drops line breaks from typed or pasted text, keeping a field on one
     * line.
     */
    public static InputFilter newlineCharFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder builder = null;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (c == '\n' || c == '\r') {
                        if (builder == null) {
                            builder = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (builder != null) {
                        builder.append(c);
                    }
                }
                // null keeps the input as it is.
                return builder == null ? null : builder.toString();
            }
        };
    }
}

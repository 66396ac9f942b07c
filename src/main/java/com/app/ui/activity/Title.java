/*
 * Holds a title either as a string resource id or as plain text; getTitle resolves the id through
 * the context's resources when one was given, otherwise it returns the text.
 */
package com.app.ui.activity;

import android.content.Context;

public class Title {
    /**
     * -1 means no resource id, so Title(-1) returns the null text.
     */
    private int titleId = -1;
    private String mTitle;

    public Title(int titleId) {
        this.titleId = titleId;
    }

    public Title(String title) {
        mTitle = title;
    }

    public String getTitle(Context context) {
        if (titleId != -1) {
            return context.getResources().getString(titleId);
        }
        return mTitle;
    }
}

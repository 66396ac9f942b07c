package com.zalveren.bunnylive.ui.view.playEffect;

import android.content.Context;

/**
 * Application-wide holder for the beauty (magic) effects: the application context, set once when
 * the app starts.
 */
public class MagicParams {

    public static Context context;

    public static void init(Context context) {
        MagicParams.context = context.getApplicationContext();
    }
}

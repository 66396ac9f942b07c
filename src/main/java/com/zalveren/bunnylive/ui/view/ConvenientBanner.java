package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The name some screens use for ui.view.banner.ConvenientBanner; it behaves the same.
 */
public class ConvenientBanner<T> extends com.zalveren.bunnylive.ui.view.banner.ConvenientBanner<T> {

    public ConvenientBanner(Context context) {
        super(context);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

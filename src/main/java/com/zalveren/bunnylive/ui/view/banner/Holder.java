package com.zalveren.bunnylive.ui.view.banner;

import android.content.Context;
import android.view.View;

/**
 * Builds and fills one banner page.
 */
public interface Holder<T> {

    View createView(Context context);

    void updateUI(Context context, int position, T data);
}

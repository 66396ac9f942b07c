/*
 * Callback used by the adapters for child-view clicks, receiving the view and an int id.
 */
package com.zalveren.bunnylive.base;

import android.view.View;

public interface OnItemChildClickListener {
    void onClick(View view,int id);
}

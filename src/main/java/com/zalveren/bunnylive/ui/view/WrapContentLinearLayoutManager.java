package com.zalveren.bunnylive.ui.view;

import android.content.Context;

import com.zalveren.bunnylive.ui.view.layoutManager.MyLinearLayoutManager;

/**
 * The name the room chat list uses for MyLinearLayoutManager; it behaves the same.
 */
public class WrapContentLinearLayoutManager extends MyLinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }
}

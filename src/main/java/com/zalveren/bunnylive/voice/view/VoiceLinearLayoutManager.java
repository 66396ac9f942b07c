package com.zalveren.bunnylive.voice.view;

import android.content.Context;

import com.zalveren.bunnylive.ui.view.layoutManager.MyLinearLayoutManager;

/**
 * The name the voice room lists use for MyLinearLayoutManager; it behaves the same.
 */
public class VoiceLinearLayoutManager extends MyLinearLayoutManager {

    public VoiceLinearLayoutManager(Context context) {
        super(context);
    }
}

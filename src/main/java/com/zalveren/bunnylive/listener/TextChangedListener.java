package com.zalveren.bunnylive.listener;

/**
 * The same empty TextWatcher as SimpleTextWatcher, under the name its other users know.
 */
public abstract class TextChangedListener extends SimpleTextWatcher {
}

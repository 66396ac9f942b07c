package com.zalveren.bunnylive.listener;

/**
 * Told the new checked state each time the edit view's image is tapped.
 */
public interface LoginEditListener {
    void imgClick(boolean checked);
}

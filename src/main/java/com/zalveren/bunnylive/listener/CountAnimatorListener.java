package com.zalveren.bunnylive.listener;

/**
 * Told when a count-down animation has run to its end.
 */
public interface CountAnimatorListener {
    void animatorEnd();
}

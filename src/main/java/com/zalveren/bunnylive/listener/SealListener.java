package com.zalveren.bunnylive.listener;

/**
 * Called when the seal/unseal confirmation is accepted.
 */
public interface SealListener {
    void seal();
}

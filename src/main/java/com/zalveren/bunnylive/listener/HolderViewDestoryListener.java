package com.zalveren.bunnylive.listener;

/**
 * Handed to a banner for the destruction of its page views. The banner calls nothing on it.
 */
public interface HolderViewDestoryListener {
}

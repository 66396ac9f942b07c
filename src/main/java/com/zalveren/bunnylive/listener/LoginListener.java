package com.zalveren.bunnylive.listener;

/**
 * Outcome of a log-in run by LoginManager.
 */
public interface LoginListener {
    void loginResult(boolean success, int code);

    void accountFreeze(int byLetterIdx);
}

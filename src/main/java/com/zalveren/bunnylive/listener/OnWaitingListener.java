package com.zalveren.bunnylive.listener;

/**
 * Implemented by the hosting activity, which shows one waiting dialog for its fragments.
 */
public interface OnWaitingListener {
    void showWaitDialog(String msg);

    void dismissWaitDialog();
}

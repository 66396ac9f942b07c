package com.zalveren.bunnylive.listener;

/**
 * Asked by a child dialog to close the dialog that opened it.
 */
public interface DialogDissmissListener {
    void dialogDissmiss();
}

/*
 * No-argument callback run from AlertDialogUtil buttons, mostly positive ones.
 */
package com.zalveren.bunnylive.voice.listener;

public interface OnDialogSureListener {
    void dialogEvent();
}

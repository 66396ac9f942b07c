/*
 * No-argument callback that one AlertDialogUtil overload runs when its negative button is pressed.
 */
package com.zalveren.bunnylive.voice.listener;

public interface OnDialogCancelListener {
    void dialogEvent();
}

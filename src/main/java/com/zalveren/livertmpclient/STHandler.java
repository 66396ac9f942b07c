/*
 * Relays the sticker trigger action to the active-tip listener when a message with what 104
 * arrives. setMultiThread must be called before such a message, since mMultiThread is used without
 * a null check; the tip listener is optional.
 */
package com.zalveren.livertmpclient;

import android.os.Handler;
import android.os.Message;

import sensetime.senseme.com.effects.display.CameraDisplayDoubleInputMultithread;

class STHandler extends Handler {

    private IActiveTip mActiveTip;
    private CameraDisplayDoubleInputMultithread mMultiThread;

    public void setActiveTip(IActiveTip activeTip) {
        mActiveTip = activeTip;
    }

    public void setMultiThread(CameraDisplayDoubleInputMultithread multiThread) {
        mMultiThread = multiThread;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 104:
                long state = mMultiThread.getStickerTriggerAction();
                if (null != mActiveTip) {
                    mActiveTip.showActiveTips(state);
                }
                break;
        }
    }
}

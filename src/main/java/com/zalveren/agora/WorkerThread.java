package com.zalveren.agora;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalveren.bunnylive.R;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.mediaio.IVideoSource;

/**
 * Owns the RTC engine and runs channel work on its own looper thread, so joining, leaving and
 * switching sources never block the UI thread. start() and then waitForReady() before any other
 * call; exit() destroys the engine and ends the thread, after the work already queued.
 */
public class WorkerThread extends Thread {

    private final Context mContext;
    private final MyEngineEventHandler mEngineEventHandler = new MyEngineEventHandler();

    private Handler mWorkerHandler;
    private RtcEngine mRtcEngine;
    private boolean mReady;

    public WorkerThread(Context context) {
        mContext = context;
    }

    @Override
    public void run() {
        Looper.prepare();
        mWorkerHandler = new Handler();
        try {
            mRtcEngine = RtcEngine.create(mContext, mContext.getString(R.string.private_app_id), mEngineEventHandler.mRtcEventHandler);
            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        } catch (Exception e) {
            mRtcEngine = null;
        }
        synchronized (this) {
            mReady = true;
            notifyAll();
        }
        Looper.loop();
    }

    /**
     * Blocks until run() has tried to make the engine; getRtcEngine() returns null afterwards if that failed.
     */
    public synchronized void waitForReady() {
        while (!mReady) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    public MyEngineEventHandler eventHandler() {
        return mEngineEventHandler;
    }

    public RtcEngine getRtcEngine() {
        return mRtcEngine;
    }

    public void configEngine(int clientRole) {
        mWorkerHandler.post(() -> mRtcEngine.setClientRole(clientRole));
    }

    public void joinChannel(String channel, int uid) {
        mWorkerHandler.post(() -> mRtcEngine.joinChannel(null, channel, "", uid));
    }

    public void leaveChannel(String channel) {
        mWorkerHandler.post(() -> mRtcEngine.leaveChannel());
    }

    public void setVideoSource(IVideoSource videoSource) {
        mWorkerHandler.post(() -> mRtcEngine.setVideoSource(videoSource));
    }

    /**
     * Safe to call more than once: the posted quit of an ended looper is dropped.
     */
    public void exit() {
        mWorkerHandler.post(() -> {
            RtcEngine.destroy();
            Looper.myLooper().quit();
        });
    }
}

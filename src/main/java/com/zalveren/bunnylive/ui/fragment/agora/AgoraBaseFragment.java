/*
 * Lets every subclass share one static worker thread and reach its RTC engine and event handler.
 * onCreate counts a user and starts the thread if none exists, blocking until it is ready.
 * onDestroy lowers the count and stops the thread once it reaches zero. rtcEngine, event,
 * muteLocalAudioStream and setShow all need the thread to exist.
 */
package com.zalveren.bunnylive.ui.fragment.agora;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalveren.agora.MyEngineEventHandler;
import com.zalveren.agora.WorkerThread;

import io.agora.rtc.RtcEngine;

public abstract class AgoraBaseFragment extends Fragment {

    private static WorkerThread mWorkerThread;

    /**
     * Number of created fragments that use the shared worker thread.
     */
    private static int sWorkerUsers;

    /**
     * 释放声网工作线程
     */
    public synchronized void deInitWorkerThread() {
        mWorkerThread.exit();
        try {
            // Waits for the thread to finish before clearing the reference, so a later
            // initWorkerThread starts a fresh thread.
            mWorkerThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        mWorkerThread = null;
    }

    protected abstract void deInitUIandEvent();

    protected final MyEngineEventHandler event() {
        return getWorkerThread().eventHandler();
    }

    public Application getApplication(){
        return getActivity().getApplication();
    }

    public synchronized WorkerThread getWorkerThread() {
        return mWorkerThread;
    }

    /**
     * 初始化声网
     */
    public synchronized void initWorkerThread() {
        if (mWorkerThread == null) {
            mWorkerThread = new WorkerThread(getApplication());
            mWorkerThread.start();

            // Blocks until the thread is ready, so engine calls after onCreate reach a started
            // thread.
            mWorkerThread.waitForReady();
        }
    }

    public void muteLocalAudioStream(boolean mute) {
        rtcEngine().muteLocalAudioStream(mute);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Counted before initialising: with two fragments created, the count is 2 and only the
        // first starts the thread.
        sWorkerUsers++;
        initWorkerThread();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (worker() != null) {
            deInitUIandEvent();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sWorkerUsers--;
        // With two fragments, the first destroy leaves 1 and keeps the thread; the second leaves 0
        // and stops it.
        if (sWorkerUsers == 0 && worker() != null) {
            deInitWorkerThread();
        }
    }

    protected RtcEngine rtcEngine() {
        return getWorkerThread().getRtcEngine();
    }

    public void setShow(boolean show) {
        rtcEngine().enableLocalVideo(show);
    }

    protected final WorkerThread worker() {
        return getWorkerThread();
    }
}

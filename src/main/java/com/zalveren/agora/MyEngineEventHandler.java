/*
 * Fans out engine events: mRtcEventHandler is the one callback object given to the engine, and
 * each of its overrides loops over the handler list and calls the matching AGEventHandler method,
 * some with fewer arguments than the engine supplies. Handlers join and leave through
 * addEventHandler and removeEventHandler.
 */
package com.zalveren.agora;

import java.util.concurrent.CopyOnWriteArrayList;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Receives the engine's callbacks for the worker thread and passes each one on to every handler
 * added with addEventHandler, in the order they were added.
 */
public class MyEngineEventHandler {

    /**
     * Copy-on-write, because the engine calls back on its own thread while fragments add and
     * remove themselves on the UI thread.
     */
    private final CopyOnWriteArrayList<AGEventHandler> mEventHandlers = new CopyOnWriteArrayList<>();

    public void addEventHandler(AGEventHandler handler) {
        // Null handlers and handlers already in the list are ignored, so each handler is called at
        // most once per event.
        if (handler != null && !mEventHandlers.contains(handler)) {
            mEventHandlers.add(handler);
        }
    }

    public void removeEventHandler(AGEventHandler handler) {
        // Removing a handler that is not in the list does nothing.
        mEventHandlers.remove(handler);
    }

    /**
     * WorkerThread passes this object to RtcEngine.create. Engine events not overridden here use
     * the base class's defaults and reach no handler.
     */
    final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onError(int err) {
            // The loop walks a snapshot of the list, so a handler that adds or removes handlers
            // during the call does not change who gets this event.
            for (AGEventHandler handler : mEventHandlers) {
                handler.onError(err);
            }
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            for (AGEventHandler handler : mEventHandlers) {
                handler.onJoinChannelSuccess(channel, uid, elapsed);
            }
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            for (AGEventHandler handler : mEventHandlers) {
                handler.onUserJoined(uid, elapsed);
            }
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            for (AGEventHandler handler : mEventHandlers) {
                handler.onUserOffline(uid, reason);
            }
        }

        @Override
        public void onUserMuteVideo(int uid, boolean muted) {
            for (AGEventHandler handler : mEventHandlers) {
                handler.onUserMuteVideo(uid, muted);
            }
        }

        // Width, height and elapsed are dropped; handlers receive only the uid.
        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            for (AGEventHandler handler : mEventHandlers) {
                handler.onFirstRemoteVideoDecoded(uid);
            }
        }

        @Override
        public void onFirstRemoteAudioFrame(int uid, int elapsed) {
            for (AGEventHandler handler : mEventHandlers) {
                handler.onFirstRemoteAudioFrame(uid, elapsed);
            }
        }

        // uid, reason and elapsed are dropped, so handlers get only the new state and cannot tell
        // from it which user changed.
        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            for (AGEventHandler handler : mEventHandlers) {
                handler.onRemoteAudioStateChanged(state);
            }
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            for (AGEventHandler handler : mEventHandlers) {
                // The same speakers array is given to every handler in turn.
                handler.onAudioVolumeIndication(speakers, totalVolume);
            }
        }

        @Override
        public void onRtmpStreamingStateChanged(String url, int state, int errCode) {
            for (AGEventHandler handler : mEventHandlers) {
                handler.onRtmpStreamingStateChanged(url, state, errCode);
            }
        }
    };
}

// Stand-in for the pusher's AAC audio encoder (microphone capture and native encoding): it records nothing and delivers no data.
package com.android.tiange.encoder;

public class AudioAACEncoder {

    /** Receives the encoded audio and the capture status. */
    public interface AudioClient {
        void OnAACData(byte[] dataOut, int len);

        void OnAudioStatus(int nStatus);
    }

    public AudioAACEncoder(AudioClient client) {
    }

    public void start() {
    }

    public void Pause() {
    }

    public void stop() {
    }

    public void toggleMute() {
    }
}

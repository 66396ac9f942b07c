// Stand-in for Agora's custom video source (the SDK is native code): the lifecycle the engine drives on a source the app supplies.
package io.agora.rtc.mediaio;

public interface IVideoSource {

    boolean onInitialize(IVideoFrameConsumer consumer);

    boolean onStart();

    void onStop();

    void onDispose();

    int getBufferType();
}

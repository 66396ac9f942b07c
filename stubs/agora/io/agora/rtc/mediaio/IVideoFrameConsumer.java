// Stand-in for Agora's frame consumer (the SDK is native code): what a custom video source pushes its frames into.
package io.agora.rtc.mediaio;

public interface IVideoFrameConsumer {

    void consumeTextureFrame(int textureId, int format, int width, int height, int rotation, long timestampMs, float[] matrix);
}

// Stand-in for Agora's image placement (the SDK is native code): an image URL and its rectangle in the mixed picture.
package io.agora.rtc.video;

public class AgoraImage {
    public String url;
    public int x;
    public int y;
    public int width;
    public int height;
}

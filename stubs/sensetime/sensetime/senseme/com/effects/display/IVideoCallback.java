// Stand-in for SenseTime's encoded-video callback (the effects module is native code and in no registry): H.264 output of the camera display.
package sensetime.senseme.com.effects.display;

public interface IVideoCallback {

    void OnH264Data(byte[] dataOut, int len, int nStatus, long nTimestamp);
}

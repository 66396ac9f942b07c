// Stand-in for SenseTime's camera beauty display (native camera, GL effects and encoder): it opens no camera, renders and encodes nothing, and keeps only the settings it is given.
package sensetime.senseme.com.effects.display;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;

public class CameraDisplayDoubleInputMultithread {

    /** Receives each processed texture; none is made here. */
    public interface TextureFrameCallback {
        void onTextureFrame(int textureId);
    }

    private boolean mFrontCamera = true;

    public CameraDisplayDoubleInputMultithread(Context context, Object unused, GLSurfaceView glSurfaceView, IVideoCallback videoCallback,
                                               int outWidth, int outHeight, int previewWidth, int previewHeight, int bitrate, int fps) {
    }

    public void setHandler(Handler handler) {
    }

    public void setTextureFrameCallback(TextureFrameCallback callback) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void startRecording() {
    }

    public void stopPush() {
    }

    public void switchCamera() {
        mFrontCamera = !mFrontCamera;
    }

    public boolean isFrontCamera() {
        return mFrontCamera;
    }

    public void switchLight(boolean on) {
    }

    public void enableBeautify(boolean enable) {
    }

    public void enableFilter(boolean enable) {
    }

    public void enableSticker(boolean enable) {
    }

    public void setBeautyParam(int type, float value) {
    }

    public void setFilterStyle(String model) {
    }

    public void setFilterStrength(float strength) {
    }

    public void changeSticker(String path) {
    }

    /** No sticker runs, so no trigger action is asked for. */
    public long getStickerTriggerAction() {
        return 0;
    }

    /** No frame is rendered. */
    public float getFpsInfo() {
        return 0;
    }
}

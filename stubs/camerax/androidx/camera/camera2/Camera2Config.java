// Stand-in for CameraX's Camera2Config (camera-camera2 at the asked version not served): the default configuration, on the Camera2 API.
package androidx.camera.camera2;

import androidx.camera.core.CameraXConfig;

public final class Camera2Config {

    private Camera2Config() {
    }

    public static CameraXConfig defaultConfig() {
        return new CameraXConfig("Camera2");
    }
}

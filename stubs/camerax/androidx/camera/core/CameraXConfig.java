// Stand-in for CameraX's CameraXConfig (camera-core at the asked version not served): the configuration an Application hands CameraX.
package androidx.camera.core;

public final class CameraXConfig {

    private final String implementation;

    /** A configuration for the named camera implementation. */
    public CameraXConfig(String implementation) {
        this.implementation = implementation;
    }

    public interface Provider {
        CameraXConfig getCameraXConfig();
    }
}

/*
 * Keeps one camera type in a static field shared by all callers; getCameraType returns null until
 * setCameraType is first called.
 */
package com.zaltabex.camera.hisi.sdkv200;

/**
 * Holds the active camera type.
 */
public class CameraTypeStore {
    public enum CameraType {
        SPORT_CAMERA,
        DRIVING_RECORD,
        VR_CAMERA
    }

    private static CameraType cameraType;

    public static CameraType getCameraType() {
        return cameraType;
    }

    public static void setCameraType(CameraType type) {
        cameraType = type;
    }
}

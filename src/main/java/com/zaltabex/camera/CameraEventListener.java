/*
 * Callback interface whose one method hands a CameraEvent to the implementer.
 */
package com.zaltabex.camera;

public interface CameraEventListener {
    void onCameraEvent(CameraEvent event);
}

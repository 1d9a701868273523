/*
 * Stand-in for the closed native fisheye library HbxFishEye (not served). Its vertex meshes come from each
 * camera model's lens table inside the native library, which is not here: it has no mesh for any camera, so it
 * answers null and the renderer shows the picture as a plain plane.
 */
package com.Hjni;

public class HbxFishEye {

    public static float[] GetVertext(int cameraId, int width, int height, int mode) {
        return null;
    }

    public static float[] GetAngel() {
        return null;
    }
}

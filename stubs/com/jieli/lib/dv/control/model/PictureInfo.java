/*
 * Jieli DV SDK replacement (the SDK is not served): the camera path a video cover belongs to.
 */
package com.jieli.lib.dv.control.model;

public class PictureInfo {
    private final String path;

    public PictureInfo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

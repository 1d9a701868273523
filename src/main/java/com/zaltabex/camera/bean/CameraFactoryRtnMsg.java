package com.zaltabex.camera.bean;

/**
 * The result of a camera detection (CameraFactory): 0 not connected, otherwise the code of the camera found.
 */
public class CameraFactoryRtnMsg {
    /**
     * 0 means no camera is connected; any other value is the code of the camera found.
     */
    public int ret;

    public CameraFactoryRtnMsg(int ret) {
        this.ret = ret;
    }
}

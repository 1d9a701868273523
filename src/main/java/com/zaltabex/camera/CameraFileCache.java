/*
 * Shares one static, mutable list of MediaFile objects across the whole app.
 */
package com.zaltabex.camera;

import java.util.ArrayList;

import model.MediaFile;

/**
 * 摄像头文件缓存类
 */
public class CameraFileCache {
    public static ArrayList<MediaFile> selectedFiles = new ArrayList<>();
}

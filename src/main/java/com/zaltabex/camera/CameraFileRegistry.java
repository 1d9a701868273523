package com.zaltabex.camera;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import model.MediaFile;

/**
 * The camera files the file screens listed last, by their path on the camera.
 */
public class CameraFileRegistry {
    private static final Map<String, MediaFile> FILES = new ConcurrentHashMap<>();

    private CameraFileRegistry() {
    }

    public static void register(MediaFile file) {
        FILES.put(file.getPath(), file);
    }
}

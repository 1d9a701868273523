package service;

import java.util.List;
import java.util.Map;

import session.CameraSession;

/**
 * The SD card files of the HiSilicon camera in use (v200, rev200 or the older SDK), for the file list.
 */
public class CameraFileService {
    private final CameraSession camera;

    public CameraFileService(CameraSession camera) {
        this.camera = camera;
    }

    /** The number of files on the card; -1 when the camera does not answer. */
    public int getFileCount() {
        return camera.getFileCount();
    }

    /** Adds the paths of files start..end to list; returns how many, or -1. */
    public int getFileList(int start, int end, List<String> list) {
        return camera.getFileList(start, end, list);
    }

    /** Puts the file's size and create time into map. */
    public int getFileInfo(String name, Map<String, String> map) {
        return camera.getFileInfo(name, map);
    }

    /** Deletes the file (its path from the camera's web root); -1 when the camera refuses. */
    public int deleteFile(String name) {
        return camera.deleteFile(name);
    }

    /** The camera host the file URLs start with. */
    public String getHost() {
        return camera.getHost();
    }
}

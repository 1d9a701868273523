package com.zaltabex.dlys.utils;

import java.util.Locale;

/**
 * The kind of a camera file by its extension.
 */
public class MediaTypeUtil {
    public static final int TYPE_OTHER = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_IMAGE = 2;

    private MediaTypeUtil() {
    }

    /** 1 for a video, 2 for a photo, 0 for anything else. */
    public static int getType(String name) {
        if (name == null) {
            return TYPE_OTHER;
        }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "mp4":
            case "mov":
            case "avi":
            case "ts":
            case "mkv":
            case "3gp":
            case "lrv":
                return TYPE_VIDEO;
            case "jpg":
            case "jpeg":
            case "png":
            case "bmp":
                return TYPE_IMAGE;
            default:
                return TYPE_OTHER;
        }
    }
}

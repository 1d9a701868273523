/*
 * Keeps one lazily created VideoThumbnail shared by all callers; release frees it and clears the
 * field, so the next getInstance builds a new one, and both are synchronized on the class.
 */
package com.jieli.stream.dv.running2.util;

import com.jieli.lib.dv.control.player.VideoThumbnail;

/**
 * Holds the one receiver of the camera's video covers.
 */
public final class ThumbnailManager {
    private static VideoThumbnail thumbnail;

    private ThumbnailManager() {
    }

    public static synchronized VideoThumbnail getInstance() {
        if (thumbnail == null) {
            thumbnail = new VideoThumbnail();
        }
        return thumbnail;
    }

    public static synchronized void release() {
        if (thumbnail != null) {
            thumbnail.release();
            thumbnail = null;
        }
    }
}

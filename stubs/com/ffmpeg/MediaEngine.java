/*
 * Stand-in for the app's native FFmpeg media engine (not in the repo, not served): the one call the app makes,
 * release() when it exits, has nothing to free here.
 */
package com.ffmpeg;

import android.content.Context;

public class MediaEngine {
    private static MediaEngine instance;

    public static synchronized MediaEngine getInstance(Context context) {
        if (instance == null) {
            instance = new MediaEngine();
        }
        return instance;
    }

    public void release() {
    }
}

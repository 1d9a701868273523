/*
 * Loads the FFmpeg and video-util native libraries at class load and exposes native transcoding,
 * time-range cutting and release.
 */
package com.garsavex.medialib;

public class VideoUtilLib {
    static {
        System.loadLibrary("ijkffmpeg");
        System.loadLibrary("video-util");
    }

    public native void transcode(String inputUrl, String outputUrl, int videoEncodeWidth, int videoEncodeHeight, int maxBitRate);

    public native void cutVideo(String inputUrl, String outputUrl, int startTimeUs, int endTimeUs);

    public native void release();
}

/*
 * Stand-in for the app's FFmpegMediaMetadataRetriever, whose FFmpeg decoder is native and not here (it is not
 * the served wseemann library either, whose natives cannot run under Robolectric). It hands the URL to the
 * platform's own decoder, android.media.MediaMetadataRetriever, which reads it over HTTP.
 */
package com.garsavex.medialib;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.IOException;
import java.util.HashMap;

public class FFmpegMediaMetadataRetriever {
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public void setDataSource(String url) {
        retriever.setDataSource(url, new HashMap<>());
    }

    public Bitmap getFrameAtTime() {
        return retriever.getFrameAtTime();
    }

    public void release() throws IOException {
        retriever.release();
    }
}

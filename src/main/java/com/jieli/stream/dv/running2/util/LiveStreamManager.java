/*
 * Keeps at most one RealtimeStream per net mode, creating it on first use; release tears all of
 * them down together, and both methods are synchronized on the class.
 */
package com.jieli.stream.dv.running2.util;

import com.jieli.lib.dv.control.player.RealtimeStream;

/**
 * Holds the live stream receiver of each net mode (0 TCP, 1 UDP).
 */
public final class LiveStreamManager {
    private static final RealtimeStream[] streams = new RealtimeStream[2];

    private LiveStreamManager() {
    }

    /**
     * netMode indexes a two-slot array, so only 0 and 1 are valid and any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public static synchronized RealtimeStream getInstance(int netMode) {
        if (streams[netMode] == null) {
            streams[netMode] = new RealtimeStream();
        }
        return streams[netMode];
    }

    public static synchronized void release() {
        for (int i = 0; i < streams.length; i++) {
            if (streams[i] != null) {
                streams[i].release();
                streams[i] = null;
            }
        }
    }
}

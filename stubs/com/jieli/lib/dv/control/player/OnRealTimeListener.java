/*
 * Jieli DV SDK replacement (the SDK is not served): receives the live stream's frames and state
 * (state 1 = connected, 2 = streaming, 0 = closed).
 */
package com.jieli.lib.dv.control.player;

public interface OnRealTimeListener {
    void onVideo(int type, int index, byte[] data, long timestamp, long duration);

    void onAudio(int type, int index, byte[] data, long timestamp, long duration);

    void onStateChanged(int state);

    void onError(int code, String message);
}

/*
 * Jieli DV SDK replacement (the SDK is not served): told when a transfer from the camera has ended.
 */
package com.jieli.lib.dv.control.player;

public interface OnCompletedListener {
    void onCompleted();
}

/*
 * Jieli DV SDK replacement (the SDK is not served): listener of the command channel's connection events,
 * codes in utils.Constants.
 */
package com.jieli.lib.dv.control.connect.listener;

public interface OnConnectStateListener {
    void onStateChanged(Integer state);
}

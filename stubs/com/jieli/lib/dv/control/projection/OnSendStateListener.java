/*
 * Jieli DV SDK replacement (the SDK is not served): told when sending intercom audio stops.
 */
package com.jieli.lib.dv.control.projection;

public interface OnSendStateListener {
    void onState(int state, String message);
}

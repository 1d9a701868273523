package com.jieli.stream.dv.running2.interfaces;

import android.net.wifi.WifiInfo;

/**
 * Told about the phone's Wi-Fi: connected, or an error code (61173 = the camera channel is not connected).
 */
public interface OnWifiCallBack {
    void onConnected(WifiInfo info);

    void onError(int errorCode);
}

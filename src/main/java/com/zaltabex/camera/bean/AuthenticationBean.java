/*
 * Plain data holder pairing a Wi-Fi SSID and BSSID with an integer STATUS, plus a PKG string that
 * is set only by direct field assignment; toString prints just BSSID and STATUS.
 */
package com.zaltabex.camera.bean;

public class AuthenticationBean {
    public String SSID;//WIFI名称
    public String BSSID;//MAC
    public int STATUS;

    @Override
    public String toString() {
        return "AuthenticationBean{" +
                "BSSID='" + BSSID + '\'' +
                ", STATUS=" + STATUS +
                '}';
    }

    public AuthenticationBean(String sSID, String bSSID, int sTATUS) {
        SSID = sSID;
        BSSID = bSSID;
        STATUS = sTATUS;
    }

    public String PKG;

    public AuthenticationBean() {
    }
}

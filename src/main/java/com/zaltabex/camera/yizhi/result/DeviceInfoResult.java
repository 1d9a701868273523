/*
 * Result whose info object holds a device's uuid, version, network and camera-count fields. Its
 * two toString methods render the result and its nested info as one string.
 */
package com.zaltabex.camera.yizhi.result;

import com.google.gson.annotations.SerializedName;

public class DeviceInfoResult extends BaseResult {

    public InfoBean info;

    @Override
    public String toString() {
        // String concatenation calls InfoBean.toString here, and a null info prints as "null".
        return "DeviceInfoResult{" +
                "info=" + info +
                ", result=" + result +
                '}';
    }

    public static class InfoBean {

        public String uuid;
        public String softver;
        public String hwver;
        public String ssid;
        public String bssid;
        /**
         * These are boxed Integers, so they stay null when the payload omits them.
         */
        public Integer camnum;
        public Integer curcamid;
        /**
         * SerializedName maps the JSON key "8567" onto this field, because a Java identifier
         * cannot begin with a digit.
         */
        @SerializedName("8567")
        public String _8567;

        @Override
        public String toString() {
            return "InfoBean{" +
                    "uuid='" + uuid + '\'' +
                    ", softver='" + softver + '\'' +
                    ", hwver='" + hwver + '\'' +
                    ", ssid='" + ssid + '\'' +
                    ", bssid='" + bssid + '\'' +
                    ", camnum=" + camnum +
                    ", curcamid=" + curcamid +
                    ", _8567=" + _8567 +
                    '}';
        }
    }

}

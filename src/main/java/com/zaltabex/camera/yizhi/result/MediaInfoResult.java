/*
 * Result describing a stream. Its info holds an rtsp string, a transport name and a port, each
 * bound to its JSON key by SerializedName.
 */
package com.zaltabex.camera.yizhi.result;

import com.google.gson.annotations.SerializedName;

public class MediaInfoResult extends BaseResult {

    @SerializedName("info")
    public InfoBean info;

    @Override
    public String toString() {
        // Prints the inherited result code before the nested info.
        return "MediaInfoResult{" +
                "result=" + result + '\''+
                "info=" + info +
                '}';
    }

    public static class InfoBean {

        @SerializedName("rtsp")
        public String rtsp;
        @SerializedName("transport")
        public String transport;
        /**
         * This is a primitive int, so a payload without port leaves it at 0 rather than null.
         */
        @SerializedName("port")
        public int port;

        @Override
        public String toString() {
            return "InfoBean{" +
                    "rtsp='" + rtsp + '\'' +
                    ", transport='" + transport + '\'' +
                    ", port=" + port +
                    '}';
        }
    }
}

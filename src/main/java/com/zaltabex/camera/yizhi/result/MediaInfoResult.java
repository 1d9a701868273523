package com.zaltabex.camera.yizhi.result;

import json.JsonField;

public class MediaInfoResult extends BaseResult {

    @JsonField("info")
    public InfoBean info;

    @Override
    public String toString() {
        return "MediaInfoResult{" +
                "result=" + result + '\''+
                "info=" + info +
                '}';
    }

    public static class InfoBean {

        @JsonField("rtsp")
        public String rtsp;
        @JsonField("transport")
        public String transport;
        @JsonField("port")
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

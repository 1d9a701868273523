package com.zaltabex.camera.hisi.sdkrev200;

/**
 * The camera parameters of the NORM_REC and PHOTO work modes: each value with its options (comma list).
 */
public class Rev200MediaSettings {
    public String recordModeOptions;
    public String recordMode;
    public String payloadTypeOptions;
    public String payloadType;
    public String flipOptions;
    public String flip;
    public String photoModeOptions;
    public String photoMode;
    public String splitTimeOptions;
    public String splitTime;
    public String encodeTypeOptions;
    public String encodeType;
}

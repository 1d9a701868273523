package com.zaltabex.camera.hisi.sdkv200;

/**
 * The power common parameters of a v200 camera: options (comma list) and value of each.
 */
public class V200ChannelSettings {
    public String sysDormantParam;
    public String sysDormantValue;
    public String poweronParam;
    public String poweronValue;
    public String screenDormantParam;
    public String screenDormantValue;
}

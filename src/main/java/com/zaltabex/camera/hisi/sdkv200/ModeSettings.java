package com.zaltabex.camera.hisi.sdkv200;

/**
 * The MEDIAMODE (and loop type) of each v200 work mode: its options (comma list) and its value.
 */
public class ModeSettings {
    public String normRecOptions;
    public String normRecValue;
    public String loopRecOptions;
    public String loopRecValue;
    public String loopTypeOptions;
    public String loopTypeValue;
    public String lapseRecOptions;
    public String lapseRecValue;
    public String recSnapOptions;
    public String recSnapValue;
    public String slowRecOptions;
    public String slowRecValue;
    public String singlePhotoOptions;
    public String singlePhotoValue;
    public String delayPhotoOptions;
    public String delayPhotoValue;
    public String burstOptions;
    public String burstValue;
    public String lapsePhotoOptions;
    public String lapsePhotoValue;
}

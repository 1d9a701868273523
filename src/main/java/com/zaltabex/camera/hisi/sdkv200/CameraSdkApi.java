/*
 * Static pass-through from v200 callers to the shared /cgi-bin/hisnet command layer: each method
 * takes the camera host and hands it, with its other arguments, to one HisiSettingApi or CgiClient
 * call, except getFirmwareVersion, which reads one var from getdeviceattr.cgi through HttpProxy.
 * The class keeps no state, so the calls need no set order. Method names follow the callers, so
 * read the target call, not the name, to know which camera setting is touched.
 */
package com.zaltabex.camera.hisi.sdkv200;

import com.zaltabex.camera.hisi.sdk.HisiContract;
import com.zaltabex.camera.hisi.sdkrev200.CgiClient;
import com.zaltabex.camera.hisi.sdkrev200.HisiSettingApi;

import java.util.GregorianCalendar;
import java.util.Map;
import java.util.TreeMap;

import http.HttpProxy;

/**
 * The v200 CGI layer. The v200 cameras answer the same /cgi-bin/hisnet commands as the rev200 ones,
 * so each call goes to the HisiSettingApi/CgiClient command of the same shape.
 */
public class CameraSdkApi {

    /**
     * Answers HisiSettingApi's screen brightness value unchanged; the three Boolean getters after
     * it likewise pass on the time OSD, DIS and LDC switches as HisiSettingApi returns them.
     */
    public static int getRecordTimeout(String ip) {
        return HisiSettingApi.getScreenBrightness(ip);
    }

    public static Boolean getAutoRecord(String ip) {
        return HisiSettingApi.getTimeOsdEnabled(ip);
    }

    public static Boolean getAutoPowerOff(String ip) {
        return HisiSettingApi.getDisEnabled(ip);
    }

    public static Boolean getAutoScreenOff(String ip) {
        return HisiSettingApi.getLdcEnabled(ip);
    }

    /** Audio on in a recording work mode. */
    public static Boolean isRecordMode(String ip, String workMode) {
        return HisiSettingApi.getAudioState(ip, workMode);
    }

    /**
     * The current value of a work-mode parameter; getRecordParam gives the options the camera
     * offers for the same workMode and type.
     */
    public static String getParamValue(String ip, String workMode, String type) {
        return HisiSettingApi.getCamParam(ip, workMode, type);
    }

    public static String getRecordParam(String ip, String workMode, String type) {
        return HisiSettingApi.getCamParamCapability(ip, workMode, type);
    }

    /**
     * Options of a common parameter; getWifiParam reads that parameter's current value.
     */
    public static String getSystemParam(String ip, String type) {
        return HisiSettingApi.getCommParamCapability(ip, type);
    }

    public static String getWifiParam(String ip, String type) {
        return HisiSettingApi.getCommParam(ip, type);
    }

    public static String getWorkMode(String ip) {
        return HisiSettingApi.getWorkMode(ip);
    }

    public static int getWorkInfo(String ip, Map<String, String> map) {
        return HisiSettingApi.getWorkState(ip, map);
    }

    public static int getDeviceInfo(String ip, Map<String, String> map) {
        return HisiSettingApi.getDeviceAttr(ip, map);
    }

    public static String getFirmwareVersion(String ip) {
        return HttpProxy.fetchValue(String.format("http://%s%s/getdeviceattr.cgi", ip, "/cgi-bin/hisnet"), "softversion");
    }

    public static CameraCommands.BatteryStatus getModeInfo(String ip) {
        return HisiSettingApi.getBatteryStatus(ip);
    }

    public static HisiContract.StorageInfo fetchStatus(String ip) {
        return HisiSettingApi.getSdStatus(ip);
    }

    /** SD card size in MB, -1 when unknown. */
    public static int getSdCapacity(String ip, String dir) {
        // Each call fetches the whole SD status anew; with no status the null check answers -1,
        // otherwise totalSize, e.g. a 30000 MB card gives 30000.
        HisiContract.StorageInfo info = HisiSettingApi.getSdStatus(ip);
        return info == null ? -1 : info.totalSize;
    }

    /** Free SD space in MB, -1 when unknown. */
    public static int getSdFreeSpace(String ip, String dir) {
        HisiContract.StorageInfo info = HisiSettingApi.getSdStatus(ip);
        return info == null ? -1 : info.freeSize;
    }

    /**
     * The TreeMap only takes CgiClient's answer vars and is then dropped, and nothing is returned,
     * so a caller sees the outcome only by reading the SD status again.
     */
    public static void formatSd(String ip) {
        CgiClient.formatSdCard(ip, new TreeMap<String, String>());
    }

    public static int syncTime(String ip, GregorianCalendar calendar) {
        return HisiSettingApi.setSystemTime(ip, calendar);
    }

    /** The camera's Wi-Fi name and password. */
    public static int setWifiParam(String ip, String ssid, String key) {
        // setWifi's fourth argument is passed as null.
        return HisiSettingApi.setWifi(ip, ssid, key, null);
    }

    public static void setSystemParam(String ip, String type, String value) {
        HisiSettingApi.setCommParam(ip, type, value);
    }

    /**
     * Audio here, then DIS, LDC and the time OSD flag in the setters below, each returning
     * HisiSettingApi's result unchanged.
     */
    public static int setRecParam(String ip, String workMode, String value) {
        return HisiSettingApi.setAudio(ip, workMode, value);
    }

    public static int setPhotoParam(String ip, String workMode, String value) {
        return HisiSettingApi.setDis(ip, workMode, value);
    }

    public static int setVideoParam(String ip, String workMode, String value) {
        return HisiSettingApi.setLdcWorkMode(ip, workMode, value);
    }

    public static int setParam(String ip, String workMode, String type, String value) {
        return HisiSettingApi.setCamParam(ip, workMode, type, value);
    }

    public static int setParamFlag(String ip, String workMode, boolean value) {
        return HisiSettingApi.setTimeOsdState(ip, workMode, value);
    }

    /** Switches the work mode. */
    public static int setDeviceName(String ip, String workMode) {
        return HisiSettingApi.setWorkMode(ip, workMode);
    }

    public static int deleteFile(String ip, String name) {
        return CgiClient.deleteFile(ip, name);
    }
}

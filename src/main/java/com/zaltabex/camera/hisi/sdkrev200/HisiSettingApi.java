/*
 * Sends control and query commands to a camera over HTTP. Each method builds a GET URL under the
 * device's /cgi-bin/hisnet CGI path, with parameters in the "&-name=value" form, and hands it to
 * HttpProxy. Setters return the integer from HttpProxy.fetchStatus; getters read a single named
 * value, a Boolean, an int or a whole key/value map from the reply. The class keeps no state apart
 * from a log tag, so calls can be made in any order, and every method takes the camera's host
 * address without scheme or path. setWifi and reset pass a relative command to executeCommand,
 * which adds the host and CGI prefix; the other methods format the full URL themselves.
 */
package com.zaltabex.camera.hisi.sdkrev200;

import android.net.Uri;
import android.util.Log;

import com.zaltabex.camera.hisi.sdk.HisiContract;
import com.zaltabex.camera.hisi.sdkv200.CameraCommands;
import com.garsavex.questionlibrary.utils.LogUtils;

import java.util.GregorianCalendar;
import java.util.Map;
import java.util.TreeMap;

import http.HttpProxy;

/**
 * @file HisiSettingApi.java
 * 设置API
 */
public class HisiSettingApi {
    /**
     * Log tag shared by executeCommand and getSdStatus.
     */
    private static final String TAG = "Setting";

    /**
     * 设置LDC
     */
    public static int setLdcWorkMode(String cameraIp, String workmode, String ldcString) {
        // Same request as setWorkModeParam with the type fixed to LDC; ldcString is inserted as
        // given.
        String strUrl = String.format("http://%s%s/setworkmodeparam.cgi?&-workmode=%s&-type=LDC&-value=%s",
                cameraIp, "/cgi-bin/hisnet", workmode, ldcString);
        return HttpProxy.fetchStatus(strUrl);
    }

    /**
     * 设置工作模式参数
     */
    public static int setWorkModeParam(String cameraIp, String workmode, String param, String value) {
        // Generic per-mode setter: workmode NORM_REC, param DIS and value 1 produce
        // .../setworkmodeparam.cgi?&-workmode=NORM_REC&-type=DIS&-value=1, the same URL that
        // setDis builds.
        String strUrl = String.format("http://%s%s/setworkmodeparam.cgi?&-workmode=%s&-type=%s&-value=%s",
                cameraIp, "/cgi-bin/hisnet", workmode, param, value);
        return HttpProxy.fetchStatus(strUrl);
    }

    /**
     * 设置Camera参数
     */
    public static int setCamParam(String cameraIp, String workmode, String param, String value) {
        // Same query layout as setWorkModeParam but aimed at setcamparam.cgi, so camera-level
        // settings go to a different CGI from work-mode settings.
        String strUrl = String.format("http://%s%s/setcamparam.cgi?&-workmode=%s&-type=%s&-value=%s",
                cameraIp, "/cgi-bin/hisnet", workmode, param, value);
        return HttpProxy.fetchStatus(strUrl);
    }

    /**
     * 设置屏幕亮度
     */
    public static int setScreenBrightness(String cameraIp, String value) {
        // Equivalent to setCommParam with the type fixed to SCREEN_BRIGHTNESS; getScreenBrightness
        // reads the same key back.
        String strUrl = String.format("http://%s%s/setcommparam.cgi?&-type=%s&-value=%s",
                cameraIp, "/cgi-bin/hisnet", "SCREEN_BRIGHTNESS", value);
        return HttpProxy.fetchStatus(strUrl);
    }

    /**
     * 拼接CGI路径并发送命令。
     *
     * @param cameraIp 网络地址，不包含cgi路径。
     * @param strUrl   命令和参数部分。
     */
    private static int executeCommand(String strUrl, String cameraIp) {
        // strUrl is only the relative command part, so the log shows the command without the host.
        Log.d(TAG, "strUrl:" + strUrl);
        String url = String.format("http://%s%s%s", cameraIp, "/cgi-bin/hisnet", strUrl);
        return HttpProxy.fetchStatus(url);
    }

    /**
     * 设置系统时间
     *
     * @param cameraIp 网络地址
     * @param c        时间值。
     */
    public static int setSystemTime(String cameraIp, GregorianCalendar c) {
        // A null calendar yields -1 before any request is made.
        if (c == null) {
            return -1;
        }
        // Packs the time as a 14-digit yyyyMMddHHmmss string with zero padding. MONTH is
        // zero-based in GregorianCalendar, hence the +1, so a MONTH of 2 is sent as 03.
        // HOUR_OF_DAY runs 0 to 23, so no AM/PM field is needed. Fields are read in the calendar's
        // own time zone.
        String strUrl = String.format("http://%s%s/setsystime.cgi?&-time=%04d%02d%02d%02d%02d%02d",
                cameraIp, "/cgi-bin/hisnet",
                c.get(GregorianCalendar.YEAR),
                c.get(GregorianCalendar.MONTH) + 1,
                c.get(GregorianCalendar.DAY_OF_MONTH),
                c.get(GregorianCalendar.HOUR_OF_DAY),
                c.get(GregorianCalendar.MINUTE),
                c.get(GregorianCalendar.SECOND));
        return HttpProxy.fetchStatus(strUrl);
    }

    /**
     * 设置时间水印显示状态
     *
     * @param value true 发送 "1"，false 发送 "0"
     */
    public static int setTimeOsdState(String cameraIp, String workmode, boolean value) {

        // Sends TIME_OSD as 1 or 0, whereas setTimeOsdFlag sends the same type as the words true
        // or false.
        String strUrl = String.format("http://%s%s/setworkmodeparam.cgi?&-workmode=%s&-type=TIME_OSD&-value=%s",
                cameraIp, "/cgi-bin/hisnet", workmode, value ? "1" : "0");
        return HttpProxy.fetchStatus(strUrl);
    }

    /**
     * 设置音频状态
     */
    public static int setAudio(String cameraIp, String workmode, String value) {
        String strUrl = String.format("http://%s%s/setworkmodeparam.cgi?&-workmode=%s&-type=AUDIO&-value=%s",
                cameraIp, "/cgi-bin/hisnet", workmode, value);
        return HttpProxy.fetchStatus(strUrl);
    }

    /**
     * 设置时间水印显示状态
     *
     * @param value 以 "true" 或 "false" 发送
     */
    public static int setTimeOsdFlag(String cameraIp, String workmode, boolean value) {

        // %s formats a boolean as "true" or "false", so the device receives those words rather
        // than digits.
        String strUrl = String.format("http://%s%s/setworkmodeparam.cgi?&-workmode=%s&-type=TIME_OSD&-value=%s",
                cameraIp, "/cgi-bin/hisnet", workmode, value);
        return HttpProxy.fetchStatus(strUrl);
    }

    /**
     * 设置Wifi
     *
     * @param passwd  密码
     * @param channel Wi-Fi的工作频段
     */
    public static int setWifi(String cameraIp, String ssid, String passwd, String channel) {
        // Builds only the command part; executeCommand adds the host and CGI prefix. Each
        // parameter is optional, and with all three null the bare "/setwifi.cgi?" is sent.
        StringBuilder strUrl = new StringBuilder("/setwifi.cgi?");
        if (ssid != null) {
            // Uri.encode percent-encodes the SSID so characters such as spaces or "&" stay inside
            // its value.
            strUrl.append("&-wifissid=").append(Uri.encode(ssid));
            LogUtils.e("setWifi:ssid = " + ssid);
        }
        // A null or whitespace-only password is left out of the request entirely. A non-null ssid,
        // by contrast, is sent even when empty.
        if (!(passwd == null || "".equals(passwd.trim()))) {
            strUrl.append("&-wifikey=").append(Uri.encode(passwd));
            // Logs a mask rather than the password itself.
            LogUtils.e("setWifi:passwd = ******");
        }
        if (channel != null) {
            // The channel is appended as given, with no encoding.
            strUrl.append("&-wifichannel=").append(channel);
            LogUtils.e("setWifi:channel = " + channel);
        }

        return executeCommand(strUrl.toString(), cameraIp);
    }

    /**
     * 设置当前网络地址路由设备的工作模式
     */
    public static int setWorkMode(String cameraIp, String workMode) {
        String strUrl = String.format("http://%s%s/setworkmode.cgi?&-workmode=%s",
                cameraIp, "/cgi-bin/hisnet", workMode);
        return HttpProxy.fetchStatus(strUrl);
    }

    /**
     * 注销手机客户端
     *
     * @param cameraIp 设备网络IP
     * @param clientIp 需要注销的手机客户端网络IP
     */
    public static int unregisterClient(String cameraIp, String clientIp) {
        // Counterpart of registerClient: same client.cgi endpoint with operation=unregister for
        // the given phone IP.
        String strUrl = String.format("http://%s%s/client.cgi?&-operation=unregister&-ip=%s",
                cameraIp, "/cgi-bin/hisnet", clientIp);
        return HttpProxy.fetchStatus(strUrl);
    }

    /**
     * 发送 voswitch.cgi? 命令。
     *
     * @param cameraIp 设备网络IP
     */
    public static int setVoiceSwitch(String cameraIp) {

        // The request carries only the command name, with no parameters.
        String strUrl = String.format("http://%s%s/voswitch.cgi?", cameraIp, "/cgi-bin/hisnet");
        return HttpProxy.fetchStatus(strUrl);
    }

    /**
     * 获取音频开关状态
     */
    public static Boolean getAudioState(String cameraIp, String workmode) {
        String strUrl = String.format("http://%s%s/getworkmodeparam.cgi?&-workmode=%s&-type=AUDIO",
                cameraIp, "/cgi-bin/hisnet", workmode);
        // Reads the AUDIO entry of the given mode through HttpProxy.parseBoolean.
        return HttpProxy.parseBoolean(strUrl);
    }

    /**
     * 获取设备当前电量、充电状态
     *
     * @param cameraIp 设备网络IP
     */
    public static CameraCommands.BatteryStatus getBatteryStatus(String cameraIp) {
        // capacity, charge, ac

        String strUrl = String.format("http://%s%s/getbatterycapacity.cgi?",
                cameraIp, "/cgi-bin/hisnet");
        // fetchVars fills this map with the reply's key/value pairs; the keys read below are
        // capacity, charge and ac.
        Map<String, String> vars = new TreeMap<>();
        int ret = HttpProxy.fetchVars(strUrl, vars);
        // A return of -1 from fetchVars is treated as a failed request and yields null instead of
        // a status object.
        if (-1 == ret)
            return null;

        CameraCommands.BatteryStatus bs = new CameraCommands.BatteryStatus();

        String capacity = vars.get("capacity");
        String charging = vars.get("charge");
        String ac = vars.get("ac");

        // The two flags are set before capacity is parsed, so a malformed capacity only zeroes
        // capacity and leaves charging and acPowered as read. A flag is true only for the exact
        // string "1"; a missing key leaves that field at the object's default.
        try {
            if (null != charging) {
                bs.charging = charging.equals("1");
            }
            if (null != ac) {
                bs.acPowered = ac.equals("1");
            }
            if (null != capacity) {
                bs.capacity = Integer.parseInt(capacity);
                // Out-of-range readings become 0, not the nearest bound: 150 and -5 both end as 0,
                // while 87 stays 87.
                if (bs.capacity > 100 || bs.capacity < 0)
                    bs.capacity = 0;
            }

        } catch (NumberFormatException e) {
            // A non-numeric capacity such as "abc" also ends as 0.
            bs.capacity = 0;
        }
        return bs;
    }

    /**
     * 获取设备的摄像头个数
     *
     * @param cameraIp 设备网络IP
     */
    public static String getCameraNumber(String cameraIp) {
        String strUrl = String.format("http://%s%s/getcamnum.cgi?",
                cameraIp, "/cgi-bin/hisnet");
        // Returns the raw camnum string and leaves any number parsing to the caller.
        return HttpProxy.fetchValue(strUrl, "camnum");
    }

    /**
     * 获取摄像机工作工作模式下的参数范围
     */
    public static String getCamParamCapability(String cameraIp, String workmode, String type) {
        String strUrl = String.format("http://%s%s/getcamparamcapability.cgi?&-workmode=%s&-type=%s",
                cameraIp, "/cgi-bin/hisnet", workmode, type);
        // The capability reply is returned as the raw string under the key "capability".
        return HttpProxy.fetchValue(strUrl, "capability");
    }

    /**
     * 获取设备指定的通用参数的逻辑范围
     */
    public static String getCommParamCapability(String cameraIp, String type) {
        String strUrl = String.format("http://%s%s/getcommparamcapability.cgi?&-type=%s",
                cameraIp, "/cgi-bin/hisnet", type);
        return HttpProxy.fetchValue(strUrl, "capability");
    }

    /**
     * 获取设备的通用参数
     *
     * @param cameraIp 设备网络IP
     * @param type     参数名称
     */
    public static String getCommParam(String cameraIp, String type) {
        String strUrl = String.format("http://%s%s/getcommparam.cgi?&-type=%s",
                cameraIp, "/cgi-bin/hisnet", type);
        return HttpProxy.fetchValue(strUrl, "value");
    }

    /**
     * 获取延时拍照时间
     *
     * @param cameraIp 设备网络IP
     */
    public static String getDelayTime(String cameraIp) {
        // The work mode is fixed to DLAY_PHOTO as written; only its DELAY_TIME value is read.
        String strUrl = String.format("http://%s%s/getworkmodeparam.cgi?&-workmode=%s&-type=DELAY_TIME",
                cameraIp, "/cgi-bin/hisnet", "DLAY_PHOTO");
        return HttpProxy.fetchValue(strUrl, "value");
    }

    /**
     * 获取设备的属性，结果写入map
     *
     * @param cameraIp 设备网络IP
     */
    public static int getDeviceAttr(String cameraIp, Map<String, String> map) {
        // A null map returns -1 without contacting the device.
        if (null == map) {
            return -1;
        }

        // This URL has no trailing "?", unlike the other query URLs here.
        String strUrl = String.format("http://%s%s/getdeviceattr.cgi",
                cameraIp, "/cgi-bin/hisnet");
        return HttpProxy.fetchVars(strUrl, map);
    }

    /**
     * 获取NORM_REC模式下的防抖开关状态
     *
     * @param cameraIp 设备网络IP
     */
    public static Boolean getDisEnabled(String cameraIp) {
        // The mode is fixed to NORM_REC; the DIS reply is parsed as a Boolean.
        String strUrl = String.format("http://%s%s/getworkmodeparam.cgi?&-workmode=%s&-type=DIS",
                cameraIp, "/cgi-bin/hisnet", "NORM_REC");
        return HttpProxy.parseBoolean(strUrl);
    }

    /**
     * 获取NORM_REC模式下的LDC矫正开关状态
     *
     * @param cameraIp 设备网络IP
     */
    public static Boolean getLdcEnabled(String cameraIp) {
        // The mode is fixed to NORM_REC; the LDC reply is parsed as a Boolean.
        String strUrl = String.format("http://%s%s/getworkmodeparam.cgi?&-workmode=%s&-type=LDC",
                cameraIp, "/cgi-bin/hisnet", "NORM_REC");
        return HttpProxy.parseBoolean(strUrl);
    }

    /**
     * 获取设备Camera参数
     */
    public static String getCamParam(String cameraIp, String workmode, String type) {
        String strUrl = String.format("http://%s%s/getcamparam.cgi?&-workmode=%s&-type=%s",
                cameraIp, "/cgi-bin/hisnet", workmode, type);
        return HttpProxy.fetchValue(strUrl, "value");
    }

    /**
     * 获取预览Camera的ID
     *
     * @param cameraIp 设备网络IP
     */
    public static String getPreviewCamId(String cameraIp) {
        String strUrl = String.format("http://%s%s/getpreviewcamid.cgi?",
                cameraIp, "/cgi-bin/hisnet");
        return HttpProxy.fetchValue(strUrl, "previewcamid");
    }

    /**
     * 获取设备屏幕亮度
     */
    public static int getScreenBrightness(String cameraIp) {

        String strUrl = String.format("http://%s%s/getcommparam.cgi?&-type=%s",
                cameraIp, "/cgi-bin/hisnet", "SCREEN_BRIGHTNESS");
        // parseIntValue reads the "value" key of the reply as an int.
        return HttpProxy.parseIntValue(strUrl, "value");
    }

    /**
     * 获取存储介质状态
     */
    public static HisiContract.StorageInfo getSdStatus(String cameraIp) {
        String strUrl = String.format("http://%s%s/getsdstatus.cgi?",
                cameraIp, "/cgi-bin/hisnet");
        Map<String, String> vars = new TreeMap<>();
        int ret = HttpProxy.fetchVars(strUrl, vars);
        // The same -1 failure check as getBatteryStatus, logged before returning null.
        if (-1 == ret) {
            Log.d(TAG, "FAILURE == ret");
            return null;
        }

        HisiContract.StorageInfo si = new HisiContract.StorageInfo();
        String state = vars.get("sdstatus");
        String free = vars.get("sdfreespace");
        String total = vars.get("sdtotalspace");
        Log.d(TAG, "state = " + state);
        Log.d(TAG, "free = " + free);
        Log.d(TAG, "total = " + total);
        // Maps device codes to local status values: "0" becomes 2, "1" becomes 0 and "4" becomes
        // 3. Any other code returns null, so a StorageInfo comes back only for those three. state
        // comes straight from the map, so a reply without sdstatus makes the switch throw
        // NullPointerException.
        switch (state) {
            case "0":
                si.status = 2;
                break;
            case "1":
                si.status = 0;
                break;
            case "4":
                si.status = 3;
                break;
            default:
                si.status = 1;
                return null;
        }

        // Sizes arrive with a " MB" suffix that is stripped before parsing, so "1024 MB" gives
        // 1024, and a missing key gives -1. parseInt is not inside a try here, so a value that is
        // still non-numeric after stripping throws NumberFormatException to the caller.
        if (null != total) {
            si.totalSize = Integer.parseInt(total.replace(" MB", ""));
        } else {
            si.totalSize = -1;
        }
        if (null != free) {
            si.freeSize = Integer.parseInt(free.replace(" MB", ""));
        } else {
            si.freeSize = -1;
        }

        // Compares the raw reply string, so status becomes 1, overriding the switch result, only
        // when sdfreespace is exactly "0". The parsed freeSize is not consulted.
        if ("0".equals(free)) {
            si.status = 1;
        }
        return si;
    }

    /**
     * 获取时间水印显示状态
     *
     * @return true，时间水印显示；false， 时间水印不显示
     */
    public static Boolean getTimeOsdEnabled(String cameraIp) {

        // TIME_OSD is read from the fixed NORM_REC mode.
        String strUrl = String.format("http://%s%s/getworkmodeparam.cgi?&-workmode=%s&-type=TIME_OSD",
                cameraIp, "/cgi-bin/hisnet", "NORM_REC");
        return HttpProxy.parseBoolean(strUrl);
    }


    /**
     * 获取Wifi信息
     */
    public static int getWifi(String cameraIp, Map<String, String> map) {
        // A null map returns -1 without contacting the device.
        if (null == map) {
            return -1;
        }

        String strUrl = String.format("http://%s%s/getwifi.cgi?",
                cameraIp, "/cgi-bin/hisnet");
        return HttpProxy.fetchVars(strUrl, map);
    }

    /**
     * 获取工作模式名
     */
    public static String getWorkMode(String cameraIp) {
        String strUrl = String.format("http://%s%s/getworkmode.cgi?",
                cameraIp, "/cgi-bin/hisnet");
        return HttpProxy.fetchValue(strUrl, "workmode");
    }

    /**
     * 获取指定工作模式中特定参数的值。
     *
     * @param varName 参数名称
     */
    public static Boolean getWorkModeParam(String cameraIp, String workMode, String varName) {

        // Whatever varName names, the reply is always parsed as a Boolean through parseBoolean.
        String strUrl = String.format("http://%s%s/getworkmodeparam.cgi?&-workmode=%s&-type=%s",
                cameraIp, "/cgi-bin/hisnet", workMode, varName);
        return HttpProxy.parseBoolean(strUrl);
    }

    /**
     * 获取码流的通道号
     */
    public static String getCamChannel(String cameraIp, int camid) {
        // camid is formatted with %d, so it is sent as a decimal integer.
        String strUrl = String.format("http://%s%s/getcamchnl.cgi?&-camid=%d",
                cameraIp, "/cgi-bin/hisnet", camid);
        return HttpProxy.fetchValue(strUrl, "camchnl");
    }

    /**
     * 获取设备工作状态
     */
    public static int getWorkState(String cameraIp, Map<String, String> map) {
        String strUrl = String.format("http://%s%s/getworkstate.cgi?",
                cameraIp, "/cgi-bin/hisnet");
        // The caller's map is passed to fetchVars as given, and fetchVars' result is returned
        // unchanged.
        return HttpProxy.fetchVars(strUrl, map);
    }


    /**
     * 注册手机客户端
     *
     * @param cameraIp 设备网络IP
     * @param clientIp 客户端网络IP
     */
    public static int registerClient(String cameraIp, String clientIp) {
        String strUrl = String.format("http://%s%s/client.cgi?&-operation=register&-ip=%s",
                cameraIp, "/cgi-bin/hisnet", clientIp);
        return HttpProxy.fetchStatus(strUrl);
    }

    /**
     * 发送重置命令
     *
     * @param cameraIp 设备网络IP
     */
    public static void reset(String cameraIp) {
        // The status from executeCommand is discarded, so callers get no result to check.
        executeCommand("/reset.cgi?", cameraIp);
    }

    /**
     * 检查连接
     *
     * @param clientIp 网络地址
     */
    public static int checkConnect(String cameraIp, String clientIp) {
        // Carries the phone client's IP, as registerClient does, and returns the code from
        // fetchStatus.
        String strUrl = String.format("http://%s%s/checkconnect.cgi?&-ip=%s",
                cameraIp, "/cgi-bin/hisnet", clientIp);
        return HttpProxy.fetchStatus(strUrl);
    }

    /**
     * 设置设备通用参数
     *
     * @param param 参数名称
     * @param value 参数值
     */
    public static int setCommParam(String cameraIp, String param, String value) {
        // Generic form of setScreenBrightness: any type name and value are inserted as given.
        String strUrl = String.format("http://%s%s/setcommparam.cgi?&-type=%s&-value=%s",
                cameraIp, "/cgi-bin/hisnet", param, value);
        return HttpProxy.fetchStatus(strUrl);
    }

    /**
     * 设置防抖状态
     */
    public static int setDis(String cameraIp, String workmode, String value) {
        // Same request as setWorkModeParam with the type fixed to DIS.
        String strUrl = String.format("http://%s%s/setworkmodeparam.cgi?&-workmode=%s&-type=DIS&-value=%s",
                cameraIp, "/cgi-bin/hisnet", workmode, value);
        return HttpProxy.fetchStatus(strUrl);
    }
}

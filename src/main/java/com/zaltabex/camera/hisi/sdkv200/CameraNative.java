package com.zaltabex.camera.hisi.sdkv200;

import com.zaltabex.camera.hisi.sdkrev200.CgiClient;
import com.zaltabex.camera.hisi.sdkrev200.HisiSettingApi;

import java.util.List;
import java.util.Map;

import http.HttpProxy;
import http.HttpResult;
import http.ScriptVarParser;

/**
 * More of the v200 CGI layer: registering the phone, the file count and list over all folders,
 * file infos, the SD status vars and the upgrade check. Only the host and Java maps are passed.
 */
public class CameraNative {

    /** checkupgradepktinfo.cgi: model, soft version and package length of an upgrade. */
    public static int queryMap(String ip, String model, String softVersion, String packageLength, Map<String, String> map) {
        return CgiClient.checkUpgrade(ip, model, softVersion, packageLength, map);
    }

    /** Size and creation time of a file. */
    public static int sendCommand(String ip, String name, Map<String, String> map) {
        return CgiClient.getFileInfo(ip, name, map);
    }

    /** Registers the phone at clientIp: the camera sends its events there. */
    public static int bindDevice(String ip, String clientIp) {
        return HisiSettingApi.registerClient(ip, clientIp);
    }

    /** Number of files on the SD card, -1 on failure. */
    public static int checkSdCard(String ip) {
        return HttpProxy.parseIntValue(String.format("http://%s%s/getfilecount.cgi?", ip, "/cgi-bin/hisnet"), "count");
    }

    /** Files start..end of the SD card (paths from the web root); the count added, -1 on failure. */
    public static int fetchFileList(String ip, int start, int end, List<String> list) {
        HttpResult result = HttpProxy.request(String.format("http://%s%s/getfilelist.cgi?&-start=%d&-end=%d",
                ip, "/cgi-bin/hisnet", start, end));
        if (result.statusCode != HttpResult.HTTP_OK) {
            return -1;
        }
        return ScriptVarParser.splitList(result.body, list);
    }

    public static int getSdStatus(String ip, Map<String, String> map) {
        return HttpProxy.fetchVars(String.format("http://%s%s/getsdstatus.cgi?", ip, "/cgi-bin/hisnet"), map);
    }
}

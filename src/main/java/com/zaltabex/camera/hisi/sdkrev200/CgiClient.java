package com.zaltabex.camera.hisi.sdkrev200;

import android.util.Log;

import http.HttpProxy;
import http.HttpResult;
import http.ScriptVarParser;

import java.util.List;
import java.util.Map;

public class CgiClient {

    public static int checkUpgrade(String host, String model, String softversion, String pktlen, Map<String, String> out) {
        return HttpProxy.fetchVars(String.format("http://%s%s/checkupgradepktinfo.cgi?&-model=%s&-softversion=%s&-pktlen=%s", host, "/cgi-bin/hisnet", model, softversion, pktlen), out);
    }



    public static int getFileCount(String host, String dir) {
        // Returns the integer parsed from the reply's count field for one directory name, such as
        // front_emr.
        return HttpProxy.parseIntValue(String.format("http://%s%s/getdirfilecount.cgi?-dir=%s", host, "/cgi-bin/hisnet", dir), "count");
    }

    public static int getVerboseFileInfo(String host, String name, Map<String, String> out) {
        return HttpProxy.fetchVars(String.format("http://%s%s/getverbosefileinfo.cgi?&-name=%s", host, "/cgi-bin/hisnet", name), out);
    }

    public static int getVideoVerboseFileInfo(String host, String name, Map<String, String> out) {
        return HttpProxy.fetchVars(String.format("http://%s%s/getvideoverbosefileinfo.cgi?&-name=%s", host, "/cgi-bin/hisnet", name), out);
    }

    public static int deleteFile(String host, String name) {
        return HttpProxy.fetchStatus(String.format("http://%s%s/deletefile.cgi?&-name=%s", host, "/cgi-bin/hisnet", name));
    }
    public static int getFileInfo(String host, String name, Map<String, String> out) {
        return HttpProxy.fetchVars(String.format("http://%s%s/getfileinfo.cgi?&-name=%s", host, "/cgi-bin/hisnet", name), out);
    }

    public static int getFileList(String host, String dir, int start, int end, List<String> l) {
        // Only an HTTP 200 reply is parsed, with names appended to l and splitList's result
        // returned; any other status logs the body and returns -1.
        HttpResult result = HttpProxy.request(String.format("http://%s%s/getdirfilelist.cgi?&-dir=%s&-start=%d&-end=%d", host, "/cgi-bin/hisnet", dir, start, end));
        if(result.statusCode==200){
            return ScriptVarParser.splitList(result.body, l);
        }else{
            Log.e("getFileList",result.body);
            return -1;
        }
    }
    public static int formatSdCard(String host, Map<String, String> out) {
        // Always targets partition 1, and the reply variables go into out.
        return HttpProxy.fetchVars(String.format("http://%s%s/sdcommand.cgi?-format&-partition=1", host, "/cgi-bin/hisnet"), out);
    }

}

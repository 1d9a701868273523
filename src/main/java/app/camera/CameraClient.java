/*
 * Sends GET commands to the camera's HTTP interface and turns each JSON reply into a typed result
 * object. Each public method builds a query URL from the CameraUrls constants and passes it to
 * request, which uses a 5-second read timeout. formatSdCard calls requestWithTimeout directly with
 * 20 seconds. requestWithTimeout swaps the default base URL for the current host, reads the whole
 * body and parses it with Gson. A non-200 reply gives a fresh result with result set to -1, and
 * any exception gives null. getFileList merges the listings of four folders into one result.
 */
package app.camera;

import android.net.Uri;
import android.util.Log;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.yizhi.YiZhiCamera;
import com.zaltabex.camera.yizhi.result.BaseResult;
import com.zaltabex.camera.yizhi.result.DeviceInfoResult;
import com.zaltabex.camera.yizhi.result.FilelistResult;
import com.zaltabex.camera.yizhi.result.MediaInfoResult;
import com.zaltabex.camera.yizhi.result.ProductResult;
import com.zaltabex.camera.yizhi.result.RecDurationResult;
import com.zaltabex.camera.yizhi.result.RecInfoResult;
import com.zaltabex.camera.yizhi.result.ResolutionItemResult;
import com.zaltabex.camera.yizhi.result.SdcardResult;
import com.zaltabex.camera.yizhi.result.SetResult;
import com.zaltabex.camera.yizhi.result.SettingsItemResult;
import com.zaltabex.camera.yizhi.result.SettingsValueResult;
import com.zaltabex.dlys.utils.ThreadUtils;
import com.google.gson.Gson;
import com.garsavex.questionlibrary.utils.LogUtils;
import com.zaltabex.dlys.utils.DebugLog;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.net.ssl.HttpsURLConnection;

public class CameraClient {
    private static CameraClient instance;

    private CameraClient() {
    }

    /**
     * Creates the shared instance on the first call; every later call returns that same object.
     */
    public static CameraClient getInstance() {
        if (instance == null) {
            instance = new CameraClient();
        }
        return instance;
    }

    public SetResult resetDevice() {
        return request(CameraUrls.RESET_URL, SetResult.class);
    }

    /**
     * Uri.encode percent-encodes the password, so characters such as & or a space cannot split the
     * query string; setWifiSsid encodes the SSID the same way.
     */
    public SetResult setWifiPassword(String password) {
        return request(CameraUrls.SET_WIFI_URL + "?wifipwd=" + Uri.encode(password), SetResult.class);
    }

    public SetResult setWifiSsid(String ssid) {
        return request(CameraUrls.SET_WIFI_URL + "?wifissid=" + Uri.encode(ssid), SetResult.class);
    }

    public SetResult takeSnapshot() {
        return request(CameraUrls.SNAPSHOT_URL, SetResult.class);
    }

    /**
     * Exceptions are caught here and turned into null, and request also returns null on failure,
     * so callers must check for null either way.
     */
    public SetResult setParamValue(String param, int value) {
        try {
            return request(CameraUrls.SET_PARAM_URL + "?param=" + param + "&value=" + value, SetResult.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sends the phone's current local time as 14 digits, year through second, with no separators.
     */
    public SetResult syncTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String str = formatter.format(new Date());
        Log.e("TAG", "syncTime: " + str);
        return request(CameraUrls.SET_SYS_TIME_URL + "?date=" + formatter.format(new Date()), SetResult.class);
    }

    /**
     * Maps true to 1 and false to 0 on the REC setting, using the general set-parameter path.
     */
    public SetResult setRecording(boolean open) {
        return setParamValueAs(CameraSettingKeys.REC, open ? 1 : 0, SetResult.class);
    }

    public SetResult setAdasParamValue(String param, int value) {
        try {
            return request(CameraUrls.SET_ADAS_PARAM_URL + "?param=" + param + "&value=" + value, SetResult.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Lets the caller choose the class that Gson parses the reply into; any exception gives null.
     */
    public <T extends BaseResult> T setParamValueAs(String param, int value, Class<T> type) {
        try {
            return request(CameraUrls.SET_PARAM_URL + "?param=" + param + "&value=" + value, type);
        } catch (Exception e) {
            return null;
        }
    }

    public SetResult setParamValueRaw(String param, int value) {
        try {
            return request(CameraUrls.SET_PARAM_URL + "?param=" + param + "&value=" + value, SetResult.class);
        } catch (Exception e) {
            return null;
        }
    }

    public SetResult deleteFile(String file) {
        return request(CameraUrls.DELETE_FILE_URL + "?file=" + file, SetResult.class);
    }

    public SetResult enterRecorder() {
        return request(CameraUrls.ENTER_RECORDER_URL, SetResult.class);
    }

    public SetResult enterPlayback() {
        return request(CameraUrls.PLAYBACK_URL_PREFIX + "enter", SetResult.class);
    }

    public SetResult enterSettings() {
        return request(CameraUrls.SETTING_URL_PREFIX + "enter", SetResult.class);
    }

    public void exitRecorder() {
        request(CameraUrls.EXIT_RECORDER_URL, SetResult.class);
    }

    public SetResult exitPlayback() {
        return request(CameraUrls.PLAYBACK_URL_PREFIX + "exit", SetResult.class);
    }

    public SetResult exitSettings() {
        return request(CameraUrls.SETTING_URL_PREFIX + "exit", SetResult.class);
    }

    /**
     * Allows 20 seconds to read the reply instead of the usual 5. Because it calls
     * requestWithTimeout directly, it does not take the instance lock that request holds.
     */
    public SetResult formatSdCard() {
        return requestWithTimeout(CameraUrls.SD_FORMAT_URL, SetResult.class, 20000);
    }

    public SettingsValueResult getAdasParamValues() {
        return request(CameraUrls.GET_ADAS_PARAM_URL, SettingsValueResult.class);
    }

    public DeviceInfoResult getDeviceInfo() {
        return request(CameraUrls.DEVICE_ATTR_URL, DeviceInfoResult.class);
    }

    /**
     * Queries loop, event, park and emr in that order, all with the same start/end range. Each
     * folder name is appended straight after FILE_LIST_URL and is followed by &start and &end. A
     * folder that returns null or an empty list is skipped, and result stays 0 even if some
     * folders fail.
     */
    public FilelistResult getFileList(int start, int end) {
        String[] folders = new String[]{"loop", "event", "park", "emr"};
        FilelistResult result = new FilelistResult();
        result.result = 0;

        for(int i = 0; i < 4; ++i) {
            String folder = folders[i];
            FilelistResult list = request(CameraUrls.FILE_LIST_URL + folder + "&start=" + start + "&end=" + end, FilelistResult.class);
            if (list != null && !list.info.isEmpty()) {
                result.info.addAll(list.info);
            }
        }

        return result;
    }

    public MediaInfoResult getMediaInfo() {
        return request(CameraUrls.MEDIA_INFO_URL, MediaInfoResult.class);
    }

    public ProductResult getProductInfo() {
        return request(CameraUrls.PRODUCT_INFO_URL, ProductResult.class);
    }

    public RecDurationResult getRecDuration() {
        return request(CameraUrls.RECORD_DURATION_URL, RecDurationResult.class);
    }

    public RecInfoResult getRecInfo() {
        return request(CameraUrls.GET_REC_PARAM_URL, RecInfoResult.class);
    }

    public ResolutionItemResult getResolutionItems() {
        return request(CameraUrls.GET_RESOLUTION_ITEMS_URL, ResolutionItemResult.class);
    }

    public SdcardResult getSdInfo() {
        return request(CameraUrls.SDCARD_INFO_URL, SdcardResult.class);
    }

    public SettingsItemResult getSettingsItems() {
        return request(CameraUrls.GET_PARAM_ITEMS_ALL_URL, SettingsItemResult.class);
    }

    public SettingsValueResult getSettingsValues() {
        return request(CameraUrls.GET_PARAM_ALL_URL, SettingsValueResult.class);
    }

    public void rebootWifi() {
        request(CameraUrls.WIFI_REBOOT_URL, SetResult.class);
    }

    /**
     * Because this method is synchronized on the instance, only one call through it talks to the
     * camera at a time. Every caller except formatSdCard gets the 5000 ms read timeout.
     */
    private synchronized <T extends BaseResult> T request(String uri, Class<T> type) {
        return requestWithTimeout(uri, type, 5000);
    }

    private <T extends BaseResult> T requestWithTimeout(String uri, Class<T> type, int readTimeoutMillis) {
        try {
            // A placeholder is built by reflection for the non-200 path, so the result class needs
            // an accessible no-argument constructor. Otherwise the reflection exception lands in
            // the catch and the method returns null.
            BaseResult result = type.newInstance();
            // keep the Wi-Fi password out of the logs
            String logUri = uri.replaceAll("wifipwd=[^&]*", "wifipwd=***");
            LogUtils.e("yizhi ==> " + logUri);
            // the URLs name the default host: the host setting takes its place at run time
            URL url = new URL(uri.replace(CameraUrls.CAMERA_BASE_URL, "http://" + YiZhiCamera.defaultIp));
            HttpURLConnection httpConn;
            // The HTTPS cast is chosen from the original uri string, before the host swap above.
            if (uri.startsWith("https")) {
                httpConn = (HttpsURLConnection)url.openConnection();
            } else {
                httpConn = (HttpURLConnection)url.openConnection();
            }

            httpConn.setRequestMethod("GET");
            httpConn.setDoInput(true);
            // The connection must open within 5 seconds, whatever read timeout the caller passed.
            httpConn.setConnectTimeout(5000);
            httpConn.setReadTimeout(readTimeoutMillis);
            httpConn.setUseCaches(false);
            httpConn.setRequestProperty("Charsert", "UTF-8");
            // Only a 200 status leads to parsing the body. Any other status returns the
            // placeholder with result -1, and a SetResult also gets the localized network-timeout
            // text in info.
            if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = httpConn.getInputStream();
                InputStreamReader isr = new InputStreamReader(in, "UTF-8");
                BufferedReader br = new BufferedReader(isr);

                StringBuilder sb;
                String line;
                // Lines are joined without separators; JSON treats newlines as whitespace, so the
                // parsed content is the same.
                for(sb = new StringBuilder(); (line = br.readLine()) != null; sb.append(line)) {
                }

                DebugLog.log(sb.toString());
                // Gson builds a new object that replaces the placeholder. An empty body makes
                // fromJson return null, and the toString log below then throws into the catch, so
                // the method returns null.
                result = new Gson().fromJson(sb.toString(), type);
                httpConn.getInputStream().close();
            } else {
                result.result = -1;
                if (result instanceof SetResult) {
                    SetResult setResult = (SetResult)result;
                    setResult.info = ThreadUtils.getString(R.string.network_timeout);
                }
            }

            DebugLog.log(logUri);
            DebugLog.log(result.toString());
            httpConn.disconnect();
            return (T) result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

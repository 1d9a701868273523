/*
 * Singleton holding the detected camera's state in public fields. checkCamera probes the camera
 * through CameraClient in order: media info (stream URL, port, transport), then device info, then
 * SD card info. It finishes with time sync, product info and entering recorder mode. Other code
 * writes these fields too, as the heartbeat task does with recording.
 */
package com.zaltabex.camera.yizhi;

import app.camera.CameraClient;
import app.camera.CameraUrls;
import com.zaltabex.camera.novatek.util.CameraUtils;
import com.zaltabex.camera.yizhi.result.DeviceInfoResult;
import com.zaltabex.camera.yizhi.result.MediaInfoResult;
import com.zaltabex.camera.yizhi.result.SdcardResult;

import timber.log.Timber;

public class YiZhiCamera {
    /** The camera host setting, "host" or "host:port" (property yizhi.camera.host): every request and the notice socket read it at run time. */
    public static String defaultIp = System.getProperty("yizhi.camera.host", CameraUrls.CAMERA_HOST);
    private static YiZhiCamera instance;
    public DeviceInfoResult.InfoBean deviceInfo = null;
    public boolean detected = false;
    public boolean initialized = false;
    public boolean loaded = false;
    public int port = 0;
    public boolean ready = false;
    public boolean recording = false;
    public String rtspUrl = "";
    public boolean sdCardInserted = false;
    public boolean storageLow = false;
    public boolean tcpTransport = true;

    private YiZhiCamera() {
    }

    public static YiZhiCamera getInstance() {
        if (instance == null) {
            instance = new YiZhiCamera();
        }
        return instance;
    }

    /**
     * Returns false only when media or device info fails. Fields set before that failure, such as
     * rtspUrl, keep their new values.
     */
    public boolean checkCamera() {
        MediaInfoResult mediaInfo = CameraClient.getInstance().getMediaInfo();
        Timber.tag("TAG1123").d("checkYizhiCamera: %s", mediaInfo);
        if (mediaInfo == null || mediaInfo.result != 0 || mediaInfo.info == null) {
            return false;
        }
        this.rtspUrl = mediaInfo.info.rtsp;
        this.port = mediaInfo.info.port;
        // Any transport other than exactly "udp", including null, selects TCP.
        this.tcpTransport = !"udp".equals(mediaInfo.info.transport);
        DeviceInfoResult deviceInfoResult = CameraClient.getInstance().getDeviceInfo();
        if (deviceInfoResult == null || deviceInfoResult.result != 0) {
            return false;
        }
        // getInstance() returns this same singleton, so this sets this.deviceInfo.
        getInstance().deviceInfo = deviceInfoResult.info;
        SdcardResult sdInfo = CameraClient.getInstance().getSdInfo();
        // When the SD query fails, storageLow, sdCardInserted and CameraUtils.hasSdCard keep their
        // previous values and the check still succeeds.
        if (!(sdInfo == null || sdInfo.result != 0)) {
            // Free 80 with status 0 gives storageLow true, while free 80 with status 1 gives
            // false. Status 0 sets hasSdCard true but sdCardInserted false.
            this.storageLow = sdInfo.info.free.intValue() <= 100 && sdInfo.info.status.intValue() == 0;
            CameraUtils.hasSdCard = sdInfo.info.status.intValue() == 0 || sdInfo.info.status.intValue() == 1;
            this.sdCardInserted = sdInfo.info.status.intValue() == 1;
        }
        // The results of these three calls are not checked, so checkCamera returns true whatever
        // they do.
        CameraClient.getInstance().syncTime();
        CameraClient.getInstance().getProductInfo();
        CameraClient.getInstance().enterRecorder();
        return true;
    }
}

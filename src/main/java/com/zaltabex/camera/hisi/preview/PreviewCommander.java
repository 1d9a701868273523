package com.zaltabex.camera.hisi.preview;

import android.content.Context;

import com.zaltabex.camera.hisi.sdkrev200.CameraController;
import com.zaltabex.camera.hisi.sdkv200.CameraDevice;
import com.zaltabex.dlys.utils.SharedPrefsUtils;

import preview.PreviewImages;

/**
 * The live stream URL of the HiSilicon camera in use (CameraFactory.getCommander()).
 */
public class PreviewCommander {
    private final CameraDevice v200;
    private final CameraController rev200;

    public PreviewCommander(CameraDevice v200, CameraController rev200) {
        this.v200 = v200;
        this.rev200 = rev200;
    }

    /** v200 (and the older SDK): rtsp://host:554/livestream/12. */
    public String getPreviewUrl(Context context) {
        return v200.getPreviewUrl();
    }

    /**
     * rev200: the stream id kept in "hisi_preview_index" (the camera's channel, or the next one after a play error)
     * on the camera host, RTSP's port 554 unless the host names a port.
     */
    public String getPreviewUrlV2(Context context) {
        // The modulo keeps a stored index inside urls; with 2 URLs, a stored 3 gives 1.
        int index = SharedPrefsUtils.getInt(context, "hisi_preview_index", 0) % PreviewImages.urls.length;
        // Records which stream was chosen, so a play error can move on to the next one.
        PreviewImages.currentIndex = index;
        return "rtsp://" + rev200.getHost() + "/livestream/" + PreviewImages.urls[index];
    }
}

/*
 * Handles the HTTP reply to a stop-record command. The reply is parsed into a CameraResponse, and
 * CameraUtils.startRecording(false, ...) is then called with a StopRecordCallback that holds this
 * object and the parsed response. Failures are reported to the listener's CommandCallback together
 * with its cmdId and par.
 */
package com.zaltabex.camera.novatek.util;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;

import model.CameraResponse;

class StopRecordResponseCallback implements CameraUtils.HttpCallback {
    final StopRecordRequestListener requestListener;

    StopRecordResponseCallback(StopRecordRequestListener stopRecordRequestListener) {
        this.requestListener = stopRecordRequestListener;
    }

    @Override // com.zaltabex.camera.novatek.util.CameraUtils.HttpCallback
    public void onSuccess(String str) {
        try {
            // getBytes("utf-8") declares UnsupportedEncodingException, which is the only checked
            // exception caught here.
            CameraResponse parseResponse = new org.videolan.vlc.util.CameraAnswerParser().parseResponse(new ByteArrayInputStream(str.getBytes("utf-8")));
            CameraUtils.startRecording(false, new StopRecordCallback(this, parseResponse));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            StopRecordRequestListener stopRecordRequestListener = this.requestListener;
            CameraUtils.CommandCallback commandCallback = stopRecordRequestListener.callback;
            // If the listener has no CommandCallback, the failure is only printed.
            if (commandCallback != null) {
                commandCallback.onFailure(stopRecordRequestListener.cmdId, stopRecordRequestListener.par, e.getMessage());
            }
        }
    }

    @Override // com.zaltabex.camera.novatek.util.CameraUtils.HttpCallback
    public void onFailure(Exception e) {
        StopRecordRequestListener stopRecordRequestListener = this.requestListener;
        CameraUtils.CommandCallback commandCallback = stopRecordRequestListener.callback;
        if (commandCallback != null) {
            commandCallback.onFailure(stopRecordRequestListener.cmdId, stopRecordRequestListener.par, e.getMessage());
        }
    }
}

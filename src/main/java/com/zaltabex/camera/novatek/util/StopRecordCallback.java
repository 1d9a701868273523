/*
 * HTTP callback that ends the stop-record chain by reporting to the CommandCallback held by the
 * StopRecordRequestListener reached through responseCallback. It passes that listener's cmdId and
 * par, not any HTTP detail.
 */
package com.zaltabex.camera.novatek.util;

import model.CameraResponse;

class StopRecordCallback implements CameraUtils.HttpCallback {
    final StopRecordResponseCallback responseCallback;
    final CameraResponse result;

    StopRecordCallback(StopRecordResponseCallback stopRecordResponseCallback, CameraResponse cameraResponse) {
        this.responseCallback = stopRecordResponseCallback;
        this.result = cameraResponse;
    }

    @Override // com.zaltabex.camera.novatek.util.CameraUtils.HttpCallback
    public void onSuccess(String body) {
        // The HTTP body is ignored: the caller receives the CameraResponse captured at
        // construction.
        StopRecordRequestListener stopRecordRequestListener = this.responseCallback.requestListener;
        CameraUtils.CommandCallback commandCallback = stopRecordRequestListener.callback;
        // With no callback registered, both success and failure are dropped silently.
        if (commandCallback != null) {
            commandCallback.onSuccess(stopRecordRequestListener.cmdId, stopRecordRequestListener.par, this.result);
        }
    }

    @Override // com.zaltabex.camera.novatek.util.CameraUtils.HttpCallback
    public void onFailure(Exception e) {
        StopRecordRequestListener stopRecordRequestListener = this.responseCallback.requestListener;
        CameraUtils.CommandCallback commandCallback = stopRecordRequestListener.callback;
        if (commandCallback != null) {
            // Only the exception's message is forwarded, so a null message reaches the caller as
            // null.
            commandCallback.onFailure(stopRecordRequestListener.cmdId, stopRecordRequestListener.par, e.getMessage());
        }
    }
}

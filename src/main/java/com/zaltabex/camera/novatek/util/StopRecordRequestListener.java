/*
 * Command callback that runs as the first stage of a two-step command. When the earlier command's
 * result has status "0", it sends a GET for its own cmdId and par. It hands the reply to a
 * StopRecordResponseCallback built around itself. Any other outcome is reported to the wrapped
 * callback with a fixed failure message.
 */
package com.zaltabex.camera.novatek.util;

import android.text.TextUtils;

import camera.CameraCommands;
import model.CameraResponse;

class StopRecordRequestListener implements CameraUtils.CommandCallback {
    final CameraUtils.CommandCallback callback;
    final int cmdId;
    final String par;

    StopRecordRequestListener(int cmdId, String par, CameraUtils.CommandCallback commandCallback) {
        this.cmdId = cmdId;
        this.par = par;
        this.callback = commandCallback;
    }

    @Override // com.zaltabex.camera.novatek.util.CameraUtils.CommandCallback
    public void onSuccess(int commandId, String response, CameraResponse result) {
        StringBuilder sb = new StringBuilder();
        sb.append(CameraCommands.commandBaseUrl);
        sb.append(this.cmdId);
        sb.append("&par=");
        sb.append(this.par);
        String sb2 = sb.toString();
        // A null or empty par drops the "&par=" suffix: cmdId 2001 with par "" gives
        // commandBaseUrl + "2001" instead of commandBaseUrl + "2001&par=".
        if (TextUtils.isEmpty(this.par)) {
            sb2 = CameraCommands.commandBaseUrl + this.cmdId;
        }
        // A null result or any status other than "0" counts as failure. The commandId and response
        // arguments are ignored in favour of this listener's own cmdId and par.
        if (result != null && "0".equals(result.getStatus())) {
            CameraUtils.sendGetRequest(sb2, new StopRecordResponseCallback(this));
            return;
        }
        if (this.callback != null) {
            this.callback.onFailure(this.cmdId, this.par, "停止录制失败");
        }
    }

    @Override // com.zaltabex.camera.novatek.util.CameraUtils.CommandCallback
    public void onFailure(int commandId, String parameter, String message) {
        CameraUtils.CommandCallback commandCallback = this.callback;
        if (commandCallback != null) {
            // The incoming message is appended to the fixed prefix, so the caller sees both.
            commandCallback.onFailure(this.cmdId, this.par, "停止录制失败：" + message);
        }
    }
}

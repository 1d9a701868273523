/*
 * Relays the camera's reply to a change-record-state request to a CameraUtils.HttpCallback, always
 * on the UI thread. A network failure is logged against the cmd2016 command URL and passed on. A
 * reply body is read as text, logged, parsed with CameraAnswerParser.parseInfo and handed to a
 * ChangeRecordStateTask together with this instance. A missing body or a read or parse error is
 * reported through onFailure.
 */
package com.zaltabex.camera.novatek.util;

import com.zaltabex.dlys.utils.ThreadUtils;
import com.garsavex.questionlibrary.PlatformEnum;
import com.garsavex.questionlibrary.utils.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import camera.CameraCommands;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

class SaveChangeRecordCallback implements Callback {
    final CameraUtils.HttpCallback callback;
    /**
     * Not read in this class; ChangeRecordStateTask receives this instance and can read the flag
     * from it.
     */
    final boolean startRecording;

    SaveChangeRecordCallback(CameraUtils.HttpCallback httpCallback, boolean startRecording) {
        this.callback = httpCallback;
        this.startRecording = startRecording;
    }

    @Override
    public void onFailure(Call call, final IOException iOException) {
        LogUtils.logCommand(PlatformEnum.NOVATEK.name(), CameraCommands.cmd2016Url, "exception:" + iOException.getMessage());
        ThreadUtils.runOnUiThread(new Runnable() {
            public void run() {
                SaveChangeRecordCallback.this.callback.onFailure(iOException);
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        if (body != null) {
            try {
                // The body can be read only once, so its text is kept for both the log line and
                // the parser.
                String bodyText = body.string();
                LogUtils.e("saveChangeRecordState response ==> " + bodyText);
                // The text is turned back into UTF-8 bytes because the parser reads from a stream.
                ThreadUtils.runOnUiThread(new ChangeRecordStateTask(this, new org.videolan.vlc.util.CameraAnswerParser().parseInfo(new ByteArrayInputStream(bodyText.getBytes("utf-8")))));
            } catch (final Exception e) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    public void run() {
                        SaveChangeRecordCallback.this.callback.onFailure(e);
                    }
                });
            }
        } else {
            // A null body becomes a RuntimeException, so callers still get a single onFailure
            // path.
            ThreadUtils.runOnUiThread(new Runnable() {
                public void run() {
                    SaveChangeRecordCallback.this.callback.onFailure(new RuntimeException("no body return"));
                }
            });
        }
    }
}

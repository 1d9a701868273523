/*
 * Polling loop that queries the camera's record info every 5 seconds until stop() is called. When
 * the reported value (1 meaning recording) differs from YiZhiCamera.recording, it updates that
 * field and notifies the listener with a start or stop event.
 */
package com.zaltabex.camera.yizhi;

import android.os.SystemClock;

import app.camera.CameraClient;
import com.zaltabex.camera.CameraEvent;
import com.zaltabex.camera.CameraEventListener;
import com.zaltabex.camera.yizhi.result.RecInfoResult;
import com.garsavex.questionlibrary.utils.LogUtils;

public class YiZhiHeartBeatTask implements Runnable {
    private CameraEventListener listener;
    /**
     * Volatile so a stop() from another thread is seen by the polling loop.
     */
    private volatile boolean stopped;

    public boolean isStopped() {
        return this.stopped;
    }

    public void setListener(CameraEventListener cameraEventListener) {
        this.listener = cameraEventListener;
    }

    public void stop() {
        this.stopped = true;
    }

    @Override // java.lang.Runnable
    public void run() {
        while (!this.stopped) {
            RecInfoResult recInfo = CameraClient.getInstance().getRecInfo();
            if (recInfo != null && recInfo.result == 0) {
                // Events fire only on a change. A null or failed result skips the comparison and
                // leaves the state untouched.
                if (YiZhiCamera.getInstance().recording != (recInfo.info.value == 1)) {
                    YiZhiCamera.getInstance().recording = recInfo.info.value == 1;
                    // The listener must be set before run; with none set, the first change throws
                    // and ends the thread.
                    this.listener.onCameraEvent(recInfo.info.value == 1 ? CameraEvent.DEVICE_START_RECORD : CameraEvent.DEVICE_STOP_RECORD);
                }
                LogUtils.d("send YiZhiHeartBeat ==> " + recInfo.info.value);
            }
            // The flag is checked only after the sleep, so stopping can take up to 5 seconds plus
            // the poll time.
            SystemClock.sleep(5000);
        }
    }
}

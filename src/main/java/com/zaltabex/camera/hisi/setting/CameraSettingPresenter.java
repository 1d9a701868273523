/*
 * Fills the camera settings screen from values cached on the shared CameraDevice that
 * CameraFactory returns, and runs the actions that change the device. Those actions are an SD
 * format, a reset and the first toggle, and each runs as an AsyncTask. Each task does its device
 * call in doInBackground and updates the view on the UI thread in onPostExecute. Only the first
 * toggle sends a change; on success its value is written back into the cached
 * timeParams.autoRecord, so a later loadInfo shows it. Both tasks that return a result treat -1 as
 * failure.
 */
package com.zaltabex.camera.hisi.setting;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraFactory;
import com.zaltabex.camera.data.CameraDataUtil;
import com.zaltabex.camera.hisi.sdkrev200.CgiClient;
import com.zaltabex.camera.hisi.sdkrev200.HisiSettingApi;
import com.zaltabex.camera.hisi.sdkv200.CameraDevice;
import com.zaltabex.dlys.MainTabActivity;

import java.util.TreeMap;

public class CameraSettingPresenter extends SettingsContract.SettingsPresenter {

    @Override
    public void loadInfo() {
        // Controls stay disabled while the cached values are pushed into the view. No device call
        // is made here, so the screen shows whatever state was last stored on the CameraDevice.
        mView.setControlsEnabled(false);
        CameraDevice hisiSdk = CameraFactory.getInstance().getHisiSdkV200();
        mView.showCapacity(CameraDataUtil.translateGlobal(hisiSdk.modeSettings.normRecValue));
        mView.showFormat(hisiSdk.deviceInfo.softVersion);
        mView.showStorage(CameraDataUtil.translateGlobal(hisiSdk.modeSettings.loopTypeValue));
        mView.setFirstSwitch(hisiSdk.timeParams.autoRecord);
        mView.showDuration(CameraDataUtil.translateGlobal(hisiSdk.modeSettings.singlePhotoValue));
        mView.setThirdSwitch(hisiSdk.timeParams.recordMode);
        mView.showBitrate(CameraDataUtil.translateGlobal(hisiSdk.powerSettings.poweronValue));
        mView.setControlsEnabled(true);
    }

    @Override
    public void formatSd() {
        new FormatSdTask().execute();
    }

    @Override
    public void rebootDevice() {
        new ResetDeviceTask().execute();
    }

    @Override
    public void setFirstToggle(boolean value) {
        // The boolean reaches ApplySettingTask as its single varargs argument and is read back
        // there as voice[0].
        new ApplySettingTask().execute(value);
    }

    @Override
    public void setSecondToggle(boolean value) {

    }

    @Override
    public void setThirdToggle(boolean value) {

    }

    @Override
    public void setFourthToggle(boolean value) {

    }

    /**
     * Sends the reset request for the current host off the UI thread. It then always navigates to
     * MainTabActivity, because the call returns no result to check.
     */
    @SuppressLint("StaticFieldLeak")
    private class ResetDeviceTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            CameraDevice hisiSdk = CameraFactory.getInstance().getHisiSdkV200();
            HisiSettingApi.reset(hisiSdk.getHost());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            mView.navigateTo(MainTabActivity.class);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class ApplySettingTask extends AsyncTask<Boolean, Void, Integer> {

        /**
         * Holds the requested value so that onPostExecute, on the UI thread, can store it after a
         * successful send.
         */
        private boolean value;

        @Override
        protected Integer doInBackground(Boolean... voice) {
            value = voice[0];
            CameraDevice hisiSdk = CameraFactory.getInstance().getHisiSdkV200();
            return hisiSdk.setParamFlag(hisiSdk.mode, voice[0]);
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            mView.hideLoading();
            // A result of -1 counts as failure, so the switch is flipped back and the cached value
            // is left as it was. Any other result, such as 0, commits the value to
            // timeParams.autoRecord.
            if (-1 == integer) {
                mView.revertFirstSwitch();
                mView.showToast(R.string.set_failure);
            } else {
                CameraFactory.getInstance().getHisiSdkV200().timeParams.autoRecord = value;
            }
            mView.setControlsEnabled(true);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mView.showLoading();
            // Controls are disabled here and re-enabled only in onPostExecute, so a second toggle
            // cannot start while one is still running.
            mView.setControlsEnabled(false);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class FormatSdTask extends AsyncTask<Void, Void, Integer> {

        @Override
        protected Integer doInBackground(Void... voids) {
            CameraDevice hisiSdk = CameraFactory.getInstance().getHisiSdkV200();
            // The format request is sent with an empty parameter map. A result of -1 selects the
            // failure toast and any other value selects the success toast.
            return CgiClient.formatSdCard(hisiSdk.getHost(), new TreeMap<String, String>());
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            mView.hideLoading();
            if (-1 == integer) {
                mView.showToast(R.string.wifi_format_sd_failure);
            } else {
                mView.showToast(R.string.wifi_format_sd_success);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mView.showLoading();
        }
    }
}

/*
 * Presenter for a camera settings screen. loadInfo reads cached values from the shared
 * camera-state object returned by CameraFactory, translates them with CameraDataUtil and hands
 * them to the view. Formatting, resetting and the two working toggles each run as an AsyncTask.
 * The request to the camera host runs in doInBackground, while the loading indicator, toasts,
 * control enabling and navigation are handled in onPreExecute and onPostExecute on the main
 * thread. The toggle tasks write the new value back into the shared state only when the request
 * does not return -1, so a later loadInfo shows the accepted value.
 */
package com.zaltabex.camera.hisi.setting;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraFactory;
import com.zaltabex.camera.data.CameraDataUtil;
import com.zaltabex.camera.hisi.sdk.HisiCameraState;
import com.zaltabex.camera.hisi.sdkrev200.CgiClient;
import com.zaltabex.camera.hisi.sdkrev200.HisiSettingApi;
import com.zaltabex.dlys.MainTabActivity;

import java.util.TreeMap;

public class GeneralSettingPresenter extends SettingsContract.SettingsPresenter {

    @Override
    public void loadInfo() {
        // Controls stay disabled while the view is filled and are re-enabled at the end. The
        // method makes no network call, so it runs straight through on the caller's thread.
        mView.setControlsEnabled(false);

        // These fields are whatever was last stored in the shared state, including values written
        // by the toggle tasks below.
        HisiCameraState cameraController = CameraFactory.getInstance().getHisiSdk();
        mView.showCapacity(CameraDataUtil.translateGlobal(cameraController.mediaSettings.recordModeValue));
        mView.showFormat(CameraDataUtil.translateGlobal(cameraController.deviceInfo.fileSystem));
        mView.showStorage(CameraDataUtil.translateGlobal(cameraController.mediaSettings.loopTypeValue));
        mView.setFirstSwitch(cameraController.generalSettings.firstSwitch);
        mView.showDuration(CameraDataUtil.translateGlobal(cameraController.mediaSettings.photoModeValue));

        mView.setSecondSwitch(cameraController.generalSettings.secondSwitch);
        // screenSleep is numeric, so it is turned into a String before translation.
        mView.showBitrate(CameraDataUtil.translateGlobal(String.valueOf(cameraController.generalSettings.screenSleep)));

        mView.setControlsEnabled(true);
    }

    @Override
    public void formatSd() {
        new FormatSdTask().execute();
    }

    @Override
    public void rebootDevice() {
        new ReturnToMainTask().execute();
    }

    @Override
    public void setFirstToggle(boolean isOpen) {
        new SetFirstToggleTask().execute(isOpen);
    }

    @Override
    public void setSecondToggle(boolean isOpen) {
        new SetSecondToggleTask().execute(isOpen);
    }

    @Override
    public void setThirdToggle(boolean isOpen) {

    }

    @Override
    public void setFourthToggle(boolean isOpen) {

    }

    @SuppressLint("StaticFieldLeak")
    private class FormatSdTask extends AsyncTask<Void, Void, Integer> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mView.showLoading();
        }

        @Override
        protected Integer doInBackground(Void... params) {
            return CgiClient.formatSdCard(CameraFactory.getInstance().getHisiSdk().getHost(), new TreeMap<String, String>());
        }

        @Override
        protected void onPostExecute(Integer resultCode) {
            super.onPostExecute(resultCode);
            mView.hideLoading();

            // Only -1 counts as failure; any other code, including other negative values, shows
            // the success toast.
            if (-1 == resultCode) {
                mView.showToast(R.string.wifi_format_sd_failure);
            } else {
                mView.showToast(R.string.wifi_format_sd_success);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class ReturnToMainTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // The return value of reset is not examined, so navigation to MainTabActivity follows
            // whatever the call returns.
            HisiSettingApi.reset(CameraFactory.getInstance().getHisiSdk().getHost());
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            mView.navigateTo(MainTabActivity.class);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class SetFirstToggleTask extends AsyncTask<Boolean, Void, Integer> {

        /**
         * Set in doInBackground so that onPostExecute, which AsyncTask runs after doInBackground
         * returns, can commit the same value.
         */
        private boolean isOpen;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mView.showLoading();
            mView.setControlsEnabled(false);
        }

        @Override
        protected Integer doInBackground(Boolean... params) {
            isOpen = params[0];
            // The boolean is sent as a string flag under the OSD key: true becomes "1" and false
            // becomes "0".
            return HisiSettingApi.setCommParam(CameraFactory.getInstance().getHisiSdk().getHost(), "OSD", params[0] ? "1" : "0");
        }

        @Override
        protected void onPostExecute(Integer resultCode) {
            super.onPostExecute(resultCode);
            mView.hideLoading();

            if (-1 == resultCode) {
                // On failure the view's switch is reverted and the cached firstSwitch is left
                // unchanged.
                mView.revertFirstSwitch();
                mView.showToast(R.string.set_failure);
            } else {
                // For example, setFirstToggle(true) with a result of 0 sets the cached firstSwitch
                // to true.
                CameraFactory.getInstance().getHisiSdk().generalSettings.firstSwitch = isOpen;
            }

            // This runs on both the success and failure paths and pairs with the disable in
            // onPreExecute.
            mView.setControlsEnabled(true);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class SetSecondToggleTask extends AsyncTask<Boolean, Void, Integer> {

        private boolean isOpen;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mView.showLoading();
            mView.setControlsEnabled(false);
        }

        @Override
        protected Integer doInBackground(Boolean... params) {
            isOpen = params[0];
            // Same flow as the first toggle, but it uses the AUDIO key and updates secondSwitch.
            return HisiSettingApi.setCommParam(CameraFactory.getInstance().getHisiSdk().getHost(), "AUDIO", params[0] ? "1" : "0");
        }

        @Override
        protected void onPostExecute(Integer resultCode) {
            super.onPostExecute(resultCode);
            mView.hideLoading();

            if (-1 == resultCode) {
                mView.revertSecondSwitch();
                mView.showToast(R.string.set_failure);
            } else {
                CameraFactory.getInstance().getHisiSdk().generalSettings.secondSwitch = isOpen;
            }

            mView.setControlsEnabled(true);
        }
    }
}

/*
 * Pairs a view interface with an abstract presenter for a preview screen, declaring only method
 * signatures with no code or state. The presenter is typed through BasePresenter to PreviewView,
 * so implementations of each side are written against the other's declared methods.
 */
package com.zaltabex.camera.lingtong.preview;

import android.content.Context;
import android.content.res.Configuration;

import com.presenter.BasePresenter;

public interface PreviewContract {

    /**
     * Extending mvp.BaseView means implementers must also satisfy that base type's methods.
     */
    interface PreviewView extends mvp.BaseView {

        void closePage();

        void pausePreview();

        void setRecording(boolean recording);

        void onCaptureDone();

        void changeOrientation(boolean isPortrait);

        void onRecordDone();

        void resumePreview();

        void showWifiCheckDialog();

        void onSdCardStatus(boolean inserted);

        void onBatteryLow();

        void onDeviceError();

        void onFileSaved(String fullPath);

        void setCurrentMode(int mode);

        /**
         * Gives the presenter a Context through its view, since the presenter type declares none.
         */
        Context getAttachedContext();

        @Override
        void hideLoading();

        @Override
        void showLoading(String content);
    }

    /**
     * Binding BasePresenter to PreviewView fixes this presenter's view type to the interface
     * above.
     */
    abstract class PreviewPresenter extends BasePresenter<PreviewView> {

        public abstract void checkNetwork();
        public abstract void loadData();
        public abstract void takePhoto();
        public abstract void toggleRecord();
        public abstract void handleConfigChange(Configuration config);
        public abstract void handlePause();
        public abstract void handleResume();
        public abstract void handleRestart();
        public abstract void handleStop();
        public abstract void stopPreview();
        public abstract void startActivityForResult(Class<?> clazz, int requestCode);
        public abstract void startActivity(Class<?> clazz);
        public abstract void queryStorage();
        public abstract void switchMode(int mode);
        public abstract void syncSettings();
        public abstract void startRecordTimer();
        public abstract void stopRecordTimer();
        public abstract void loadPreview();
        public abstract void refreshStatus();
        public abstract void initCamera();
        public abstract void releaseCamera();
        /**
         * No range for the zoom value is fixed here; implementations decide.
         */
        public abstract void setZoom(float val);
    }
}

package com.zaltabex.camera.yizhi.preview;

import android.content.Context;
import android.content.res.Configuration;

import app.annotation.StreamUtils;
import com.presenter.BasePresenter;
import app.view.BaseView;

public interface PreviewContract {
    interface View2 extends BaseView {
        Context getAttachedContext();

        void showResolution(String txt);

        void setRecordControls(boolean canRecord, boolean hasStorageSpace);

        void onReady();

        void setRecordingIndicator(boolean visible);

        void showCaptureFlash();

        void changeOrientation(boolean isPortrait);

        void showSwitchingCamera();

        void onCameraReady();

        void setAudioEnabled(boolean hasMic);

        void onPhotoCaptured();

        void showStreamError();

        @Override
        void hideLoading();

        void setCameraIcon(@StreamUtils int resId);

        void setOrientationIcon(int level);

        void setRotation(int mode);

        void showPreview();

        void onPreviewStopped();

        void setMicState(boolean connected);
    }

    public abstract class Presenter extends BasePresenter<View2> {
        public abstract void setDisplayMode(int mode);

        public abstract void startPreview();

        public abstract void updateOrientation();

        public abstract void onZoom(float scale);

        public abstract void onConfigurationChanged(Configuration newConfig);

        public abstract void delayRefresh();

        public abstract void showConnectionError();

        public abstract void onPlayStarted();

        public abstract void onPause();

        public abstract void retryPlayback();

        public abstract void onWaitStart();

        public abstract void onStop();

        public abstract void logRetryCount();

        public abstract void onPlayerReady();

        public abstract void onShutterClicked();

        public abstract void onSwitchCamera();

        public abstract void takePhoto();
        public abstract void toggleRecord(boolean isRecord);
        public abstract void showPleaseWait(boolean hasResult);
    }
}
